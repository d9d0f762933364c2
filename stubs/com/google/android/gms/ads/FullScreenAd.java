// Stand-in for the Google Mobile Ads SDK: the part InterstitialAd and AppOpenAd share (load and show
// without an ad service). Not a class of the real SDK.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    public FullScreenContentCallback fullScreenContentCallback;
    public OnPaidEventListener onPaidEventListener;
    public boolean shown;

    // Finishes a load on the main looper: an ad unit id is needed, then the ad is handed over.
    public static <AdT> void finishLoad(String adUnitId, AdLoadCallback<AdT> callback, AdT ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) callback.onAdFailedToLoad(new LoadAdError(1));
            else callback.onAdLoaded(ad);
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    // Each step is a separate post on the main looper, in this order: showed, impression, paid
    // event (placeholder value), dismissed. An ad shows once; a second show fails to show.
    public void show(Activity activity) {
        // The activity is not used: nothing is drawn, and the dismissal follows at once instead of
        // waiting for the user to close the ad.
        Handler handler = new Handler(Looper.getMainLooper());
        if (shown) {
            handler.post(() -> { if (fullScreenContentCallback != null) fullScreenContentCallback.onAdFailedToShowFullScreenContent(new AdError(1)); });
            return;
        }
        shown = true;
        handler.post(() -> { if (fullScreenContentCallback != null) fullScreenContentCallback.onAdShowedFullScreenContent(); });
        handler.post(() -> { if (fullScreenContentCallback != null) fullScreenContentCallback.onAdImpression(); });
        // Each show reports a fixed paid value, where the SDK reports what the ad earned.
        handler.post(() -> { if (onPaidEventListener != null) onPaidEventListener.onPaidEvent(new AdValue(0, "USD", 1000L)); });
        handler.post(() -> { if (fullScreenContentCallback != null) fullScreenContentCallback.onAdDismissedFullScreenContent(); });
    }
}
