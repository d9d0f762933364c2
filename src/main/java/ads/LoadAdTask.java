/*
 * Starts the actual ad request for SplashAdManager after its loadAd has set loading and posted
 * this task. Code 0 requests an interstitial answered by TypedAdLoadCallback kind 1, and any other
 * code requests an app-open ad answered by AppOpenLoadCallback2.
 */
package ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class LoadAdTask implements Runnable {

    public final SplashAdManager manager;
    public final int opCode;

    public LoadAdTask(SplashAdManager manager, int type) {
        this.opCode = type;
        this.manager = manager;
    }

    @Override
    public void run() {
        switch (opCode) {
            case 0:
                try {
                    InterstitialAd.load(
                            manager.context,
                            manager.adPojo.getAdId(),
                            new AdRequest.Builder().build(),
                            new TypedAdLoadCallback(manager, 1));
                } catch (Exception e) {
                    e.printStackTrace();
                    // After a throw no callback will arrive, so loading is reset here; otherwise
                    // canLoad would refuse every later attempt.
                    manager.loading = false;
                }
                break;

            default:
                try {
                    // The int argument is the orientation parameter of this AppOpenAd.load
                    // overload.
                    AppOpenAd.load(
                            manager.context,
                            manager.adPojo.getAdId(),
                            new AdRequest.Builder().build(),
                            1,
                            new AppOpenLoadCallback2(manager));
                } catch (Exception e) {
                    e.printStackTrace();
                    manager.loading = false;
                }
                break;
        }
    }
}
