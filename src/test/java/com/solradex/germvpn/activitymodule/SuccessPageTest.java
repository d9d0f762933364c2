/*
 * Drives the app through the GermHost rule to check the success page, reached either by connecting
 * or by the main screen's query button, and the failed page shown when a tunnel can't start. Each
 * test begins on the main activity that the @Before method keeps, then compares labels read from
 * the top screen with expectations. The map helper builds the expected WebView URL from the stub
 * server's "ipTable" data. A Robolectric shadow records the WebView debugging flag so the release
 * setting can be checked.
 */
package com.solradex.germvpn.activitymodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.android.gms.ads.FullScreenAd;
import com.solradex.germvpn.App;
import com.solradex.germvpn.GermHost;
import com.solradex.germvpn.R$drawable;
import com.solradex.germvpn.R$id;
import com.solradex.germvpn.R$string;
import com.solradex.germvpn.pojomodule.GermNode;
import com.solradex.germvpn.pojomodule.GermServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import analytics.AdAnalytics;

/** The success page after a connect or from the IP control, and the failed page. */
@RunWith(RobolectricTestRunner.class)
public class SuccessPageTest {
    /**
     * JUnit makes a new test instance for each test, so every test gets its own GermHost.
     */
    @Rule
    public final GermHost host = new GermHost();
    private GermMainActivity main;

    @Before
    public void start() {
        main = host.main();
    }

    private String text(int id) {
        return ((TextView) host.top().findViewById(id)).getText().toString();
    }

    /** The map page for the stub server's place of this ip. */
    private String map(String ip) {
        // Looks up the stub server's place for the ip and appends "lat,lon" to the germ_map_url
        // string, the form the success page is expected to load.
        JSONObject place = GermHost.server.data.getJSONObject("ipTable").getJSONObject(ip);
        return main.getString(R$string.germ_map_url) + place.getString("lat") + "," + place.getString("lon");
    }

    private static String mapUrl(GermSuccessActivity page) {
        // Reads the last URL the page's WebView was asked to load, through Robolectric's WebView
        // shadow.
        return shadowOf((WebView) page.findViewById(R$id.germ_webView)).getLastLoadedUrl();
    }

    @Test
    public void connectedPageShowsTheNodeMapSpeedsTimeRefreshAndReturn() throws Exception {
        for (GermServer server : App.instance.adManager.serverCache) {
            for (GermNode node : server.getUseServerList()) if (node.getIp().equals("127.0.0.4")) GermMainActivity.currentNode = node;
        }
        GermSuccessActivity page = host.click(R$id.germ_connect_button).runUntil(GermSuccessActivity.class, 20000);
        assertNotNull(host.screen(), page);
        // The tunnel's byte counts come once a second.
        Thread.sleep(2500);
        // The sleep lets real time pass for the counter thread, then run(4000) lets the host
        // handle whatever that thread posted.
        host.run(4000);
        assertEquals("Frankfurt", text(R$id.germ_city_text));
        assertEquals("DE", text(R$id.germ_country_text));
        ImageView flag = page.findViewById(R$id.germ_country_image);
        // The flag is identified by the resource id its drawable was created from, not by
        // comparing bitmaps.
        assertEquals(R$drawable.germ_ic_deguo, shadowOf(flag.getDrawable()).getCreatedFromResId());
        assertEquals(map("127.0.0.4"), mapUrl(page));
        // Accepts a value such as "↓ 12.5 kb/s"; the label itself is the failure message.
        assertTrue(text(R$id.germ_data_download_text), text(R$id.germ_data_download_text).matches("↓ [\\d.]+ kb/s"));
        assertTrue(text(R$id.germ_data_upload_text), text(R$id.germ_data_upload_text).matches("↑ [\\d.]+ kb/s"));
        String time = text(R$id.germ_duration_text);
        // The wait is just over a second, so the hh:mm:ss label must have moved on (for example
        // from "00:00:05" to "00:00:06").
        Thread.sleep(1100);
        host.run(100);
        assertTrue(time, time.matches("\\d\\d:\\d\\d:\\d\\d"));
        assertNotEquals(time, text(R$id.germ_duration_text));

        // The first refresh is accepted; the second comes 4000 ms later, inside the minute's
        // limit, so the wait is reported as 59 or 60 depending on how the elapsed time rounds.
        host.click(R$id.germ_success_refresh).run(4000).click(R$id.germ_success_refresh);
        assertTrue(host.screen(), host.screen().matches("(?s).*Please wait (59|60) seconds to refresh again\\..*"));
        // Return: the place-6 interstitial, then the existing main screen.
        FullScreenAd ad = page.interstitialAd.interstitialAd;
        // dialog_right closes the wait dialog so the return button can be reached.
        host.click(R$id.germ_dialog_right).click(R$id.germ_success_return).run(1000);
        assertTrue(ad.shown);
        assertSame(main, host.top());
        // The success page must be gone from the stack, not just hidden under main.
        host.stack.forEach(screen -> assertFalse(screen.get() instanceof GermSuccessActivity));
    }

    @Test
    public void pageWithoutATunnelShowsThePlaceTheSplashStored() {
        GermSuccessActivity page = host.click(R$id.germ_main_query).runUntil(GermSuccessActivity.class, 1000);
        host.run(4000);
        assertEquals(map("127.0.0.1"), mapUrl(page));
        // Concatenating the two labels checks both at once: with no tunnel, city and duration both
        // stay empty.
        assertEquals("", text(R$id.germ_city_text) + text(R$id.germ_duration_text));
        host.click(R$id.germ_success_return).run(500);
        assertSame(main, host.top());
    }

    /** Keeps what the app asked of WebView's content debugging. */
    @Implements(WebView.class)
    public static class DebuggingShadow extends ShadowWebView {
        /**
         * A Boolean, so null (never called) can be told apart from an explicit false.
         */
        static Boolean debugging;

        @Implementation
        public static void setWebContentsDebuggingEnabled(boolean enabled) {
            debugging = enabled;
        }
    }

    @Test
    @Config(shadows = DebuggingShadow.class)
    public void releaseBuildKeepsThePageFromTheDebugger() {
        host.click(R$id.germ_main_query).runUntil(GermSuccessActivity.class, 1000);
        assertEquals(Boolean.FALSE, DebuggingShadow.debugging);
    }

    @Test
    public void failedPageShowsItsHintsAndReturns() {
        // A tunnel config without certificates can't connect.
        AdAnalytics.prefs().edit().putString("germ_certificates", "[]").apply();
        assertNotNull(host.click(R$id.germ_connect_button).runUntil(GermFailedActivity.class, 500));
        assertEquals(0, App.counter);
        // trim drops any surrounding whitespace, so only the wording is compared.
        assertEquals("1.Check your Internet Connection is working.", text(R$id.germ_failed_text_one).trim());
        assertEquals("2.Try a different vpn server.", text(R$id.germ_failed_text_two).trim());
        assertEquals("3.Switch a different vpn protocol.", text(R$id.germ_failed_text_three).trim());
        host.click(R$id.germ_failed_return).run(200);
        assertSame(main, host.top());
    }
}
