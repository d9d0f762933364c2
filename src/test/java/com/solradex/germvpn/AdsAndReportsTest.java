/*
 * End-to-end Robolectric tests that drive the app through GermHost and judge it by the events the
 * stub server records. Each event is a pipe-separated record whose ninth field, index 8, holds the
 * event code. host.reported polls until a matching event stamped during this test arrives. Waits
 * are in milliseconds of app time, spent in 50 ms looper steps.
 */
package com.solradex.germvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.solradex.germvpn.activitymodule.GermMainActivity;
import com.solradex.germvpn.activitymodule.GermSuccessActivity;
import com.solradex.germvpn.activitymodule.splash.GermHelloActivity;
import com.solradex.germvpn.coremodule.GermUpdateService;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.google.android.gms.ads.FullScreenAd;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import analytics.AdAnalytics;
import germserver.StubServer;
import servercache.ServerCache;

/**
 * App start, the ads on the way (AdMob stand-in), the reports the stub server records, the
 * return to the foreground and the update service.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsAndReportsTest {
    @Rule
    public final GermHost host = new GermHost();

    private Set<String> eventCodes() {
        // The loop reads a copy, a fixed snapshot, while the server may still be adding; an event
        // with fewer than nine fields throws here.
        Set<String> codes = new HashSet<>();
        for (String event : new ArrayList<>(StubServer.events)) codes.add(event.split("\\|")[8]);
        return codes;
    }

    private void assertReported(String... codes) {
        // Each code needs its own matching current event, and on failure the message lists every
        // code seen so far.
        for (String code : codes) assertTrue(code + " in " + eventCodes(), host.reported(event -> event.split("\\|")[8].equals(code)));
    }

    @Test
    public void appStartRegistersChannelsAndStoresAUserId() {
        NotificationManager manager = (NotificationManager) App.instance.getSystemService(Context.NOTIFICATION_SERVICE);
        // Checked before launch: the two channels already exist once the application object has
        // been created.
        assertEquals(2, shadowOf(manager).getNotificationChannels().size());
        host.launch();
        assertTrue(host.top() instanceof GermHelloActivity);
        host.run(200);
        // An empty default would give length 0, so this passes only if a 36-character id was
        // stored during the first 200 ms.
        assertEquals(36, AdAnalytics.getString("germ_user_id", "").length());
    }

    @Test
    public void firstRunReportsTheInstallReferrer() throws Exception {
        // A store app that knows how the app was installed.
        ComponentName store = new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        // Installing the store package and registering its referrer service with the bind intent
        // filter lets the app's bind call resolve.
        PackageInfo vending = new PackageInfo();
        vending.packageName = store.getPackageName();
        vending.versionCode = 80837300;
        shadowOf(App.instance.getPackageManager()).installPackage(vending);
        shadowOf(App.instance.getPackageManager()).addServiceIfNotPresent(store);
        shadowOf(App.instance.getPackageManager()).addIntentFilterForService(store,
                new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        Bundle details = new Bundle();
        // The referrer carries URL-encoded JSON in utm_content, with data d1 and nonce n1, which
        // the final check expects as two adjacent event fields.
        details.putString("install_referrer", "utm_source=ads&utm_content="
                + URLEncoder.encode("{\"source\":{\"data\":\"d1\",\"nonce\":\"n1\"}}", "UTF-8"));
        shadowOf(App.instance).setComponentNameAndServiceForBindService(store, new IGetInstallReferrerService.Stub() {
            @Override
            public Bundle c(Bundle request) {
                return details;
            }
        });
        host.launch().run(1000);
        assertTrue(StubServer.events.toString(), host.reported(event -> event.contains("|d1|n1|")));
    }

    @Test
    public void connectShowsTheInterstitialFirstAndTheRunIsReported() {
        GermMainActivity main = host.main();
        host.click(R$id.germ_connect_button);
        FullScreenAd connectAd = null;
        // Polls in 50 ms steps for up to 20 s, keeping the last non-null interstitial so it can
        // still be checked once the success page is on top.
        for (long t = 0; t < 20000 && !(host.top() instanceof GermSuccessActivity); t += 50) {
            if (main.primaryNotifier != null && main.primaryNotifier.interstitialAd != null) connectAd = main.primaryNotifier.interstitialAd;
            host.run(50);
        }
        assertTrue(host.screen(), host.top() instanceof GermSuccessActivity);
        // The success page opened after the connect interstitial was shown.
        assertTrue(connectAd != null && connectAd.shown);
        assertReported("11");
        // Back on the main screen, a connect tap while connected, confirmed with the dialog's
        // right button, ends the session reported below.
        host.click(R$id.germ_success_return).runUntil(GermMainActivity.class, 3000);
        host.click(R$id.germ_connect_button).click(R$id.germ_dialog_right).run(2000);
        // Requests 1/2, splash ad 3/4 and stay 0, connect 25, connect/disconnect interstitials 10/11 and 17/18,
        // native ads 7/8 and 14/15, success stay 13, disconnect session 26.
        assertReported("0", "1", "2", "3", "4", "7", "8", "10", "11", "13", "14", "17", "18", "25", "26");
    }

    @Test
    public void returnToTheForegroundShowsTheAppOpenAd() {
        host.main();
        host.click(R$id.germ_connect_button).runUntil(GermSuccessActivity.class, 20000);
        // Connecting first makes an app-open ad available, which the return to the foreground
        // needs.
        assertTrue(App.instance.connectionTracker.isAdAvailable());
        // Cleared so that code 4, checked at the end, can only come from this return.
        StubServer.events.clear();
        host.background().foreground();
        // The return must bring up the splash within 1000 ms, flagged with showGermOpen.
        GermHelloActivity splash = host.runUntil(GermHelloActivity.class, 1000);
        assertNotNull(host.screen(), splash);
        assertTrue(splash.getIntent().getBooleanExtra("showGermOpen", false));
        host.runUntil(GermSuccessActivity.class, 20000);
        assertTrue(host.screen(), host.top() instanceof GermSuccessActivity);
        assertReported("4");
    }

    @Test
    public void returnToTheForegroundOnTheSplashOpensNoSecondSplash() {
        host.launch().run(500);
        host.background().foreground().run(500);
        // Backgrounding while the splash is on top must add no screen: the stack still holds only
        // that one.
        assertEquals(1, host.stack.size());
        assertTrue(host.top() instanceof GermHelloActivity);
    }

    @Test
    public void updateServiceNotifiesAndRefreshesOnItsTimer() throws Exception {
        host.main();
        GermUpdateService service = null;
        for (org.robolectric.android.controller.ServiceController<?> running : host.services) {
            if (running.get() instanceof GermUpdateService) service = (GermUpdateService) running.get();
        }
        assertNotNull(service);
        assertEquals("Refresh data regularly.", shadowOf(service).getLastForegroundNotification()
                .extras.getString("android.text"));
        // A second start command for the running service, with a null intent and start id 2.
        service.onStartCommand(null, 0, 2);
        // Reads java.util.Timer's private queue by reflection: size counts pending tasks, and
        // getMin returns the next one due.
        Field queue = Timer.class.getDeclaredField("queue");
        queue.setAccessible(true);
        Object tasks = queue.get(service.timer);
        java.lang.reflect.Method size = tasks.getClass().getDeclaredMethod("size");
        size.setAccessible(true);
        assertEquals(1, size.invoke(tasks));
        java.lang.reflect.Method first = tasks.getClass().getDeclaredMethod("getMin");
        first.setAccessible(true);
        TimerTask update = (TimerTask) first.invoke(tasks);
        // Ten minutes is 10 × 60 × 1000 = 600000 ms, and a fixed-rate schedule would store that
        // value positive.
        Field period = TimerTask.class.getDeclaredField("period");
        period.setAccessible(true);
        // A fixed-delay task keeps its period negated: every 10 minutes (flushTime).
        assertEquals(-600000L, period.get(update));
        // The period passes: the backend's new list is stored.
        GermHost.server.data.put("priorityCountry", "DE");
        // Run directly on the test thread instead of waiting ten minutes; afterwards the stored
        // node list starts with the country the server now returns.
        update.run();
        assertEquals("DE", ServerCache.nodes.get(0).getCountry());
    }
}
