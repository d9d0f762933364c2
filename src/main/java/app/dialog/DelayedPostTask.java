/*
 * Drives a four-step looping animation from a timer. Each run advances a shared one-element
 * counter and posts a VisibilityUpdater for the new step to the host's handler, so the view
 * changes run on that handler's thread instead of the timer thread.
 */
package app.dialog;

import com.google.gson.internal.LoadingDialog;

import java.util.TimerTask;

public final class DelayedPostTask extends TimerTask {
    public DelayedPostTask(LoadingDialog host, int[] counter) {
        this.host = host;
        this.counter = counter;
    }

    public final LoadingDialog host;
    public final int[] counter;

    @Override
    public final void run() {
        try {
            int[] iArray = this.counter;
            // The counter rises before the switch, so after the reset to -1 the next run lands on
            // step 0. One cycle goes -1 to 0, 1, 2, 3, then back to -1.
            iArray[0] = iArray[0] + 1;
            switch (iArray[0]) {
                case 0:
                    this.host.handler.post(new VisibilityUpdater(this,0));
                    break;
                case 1:
                    this.host.handler.post(new VisibilityUpdater(this,1));
                    break;
                case 2:
                    this.host.handler.post(new VisibilityUpdater(this,2));
                    break;
                case 3:
                    this.host.handler.post(new VisibilityUpdater(this,3));
                    // Resetting right after posting step 3 makes the next tick start the sequence
                    // over at step 0.
                    this.counter[0] = -1;
            }
            return;
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
