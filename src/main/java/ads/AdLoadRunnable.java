/*
 * Starts one ad load on the shared SplashAdManager, choosing between an interstitial and an
 * app-open request by mode. Both use host.context and the ad id from host.adPojo. Results arrive
 * in callbacks that receive host and target. A load that throws synchronously clears host.loading
 * and sends the splash screen to navigation step 3, so the screen is not left waiting for a
 * callback that never comes.
 */
package ads;

import app.splash.ActivityRef;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.solradex.germvpn.activitymodule.splash.GermHelloActivity;

public final class AdLoadRunnable implements Runnable {
    public final int mode;
    public final SplashAdManager host;
    public final ActivityRef target;

    public AdLoadRunnable(SplashAdManager host, ActivityRef target, int mode) {
        this.mode = mode;
        this.host = host;
        this.target = target;
    }

    // Mode 0 loads an interstitial ad, any other mode an app-open ad
    @Override
    public final void run() {
        int i = this.mode;
        SplashAdManager host = this.host;
        ActivityRef target = this.target;
        switch (i) {
            case 0:
                // Throws NullPointerException here, outside the try, when host is null.
                host.getClass();
                try {
                    InterstitialAd.load(host.context, host.adPojo.getAdId(), new AdRequest.Builder().build(), new SplashInterstitialCallback(host, target));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    // Cleared before navigating so host no longer reports a load in progress.
                    host.loading = false;
                    ((GermHelloActivity) target).onNavigate(3);
                    return;
                }
            default:
                host.getClass();
                try {
                    // The app-open request passes orientation value 1 alongside the usual request
                    // and callback.
                    AppOpenAd.load(host.context, host.adPojo.getAdId(), new AdRequest.Builder().build(), 1, new AppOpenLoadCallback(host, target));
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    host.loading = false;
                    ((GermHelloActivity) target).onNavigate(3);
                    return;
                }
        }
    }
}
