/*
 * IDs of four quantity strings; each goes to getQuantityString with a count so the wording follows
 * the number.
 */
package com.solradex.germvpn;

public final class R$plurals {
    public static int days_left = 2131689472;
    public static int hours_left = 2131689473;
    public static int minutes_left = 2131689474;
    public static int months_left = 2131689475;

    private R$plurals() {
    }
}
