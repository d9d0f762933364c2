/*
 * Listens to one interstitial's full-screen events for an ActivityAdManager. When the ad closes or
 * fails to show, it clears the manager's ad and tells the caller. Show failures and clicks are
 * reported to AdAnalytics with timings.
 */
package com.google.ads.mediation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads.ActivityAdManager;
import ads.ResultCallback;
import analytics.AdAnalytics;

/**
 * Full-screen events of an in-screen interstitial: the caller goes on when the ad closes (0) or
 * can't show (1), and the next ad for the place is loaded.
 */
public final class InterstitialContentCallback extends FullScreenContentCallback {
    public final ActivityAdManager manager;
    public final ResultCallback callback;
    public long impressionTime;

    public InterstitialContentCallback(ActivityAdManager manager, ResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The ad is cleared before the callback runs, so the callback never finds the shown ad
        // still stored. After that, the next ad for the same place is requested.
        manager.interstitialAd = null;
        callback.onResult(0);
        manager.loadAd(manager.adPlace);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Unlike a dismissal, a show failure requests no new ad here; the reported latency runs
        // from the manager's request start.
        manager.interstitialAd = null;
        callback.onResult(1);
        AdAnalytics.reportEvent(manager.adPojo.getAdId(), ActivityAdManager.placeToCode(manager), 1, adError.getCode(),
                System.currentTimeMillis() - manager.requestStartTime);
    }

    @Override
    public void onAdImpression() {
        // The start point for the click report's duration.
        impressionTime = System.currentTimeMillis();
    }

    @Override
    public void onAdClicked() {
        // Clicks are the code after the show code (12, 19, 32, 29).
        AdAnalytics.reportEvent(manager.adPojo.getAdId(), ActivityAdManager.placeToCode(manager) + 1, 0, 200,
                System.currentTimeMillis() - impressionTime);
    }
}
