/*
 * Integer handles for six bundled font resources; code passes one to a font lookup to get a
 * typeface for text views.
 */
package com.solradex.germvpn;

public final class R$font {
    public static int adobe_heiti = 2131230720;
    public static int biaoti = 2131230721;
    public static int bna_font = 2131230722;
    public static int kronaone_regular = 2131230723;
    public static int sourcesans_regular = 2131230724;
    public static int yahei = 2131230725;

    private R$font() {
    }
}
