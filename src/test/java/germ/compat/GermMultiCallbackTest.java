/*
 * Tests GermMultiCallback in several roles, each reached through its own constructor: writing
 * UPC-A barcodes, picking a font for a style, turning an event bundle into JSON, keeping per-key
 * trackers with an item count, and building the delay configuration for each priority. Every test
 * makes a fresh instance, so nothing carries over from one test to the next.
 */
package germ.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.Bundle;

import app.ads.loader.ActivityStateListener;
import app.encoding.Priority;

import clock.Clock;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.oned.EAN13Writer;
import com.solradex.germvpn.App;

import common.CacheEntry;
import common.CacheEntryMap;
import common.CacheKey;
import common.CacheTracker;

import fontprovider.FontFileInfo;
import fontresources.FontFileEntry;

import inject.InstanceProvider;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import scheduling.DelayConfig;
import scheduling.DelaySchedulerConfig;
import scheduling.SchedulerFlag;

/**
 * Robolectric gives working Android classes such as Bundle; the plain Application keeps the app's
 * own startup out of every test except the one that overrides it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GermMultiCallbackTest {

    @Test
    public void upcAIsWrittenAsEan13WithALeadingZero() throws Exception {
        GermMultiCallback writer = new GermMultiCallback(25);
        // UPC-A is EAN-13 with a leading zero, so "036000291452" must give the same bits that
        // EAN13Writer gives for "0036000291452".
        assertEquals(new EAN13Writer().encode("0036000291452", BarcodeFormat.EAN_13, 0, 0),
                writer.encode("036000291452", BarcodeFormat.UPC_A, 0, 0, null).bits);
    }

    /**
     * Sets the style in place and returns the same object, so the arrays below can be built inline
     * from either font class.
     */
    static <T extends fontfiles.FontEntry> T font(T font, int weight, boolean italic) {
        font.weight = weight;
        font.italic = italic;
        return font;
    }

    @Test
    public void boldStylePicksTheUpright700Font() {
        FontFileEntry bold = font(new FontFileEntry(), 700, false);
        // The upright 700 font is first in neither array, so style 1 must be chosen by weight and
        // italic, not by position.
        Object[] entries = {font(new FontFileEntry(), 400, false), font(new FontFileEntry(), 700, true), bold};
        assertSame(bold, GermMultiCallback.pickBestMatch(entries, 1, new ActivityStateListener(null, 4)));
        FontFileInfo boldInfo = font(new FontFileInfo(), 700, false);
        FontFileInfo[] infos = {font(new FontFileInfo(), 700, true), boldInfo, font(new FontFileInfo(), 400, false)};
        assertSame(boldInfo, new GermMultiCallback(null, 0).selectBestFont(1, infos));
    }

    @Test
    public void bundleToJsonNamesTheEventAndKeepsItsParameters() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putInt("a", 1);
        JSONObject json = new JSONObject(GermMultiCallback.bundleToJson(bundle, "x"));
        assertEquals("x", json.getString("name"));
        assertEquals(1, json.getJSONObject("parameters").getInt("a"));
        // A single key under "parameters" shows that nothing is added beside the bundle's own
        // entries.
        assertEquals(1, json.getJSONObject("parameters").length());
    }

    @Test
    @Config(application = App.class)
    public void trackerIsKeptAndItsEntriesCounted() throws Exception {
        GermMultiCallback cache = new GermMultiCallback(8);
        CacheKey key = new CacheKey("app");
        CacheTracker tracker = cache.getOrCreateTracker(key);
        assertNotNull(tracker);
        // The same key must return the same tracker, not a new one.
        assertSame(tracker, cache.getOrCreateTracker(key));
        CacheEntryMap events = new CacheEntryMap();
        events.put(key, Arrays.asList(new CacheEntry(), new CacheEntry()));
        cache.addAllEntries(events);
        assertEquals(2, cache.totalCachedItems());
    }

    @Test
    public void schedulerConfigHoldsEachPrioritysDelays() {
        Clock clock = new Clock() {
        };
        DelaySchedulerConfig config = (DelaySchedulerConfig) new GermMultiCallback((InstanceProvider) () -> clock, 0).get();
        assertSame(clock, config.clock);
        DelayConfig normal = (DelayConfig) config.configs.get(Priority.DEFAULT);
        DelayConfig highest = (DelayConfig) config.configs.get(Priority.HIGHEST);
        DelayConfig veryLow = (DelayConfig) config.configs.get(Priority.VERY_LOW);
        // Delays are in milliseconds: 30 s for DEFAULT, 1 s for HIGHEST and 24 h for VERY_LOW,
        // which is also HIGHEST's longest allowed delay.
        assertEquals(30000L, normal.delta);
        assertEquals(1000L, highest.delta);
        assertEquals(86400000L, veryLow.delta);
        assertEquals(86400000L, highest.maxAllowedDelay);
        assertEquals(Collections.emptySet(), normal.flags);
        assertEquals(Collections.singleton(SchedulerFlag.DEVICE_IDLE), veryLow.flags);
    }
}
