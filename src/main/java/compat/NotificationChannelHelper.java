/*
 * setChannelId exists only from API 26 on, so this may only be called on that level. A channel
 * that doesn't exist keeps the notification from being shown.
 */
package compat;

import android.app.Notification;

import notify.ChannelFactory;

/**
 * Puts GermUpdateService's notification on the background channel App creates.
 */
public final class NotificationChannelHelper {

    public static void applyChannel(Notification.Builder builder) {
        builder.setChannelId(ChannelFactory.SECONDARY_CHANNEL_ID);
    }
}
