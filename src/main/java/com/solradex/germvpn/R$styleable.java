/*
 * Attribute array and indexes for GermAnimStyle; index GermAnimStyle_loop = 1 reads the array's
 * second entry, 2130903666, which equals R$attr.loop.
 */
package com.solradex.germvpn;

public final class R$styleable {
    public static int[] GermAnimStyle = {2130903117, 2130903666, 2130903835, 2130903913};
    public static int GermAnimStyle_background_color = 0;
    public static int GermAnimStyle_loop = 1;
    public static int GermAnimStyle_progress_current = 2;
    public static int GermAnimStyle_stroke_width = 3;

    private R$styleable() {
    }
}
