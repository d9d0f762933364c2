/*
 * Drives a full-screen ad's lifecycle against the shared SplashAdManager state and, instead of
 * finishing an activity, moves the splash screen on through navigation step 3. Showing clears
 * adClosed. Dismissal or a failure to show sets adClosed and drops the interstitial or app-open
 * reference chosen by mode. Neither path requests a reload. Impressions stamp impressionTime for
 * later click and failure timing and report a paid value already held on host.
 */
package ads;

import app.splash.ActivityRef;

import analytics.AdAnalytics;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.solradex.germvpn.activitymodule.splash.GermHelloActivity;

public final class ActivityRefAdCallback extends FullScreenContentCallback {
    public final int mode;
    public final SplashAdManager host;
    /**
     * The constructor only accepts GermHelloActivity, so the casts back to it below hold for every
     * instance.
     */
    public final ActivityRef target;

    // Mode 0 handles the interstitial ad, any other mode the app-open ad
    public ActivityRefAdCallback(SplashAdManager host, GermHelloActivity activity, int mode) {
        this.mode = mode;
        this.host = host;
        this.target = activity;
    }

    @Override
    public final void onAdClicked() {
        switch (this.mode) {
            case 0:
                // Event 5 with fixed status 200, timed from the last impressionTime on host.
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
                    // Flag and reference are updated before navigating, so they stay consistent
                    // even when onNavigate throws.
                    this.host.adClosed = true;
                    this.host.interstitialAd = null;
                    ((GermHelloActivity) this.target).onNavigate(3);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                try {
                    this.host.adClosed = true;
                    this.host.appOpenAd = null;
                    ((GermHelloActivity) this.target).onNavigate(3);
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
                    ((GermHelloActivity) this.target).onNavigate(3);
                    // Sent after navigating, so an exception from onNavigate skips this report;
                    // event 4, status 1, with the SDK error code.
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
                    ((GermHelloActivity) this.target).onNavigate(3);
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
                // Stored before the try, so clicks and show failures measure from here even if
                // reporting throws.
                long now = this.host.impressionTime = System.currentTimeMillis();
                try {
                    AdValue adValue = this.host.paidValue;
                    if (adValue != null) {
                        // 0 records that the paid value was reported with this impression.
                        this.host.revenueStatus = 0;
                        // Example: requestStartTime 20000 and impression at 21200 give 1200 ms from
                        // load start to impression.
                        AdAnalytics.reportRevenue(this.host.adPojo, 4, now - this.host.requestStartTime, adValue);
                        // Cleared so a later impression cannot report the same value twice.
                        this.host.paidValue = null;
                        return;
                    }
                    // 1 records that no paid value had been stored on host when the impression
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
                // Reset on each show so the flag refers only to the ad now on screen.
                this.host.adClosed = false;
                return;
            default:
                this.host.adClosed = false;
                return;
        }
    }
}
