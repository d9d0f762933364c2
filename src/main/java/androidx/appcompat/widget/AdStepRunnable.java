/*
 * Each instance dispatches on kind and casts owner to the type that kind expects: a MainAdListener
 * for 14, a SuccessAdListener for 15, and an ActivityAdManager for any other kind. A mismatched
 * owner fails with ClassCastException when the step runs. The two native-ad kinds only install
 * paid-event listeners, so nothing more happens until the ad reports a value.
 */
package androidx.appcompat.widget;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.solradex.germvpn.activitymodule.GermMainActivity;
import com.solradex.germvpn.activitymodule.GermSuccessActivity;

import ads.ActivityAdManager;
import ads.TypedAdLoadCallback;
import app.main.MainAdListener;
import app.main.SuccessAdListener;

/**
 * Ad steps posted to the main thread: 14 and 15 catch the paid value of the main and success
 * screens' native ads (reported at once when the impression came first), 16 loads an in-screen
 * interstitial.
 */
public final class AdStepRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public AdStepRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 14: {
                GermMainActivity activity = ((MainAdListener) owner).activity;
                // With no native ad loaded there is nothing to listen on, so no listener is set.
                if (activity.nativeAd == null) return;
                activity.nativeAd.setOnPaidEventListener(value -> {
                    // The value is stored first so the report method finds it; the report fires
                    // only while adRetryCount is 1.
                    activity.adValue = value;
                    if (activity.adRetryCount == 1) GermMainActivity.reportNativeAdRevenue(activity);
                });
                break;
            }
            case 15: {
                GermSuccessActivity activity = ((SuccessAdListener) owner).activity;
                if (activity.nativeAd == null) return;
                activity.nativeAd.setOnPaidEventListener(value -> {
                    activity.adValue = value;
                    // reportCount plays the same gating role for the success screen.
                    if (activity.reportCount == 1) GermSuccessActivity.reportAdRevenue(activity);
                });
                break;
            }
            default: {
                ActivityAdManager manager = (ActivityAdManager) owner;
                try {
                    InterstitialAd.load(manager.context, manager.adPojo.getAdId(), new AdRequest.Builder().build(),
                            new TypedAdLoadCallback(manager, 0));
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed load call clears loading so a later step can try again.
                    manager.loading = false;
                }
                break;
            }
        }
    }
}
