/*
 * Sets up app-wide state once per process start, before any activity runs. The instance is
 * published first, then two shared singletons are fetched or created and a new SplashAdManager is
 * built. On API 26 and above, two notification channels are configured and registered. A
 * process-lifecycle observer is attached, AppConfig is loaded, and a background StartupTask starts
 * only when no stored user id exists.
 */
package com.solradex.germvpn;

import channels.ChannelSettings;

import analytics.AdAnalytics;
import common.StartupTask;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.solradex.germvpn.coremodule.GermShowAd;

import config.AppConfig;

import notify.ChannelFactory;

import session.SessionManager;

import binding.ActivityBinding;

import ads.SplashAdManager;

public class App extends Application {

    /**
     * Assigned as the first step of onCreate, so anything reached from the later steps can already
     * read it; it stays null before onCreate runs.
     */
    public static App instance;
    public static int counter;
    public SessionManager sessionManager;
    public ActivityBinding adManager;
    public SplashAdManager connectionTracker;
    public boolean started = false;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        // Double-checked locking: the second check inside the lock stops two racing threads from
        // both constructing one, and an instance created elsewhere is reused.
        if (SessionManager.instance == null) {
            synchronized (SessionManager.class) {
                if (SessionManager.instance == null) {
                    SessionManager.instance = new SessionManager(this);
                }
            }
        }
        this.sessionManager = SessionManager.instance;
        if (ActivityBinding.instance == null) {
            synchronized (ActivityBinding.class) {
                if (ActivityBinding.instance == null) {
                    ActivityBinding.instance = new ActivityBinding(0);
                }
            }
        }
        this.adManager = ActivityBinding.instance;
        // Unlike the two singletons above, this is built anew on every onCreate.
        this.connectionTracker = new SplashAdManager(this);

        // NotificationChannel exists only from API 26, so older devices skip channel setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // prepareChannel is called before each channel is created, so keep that pairing when
            // adding channels.
            ChannelFactory.prepareChannel();
            NotificationChannel primaryChannel = ChannelFactory.createPrimaryChannel();
            ChannelSettings.configureLights(primaryChannel);
            ChannelSettings.configureVibration(primaryChannel);
            ChannelSettings.configureSound(primaryChannel);
            manager.createNotificationChannel(primaryChannel);
            ChannelFactory.prepareChannel();
            NotificationChannel secondaryChannel = ChannelFactory.createSecondaryChannel();
            ChannelSettings.configureBadge(secondaryChannel);
            ChannelSettings.configureLockscreen(secondaryChannel);
            ChannelSettings.configureImportance(secondaryChannel);
            manager.createNotificationChannel(secondaryChannel);
        }
        
        // Initialize the ad logic
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new GermShowAd());

        // Reading the field makes sure AppConfig is loaded
        String configValue = AppConfig.configValue;

        // No stored user id yet: run the startup task in the background
        if (AdAnalytics.getString("germ_user_id", null) == null) {
            // Runs off the main thread so onCreate is not blocked; the id check repeats on every
            // launch.
            new Thread(new StartupTask(17)).start();
        }
    }


}
