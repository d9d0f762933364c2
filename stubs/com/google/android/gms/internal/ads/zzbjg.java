// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served):
// the flags the app's code reads.
package com.google.android.gms.internal.ads;

public class zzbjg {
    // Off: the overlay keeps an event's value.
    public static final zzbiy zzjk = new zzbiy(Boolean.FALSE);
}
