/*
 * Marks the success activity able to load another native ad once the current ad's video finishes.
 * NativeAdLoadCallback attaches it to ads that have video content.
 */
package app.main;

import com.google.android.gms.ads.VideoController;
import com.solradex.germvpn.activitymodule.GermSuccessActivity;

public final class SuccessVideoCallback extends VideoController.VideoLifecycleCallbacks {
    public final GermSuccessActivity activity;

    @Override
    public final void onVideoEnd() {
        activity.canLoadNativeAd = true;
        super.onVideoEnd();
    }

    public SuccessVideoCallback(GermSuccessActivity activity) {
        this.activity = activity;
    }
}
