/*
 * Keeps App.instance.started in step with the lifecycle this observer is registered with, and on
 * each start sends the user through the splash screen with an ad request. onStart and onResume set
 * the flag to true and onStop sets it to false. On start, when App.instance.connectionTracker is
 * present, an ad load is requested if none is ready, and GermHelloActivity is launched with
 * showGermOpen set, from that manager's current activity. Every handler prints and swallows its
 * exceptions, including a null App.instance.
 */
package com.solradex.germvpn.coremodule;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.solradex.germvpn.App;
import com.solradex.germvpn.activitymodule.splash.GermHelloActivity;

import ads.SplashAdManager;

public class GermShowAd implements LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        try {
            App app = App.instance;
            app.started = true;
            SplashAdManager splashAds = app.connectionTracker;
            if (splashAds != null) {
                // A load is requested only when no ad is ready, so repeated starts do not reload.
                // The splash launch below still goes ahead whether or not the ad has arrived.
                if (!splashAds.isAdAvailable()) {
                    splashAds.loadAd();
                }
                // Show the splash ad screen unless the splash activity is already in front
                Activity nActivity = splashAds.activity;
                // getLocalClassName gives the class name relative to the app package, so this
                // string must match GermHelloActivity's package-relative name. If that class is
                // moved or renamed, the check stops matching and the splash screen would be
                // launched on top of itself.
                if (nActivity != null && !nActivity.getLocalClassName().equals("activitymodule.splash.GermHelloActivity")) {
                    Intent splashIntent = new Intent(splashAds.activity, GermHelloActivity.class);
                    splashIntent.putExtra("showGermOpen", true);
                    splashAds.activity.startActivity(splashIntent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        try {
            App.instance.started = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStop() {
        try {
            // The flag is cleared on stop, not on pause, so it stays true while the observed owner
            // is started but not resumed.
            App.instance.started = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
