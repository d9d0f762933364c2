/*
 * Marks the main activity's adEnabled flag as true when a native ad's video finishes playing, then
 * lets the base lifecycle callback run its own end handling.
 */
package app.main;

import com.google.android.gms.ads.VideoController;
import com.solradex.germvpn.activitymodule.GermMainActivity;

public final class MainVideoEndCallback extends VideoController.VideoLifecycleCallbacks {
    public final GermMainActivity mainActivity;

    @Override
    public final void onVideoEnd() {
        mainActivity.adEnabled = true;
        super.onVideoEnd();
    }

    public MainVideoEndCallback(GermMainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
