/*
 * Finds the manager behind the ad callback that tag names, then reports through
 * AdAnalytics.reportRevenue with the time elapsed since the request. For splash ads, revenueStatus
 * decides the order: 1 means the impression already happened, so the value goes out now. Otherwise
 * the value is kept in paidValue for the impression side to send.
 */
package dispatch;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import ads.ActivityAdManager;
import ads.AppOpenLoadCallback;
import ads.AppOpenLoadCallback2;
import ads.SplashAdManager;
import ads.SplashInterstitialCallback;
import ads.TypedAdLoadCallback;
import analytics.AdAnalytics;

/**
 * Revenue of a full-screen ad. Tag 20 is an in-screen interstitial, reported at once; 21 to 24 are
 * the splash manager's ads, whose value is reported with the impression, whichever comes second.
 */
public final class PaidEventDispatcher implements OnPaidEventListener {
    public final Object owner;
    public final int tag;

    public PaidEventDispatcher(Object owner, int tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public void onPaidEvent(AdValue value) {
        SplashAdManager manager;
        switch (tag) {
            case 20: {
                ActivityAdManager mgr = (ActivityAdManager) ((TypedAdLoadCallback) owner).owner;
                AdAnalytics.reportRevenue(mgr.adPojo, ActivityAdManager.placeToCode(mgr),
                        System.currentTimeMillis() - mgr.requestStartTime, value);
                return;
            }
            case 21:
                manager = (SplashAdManager) ((TypedAdLoadCallback) owner).owner;
                break;
            case 22:
                manager = ((AppOpenLoadCallback2) owner).manager;
                break;
            case 23:
                manager = ((SplashInterstitialCallback) owner).manager;
                break;
            // Every tag other than 20 to 23 is treated as an AppOpenLoadCallback and reads its
            // host.
            default:
                manager = ((AppOpenLoadCallback) owner).host;
                break;
        }
        if (manager.revenueStatus == 1) {
            // Cleared before reporting, so a second paid event for the same ad takes the else
            // branch and is stored instead.
            manager.revenueStatus = 0;
            // Code 4 for every splash ad; the time is the impression minus the request, e.g. a
            // request at 1000 ms and an impression at 3500 ms report 2500.
            AdAnalytics.reportRevenue(manager.adPojo, 4, manager.impressionTime - manager.requestStartTime, value);
        } else {
            // Kept until the impression arrives; a later paid event overwrites a value not yet
            // reported.
            manager.paidValue = value;
        }
    }
}
