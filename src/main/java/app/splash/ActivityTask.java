/*
 * Each instance runs the step chosen by code on a splash activity. Step 0 picks the held ad's
 * type, sets its dismissal callback and hands the showing to the manager's handler. Step 1 shows a
 * message with an Ok handler. Step 2 and every other code start a SplashCountdown.
 */
package app.splash;

import com.solradex.germvpn.App;
import com.solradex.germvpn.activitymodule.splash.GermHelloActivity;

import ads.ActivityAdCallback;
import ads.ShowAdTask;
import ads.SplashAdManager;

/**
 * Splash steps run on the main thread: 0 shows the held app-open ad on return to the app, 1 the
 * region notice, 2 starts the ad-load timeout, 3 (re)starts the wait for the server list.
 */
public final class ActivityTask implements Runnable {
    public final GermHelloActivity activity;
    public final int code;

    public ActivityTask(GermHelloActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void run() {
        switch (code) {
            case 0: {
                // The ad's dismissal finishes the splash, so the user is back where they were.
                SplashAdManager manager = App.instance.connectionTracker;
                // Without a ready ad, the splash closes at once.
                if (!manager.isAdAvailable()) {
                    activity.finish();
                } else if (manager.adPojo.getAdType() == 2) {
                    manager.interstitialAd.setFullScreenContentCallback(new ActivityAdCallback(manager, activity, 0));
                    // The callback is set before the show is posted, so the dismissal is handled
                    // by the time the ad appears.
                    manager.handler.post(new ShowAdTask(manager, activity, 0));
                } else {
                    manager.appOpenAd.setFullScreenContentCallback(new ActivityAdCallback(manager, activity, 1));
                    manager.handler.post(new ShowAdTask(manager, activity, 3));
                }
                break;
            }
            case 1:
                activity.loadingHelper.show("The service is not available in your region.", "Ok", new ClickHandler(activity, 0));
                break;
            case 2:
                // The countdown gets kind 1 here and kind 0 in the wait below; both run 10000 in
                // total, ticking at 1000 and 200.
                activity.timeoutTimer = new SplashCountdown(activity, 10000, 1000, 1);
                activity.timeoutTimer.start();
                break;
            default:
                // The earlier timer is cancelled before it is replaced, so two waits never tick
                // together.
                if (activity.splashTimer != null) activity.splashTimer.cancel();
                activity.splashTimer = new SplashCountdown(activity, 10000, 200, 0);
                activity.splashTimer.start();
                break;
        }
    }
}
