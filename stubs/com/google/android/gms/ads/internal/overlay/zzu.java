// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served):
// passes an overlay event to the ad; here it goes to the log.
package com.google.android.gms.ads.internal.overlay;

import android.util.Log;

import java.util.HashMap;

public class zzu implements Runnable {
    public final String event;
    public final HashMap params;

    public zzu(zzw overlay, String event, HashMap params) {
        this.event = event;
        this.params = params;
    }

    @Override
    public void run() {
        Log.d("Ads", event + " " + params);
    }
}
