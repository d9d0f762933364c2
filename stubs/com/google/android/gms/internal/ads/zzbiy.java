// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served):
// a flag with its default value.
package com.google.android.gms.internal.ads;

public class zzbiy {
    public final Object zza;

    public zzbiy(Object defaultValue) {
        this.zza = defaultValue;
    }
}
