/*
 * Receives the outcome of an app-open ad request for SplashAdManager. On success, it stores the ad
 * and its load time, clears loading, moves the splash screen to navigation step 2, reports the
 * load, and posts follow-up work to host.handler. On failure, it spends one of host.retryCount and
 * schedules another attempt one second later. Once no retries remain, it clears the ad and the
 * loading flag, goes to step 3, and reports the error code.
 */
package ads;

import app.splash.ActivityRef;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.solradex.germvpn.activitymodule.splash.GermHelloActivity;

import analytics.AdAnalytics;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final SplashAdManager host;
    public final ActivityRef target;

    public AppOpenLoadCallback(SplashAdManager host, ActivityRef target) {
        this.host = host;
        this.target = target;
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        try {
            // Recorded before the reference is stored so the load time is set whenever appOpenAd
            // is non-null.
            this.host.appOpenLoadTime = System.currentTimeMillis();
            this.host.appOpenAd = appOpenAd;
            this.host.loading = false;
            ((GermHelloActivity) this.target).onNavigate(2);
            // requestStartTime is not reset on retry here, so this time includes any earlier failed
            // attempts.
            AdAnalytics.reportEvent(this.host.adPojo.getAdId(), 3, 0, 200, System.currentTimeMillis() - this.host.requestStartTime);
            // Posted to host.handler rather than run inline, so it runs after this callback
            // returns.
            this.host.handler.post(new AdEventTask(5, this, appOpenAd));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Retries after a second while retries remain, otherwise gives up and moves on
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        try {
            // Example: retryCount 2 allows two delayed attempts; the third failure finds 0 and
            // takes the give-up path below.
            if (this.host.retryCount > 0) {
                SplashAdManager splashAdManager = this.host;
                splashAdManager.retryCount--;
                this.host.handler.postDelayed(new AdEventTask(6, this, this.target), 1000);
                return;
            }
            // Only reached with retries exhausted, so loading stays true across all scheduled
            // attempts.
            this.host.loading = false;
            this.host.appOpenAd = null;
            ((GermHelloActivity) this.target).onNavigate(3);
            AdAnalytics.reportEvent(this.host.adPojo.getAdId(), 3, 1, loadAdError.getCode(), System.currentTimeMillis() - this.host.requestStartTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
