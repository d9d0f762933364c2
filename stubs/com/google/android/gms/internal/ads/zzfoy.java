// Stand-in for an internal interface of the Google Mobile Ads SDK (play-services-ads, not served):
// receives a stage's code and start time (System.currentTimeMillis).
package com.google.android.gms.internal.ads;

public interface zzfoy {
    void zza(int code, long startMillis);

    void zzb(int code, long startMillis, String detail);
}
