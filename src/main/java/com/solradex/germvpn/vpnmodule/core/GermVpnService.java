/*
 * Runs as a foreground VpnService that owns at most one EngineStandIn at a time. onStartCommand
 * always posts the notification first and closes any old engine. If VpnProfileStore holds no
 * profile it stops at once; otherwise it publishes itself in VpnHolder and starts a new engine.
 * All teardown goes through stop(), which engineEnded reaches by way of the main thread, and which
 * onDestroy calls only while an engine is still set.
 */
package com.solradex.germvpn.vpnmodule.core;

import android.app.Notification;
import android.content.Intent;
import android.net.VpnService;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.solradex.germvpn.R;

import notify.ChannelFactory;
import openvpn.EngineStandIn;
import profile.CertVerifier;

/**
 * The app's VPN service. On start it takes the temporary profile from VpnProfileStore, goes to the
 * foreground and runs the tunnel engine to the profile's remote; the engine reports states and byte
 * counts through ActivityTracker. stop() (from the main screen through VpnHolder, or when the
 * tunnel ends by itself) closes the engine, leaves the foreground and reports NOPROCESS.
 */
public class GermVpnService extends VpnService {
    /**
     * The same id is used by startForeground; startForeground rejects an id of 0.
     */
    public static final int NOTIFICATION_ID = 1194;
    public EngineStandIn engine;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // startForegroundService demands startForeground soon, also when there is nothing to run
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(this, ChannelFactory.PRIMARY_CHANNEL_ID) : new Notification.Builder(this);
        builder.setContentTitle(getString(R.string.app_name));
        builder.setSmallIcon(R.mipmap.app_icon);
        builder.setOngoing(true);
        startForeground(NOTIFICATION_ID, builder.build());
        // A new start replaces a tunnel that still runs
        if (engine != null) {
            engine.close();
            engine = null;
        }
        CertVerifier profile = VpnProfileStore.profile;
        if (profile == null) {
            stop();
            // START_NOT_STICKY: the system doesn't recreate the service on its own after killing
            // it.
            return START_NOT_STICKY;
        }
        // Published before the engine starts, so the main screen can reach stop() as soon as
        // states arrive.
        VpnHolder.service = this;
        // engineEnded is passed as the end callback. The engine hands itself back through it,
        // which lets engineEnded compare it with this field and ignore a replaced engine.
        engine = new EngineStandIn(profile.mRemoteHost, profile.mRemotePort, profile.mUseUdp, this::engineEnded);
        engine.start();
        return START_NOT_STICKY;
    }

    /**
     * Called on the engine's thread when its connection failed or dropped; the teardown runs on the
     * main thread like every other service call, and only for the engine still in use.
     */
    public void engineEnded(EngineStandIn ended) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ended == engine) {
                stop();
            }
        });
    }

    public void stop() {
        if (engine != null) {
            engine.close();
            engine = null;
        }
        // true also removes the ongoing notification.
        stopForeground(true);
        stopSelf();
        if (VpnHolder.service == this) {
            VpnHolder.service = null;
        }
        // Reported on every stop, including the no-profile path; it also resets ActivityTracker's
        // byte totals.
        ActivityTracker.updateState("NOPROCESS", GermConnectionStatus.LEVEL_NOTCONNECTED);
    }

    @Override
    public void onDestroy() {
        // The system ends the service (e.g. the user revoked the VPN) while the tunnel runs
        if (engine != null) {
            // stop() clears engine, so when the onDestroy that stopSelf triggers arrives it finds
            // null and doesn't report NOPROCESS twice.
            stop();
        }
        super.onDestroy();
    }
}
