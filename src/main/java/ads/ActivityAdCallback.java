/*
 * Keeps the shared SplashAdManager state in step with a full-screen ad's lifecycle and closes the
 * given activity when the ad goes away. Showing the ad clears adClosed. Dismissal or a failure to
 * show sets adClosed, drops the interstitial or app-open reference chosen by mode, and finishes
 * the activity. Dismissal then asks the manager to load a new ad. Impressions stamp
 * impressionTime, which clicks and show failures use as the start of their elapsed time, and
 * settle any paid value already stored on the manager.
 */
package ads;

import android.app.Activity;

import analytics.AdAnalytics;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.solradex.germvpn.activitymodule.splash.GermHelloActivity;

public final class ActivityAdCallback extends FullScreenContentCallback {
    /**
     * Only changes which ad reference on host is cleared; every other branch does the same work
     * for both values.
     */
    public final int mode;
    public final SplashAdManager host;
    public final Activity activity;

    // Mode 0 handles the interstitial ad, any other mode the app-open ad
    public ActivityAdCallback(SplashAdManager host, GermHelloActivity activity, int mode) {
        this.mode = mode;
        this.host = host;
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        switch (this.mode) {
            case 0:
                // Event 5 with fixed status 200; the elapsed time runs from the last
                // impressionTime stored on host.
                AdAnalytics.reportEvent(this.host.adPojo.getAdId(), 5, 0, 200, System.currentTimeMillis() - this.host.impressionTime);
                return;
            default:
                AdAnalytics.reportEvent(this.host.adPojo.getAdId(), 5, 0, 200, System.currentTimeMillis() - this.host.impressionTime);
                return;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.mode) {
            case 0:
                try {
                    // Set before finish, so host reads the ad as closed even if finishing or
                    // reloading throws afterwards.
                    this.host.adClosed = true;
                    this.host.interstitialAd = null;
                    this.activity.finish();
                    // Runs only after the reference is cleared and the activity finished; if
                    // finish throws, this reload is skipped and the exception is only logged.
                    this.host.loadAd();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                try {
                    this.host.adClosed = true;
                    this.host.appOpenAd = null;
                    this.activity.finish();
                    this.host.loadAd();
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        AdError adError2 = adError;
        switch (this.mode) {
            case 0:
                try {
                    this.host.adClosed = true;
                    this.host.interstitialAd = null;
                    this.activity.finish();
                    // Event 4 with status 1 and the SDK error code; unlike dismissal, no new load
                    // is requested here.
                    AdAnalytics.reportEvent(this.host.adPojo.getAdId(), 4, 1, adError2.getCode(), System.currentTimeMillis() - this.host.impressionTime);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                try {
                    this.host.adClosed = true;
                    this.host.appOpenAd = null;
                    this.activity.finish();
                    AdAnalytics.reportEvent(this.host.adPojo.getAdId(), 4, 1, adError2.getCode(), System.currentTimeMillis() - this.host.impressionTime);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }

    // Reports a pending paid value with the impression, otherwise marks it as still outstanding
    @Override
    public final void onAdImpression() {
        switch (this.mode) {
            case 0: {
                // Stored before the try, so later clicks and show failures measure from this
                // moment even if reporting throws.
                long now = this.host.impressionTime = System.currentTimeMillis();
                try {
                    AdValue adValue = this.host.paidValue;
                    if (adValue != null) {
                        // 0 records that the paid value was reported together with this
                        // impression.
                        this.host.revenueStatus = 0;
                        AdAnalytics.reportRevenue(this.host.adPojo, 4, now - this.host.requestStartTime, adValue);
                        // Cleared after reporting so a later impression cannot report the same
                        // value again.
                        this.host.paidValue = null;
                        return;
                    }
                    // 1 records that no paid value was stored on host when the impression
                    // happened.
                    this.host.revenueStatus = 1;
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                long now = this.host.impressionTime = System.currentTimeMillis();
                try {
                    AdValue adValue = this.host.paidValue;
                    if (adValue != null) {
                        this.host.revenueStatus = 0;
                        AdAnalytics.reportRevenue(this.host.adPojo, 4, now - this.host.requestStartTime, adValue);
                        this.host.paidValue = null;
                        return;
                    }
                    this.host.revenueStatus = 1;
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.mode) {
            case 0:
                // Reset on each show so the flag describes only the ad now on screen.
                this.host.adClosed = false;
                return;
            default:
                this.host.adClosed = false;
                return;
        }
    }
}
