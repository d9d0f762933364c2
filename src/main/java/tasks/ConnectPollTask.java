/*
 * A TimerTask that drives the connect progress display. Each timer tick posts VpnStateRunnable
 * kind 5 to the activity's main handler, because the timer thread cannot touch views. Cancel the
 * task when the connect flow ends, or it keeps posting into the activity.
 */
package tasks;

import com.solradex.germvpn.activitymodule.GermMainActivity;

import java.util.TimerTask;

import app.main.VpnStateRunnable;

/**
 * The connect progress tick (every 50 ms): each tick lets VpnStateRunnable 5 raise the shown
 * percentage towards the current state's cap, on the main thread.
 */
public final class ConnectPollTask extends TimerTask {
    public final GermMainActivity activity;
    public final int kind;

    public ConnectPollTask(GermMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A new runnable is built every tick; each one takes the activity's state when it runs on
        // the main thread.
        activity.mainHandler.post(new VpnStateRunnable(activity, 5));
    }
}
