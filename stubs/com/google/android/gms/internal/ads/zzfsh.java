// Stand-in for an internal interface of the Google Mobile Ads SDK (play-services-ads, not served):
// receives overlay events.
package com.google.android.gms.internal.ads;

public interface zzfsh {
    void zza(zzfsg event);
}
