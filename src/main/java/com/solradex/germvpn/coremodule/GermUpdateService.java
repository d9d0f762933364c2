/*
 * A foreground service that periodically runs UpdateTask. Each create and start command posts the
 * same ongoing notification and promotes the service to foreground. The first start command
 * creates a Timer and a Retrofit client for the api_url resource, then schedules UpdateTask(this,
 * 3) at an interval taken from the config's flush time in minutes. onDestroy cancels the timer and
 * leaves the foreground state. START_STICKY asks the system to recreate the service after it is
 * killed.
 */
package com.solradex.germvpn.coremodule;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.solradex.germvpn.App;
import com.solradex.germvpn.R;
import com.solradex.germvpn.httpmodule.GermHttpUtil;

import compat.NotificationChannelHelper;

import java.util.Timer;

import service.UpdateBinder;

import retrofit2.Retrofit;

import tasks.UpdateTask;

public class GermUpdateService extends Service {
    public Retrofit retrofit;
    public Timer timer;
    /**
     * The same binder instance is returned to every client that binds.
     */
    public final UpdateBinder binder = new UpdateBinder();
    public NotificationManager notificationManager;


    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The service is promoted to foreground as soon as it is created, before any start command
        // arrives.
        this.showForegroundNotification();
    }

    @Override
    public final void onDestroy() {
        try {
            if (timer != null) {
                timer.cancel();
            }
            // Passing true also removes the ongoing notification.
            stopForeground(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // The notification is posted again on every start command. setOnlyAlertOnce keeps these
        // repeats from alerting again.
        this.showForegroundNotification();
        try {
            // The timer and Retrofit are created once and reused; only the first start command
            // schedules the repeating task.
            boolean firstStart = timer == null;
            if (timer == null) {
                timer = new Timer();
            }
            if (retrofit == null) {
                retrofit = GermHttpUtil.getGermRetrofit(App.instance.getString(R.string.api_url));
            }
            // Refresh interval in minutes from the config, 10 when unset
            int updateInterval = (App.instance.adManager.config == null || App.instance.adManager.config.getFlushTime() == 0) ? 10 : App.instance.adManager.config.getFlushTime();
            // The long literal makes the multiplication happen in long, so large minute counts
            // cannot overflow int. Ten minutes becomes 600,000 ms.
            long updateDelayMillis = updateInterval * 60_000L;
            // The first run comes after one full interval, not immediately. Later start commands
            // do not reschedule, so a changed flush time does not affect the running schedule.
            if (firstStart) timer.schedule(new UpdateTask(this, 3), updateDelayMillis, updateDelayMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return START_STICKY;
    }

    public final void showForegroundNotification() {
        try {
            if (notificationManager == null) {
                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            }
            final Notification.Builder builder = new Notification.Builder(this);
            builder.setContentTitle("GermVPN");
            builder.setContentText("Refresh data regularly.");
            builder.setOnlyAlertOnce(true);
            builder.setOngoing(true);
            builder.setSmallIcon(R.mipmap.app_icon);
            // Channels are applied only from Android O on, where a notification needs a channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannelHelper.applyChannel(builder);
            }
            final Notification notification = builder.build();
            // notify and startForeground use the same id, so the foreground notification replaces
            // the posted one instead of adding a second.
            notificationManager.notify(-1460012427, notification);
            startForeground(-1460012427, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
