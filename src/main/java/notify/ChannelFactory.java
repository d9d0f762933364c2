/*
 * Builds the app's two notification channels. Each has a fixed id and importance, and its name and
 * description are localized strings read from the App singleton, so App.instance must already be
 * set. The ids must match the channel ids the notifications post to. Once a channel is registered,
 * the system keeps its importance, so changing it here does not change existing installs.
 */
package notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import com.solradex.germvpn.App;
import com.solradex.germvpn.R;

/**
 * Builds the app's two notification channels (API 26+). Their ids are the ones the notifications
 * name: the VPN service posts on the primary channel, GermUpdateService on the secondary one.
 */
public final class ChannelFactory {
    /**
     * Changing this id creates a new channel, and the old one stays registered.
     */
    public static final String PRIMARY_CHANNEL_ID = "germ_vpn_status";
    public static final String SECONDARY_CHANNEL_ID = "germ_background";

    /**
     * Called before each channel is built; nothing has to be prepared on current platforms.
     */
    public static void prepareChannel() {
    }

    public static NotificationChannel createPrimaryChannel() {
        NotificationChannel channel = new NotificationChannel(PRIMARY_CHANNEL_ID,
                App.instance.getString(R.string.channel_name_status), NotificationManager.IMPORTANCE_LOW);
        channel.setDescription(App.instance.getString(R.string.channel_description_status));
        return channel;
    }

    public static NotificationChannel createSecondaryChannel() {
        NotificationChannel channel = new NotificationChannel(SECONDARY_CHANNEL_ID,
                App.instance.getString(R.string.channel_name_background), NotificationManager.IMPORTANCE_MIN);
        channel.setDescription(App.instance.getString(R.string.channel_description_background));
        return channel;
    }
}
