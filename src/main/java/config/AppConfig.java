/*
 * Static helpers the rest of the app reads: version strings from PackageManager, the locale, the
 * package name, the device and user ids, and a connectivity check through ConnectivityManager.
 * Several of them go through App.instance, so the application object has to exist first. Stored
 * values come from the AdAnalytics preferences.
 */
package config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.solradex.germvpn.App;

import java.util.Locale;

import analytics.AdAnalytics;

/**
 * App-wide values: version, locale, ids, the network check, and two caches of the event payloads.
 */
public final class AppConfig {
    /**
     * Not a constant, so reading it loads this class.
     */
    public static String configValue = App.class.getPackage().getName();
    /**
     * -1 until the first UI event reads the stored user type.
     */
    public static int userType = -1;
    public static String cachedIp;

    /**
     * True while a network is connected: the splash and the connect button check it first.
     */
    public static boolean isEnabled() {
        ConnectivityManager manager = (ConnectivityManager) App.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no network, and the check below turns
        // that into false.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The country of the last IP query, else the device locale's country.
     */
    public static String getCountryCode() {
        // Example: with no stored germ_country and a default locale of en_US this returns US.
        return AdAnalytics.getString("germ_country", Locale.getDefault().getCountry());
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // Any lookup failure gives an empty string instead of an exception, so callers always
            // get text.
            return "";
        }
    }

    public static String getAppVersion() {
        return getVersionName(App.instance);
    }

    public static String getLocaleTag() {
        return Locale.getDefault().toLanguageTag();
    }

    /**
     * Names the app in event payloads.
     */
    public static String getAppKey() {
        return App.instance.getPackageName();
    }

    public static String getDeviceId(Context context) {
        // Reads the system's ANDROID_ID setting; unlike CacheConfig's id, the app doesn't generate
        // it.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The user id StartupTask stored at the first start.
     */
    public static String getUniqueId() {
        // Falls back to an empty string until StartupTask has stored an id.
        return AdAnalytics.getString("germ_user_id", "");
    }
}
