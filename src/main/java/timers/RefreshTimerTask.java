/*
 * A timer task for the success page: each run computes the time since the tunnel connected from
 * GermBaseActivity.connectFinishTime, formats it as hours:minutes:seconds, and posts the text to
 * the activity's handler for the timer view.
 */
package timers;

import com.solradex.germvpn.activitymodule.GermBaseActivity;
import com.solradex.germvpn.activitymodule.GermSuccessActivity;

import java.util.TimerTask;

/**
 * kind 2: the success page's ticker; each run shows the connection's duration as HH:MM:SS.
 */
public final class RefreshTimerTask extends TimerTask {
    public final GermSuccessActivity activity;
    public final int kind;

    public RefreshTimerTask(GermSuccessActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Whole seconds since the tunnel reached CONNECTED.
        long seconds = (System.currentTimeMillis() - GermBaseActivity.connectFinishTime) / 1000;
        // Hours are not wrapped at 24. For example, 3725 seconds gives 3725/3600 = 1, 3725/60 % 60
        // = 2 and 3725 % 60 = 5, which shows 01:02:05.
        String text = GermSuccessActivity.formatTwoDigits(activity, (int) (seconds / 3600)) + ":"
                + GermSuccessActivity.formatTwoDigits(activity, (int) (seconds / 60 % 60)) + ":"
                + GermSuccessActivity.formatTwoDigits(activity, (int) (seconds % 60));
        // Views are set on the main thread.
        activity.handler.post(() -> activity.binding.timerText.setText(text));
    }
}
