// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served):
// the client's flag store. A flag reads as its default value.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.zzbiy;

public class zzba {
    private static final zzba instance = new zzba();

    public static zzba zzc() {
        return instance;
    }

    public Object zzb(zzbiy flag) {
        return flag.zza;
    }
}
