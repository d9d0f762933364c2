package com.solradex.germvpn;

/**
 * Lets app code write R.layout.x / R.id.x although the resource classes are the hand-written
 * top-level R$layout, R$id, ... classes: R.layout is a static field of type R$layout, and
 * R.layout.x is a static member reached through it. The fields stay null; reading a static field
 * through them never dereferences them. A nested class R.layout cannot exist: its binary name
 * would be R$layout.
 */
public final class R {
    public static R$drawable drawable;
    public static R$id id;
    public static R$layout layout;
    public static R$mipmap mipmap;
    public static R$string string;
    public static R$style style;

    private R() {
    }
}
