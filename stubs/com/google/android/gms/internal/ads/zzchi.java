// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served):
// its executors. zze runs work on the main thread.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class zzchi {
    public static final Executor zze = command -> new Handler(Looper.getMainLooper()).post(command);
}
