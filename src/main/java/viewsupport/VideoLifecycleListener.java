/*
 * One button size, collapsed or extended: its width, height, start and end padding, and layout
 * params.
 */
package viewsupport;

import android.view.ViewGroup;

/**
 * A size a button takes (collapsed or extended): its measures and layout params.
 */
public interface VideoLifecycleListener {
    int getWidth();

    int getHeight();

    int getPaddingStart();

    int getPaddingEnd();

    ViewGroup.LayoutParams getLayoutParams();
}
