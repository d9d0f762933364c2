/*
 * Integer IDs for four custom view attributes; R$styleable.GermAnimStyle repeats these four values
 * in the same order, so both must change together.
 */
package com.solradex.germvpn;

public final class R$attr {
    public static int background_color = 2130903117;
    public static int loop = 2130903666;
    public static int progress_current = 2130903835;
    public static int stroke_width = 2130903913;

    private R$attr() {
    }
}
