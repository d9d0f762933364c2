/*
 * Runs the launch flow from the launcher against the stub backend: the first-run agreement, later
 * runs that skip it, the agreement's links and the disagree exit. It also covers the retry dialog
 * when the server is down, the offline dialog, and the regional notice that sends no events. Tests
 * that skip the agreement store showUserAgreement=false before launch, because the splash reads it
 * at start.
 */
package com.solradex.germvpn.activitymodule.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.solradex.germvpn.App;
import com.solradex.germvpn.GermHost;
import com.solradex.germvpn.R$id;
import com.solradex.germvpn.activitymodule.GermMainActivity;
import com.solradex.germvpn.activitymodule.menu.GermTextActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import analytics.AdAnalytics;
import germserver.StubServer;

/**
 * The splash flow, from the launcher to the main screen, against the stub backend.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Rule
    public final GermHost host = new GermHost();

    @Test
    public void firstRunAgreesAndReachesMainWithTheFirstNode() {
        // 1500 ms lets the splash reach the agreement screen.
        host.launch().run(1500);
        assertTrue(host.screen(), host.screen().contains("Privacy policy"));
        assertTrue(host.top() instanceof GermHelloActivity);
        host.click(R$id.germ_agreement_button);
        GermMainActivity main = host.runUntil(GermMainActivity.class, 15000);
        assertNotNull(host.screen(), main);
        // The read defaults to true, so the test passes only if false was actually stored.
        assertFalse(AdAnalytics.prefs().getBoolean("showUserAgreement", true));
        // The splash finished once main covered it.
        assertEquals(1, host.stack.size());
        assertEquals("127.0.0.2", GermMainActivity.currentNode.getIp());
        assertEquals("US", main.views.serverNameView.getText().toString());
        // The IP query's answer is kept for the IP page and the events.
        assertEquals("40.71,-74.01", AdAnalytics.getString("germ_lat", null));
    }

    @Test
    public void laterRunSkipsTheAgreementAndShowsTheVersion() {
        AdAnalytics.prefs().edit().putBoolean("showUserAgreement", false).apply();
        host.launch();
        assertTrue(host.screen(), host.screen().contains("AppVersion:1.0"));
        assertFalse(host.screen().contains("Privacy policy"));
        assertNotNull(host.screen(), host.runUntil(GermMainActivity.class, 15000));
    }

    @Test
    public void agreementLinksOpenTheTermsAndThePrivacyText() {
        host.launch().run(500).click(R$id.germ_agreement_terms);
        // host.top() is generic, so the text screen is returned without a cast.
        GermTextActivity text = host.top();
        assertEquals("terms", text.getIntent().getStringExtra("activity_type"));
        // Finishing the terms page goes back to the agreement so its privacy link can be clicked.
        host.top().finish();
        host.run(100).click(R$id.germ_agreement_privacy);
        assertEquals("privacy", ((GermTextActivity) host.top()).getIntent().getStringExtra("activity_type"));
    }

    @Test
    public void disagreeExits() {
        host.launch().run(500);
        // exitStatus runs the click and returns the process exit code it asked for; disagreeing
        // exits with 0.
        assertEquals(Integer.valueOf(0), GermHost.exitStatus(() -> host.click(R$id.germ_agreement_disagree)));
        assertTrue(host.top() == null || host.top().isFinishing());
    }

    @Test
    public void serverDownShowsRetryAndRetryReachesMainOnceItIsBack() throws Exception {
        AdAnalytics.prefs().edit().putBoolean("showUserAgreement", false).apply();
        // The server is started again before retry is clicked, so the retry's request succeeds.
        GermHost.stopServer();
        host.launch().run(3000);
        assertTrue(host.screen(), host.screen().contains("Request failed.Please try again later."));
        GermHost.startServer();
        host.click(R$id.germ_dialog_right);
        assertNotNull(host.screen(), host.runUntil(GermMainActivity.class, 15000));
    }

    @Test
    public void offlineShowsTheNetworkDialog() {
        AdAnalytics.prefs().edit().putBoolean("showUserAgreement", false).apply();
        ConnectivityManager manager = (ConnectivityManager) App.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        host.launch().run(500);
        assertTrue(host.screen(), host.screen().contains("Request failed.Please check your internet connection."));
        // The predicate accepts any event, so false means the stub server received no events at
        // all.
        assertFalse(StubServer.events.toString(), host.reported(event -> true));
    }

    @Test
    public void chinaShowsTheRegionNoticeAndSendsNothing() {
        AdAnalytics.prefs().edit().putBoolean("showUserAgreement", false).putString("germ_country", "CN").apply();
        host.launch().run(500);
        assertTrue(host.screen(), host.screen().contains("not available in your region"));
        assertFalse(StubServer.events.toString(), host.reported(event -> true));
    }
}
