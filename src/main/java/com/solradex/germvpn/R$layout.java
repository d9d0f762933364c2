/*
 * Layout IDs that code passes to setContentView or an inflater to build a view tree. Inflating a
 * layout only creates the views it defines, so a view ID from R$id resolves only under the layout
 * that declares it.
 */
package com.solradex.germvpn;

public final class R$layout {
    public static int activity_germ_failed = 2131492892;
    public static int activity_germ_feedback = 2131492893;
    public static int activity_germ_fqa = 2131492894;
    public static int activity_germ_hello = 2131492895;
    public static int activity_germ_main = 2131492896;
    public static int activity_germ_nodes = 2131492897;
    public static int activity_germ_success = 2131492898;
    public static int activity_germ_test = 2131492899;
    public static int activity_germ_text = 2131492900;
    public static int germ_big_native = 2131492925;
    public static int germ_small_native = 2131492926;
    public static int view_germ_about_us = 2131493013;
    public static int view_germ_agreement = 2131493014;
    public static int view_germ_dialog = 2131493015;
    public static int view_germ_item = 2131493016;
    public static int view_germ_loading = 2131493017;

    private R$layout() {
    }
}
