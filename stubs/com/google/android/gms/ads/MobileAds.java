// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.MobileAds): no ad service here.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    // Initialization has nothing to set up: the listener is told it is complete on the main looper.
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The context is never read; the SDK starts its service with it.
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
