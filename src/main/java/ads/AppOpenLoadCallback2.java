/*
 * Receives the result of the splash app-open request that LoadAdTask starts and writes it into the
 * shared SplashAdManager. Both outcomes clear loading so canLoad allows a later request, and both
 * report elapsed time since requestStartTime.
 */
package ads;

import analytics.AdAnalytics;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback2 extends AppOpenAd.AppOpenAdLoadCallback {

    public final SplashAdManager manager;

    public AppOpenLoadCallback2(SplashAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        try {
            // On failure the app-open ad is cleared; a loaded interstitial is kept.
            manager.loading = false;
            manager.appOpenAd = null;
            AdAnalytics.reportEvent(manager.adPojo.getAdId(), 3, 1,
                    loadAdError.getCode(),
                    System.currentTimeMillis() - manager.requestStartTime);
        } catch (Exception e) {
            // Any exception, such as a null adPojo, is only printed, so fields set before the
            // throw keep their new values.
            e.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        try {
            // This is stamped before the ad is stored, so isAdAvailable measures the four-hour
            // lifetime from this moment.
            manager.appOpenLoadTime = System.currentTimeMillis();
            manager.appOpenAd = appOpenAd;
            manager.loading = false;
            AdAnalytics.reportEvent(manager.adPojo.getAdId(), 3, 0,
                    200, System.currentTimeMillis() - manager.requestStartTime);
            // Code 2 attaches the paid-event listener once the ad object exists.
            manager.handler.post(new AdEventTask(2, this, appOpenAd));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
