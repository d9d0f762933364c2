/*
 * Tests the main screen's connect flow; each test opens the screen through host.main and drives it
 * with taps and app time. Outcomes are read from the top activity, the main activity's lastState
 * and view visibility, App.counter and the stub server's events. pick steers a test onto a chosen
 * node before it connects.
 */
package com.solradex.germvpn.activitymodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.solradex.germvpn.App;
import com.solradex.germvpn.GermHost;
import com.solradex.germvpn.R$id;
import com.solradex.germvpn.pojomodule.GermNode;
import com.solradex.germvpn.pojomodule.GermServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import germserver.StubServer;

/**
 * The main screen drives the VPN through the app's own core; the tunnel ends are the
 * stub server's echo listeners.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Rule
    public final GermHost host = new GermHost();
    /**
     * Set by open, so the tests keep reading the same main activity while other screens come and
     * go.
     */
    private GermMainActivity main;

    private GermMainActivity open() {
        return main = host.main();
    }

    /**
     * Searches every server's usable nodes and sets the static current node to the last one with
     * that ip; with no match it stays unchanged.
     */
    private void pick(String ip) {
        for (GermServer server : App.instance.adManager.serverCache) {
            for (GermNode node : server.getUseServerList()) if (node.getIp().equals(ip)) GermMainActivity.currentNode = node;
        }
    }

    @Test
    public void connectClimbsToConnectedAndOpensTheSuccessPage() {
        open();
        host.click(R$id.germ_connect_button);
        int shown = 0;
        // At most 400 steps of 50 ms, 20 s of app time, keeping the highest progress number shown;
        // a non-numeric text would throw NumberFormatException.
        for (int i = 0; i < 400 && !(host.top() instanceof GermSuccessActivity); i++) {
            host.run(50);
            shown = Math.max(shown, Integer.parseInt(main.views.progressText.getText().toString()));
        }
        assertTrue(host.screen(), host.top() instanceof GermSuccessActivity);
        assertTrue(host.top().getIntent().getBooleanExtra("show_germ_ad", false));
        assertTrue("progress " + shown, shown > 0);
        // The same counter is 0 after each failed, cancelled or ended connection below.
        assertEquals(2, App.counter);
        assertEquals("CONNECTED", main.lastState);
        assertEquals(View.VISIBLE, main.views.connectedLayout.getVisibility());
    }

    @Test
    public void tunnelThatNeverConnectsEndsOnTheFailedPage() {
        open();
        pick("127.0.0.8");
        host.click(R$id.germ_connect_button);
        // 65 s of app time outlasts the one-minute connect timeout.
        assertNotNull(host.screen(), host.runUntil(GermFailedActivity.class, 65000));
        assertEquals(0, App.counter);
        assertEquals(View.VISIBLE, main.views.switchView.getVisibility());
    }

    @Test
    public void profileThatCantBeSavedEndsOnTheFailedPage() {
        open();
        // Something else stands where the profile file goes.
        assertTrue(main.getFileStreamPath("temporary-vpn-profile.vp").mkdirs());
        host.click(R$id.germ_connect_button);
        // 500 ms is far short of the timeout, so the failed page here comes from the save failure.
        assertNotNull(host.screen(), host.runUntil(GermFailedActivity.class, 500));
        assertEquals(0, App.counter);
    }

    @Test
    public void cancelWhileConnectingGoesIdleAndStopsTheTimers() {
        open();
        pick("127.0.0.8");
        // The second tap, while connecting, opens the dialog with the connecting text, and its
        // right button confirms the cancel.
        host.click(R$id.germ_connect_button).click(R$id.germ_connect_button);
        assertTrue(host.screen(), host.screen().contains(main.getString(com.solradex.germvpn.R$string.connecting_vpn)));
        host.click(R$id.germ_dialog_right).run(500);
        assertEquals(0, App.counter);
        assertEquals(View.GONE, main.views.connectingLayout.getVisibility());
        // The timeout no longer fires: no failed page a minute later.
        host.run(65000);
        assertTrue(host.screen(), host.top() instanceof GermMainActivity);
    }

    @Test
    public void disconnectWhileConnectedGoesIdleAndReportsTheSession() {
        open();
        host.click(R$id.germ_connect_button).runUntil(GermSuccessActivity.class, 20000);
        host.click(R$id.germ_success_return).runUntil(GermMainActivity.class, 3000);
        GermNode node = GermMainActivity.currentNode;
        // The mode can't change while connected: the disconnect dialog shows instead.
        host.click(R$id.main_udp_layout);
        assertTrue(host.screen(), host.screen().contains(main.getString(com.solradex.germvpn.R$string.close_vpn)));
        // The current node is unchanged, so the tap did not switch modes.
        assertEquals(node, GermMainActivity.currentNode);
        host.click(R$id.germ_dialog_right).run(2000);
        assertEquals(0, App.counter);
        assertEquals(View.VISIBLE, main.views.switchView.getVisibility());
        // 26 is the code the other test names for the disconnect session.
        assertTrue(StubServer.events.toString(), host.reported(event -> event.split("\\|")[8].equals("26")));
    }

    @Test
    public void tunnelDropWhileConnectedGoesIdle() throws Exception {
        open();
        assertNotNull(host.click(R$id.germ_connect_button).runUntil(GermSuccessActivity.class, 20000));
        // With the stub server stopped, the tunnel's far end is gone.
        GermHost.stopServer();
        // The engine notices at its next keepalive, once a second of real time.
        Thread.sleep(2500);
        host.run(500);
        assertEquals(0, App.counter);
        assertEquals("NOPROCESS", main.lastState);
        assertEquals(host.screen(), View.VISIBLE, main.views.switchView.getVisibility());
    }

    @Test
    public void modeRowsPickANodeOfThatModeAndMoveTheMask() {
        open();
        host.click(R$id.main_udp_layout).run(500);
        assertEquals(2, GermMainActivity.currentNode.getModeType());
        // 155 dp in pixels, within 1 px; at density 2 that is 310.
        assertEquals(155 * main.getResources().getDisplayMetrics().density, main.views.modeView.getTranslationX(), 1);
        host.click(R$id.main_tcp_layout).run(500);
        assertEquals(1, GermMainActivity.currentNode.getModeType());
    }

    @Test
    public void backShowsTheExitPromptAlsoAfterAnotherDialog() {
        open();
        main.showAdThenConnect();
        // The dialog from showAdThenConnect is dismissed with its left button before back is
        // pressed.
        host.run(100).click(R$id.germ_dialog_left);
        main.onBackPressed();
        host.run(100);
        assertTrue(host.screen(), host.screen().contains(main.getString(com.solradex.germvpn.R$string.germ_exit_vpn)));
        // The exit prompt's right button calls System.exit with status 0, which exitStatus
        // intercepts.
        assertEquals(Integer.valueOf(0), GermHost.exitStatus(() -> host.click(R$id.germ_dialog_right)));
    }

    @Test
    public void newerVersionFromTheBackendPromptsForTheUpdate() {
        // Set before open, so the first main screen already receives it.
        GermHost.server.data.put("update", "2,1");
        open();
        host.run(200);
        assertTrue(host.screen(), host.screen().contains(main.getString(com.solradex.germvpn.R$string.germ_update)));
        assertTrue(host.screen(), host.screen().contains("Exit"));
        host.click(R$id.germ_dialog_right);
        // The store intent names no component of this app, so the host records it in outside
        // instead of opening it.
        Intent store = host.outside.get(host.outside.size() - 1);
        assertEquals("market://details?id=com.solradex.germvpn", store.getDataString());
    }

    @Test
    public void shareAndIpPage() {
        open();
        host.click(R$id.germ_main_share);
        Intent chooser = host.outside.get(0);
        // The first outside intent is the chooser, and the send intent rides inside it as
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("com.solradex.germvpn"));
        host.click(R$id.germ_main_query);
        assertTrue(host.top() instanceof GermSuccessActivity);
        // A default of true makes a missing extra fail too: the page must be told explicitly not
        // to show the ad.
        assertTrue(!host.top().getIntent().getBooleanExtra("show_germ_ad", true));
    }
}
