/*
 * Applies window insets to a view and returns the insets that remain for other views.
 */
package viewsupport;

import android.view.View;

/**
 * Applies window insets to a view and returns the insets left.
 */
public interface InsetsListener {
    WindowInsetsHolder onApplyWindowInsets(View view, WindowInsetsHolder insets);
}
