// Stand-in for the Google Mobile Ads SDK (AdError).
package com.google.android.gms.ads;

public class AdError {
    public final int code;

    /**
     * No message or domain, unlike the SDK's.
     */
    public AdError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
