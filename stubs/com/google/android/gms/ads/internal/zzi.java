// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served):
// the ad's latency reporter. Reports go to the log.
package com.google.android.gms.ads.internal;

import android.util.Log;

public class zzi {
    public final Reporter latencyReporter = new Reporter();

    public static class Reporter {
        // A stage's code and how long it took (ms).
        public void zzd(int code, long millis) {
            Log.d("Ads", "latency " + code + ": " + millis + " ms");
        }

        public void zze(int code, long millis, String detail) {
            Log.d("Ads", "latency " + code + ": " + millis + " ms, " + detail);
        }
    }
}
