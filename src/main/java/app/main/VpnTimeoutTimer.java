/*
 * Countdown of 60.5 seconds that ticks every 150 ms while the main screen makes a connection. Each
 * tick adds 150 to the activity's elapsedTime. With App.counter at 2, the connection is finished
 * as soon as the primary interstitial ad is ready, or once elapsedTime reaches deadline. With any
 * other value, reaching deadline only sets pendingAd. onFinish acts only when App.counter is 1: it
 * stops the VPN, opens the failure screen and logs how long the attempt took.
 */
package app.main;

import android.content.Intent;
import android.os.CountDownTimer;

import com.solradex.germvpn.App;
import com.solradex.germvpn.activitymodule.GermFailedActivity;
import com.solradex.germvpn.activitymodule.GermMainActivity;
import com.solradex.germvpn.pojomodule.GermNode;

import ads.ActivityAdManager;
import analytics.AdAnalytics;

public final class VpnTimeoutTimer extends CountDownTimer {
    public final GermMainActivity activity;
    /**
     * Compared against the activity's accumulated elapsedTime rather than wall-clock time; e.g. a
     * deadline of 3000 is reached on the 20th tick if elapsedTime started at 0.
     */
    public final long deadline;

    public VpnTimeoutTimer(GermMainActivity activity, long deadline) {
        super(60500L, 150L);
        this.activity = activity;
        this.deadline = deadline;
    }

    @Override
    public final void onFinish() {
        if (App.counter == 1) {
            GermMainActivity activity = this.activity;
            activity.connectTimer.cancel();
            activity.stopVpn();
            activity.updateConnectionUi();
            Intent failedIntent = new Intent(GermMainActivity.instance, GermFailedActivity.class);
            activity.startActivity(failedIntent);
            GermNode node = GermMainActivity.currentNode;
            // The logged duration is measured from the activity's connectStartTime, not from when
            // this timer started.
            AdAnalytics.logConnect(node, 1, 1, System.currentTimeMillis() - activity.connectStartTime, 0L);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        GermMainActivity activity = this.activity;
        try {
            // The count comes from the activity's field plus 150 per tick, not from
            // millisUntilFinished, so it carries on from whatever value the field already held.
            long elapsed = activity.elapsedTime + 150L;
            activity.elapsedTime = elapsed;
            if (App.counter == 2) {
                // Finish early once the ad is ready, otherwise when the deadline passes
                if (elapsed < this.deadline) {
                    ActivityAdManager adManager = activity.primaryNotifier;
                    // The ad counts as ready only when interstitialAd is non-null and enabled is true.
                    if (adManager.interstitialAd != null && adManager.enabled) {
                        activity.connectTimer.cancel();
                        activity.finishConnection();
                        return;
                    }
                }

                // Reached only when the ad was not ready in this tick; the return above keeps
                // finishConnection from running twice in the same tick.
                if (elapsed >= this.deadline) {
                    activity.connectTimer.cancel();
                    activity.finishConnection();
                }
            } else {
                if (elapsed >= this.deadline) {
                    // With any other App.counter value the timer runs on past the deadline and
                    // sets pendingAd again on every later tick.
                    activity.pendingAd = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
