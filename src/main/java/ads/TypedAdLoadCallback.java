/*
 * Interstitial load callback shared by both managers, where kind picks the owner type: 0 for
 * ActivityAdManager and any other value for SplashAdManager. Every result clears loading, stores
 * or nulls interstitialAd, and reports to AdAnalytics with the time elapsed since
 * requestStartTime. A successful load then posts AdEventTask code 0 or 1 to attach a paid-event
 * listener on the handler thread. Exceptions are caught and printed, which leaves later fields as
 * they were.
 */
package ads;

import analytics.AdAnalytics;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class TypedAdLoadCallback extends InterstitialAdLoadCallback {

    /**
     * Must match the owner: ActivityAdManager needs 0, and 0 paired with a SplashAdManager fails
     * the cast.
     */
    public final int kind;
    public final BaseAdManager owner;

    public TypedAdLoadCallback(BaseAdManager owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (kind) {
            case 0:
                try {
                    ActivityAdManager mgr = (ActivityAdManager) owner;
                    // Nulling the ad lets the next ActivityAdManager.loadAd call pass its
                    // interstitialAd check and retry.
                    mgr.loading = false;
                    mgr.interstitialAd = null;
                    int place = mgr.adPlace;
                    // The nested ternary maps placement to event code: 1→10, 2→17, 5→30, 6→27,
                    // else -1. For example, adPlace 2 reports 17, one below the 18 that
                    // placeToCode gives for the same placement.
                    AdAnalytics.reportEvent(
                            mgr.adPojo.getAdId(),
                            place != 1 ? place != 2 ? place != 5 ? place != 6 ? -1 : 27 : 30 : 17 : 10,
                            1,
                            loadAdError.getCode(),
                            System.currentTimeMillis() - mgr.requestStartTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                try {
                    SplashAdManager mgr = (SplashAdManager) owner;
                    mgr.loading = false;
                    mgr.interstitialAd = null;
                    // Splash results always use event code 3, as the other splash callbacks do.
                    AdAnalytics.reportEvent(mgr.adPojo.getAdId(), 3, 1,
                            loadAdError.getCode(),
                            System.currentTimeMillis() - mgr.requestStartTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // Both kinds go through handleLoaded, which branches on kind itself.
        switch (kind) {
            case 0:
                handleLoaded(interstitialAd);
                break;

            default:
                handleLoaded(interstitialAd);
                break;
        }
    }

    public void handleLoaded(InterstitialAd interstitialAd) {
        switch (kind) {
            case 0:
                try {
                    ActivityAdManager mgr = (ActivityAdManager) owner;
                    mgr.loading = false;
                    mgr.interstitialAd = interstitialAd;
                    int place = mgr.adPlace;
                    // This uses the same placement mapping as the failure path, so place 6 reports
                    // 27, but with status 0 and 200 where a failure passes 1 and the error code.
                    AdAnalytics.reportEvent(
                            mgr.adPojo.getAdId(),
                            place != 1 ? place != 2 ? place != 5 ? place != 6 ? -1 : 27 : 30 : 17 : 10,
                            0,
                            200,
                            System.currentTimeMillis() - mgr.requestStartTime);
                    // Code 0 casts first to TypedAdLoadCallback, so this instance is passed as the
                    // listener's source.
                    mgr.handler.post(new AdEventTask(0, this, interstitialAd));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                try {
                    SplashAdManager mgr = (SplashAdManager) owner;
                    mgr.loading = false;
                    mgr.interstitialAd = interstitialAd;
                    AdAnalytics.reportEvent(mgr.adPojo.getAdId(), 3, 0,
                            200, System.currentTimeMillis() - mgr.requestStartTime);
                    // This differs from the activity path only in the AdEventTask code, which
                    // selects tag 21 instead of 20.
                    mgr.handler.post(new AdEventTask(1, this, interstitialAd));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
