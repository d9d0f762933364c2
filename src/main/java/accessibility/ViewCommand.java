/*
 * Single-method contract for an action applied to a view, reporting whether it was handled.
 */
package accessibility;

import android.view.View;

/**
 * A command run on a view (swipe-dismiss, page-left); true when it was handled.
 */
public interface ViewCommand {
    boolean perform(View view);
}
