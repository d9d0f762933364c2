/*
 * Does for the success screen what the main screen's native-ad listener does there. Each SDK
 * callback updates timing fields on that activity and reports to AdAnalytics, using event code 14
 * for load outcomes and 16 for clicks. Load outcomes are timed from adRequestTime, and clicks from
 * adReadyTime, which the impression sets. A close or a failed load sets canLoadNativeAd so another
 * request may be made, and a close also starts one at once.
 */
package app.main;

import androidx.appcompat.widget.AdStepRunnable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.solradex.germvpn.activitymodule.GermSuccessActivity;

import analytics.AdAnalytics;

public final class SuccessAdListener extends AdListener {
    public final GermSuccessActivity activity;

    public SuccessAdListener(GermSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        GermSuccessActivity successActivity = activity;
        AdAnalytics.reportEvent(successActivity.adInfo.getAdId(), 16, 0, 200, System.currentTimeMillis() - successActivity.adReadyTime);
    }

    @Override
    public final void onAdClosed() {
        activity.canLoadNativeAd = true;
        activity.loadNativeAd();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        GermSuccessActivity successActivity = activity;
        successActivity.canLoadNativeAd = true;
        // Status 1 marks a failure, and the SDK's error code takes the place of the 200 sent on
        // success.
        AdAnalytics.reportEvent(successActivity.adInfo.getAdId(), 14, 1, loadAdError.getCode(), System.currentTimeMillis() - successActivity.adRequestTime);
    }

    @Override
    public final void onAdImpression() {
        GermSuccessActivity successActivity = activity;
        successActivity.adReadyTime = System.currentTimeMillis();
        if (successActivity.adValue != null) {
            // Revenue is reported only when the paid value is already present; otherwise only
            // reportCount is set to 1.
            GermSuccessActivity.reportAdRevenue(activity);
        } else {
            activity.reportCount = 1;
        }
    }

    @Override
    public final void onAdLoaded() {
        GermSuccessActivity successActivity = activity;
        // loadingDialogShown is set before the load is reported and before the next step is posted
        // with tag 15.
        successActivity.loadingDialogShown = true;
        AdAnalytics.reportEvent(successActivity.adInfo.getAdId(), 14, 0, 200, System.currentTimeMillis() - successActivity.adRequestTime);
        successActivity.handler.post(new AdStepRunnable(this, 15));
    }
}
