// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served):
// an overlay event: its code (8152...) and value.
package com.google.android.gms.internal.ads;

public class zzfsg {
    private final int code;
    private final String value;

    public zzfsg(int code, String value) {
        this.code = code;
        this.value = value;
    }

    public int zza() {
        return code;
    }

    public String zzb() {
        return value;
    }
}
