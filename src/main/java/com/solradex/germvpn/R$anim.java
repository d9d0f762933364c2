/*
 * Integer handles for two animation resources, passed to animation-loading calls instead of file
 * paths.
 */
package com.solradex.germvpn;

public final class R$anim {
    public static int germ_anim_fadein = 2130771997;
    public static int germ_anim_fadeout = 2130771998;

    private R$anim() {
    }
}
