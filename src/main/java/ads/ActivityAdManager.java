/*
 * Loads and shows one interstitial for activity-level placements, posting each step to a
 * main-thread handler. loadAd records the placement, builds the ad config once, and posts a load
 * step only when no usable ad is held and no load is running. TypedAdLoadCallback kind 0 later
 * stores interstitialAd and clears loading. showAd attaches a content callback and posts the
 * display step, or answers the caller at once when nothing is ready.
 */
package ads;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.AdStepRunnable;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.solradex.germvpn.activitymodule.GermBaseActivity;

import dispatch.DeferredTask;

import java.util.Date;

public final class ActivityAdManager extends BaseAdManager {

    public InterstitialAd interstitialAd;
    /**
     * Stays -2 until loadAd sets a placement; placeToCode maps any unknown value to -1.
     */
    public int adPlace = -2;
    public int failCount = 0;
    public AdValue adValue;

    public ActivityAdManager(GermBaseActivity activity) {
        this.context = activity;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public void showAd(GermBaseActivity hostActivity, ResultCallback callback) {
        if (hostActivity == null) return;
        InterstitialAd ad = interstitialAd;
        // With no ad or a disabled one, the caller gets result 1 immediately instead of waiting on
        // a full-screen callback.
        if (ad == null || !enabled) {
            callback.onResult(1);
            return;
        }
        ad.setFullScreenContentCallback(
                new com.google.ads.mediation.InterstitialContentCallback(this, callback));
        handler.post(new DeferredTask(29, this, hostActivity));
    }

    public void loadAd(int placeId) {
        adPlace = placeId;
        boolean canLoad = false;
        // canLoad stays false when an enabled ad is held, when no config exists for placeId, or
        // while loading is set, so repeated calls start only one request.
        if (interstitialAd == null || !enabled) {
            if (adPojo == null) {
                adPojo = buildAdPojo(context, placeId);
            }
            if (adPojo != null) {
                canLoad = !loading;
            }
        }
        if (!canLoad) return;
        loading = true;
        enabled = true;
        // Load callbacks subtract this to report elapsed milliseconds.
        requestStartTime = new Date().getTime();
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(new AdStepRunnable(this, 16));
    }

    /**
     * For example, adPlace 5 gives 31, while placements 0, 3 and 4 fall through to -1.
     */
    public static int placeToCode(ActivityAdManager mgr) {
        switch (mgr.adPlace) {
            case 1:
                return 11;
            case 2:
                return 18;
            case 5:
                return 31;
            case 6:
                return 28;
            default:
                return -1;
        }
    }
}
