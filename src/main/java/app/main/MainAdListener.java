/*
 * Forwards native-ad lifecycle callbacks from the ads SDK to the main activity, timing each event
 * against timestamps held on that activity and reporting it through AdAnalytics. Load success and
 * failure are both measured from adLoadStartTime. The impression sets adDisplayTime, which the
 * click report later subtracts from. Closing the ad or failing to load it sets adEnabled back to
 * true, and closing also requests the next native ad right away.
 */
package app.main;

import androidx.appcompat.widget.AdStepRunnable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.solradex.germvpn.activitymodule.GermMainActivity;

import analytics.AdAnalytics;

public final class MainAdListener extends AdListener {
    public final GermMainActivity activity;

    public MainAdListener(GermMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        GermMainActivity mainActivity = activity;
        // Click latency is measured from the impression, so it relies on onAdImpression having set
        // adDisplayTime first.
        AdAnalytics.reportEvent(mainActivity.adPojo.getAdId(), 9, 0, 200, System.currentTimeMillis() - mainActivity.adDisplayTime);
    }

    @Override
    public final void onAdClosed() {
        activity.adEnabled = true;
        activity.loadNativeAd();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        GermMainActivity mainActivity = activity;
        mainActivity.adEnabled = true;
        AdAnalytics.reportEvent(mainActivity.adPojo.getAdId(), 7, 1, loadAdError.getCode(), System.currentTimeMillis() - mainActivity.adLoadStartTime);
    }

    @Override
    public final void onAdImpression() {
        GermMainActivity mainActivity = activity;
        mainActivity.adDisplayTime = System.currentTimeMillis();
        // Revenue is reported here only if the paid value has already arrived; otherwise
        // adRetryCount is set to 1 and no report is made in this callback.
        if (mainActivity.adValue != null) {
            GermMainActivity.reportNativeAdRevenue(activity);
        } else {
            activity.adRetryCount = 1;
        }
    }

    @Override
    public final void onAdLoaded() {
        GermMainActivity mainActivity = activity;
        AdAnalytics.reportEvent(mainActivity.adPojo.getAdId(), 7, 0, 200, System.currentTimeMillis() - mainActivity.adLoadStartTime);
        // The follow-up is posted to the activity's handler rather than run inline, with tag 14
        // selecting the step inside AdStepRunnable.
        mainActivity.mainHandler.post(new AdStepRunnable(this, 14));
    }
}
