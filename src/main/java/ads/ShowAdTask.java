/*
 * Shows the splash manager's stored interstitial or app-open ad on the given activity, and only
 * once App.instance.started is true. Codes 0 and 2 show the interstitial, while 1 and the default
 * show the app-open ad. Codes 1 and 2 also skip a null activity. The chosen ad field must already
 * be non-null.
 */
package ads;

import android.app.Activity;

import com.solradex.germvpn.App;
import com.solradex.germvpn.activitymodule.splash.GermHelloActivity;

public final class ShowAdTask implements Runnable {

    public final SplashAdManager manager;
    public final Activity activity;
    public final int opCode;

    public ShowAdTask(SplashAdManager manager, GermHelloActivity activity, int type) {
        this.opCode = type;
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (opCode) {
            case 0:
                // When started is false nothing is shown, and no callback reports that.
                if (App.instance.started) {
                    manager.interstitialAd.show(activity);
                }
                break;

            case 1:
                if (App.instance.started && activity != null) {
                    manager.appOpenAd.show(activity);
                }
                break;

            case 2:
                if (App.instance.started && activity != null) {
                    manager.interstitialAd.show(activity);
                }
                break;

            default:
                if (App.instance.started) {
                    manager.appOpenAd.show(activity);
                }
                break;
        }
    }
}
