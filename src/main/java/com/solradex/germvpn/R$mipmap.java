/*
 * Single launcher icon ID, pointing to density-specific mipmap images chosen by the platform.
 */
package com.solradex.germvpn;

public final class R$mipmap {
    public static int app_icon = 2131623936;

    private R$mipmap() {
    }
}
