/*
 * Wraps one platform WindowInsets and reads its four system-window sides, each getter going
 * straight to the wrapped insets.
 */
package viewsupport;

import android.view.WindowInsets;

import java.util.Objects;

/**
 * The platform window insets with their system-window sides; equal when the insets are equal.
 */
public final class WindowInsetsHolder {
    public final WindowInsets insets;

    public WindowInsetsHolder(WindowInsets insets) {
        this.insets = insets;
    }

    public int getTopInset() {
        return insets.getSystemWindowInsetTop();
    }

    public int getBottomInset() {
        return insets.getSystemWindowInsetBottom();
    }

    public int getLeftInset() {
        return insets.getSystemWindowInsetLeft();
    }

    public int getRightInset() {
        return insets.getSystemWindowInsetRight();
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hash both defer to the wrapped insets through Objects, so two holders with
        // null insets are equal, while any getter throws NullPointerException on null insets.
        return o instanceof WindowInsetsHolder && Objects.equals(insets, ((WindowInsetsHolder) o).insets);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(insets);
    }
}
