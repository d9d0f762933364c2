/*
 * Holds the splash-screen ad, which is an interstitial or an app-open ad depending on the config
 * type for placement 0. loadAd checks canLoad and App.counter, marks loading, and posts LoadAdTask
 * with code 0 or 1. The load callbacks then write interstitialAd or appOpenAd back and clear
 * loading. isAdAvailable decides whether a stored ad is still usable, and showAd hands display to
 * an AdLoadRunnable on the main handler. As a lifecycle listener it keeps a reference to the
 * resumed activity.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.solradex.germvpn.App;
import com.solradex.germvpn.activitymodule.splash.GermHelloActivity;

import app.splash.ActivityRef;

import java.util.Date;

public final class SplashAdManager extends BaseAdManager implements Application.ActivityLifecycleCallbacks {

    public Activity activity;
    public InterstitialAd interstitialAd;
    public AppOpenAd appOpenAd;
    public AdValue paidValue;
    public long appOpenLoadTime = 0;
    /**
     * SplashInterstitialCallback decrements this before each delayed retry and gives up once it
     * reaches 0.
     */
    public int retryCount = 2;
    public int placeCount = 0;
    public long impressionTime = 0;
    /**
     * 1 while an impression waits for its paid value.
     */
    public int revenueStatus = 0;
    public boolean adClosed = true;

    /**
     * context must be the Application, because this cast throws ClassCastException for any other
     * Context.
     */
    public SplashAdManager(Context context) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
        // activity follows the resumed screen, which the app-open ad is shown from on return.
        ((Application) context).registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityResumed(Activity resumed) {
        activity = resumed;
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        // Clearing only on a match keeps a newer resumed activity when an older one is destroyed.
        if (activity == destroyed) activity = null;
    }

    @Override
    public void onActivityCreated(Activity created, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity started) {
    }

    @Override
    public void onActivityPaused(Activity paused) {
    }

    @Override
    public void onActivityStopped(Activity stopped) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity saved, Bundle state) {
    }

    public void loadAd() {
        if (!canLoad()) return;
        // A load happens only when App.counter equals 2; any other value returns silently and
        // leaves loading untouched.
        if (App.counter != 2) return;

        loading = true;
        enabled = true;
        requestStartTime = new Date().getTime();

        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }

        // Type 2 marks an interstitial in buildAdPojo; any other type, including native type 3,
        // takes the app-open path.
        if (adPojo.getAdType() == 2) {
            try {
                handler.post(new LoadAdTask(this, 0));
            } catch (Exception e) {
                e.printStackTrace();
                loading = false;
            }
        } else {
            try {
                handler.post(new LoadAdTask(this, 1));
            } catch (Exception e) {
                e.printStackTrace();
                loading = false;
            }
        }
    }

    public boolean canLoad() {
        // A still-usable ad blocks a new request, so nothing is loaded over it.
        if (isAdAvailable()) return false;
        if (adPojo == null) {
            adPojo = buildAdPojo(context, 0);
        }
        if (adPojo == null) return false;
        return !loading;
    }

    public void showAd(ActivityRef splashActivity) {
        try {
            handler.post(new AdLoadRunnable(this, splashActivity, 0));
        } catch (Exception e) {
            e.printStackTrace();
            loading = false;
            ((GermHelloActivity) splashActivity).onNavigate(3);
        }
    }

    public boolean isAdAvailable() {
        if (adPojo == null) return false;

        if (adPojo.getAdType() == 2) {
            return interstitialAd != null && enabled;
        }

        // App open ads expire four hours after loading
        final long threshold = 4 * 60 * 60 * 1000L;
        // Example: an elapsed time of 14,340,000 ms is under the 14,400,000 ms limit, so the ad
        // counts; at 14,400,000 it no longer does.
        long elapsed = new Date().getTime() - appOpenLoadTime;
        return appOpenAd != null && enabled && elapsed < threshold;
    }
}
