/*
 * Builds request payloads as pipe-delimited strings, each passed through AdAnalytics.encode. Node,
 * data and tunnel payloads are wrapped as UTF-8 JSON request bodies, while the event payloads are
 * returned as encoded strings. Most event payloads share a prefix: GERM_KEY_TWO, package name, app
 * key, locale tag, current time in milliseconds and app version, followed by fields specific to
 * the event. Several of them include the current node's country and IP only when App.counter is 2.
 * Per-ad-unit node values are cached in the ad manager's ipCache.
 */
package com.solradex.germvpn.httpmodule;

import analytics.AdAnalytics;

import config.AppConfig;

import com.google.android.gms.ads.AdValue;
import com.solradex.germvpn.App;
import com.solradex.germvpn.activitymodule.GermMainActivity;
import com.solradex.germvpn.pojomodule.GermNode;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GermParamUtil {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json;charset=utf-8");
    /**
     * The app key is read once, when the class is initialised.
     */
    private static final String GERM_KEY = AppConfig.getAppKey();
    private static final String GERM_KEY_TWO = "11012011";

    public static RequestBody getGermNodeParam() {
        // The fields are device id, app version, package name and locale tag.
        return stringToRequestBody(AdAnalytics.encode(AppConfig.getDeviceId(App.instance) + "|" + AppConfig.getAppVersion() + "|" + App.instance.getPackageName() + "|" + AppConfig.getLocaleTag()));
    }

    public static RequestBody getGermDataParam() {
        // The same fields as the node payload, plus a trailing "0" field.
        return stringToRequestBody(AdAnalytics.encode(AppConfig.getDeviceId(App.instance) + "|" + AppConfig.getAppVersion() + "|" + App.instance.getPackageName() + "|" + AppConfig.getLocaleTag() + "|0"));
    }

    public static String sendAdEventParam(String code1, String adId, int adFormat, int event1, int event2, int originType) {
        // Some values are appended straight after GERM_KEY_TWO with no separator, so event1 = 5
        // yields the single field "110120115". The country, IP and mode fields come from
        // getGermIpValues for this ad unit and format.
        return AdAnalytics.encode(GERM_KEY_TWO + "|" + App.instance.getPackageName() + "|" + GERM_KEY + "|" + AppConfig.getLocaleTag() + "|" + (new Date().getTime()) + "|" + AppConfig.getAppVersion() + "|" + getGermIpValues(adId, adFormat)[0] + "|" + getGermIpValues(adId, adFormat)[1] + "|" + adFormat + "|" + GERM_KEY_TWO + event1 + "|" + GERM_KEY_TWO + event2 + "|" + adId + "|" + originType + "|0|" + getGermIpValues(adId, adFormat)[2] + "|0||" + code1);

    }

    public static String sendAdEventParam(String code1, String adId, int adFormat, int event1, AdValue adValue) {
        // This revenue form fixes the two prefixed event fields at "0" and "200" and adds value
        // micros, precision type and currency code from adValue, which must not be null.
        return AdAnalytics.encode(GERM_KEY_TWO + "|" + App.instance.getPackageName() + "|" + GERM_KEY + "|" + AppConfig.getLocaleTag() + "|" + (new Date().getTime()) + "|" + AppConfig.getAppVersion() + "|" + getGermIpValues(adId, adFormat)[0] + "|" + getGermIpValues(adId, adFormat)[1] + "|" + adFormat + "|" + GERM_KEY_TWO + "0|" + GERM_KEY_TWO + "200|" + adId + "|" + event1 + "|" + adValue.getValueMicros() + "|" + getGermIpValues(adId, adFormat)[2] + "|" + adValue.getPrecisionType() + "|" + adValue.getCurrencyCode() + "|" + code1);

    }

    public static String sendReqEventParam(String code1, int event1, int seconds1, int event2, int code3) {
        // When App.counter is not 2, the country and IP fields are left empty.
        final GermNode localNode = App.counter == 2 ? GermMainActivity.currentNode : null;
        return AdAnalytics.encode(GERM_KEY_TWO + "|" + App.instance.getPackageName() + "|" + GERM_KEY + "|" + AppConfig.getLocaleTag() + "|" + new Date().getTime() + "|" + AppConfig.getAppVersion() + "|" + (localNode == null ? "" : localNode.getCountry()) + "|" + (localNode == null ? "" : localNode.getIp()) + "|" + event1 + "|" + GERM_KEY_TWO + seconds1 + "|" + GERM_KEY_TWO + event2 + "|" + code3 + "|" + code1);

    }

    public static RequestBody getGermTunnelParam(String param) {
        // A null or empty param gives a null body without calling encode.
        if (param == null || param.length() == 0) {
            return null;
        } else {
            return stringToRequestBody(AdAnalytics.encode(param));
        }
    }

    public static String sendConEventParam(String code1, GermNode node, int event1, int seconds1, int event2, int code3) {
        // node must not be null. The event type field is fixed at 25 here.
        return AdAnalytics.encode(GERM_KEY_TWO + "|" + App.instance.getPackageName() + "|" + GERM_KEY + "|" + AppConfig.getLocaleTag() + "|" + new Date().getTime() + "|" + AppConfig.getAppVersion() + "|" + node.getCountry() + "|" + node.getIp() + "|25|" + GERM_KEY_TWO + event1 + "|" + GERM_KEY_TWO + seconds1 + "|" + event2 + "|" + code3 + "|0|0|0|0|" + code1);
    }

    public static String sendConEventParam(String code1, GermNode node, int event1, float[] seconds1) {
        // The event type field is fixed at 26. seconds1 needs at least four entries, each
        // formatted to two decimals with Locale.ROOT so the decimal point is '.' on every device;
        // 1.5f becomes "1.50".
        return AdAnalytics.encode(GERM_KEY_TWO + "|" + App.instance.getPackageName() + "|" + GERM_KEY + "|" + AppConfig.getLocaleTag() + "|" + new Date().getTime() + "|" + AppConfig.getAppVersion() + "|" + node.getCountry() + "|" + node.getIp() + "|26|" + GERM_KEY_TWO + "0|" + GERM_KEY_TWO + "0|" + event1 + "|0|" + String.format(Locale.ROOT, "%.2f", seconds1[0]).toString() + "|" + String.format(Locale.ROOT, "%.2f", seconds1[1]).toString() + "|" + String.format(Locale.ROOT, "%.2f", seconds1[2]).toString() + "|" + String.format(Locale.ROOT, "%.2f", seconds1[3]).toString() + "|" + code1);

    }

    public static String sendUiEventParam(String code1, int event1, int event2, int type) {
        final GermNode localNode = App.counter == 2 ? GermMainActivity.currentNode : null;
        // Read the stored user type once, then mark the user as returning
        if (AppConfig.userType == -1) {
            AppConfig.userType = AdAnalytics.prefs().getInt("germ_user_type", 0);
            AdAnalytics.prefs().edit().putInt("germ_user_type", 1).apply();
        }
        return AdAnalytics.encode(GERM_KEY_TWO + "|" + App.instance.getPackageName() + "|" + GERM_KEY + "|" + AppConfig.getLocaleTag() + "|" + new Date().getTime() + "|" + AppConfig.getAppVersion() + "|" + (localNode == null ? "" : localNode.getCountry()) + "|" + (localNode == null ? "" : localNode.getIp()) + "|" + event1 + "|" + GERM_KEY_TWO + AppConfig.userType + "|" + GERM_KEY_TWO + event2 + "|" + type + "|" + code1);

    }

    public static String sendRefEventParam(String code1, String event1, String seconds1) {
        String ip = AppConfig.cachedIp;
        // If preferences hold no IP, cachedIp stays null, so preferences are read again on the
        // next call, and only this payload gets the loopback fallback.
        if (ip == null) {
            ip = AdAnalytics.getString("germ_ip", null);
            AppConfig.cachedIp = ip;
            if (ip == null) {
                ip = "127.0.0.1";
            }
        }
        // Unlike the other event payloads, this one has no package, key, time or version fields.
        return AdAnalytics.encode(GERM_KEY_TWO + "|" + AppConfig.getLocaleTag() + "|" + event1 + "|" + seconds1 + "|" + ip + "|" + code1);
    }

    private static String[] getGermIpValues(String adUnitId, int adFormat) {
        try {
            final GermNode node = App.counter == 2 ? GermMainActivity.currentNode : null;
            // For the listed formats with a current node, that node's country, IP and mode type
            // are stored under the ad unit id and returned. Other formats reuse whatever was last
            // stored for the same unit.
            if (node != null && (adFormat == 10 || adFormat == 14 || adFormat == 17 || adFormat == 27 || adFormat == 3 || adFormat == 30 || adFormat == 7)) {
                final String[] items = new String[]{node.getCountry(), node.getIp(), String.valueOf(node.getModeType())};
                App.instance.adManager.ipCache.put(adUnitId, items);
                return items;
            }
            final String[] cachedIps = App.instance.adManager.ipCache.get(adUnitId);
            if (cachedIps != null) {
                return cachedIps;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no node and no cached entry, or after an exception, the result is empty country and
        // IP and mode "0".
        return new String[]{"", "", "0"};
    }

    public static RequestBody stringToRequestBody(String str) {
        // A null string gives a null body.
        return str == null ? null : RequestBody.create(str.getBytes(StandardCharsets.UTF_8), MEDIA_TYPE);
    }
}
