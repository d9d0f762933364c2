/*
 * Closes the server-list screen once the back interstitial's flow reports any result.
 */
package callbacks;

import com.solradex.germvpn.activitymodule.node.GermServerActivity;

import ads.ResultCallback;

/**
 * kind 19: leaving the server list; whatever the back interstitial's outcome (shown and closed,
 * or none ready), the screen closes.
 */
public final class ActivityCallback implements ResultCallback {
    public final GermServerActivity activity;
    public final int kind;

    public ActivityCallback(GermServerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResult(int result) {
        // The result value is not read, so 0 (closed) and 1 (could not show) both lead to the same
        // finish.
        activity.activityRef.finish();
    }
}
