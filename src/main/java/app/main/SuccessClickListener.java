/*
 * Handles two buttons on the success screen, chosen by mode. Mode 0 leaves for GermMainActivity,
 * through an interstitial when one is available and enabled. Any other mode refreshes, at most
 * once a minute, using activity.savedBytes as the time in milliseconds of the last accepted
 * refresh.
 */
package app.main;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.solradex.germvpn.App;
import com.solradex.germvpn.R;
import com.solradex.germvpn.activitymodule.GermMainActivity;
import com.solradex.germvpn.activitymodule.GermSuccessActivity;

public final class SuccessClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 takes the refresh branch.
     */
    public final int             mode;
    public final GermSuccessActivity activity;

    public SuccessClickListener(GermSuccessActivity activity, int mode) {
        this.mode     = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            // Show ads and open new activity
            case 0: {
                // When the interstitial is shown, NativeAdLoadCallback.onResult opens
                // GermMainActivity once the ad reports a result.
                if (activity.showGermAd && activity.interstitialAd != null) activity.interstitialAd.showAd(activity.activity, new NativeAdLoadCallback(activity));
                else activity.startActivity(new Intent(activity.activity, GermMainActivity.class));
                break;
            }
            // Refresh connection
            default: {
                try {
                    // Return if time between clicks is less than 1 min
                    long diff = System.currentTimeMillis() - activity.savedBytes;
                    // A click 15000 ms after the last accepted one has diff 15000 and is rejected.
                    // The timer becomes 60 - 15 = 45 seconds left, shown through
                    // ErrorDialogRunnable.
                    if (diff <= 60000) {
                        int timer = (int) (60 - ((System.currentTimeMillis() - activity.savedBytes) / 1000));
                        activity.handler.post(new ErrorDialogRunnable(activity, timer, 1));
                        return;
                    }

                    activity.showLoadingDialog();

                    // Load ad
                    activity.savedBytes = System.currentTimeMillis();
                    // A new native ad is requested only if the previous one has arrived, which
                    // sets canLoadNativeAd, and App.counter equals 2.
                    if (activity.canLoadNativeAd && App.counter == 2) activity.loadNativeAd();

                    // Gray out the refresh button until it can be used again
                    activity.binding.refreshButton.setImageDrawable(ContextCompat.getDrawable(activity.activity, R.drawable.germ_refresh_gray));
                    // 60200 ms is just past the 60000 ms window, so once step 6 restores the icon
                    // the next click passes the check.
                    activity.handler.postDelayed(new StepRunnable(activity, 6), 60200);
                } catch (Exception e) { e.printStackTrace(); }
            }
        }
    }
}
