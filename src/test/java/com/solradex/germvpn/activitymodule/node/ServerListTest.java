/*
 * Opens the server list from the main screen against the stub server's servers and node listeners,
 * waits for the pings, expands every group and checks the rendered text. Tests cover the TCP
 * filter and latencies, choosing the fastest row or a node, the one-minute refresh limit with the
 * return interstitial, and failed loads with and without a cached list. The class runs on a 1200
 * dp tall screen so the expanded rows are laid out together. GermMainActivity.currentNode is the
 * state a choice on the list changes.
 */
package com.solradex.germvpn.activitymodule.node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.FullScreenAd;
import com.solradex.germvpn.App;
import com.solradex.germvpn.GermHost;
import com.solradex.germvpn.R$drawable;
import com.solradex.germvpn.R$id;
import com.solradex.germvpn.activitymodule.GermMainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The server list against the stub server's servers and node listeners. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ServerListTest {
    @Rule
    public final GermHost host = new GermHost();
    private GermMainActivity main;

    @Before
    public void start() {
        main = host.main();
    }

    /** Opens the list from the main screen's position row, its groups expanded after the pings. */
    private ExpandableListView open() {
        // The main screen's position row opens the list; the first load waits up to 1000 ms.
        GermServerActivity list = host.click(R$id.germ_main_position).runUntil(GermServerActivity.class, 1000);
        assertNotNull(host.screen(), list);
        // The 4000 ms covers the nodes' latency probes before the groups are expanded.
        host.run(4000);
        ExpandableListView view = list.findViewById(R$id.germ_nodes_list);
        for (int i = 0; i < view.getExpandableListAdapter().getGroupCount(); i++) view.expandGroup(i);
        host.run(200);
        return view;
    }

    private boolean shows(String text) {
        // Matches a whole screen line indented by two spaces. The extra "\n" lets the last line
        // match, and "Tokyo" does not match a longer line such as "Tokyo 12 ms".
        return (host.screen() + "\n").contains("\n  " + text + "\n");
    }

    private String fastest() {
        return ((TextView) host.top().findViewById(R$id.germ_loc_fasted_speed)).getText().toString();
    }

    @Test
    public void tcpModeListsTheTcpNodesWithLatenciesAndTheFastest() {
        // Selecting TCP mode before opening limits the list to TCP nodes.
        host.click(R$id.main_tcp_layout);
        open();
        String screen = host.screen();
        for (String text : new String[] {"United States", "New York", "Chicago", "Germany", "Frankfurt", "Japan", "Tokyo"}) {
            assertTrue(text + " in " + screen, shows(text));
        }
        for (String udp : new String[] {"Los Angeles", "Berlin", "Osaka", "UDP"}) assertFalse(screen, screen.contains(udp));
        // Every node shows its probe's latency; the offline one can't be reached.
        Matcher ms = Pattern.compile("\n  (\\d+) ms").matcher(screen);
        int min = Integer.MAX_VALUE, rows = 0;
        for (; ms.find(); rows++) min = Math.min(min, Integer.parseInt(ms.group(1)));
        assertEquals(screen, 4, rows);
        assertTrue(screen, screen.contains("\n  9999 ms"));
        assertTrue(fastest(), fastest().matches("(US|DE|JP)-" + min + "ms"));
    }

    @Test
    public void fastestRowAndANodeGoBackToTheMainScreen() {
        open();
        String fastest = fastest();
        host.click(R$id.germ_loc_fasted).run(500);
        assertSame(main, host.top());
        // The fastest label is "CC-Nms", so its first two characters are the chosen node's
        // country.
        assertEquals(fastest.substring(0, 2), GermMainActivity.currentNode.getCountry());
        assertTrue(fastest, fastest.endsWith("-" + GermMainActivity.currentNode.getSpeed() + "ms"));
        ExpandableListView list = open();
        // getChildCount covers only rows that are laid out, which is why the class uses a tall
        // screen; the item position adds the first visible position to the child index.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if ("Frankfurt".equals(((TextView) row.findViewById(R$id.germ_item_text)).getText().toString())) {
                list.performItemClick(row, list.getFirstVisiblePosition() + i, 0);
            }
        }
        host.run(500);
        assertSame(main, host.top());
        assertEquals("127.0.0.4", GermMainActivity.currentNode.getIp());
        assertEquals("DE", ((TextView) main.findViewById(R$id.germ_main_server_name)).getText().toString());
        ImageView flag = main.findViewById(R$id.germ_main_flag);
        assertEquals(R$drawable.germ_ic_deguo, shadowOf(flag.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void secondRefreshWithinAMinuteShowsTheWaitAndBackReturns() {
        open();
        // This refresh is the first since open, so it is accepted; the click after it falls inside
        // the minute and is refused.
        host.click(R$id.germ_nodes_refresh).run(4000);
        assertTrue(fastest(), fastest().matches("(US|DE|JP)-\\d+ms"));
        assertTrue(host.screen(), shows("Japan"));
        host.click(R$id.germ_nodes_refresh);
        assertTrue(host.screen(), host.screen().matches("(?s).*Please wait (59|60) seconds to refresh again\\..*"));
        // Back: the place-5 interstitial, then the main screen.
        FullScreenAd ad = App.instance.adManager.activityAdManager.interstitialAd;
        host.click(R$id.germ_dialog_right).click(R$id.germ_nodes_return).run(1000);
        assertTrue(ad.shown);
        assertSame(main, host.top());
    }

    @Test
    public void failedLoadsKeepTheOldListOrEndWithTheAlert() {
        open();
        String fastest = fastest();
        // With the server stopped, every later load fails.
        GermHost.stopServer();
        // A failed refresh puts the old list and pick back.
        host.click(R$id.germ_nodes_refresh).run(2000);
        assertTrue(host.screen(), host.screen().contains("Refresh data failed.Please try again later."));
        host.click(R$id.germ_dialog_right);
        assertTrue(host.screen(), shows("Germany"));
        // The fastest label must be the one from before the failed refresh.
        assertEquals(fastest, fastest());
        // A first load with nothing cached ends with the alert, and the list stays empty.
        host.click(R$id.germ_nodes_return).run(1000);
        // Emptying the cache leaves the next opening with nothing to fall back on.
        App.instance.adManager.serverCache.clear();
        host.click(R$id.germ_main_position).run(3000);
        assertTrue(host.screen(), host.screen().contains("Refresh data failed.Please try again later."));
        // No endless retry: the alert doesn't come back once closed.
        host.click(R$id.germ_dialog_right).run(1000);
        assertFalse(host.screen(), host.screen().contains("Refresh data failed"));
        // Clicking the fastest row with no data only shows the loading notice and picks nothing.
        host.click(R$id.germ_loc_fasted);
        assertTrue(host.screen(), host.screen().contains("Getting data..."));
        assertFalse(host.screen(), host.screen().contains("Japan"));
    }
}
