/*
 * Static helpers that each switch off one attention feature of a NotificationChannel. Android
 * ignores most of these changes once a channel is created, so they must be applied before the
 * channel is registered with NotificationManager.
 */
package channels;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Settings for the two channels: both carry ongoing status notifications, so they stay quiet.
 */
public final class ChannelSettings {

    public static void configureLights(NotificationChannel channel) {
        channel.enableLights(false);
    }

    public static void configureVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void configureSound(NotificationChannel channel) {
        channel.setSound(null, null);
    }

    public static void configureBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static void configureLockscreen(NotificationChannel channel) {
        // VISIBILITY_PRIVATE shows the notification on a secure lock screen but hides its content.
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
    }

    public static void configureImportance(NotificationChannel channel) {
        // IMPORTANCE_MIN keeps the notification in the shade only, with no status-bar icon and no
        // sound.
        channel.setImportance(NotificationManager.IMPORTANCE_MIN);
    }
}
