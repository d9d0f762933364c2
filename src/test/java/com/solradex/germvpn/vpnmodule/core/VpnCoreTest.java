/*
 * Checks the tunnel core without starting the app (a plain Application is configured). A text
 * config is parsed into a CertVerifier profile, checked for its first problem and turned into a
 * service intent. ActivityTracker's listener bus is exercised on its own. The tracker keeps
 * listeners, its last state and its byte counts in static fields, so @Before resets them, and
 * deliveries posted to the main looper run only when idle() is called.
 */
package com.solradex.germvpn.vpnmodule.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.media.TunnelConfigParser;

import com.solradex.germvpn.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import profile.CertVerifier;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VpnCoreTest {
    static final String TUNNEL = "client\ndev tun\nproto tcp\nremote 127.0.0.2 18101\n"
            + "<ca>\nCA\n</ca>\n<cert>\nCERT\n</cert>\n<key>\nKEY\n</key>\n";

    static CertVerifier parse(String text) throws Exception {
        // Parsing fills the parser from the text, and convertProfile turns the result into the
        // profile.
        TunnelConfigParser parser = new TunnelConfigParser(6);
        parser.parseConfig(new StringReader(text));
        return parser.convertProfile();
    }

    static void idle() {
        // Runs every callback posted to the main looper; until then a listener has received
        // nothing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Records every callback and the thread of the last one. */
    static final class Recorder implements StateListener, ByteCountListener {
        final List<String> calls = new ArrayList<>();
        /**
         * The thread of the latest callback, used to prove delivery happens on the main thread.
         */
        Thread thread;

        @Override
        public void updateState(String state, GermConnectionStatus status, Intent intent) {
            calls.add(state);
            thread = Thread.currentThread();
        }

        @Override
        public void onVpnReset() {
        }

        @Override
        public void updateByteCount(long in, long out, long diffIn, long diffOut) {
            // Recorded as "in,out,diffIn,diffOut", so the first report of 10 and 20 reads
            // "10,20,10,20".
            calls.add(in + "," + out + "," + diffIn + "," + diffOut);
            thread = Thread.currentThread();
        }
    }

    @Before
    public void clearBus() {
        // Without this reset, a previous test's last report would be replayed to the new
        // listeners, and the byte deltas would start from that test's totals.
        ActivityTracker.stateListeners.clear();
        ActivityTracker.listeners.clear();
        ActivityTracker.lastState = null;
        ActivityTracker.counted = false;
        ActivityTracker.lastIn = ActivityTracker.lastOut = 0;
    }

    @Test
    public void goodTunnelGivesRemoteAndPassesCheck() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CertVerifier profile = parse(TUNNEL);
        assertEquals("127.0.0.2", profile.mRemoteHost);
        assertEquals(18101, profile.mRemotePort);
        assertFalse(profile.mUseUdp);
        // checkProfile answers with a string resource id, no_error_found when nothing is wrong.
        assertEquals(R.string.no_error_found, profile.checkProfile(context));
        assertTrue(parse(TUNNEL.replace("proto tcp", "proto udp")).mUseUdp);
        // The start intent must target GermVpnService.
        assertEquals(GermVpnService.class.getName(),
                profile.getStartServiceIntent(context, null).getComponent().getClassName());
    }

    @Test
    public void malformedConfigsThrow() throws Exception {
        // These cover an empty text, a comment only, a remote without a host, a non-numeric port,
        // port 70000 (above 65535), an unclosed ca block, a stray closing tag and an unknown
        // protocol. Each must raise VpnException; any other exception escapes and fails the test.
        String[] bad = {"", "# comment only\n", "client\nremote\n", "remote 127.0.0.2 http\n",
                "remote 127.0.0.2 70000\n", "client\n<ca>\nCA\n", "</ca>\n", "remote 127.0.0.2 1\nproto sctp\n"};
        for (String text : bad) {
            try {
                parse(text);
                fail("accepted: " + text);
            } catch (VpnException expected) {
            }
        }
    }

    @Test
    public void checkProfileNamesTheFirstProblem() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A config with no remote is reported as a missing server before any certificate is
        // considered.
        assertEquals(R.string.remote_no_server_selected, parse("client\ndev tun\n").checkProfile(context));
        assertEquals(R.string.missing_ca_certificate,
                parse(TUNNEL.replace("<ca>\nCA\n</ca>\n", "")).checkProfile(context));
        assertEquals(R.string.missing_certificates,
                parse(TUNNEL.replace("<key>\nKEY\n</key>\n", "")).checkProfile(context));
    }

    @Test
    public void listenersAreNotDuplicated() {
        Recorder recorder = new Recorder();
        // Each listener is registered twice; it must still receive each report only once.
        for (int i = 0; i < 2; i++) {
            ActivityTracker.register(recorder);
            ActivityTracker.addListener(recorder);
        }
        ActivityTracker.updateState("WAIT", GermConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
        // The previous counts are zero after the reset, so the first deltas equal the totals.
        ActivityTracker.updateByteCount(10, 20);
        idle();
        assertEquals(Arrays.asList("WAIT", "10,20,10,20"), recorder.calls);
    }

    @Test
    public void newListenerGetsTheLastReportOnce() {
        // These reports happen before any listener exists; a listener added later gets the latest
        // state and count once.
        ActivityTracker.updateState("CONNECTED", GermConnectionStatus.LEVEL_CONNECTED);
        ActivityTracker.updateByteCount(300, 100);
        Recorder recorder = new Recorder();
        for (int i = 0; i < 2; i++) {
            ActivityTracker.register(recorder);
            ActivityTracker.addListener(recorder);
        }
        idle();
        assertEquals(Arrays.asList("CONNECTED", "300,100,300,100"), recorder.calls);
    }

    @Test
    public void deliversDeltasOnTheMainThreadOnlyToCurrentListeners() throws Exception {
        Recorder recorder = new Recorder();
        Recorder gone = new Recorder();
        ActivityTracker.addListener(recorder);
        ActivityTracker.addListener(gone);
        // Reports made on another thread are only posted; the listener sees nothing until the main
        // looper idles.
        Thread engine = new Thread(() -> {
            ActivityTracker.updateByteCount(100, 50);
            ActivityTracker.updateByteCount(350, 80);
        });
        engine.start();
        engine.join();
        // gone is removed under the ActivityTracker class monitor after posting but before idle(),
        // so it must receive nothing; delivery uses the listeners current at run time.
        synchronized (ActivityTracker.class) {
            ActivityTracker.listeners.remove(gone);
        }
        assertTrue(recorder.calls.isEmpty());
        idle();
        // The second delta is 350-100=250 and 80-50=30.
        assertEquals(Arrays.asList("100,50,100,50", "350,80,250,30"), recorder.calls);
        assertSame(Looper.getMainLooper().getThread(), recorder.thread);
        assertTrue(gone.calls.isEmpty());
    }

    @Test
    public void endedTunnelCountsFromZeroAgain() {
        ActivityTracker.updateByteCount(500, 200);
        // After a not-connected state, counting restarts. So 40 and 10 give deltas of 40 and 10,
        // not -460 and -190, and the new listener gets no replay of 500,200.
        ActivityTracker.updateState("NOPROCESS", GermConnectionStatus.LEVEL_NOTCONNECTED);
        Recorder recorder = new Recorder();
        ActivityTracker.addListener(recorder);
        ActivityTracker.updateByteCount(40, 10);
        idle();
        assertEquals(Arrays.asList("40,10,40,10"), recorder.calls);
    }
}
