/*
 * Handles the interstitial load that the splash screen waits on and steers the splash activity by
 * the result. A failure retries through AdEventTask code 4, one second apart, while retryCount
 * allows. After the last retry it sends onNavigate(3) and clears the ad. A success stores the ad,
 * sends onNavigate(2), reports it, and attaches the paid listener through code 3.
 */
package ads;

import analytics.AdAnalytics;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import app.splash.ActivityRef;
import com.solradex.germvpn.activitymodule.splash.GermHelloActivity;

public final class SplashInterstitialCallback extends InterstitialAdLoadCallback {

    public final SplashAdManager manager;
    public final ActivityRef splashActivity;

    public SplashInterstitialCallback(SplashAdManager manager, ActivityRef splashActivity) {
        this.manager = manager;
        this.splashActivity = splashActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        try {
            // Retry after a second while retries remain, otherwise report the failure
            if (manager.retryCount > 0) {
                manager.retryCount--;
                manager.handler.postDelayed(
                        new AdEventTask(4, this, splashActivity), 1000);
            } else {
                ((GermHelloActivity) splashActivity).onNavigate(3);
                manager.loading = false;
                manager.interstitialAd = null;
                AdAnalytics.reportEvent(manager.adPojo.getAdId(), 3, 1,
                        loadAdError.getCode(),
                        System.currentTimeMillis() - manager.requestStartTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        try {
            manager.loading = false;
            // The ad is stored before onNavigate(2), so the splash can find it when it reacts.
            manager.interstitialAd = interstitialAd;
            ((GermHelloActivity) splashActivity).onNavigate(2);
            AdAnalytics.reportEvent(manager.adPojo.getAdId(), 3, 0,
                    200, System.currentTimeMillis() - manager.requestStartTime);
            manager.handler.post(new AdEventTask(3, this, interstitialAd));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
