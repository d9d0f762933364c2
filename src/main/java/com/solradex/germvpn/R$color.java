/*
 * Integer handles for color resources: each is an ID to pass to a color lookup, not an ARGB value,
 * so using a field directly as a color paints the wrong shade.
 */
package com.solradex.germvpn;

public final class R$color {
    public static int black = 2131034145;
    public static int germ_gray = 2131034237;
    public static int germ_line = 2131034238;
    public static int germ_main_color = 2131034239;
    public static int germ_progress_color = 2131034240;
    public static int germ_splash_color = 2131034241;
    public static int germ_success_text = 2131034242;
    /**
     * Numbering jumps from germ_success_text 2131034242 to purple_200 2131034722, so one color ID
     * can never be derived from another by offset.
     */
    public static int purple_200 = 2131034722;
    public static int purple_500 = 2131034723;
    public static int purple_700 = 2131034724;
    public static int server_green = 2131034732;
    public static int server_red = 2131034733;
    public static int teal_200 = 2131034740;
    public static int teal_700 = 2131034741;
    public static int white = 2131034747;

    private R$color() {
    }
}
