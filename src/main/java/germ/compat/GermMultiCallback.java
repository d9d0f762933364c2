/*
 * Serves many unrelated callback and helper roles from one class: the int kind picks the role and
 * the single target field holds the state or collaborator that role needs. The int constructor
 * allocates a container or helper for its kind, and the other constructors wrap an object the
 * caller passes in. Each interface method casts target to the type it expects, so a method works
 * only on an instance built with the matching target; any other target makes the cast throw
 * ClassCastException. The roles cover cache tracker bookkeeping, typeface loading through
 * temporary files, scheduler delay configuration, UPC-A encoding, the server-list network reply,
 * connection pair reporting, cascading menu hover, swipe dismissal, inset padding and the
 * agreement dialog.
 */
package germ.compat;

import accessibility.ViewCommand;

import adstate.AdStateHolder;

import app.dialog.AgreementClickListener;
import app.dialog.TermsPrivacyClickListener;

import android.app.Dialog;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Path;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.media.session.ConfigValueBuilder;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.MenuHoverListener;
import androidx.appcompat.widget.ViVsDs_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RelativePadding;

import appcontext.AppContextHolder;

import barcodecommon.BarcodeMatrix;

import barcodeoned.Ean13Writer;

import checks.NullChecks;

import com.alibaba.fastjson.JSON;
import com.google.android.gms.ads.internal.zzi;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zabz;
import com.google.android.gms.internal.ads.zzfoy;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.OnApplyWindowInsetsListener;
import com.google.zxing.BarcodeWriter;
import com.solradex.germvpn.R;
import com.solradex.germvpn.activitymodule.menu.GermTextActivity;
import com.solradex.germvpn.activitymodule.node.GermServerActivity;
import com.solradex.germvpn.activitymodule.splash.GermHelloActivity;
import com.solradex.germvpn.pojomodule.GermGlobalServer;
import com.solradex.germvpn.pojomodule.GermServerResult;

import analytics.AdAnalytics;
import common.CacheEntry;
import common.CacheEntryMap;
import common.CacheKey;
import common.CacheTracker;

import config.CacheConfig;

import connection.ConnectionListener;

import crashguard.CrashGuard;

import crashlytics.AnalyticsBridge;
import crashlytics.BreadcrumbEvent;
import crashlytics.BreadcrumbSink;
import crashlytics.CrashlyticsAnalytics;

import events.OnEventListener;

import fontprovider.FontFileInfo;

import fontresources.FontFamilyEntry;
import fontresources.FontFileEntry;

import inject.InstanceProvider;

import inputcontent.InputContentApi25;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.ads.loader.ActivityStateListener;

import menupopup.CascadingPopup;
import menupopup.MenuEntry;
import menus.MenuModel;
import menupopup.ShowingMenuInfo;
import menupopup.SubmenuOpenRunnable;

import org.json.JSONException;
import org.json.JSONObject;

import pathcontent.PathSegment;

import pathutil.PathDrawer;

import app.encoding.Priority;

import results.ResultListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import scheduling.DelayConfig;
import scheduling.DelaySchedulerConfig;
import scheduling.SchedulerFlag;

import servercache.ServerCache;

import storage.EventStorage;

import storageprovider.StorageManager;

import clock.Clock;

import typeface.FontWeightScorer;
import typeface.TypefaceCache;

import app.model.ViewFinder;

import viewcompat.Api29Helper;
import viewcompat.Api30Helper;
import viewcompat.BaseHelper;
import viewcompat.ViewCompatHelper;
import viewsupport.WindowInsetsHolder;

import wrapper.MultiCallWrapper;

/**
 * One object can be handed to any of these interfaces, but only the methods that match its kind
 * and target can run without a cast failure.
 */
public class GermMultiCallback implements MenuHoverListener, ViVsDs_2, ViewCommand, zzfoy, zabz, ConnectionListener,
        com.google.android.material.button.ToggleGroupHelper, OnApplyWindowInsetsListener, OnEventListener, AdStateHolder,
        SuccessContinuation, BarcodeWriter, Callback, ResultListener {

    public static volatile GermMultiCallback instance;
    /**
     * Role selector. Values set in this class include 4, 5, 6, 8, 10 to 13, 16, 19, 23, 25 and 27,
     * and invokeWithArgs treats 28 apart from every other value.
     */
    public int kind;
    /**
     * Per-role state, cast to a concrete type by each method. It stays null for kind 23 and for a
     * logEvent receiver until registerBreadcrumbHandler runs.
     */
    public Object target;

    /**
     * Kind 16 wraps the connection pair that zaa, zab and zac lock and update.
     */
    public GermMultiCallback(com.google.android.gms.common.api.internal.ConnectionPair anchor) {
        this.kind = 16;
        this.target = anchor;
    }

    /**
     * Builds the default target for a kind. Kinds with no case of their own, such as 7, get an
     * empty HashSet.
     */
    public GermMultiCallback(int kind) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        this.kind = kind;
        switch (kind){
            case 4: {
                // Maps native typeface pointers to font families; createFromFontFamily writes into
                // it.
                this.target = new ConcurrentHashMap<>();
                break;
            }
            case 5: {
                // Picks a view helper by API level: 30 or higher gets Api30Helper, 29 gets
                // Api29Helper, and anything lower gets BaseHelper.
                int sdk = android.os.Build.VERSION.SDK_INT;
                if (sdk >= android.os.Build.VERSION_CODES.R) {
                    this.target = new Api30Helper();
                } else if (sdk >= android.os.Build.VERSION_CODES.Q) {
                    this.target = new Api29Helper();
                } else {
                    this.target = new BaseHelper();
                }
                break;
            }
            case 10: {
                android.os.Looper looper = android.os.Looper.getMainLooper();
                android.os.Handler handler = null;
                // Builds a main-looper Handler whose messages are asynchronous, so they are not
                // held back by synchronization barriers. From API 28 the public factory is used;
                // before that, the hidden three-argument constructor is reached by reflection with
                // async set to true.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                    handler = android.os.Handler.createAsync(looper);
                } else {
                    try {
                        handler = android.os.Handler.class
                                .getDeclaredConstructor(android.os.Looper.class, android.os.Handler.Callback.class,
                                        boolean.class)
                                .newInstance(looper, null, true);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // If the constructor can't be reached, a plain synchronous Handler is
                        // used, so posting still works without the async behaviour.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new android.os.Handler(looper);
                    } catch (InvocationTargetException e) {
                        // Rethrows the constructor's own failure unwrapped, so callers see the
                        // real exception rather than InvocationTargetException.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        } else if (cause instanceof Error) {
                            throw (Error) cause;
                        } else {
                            throw new RuntimeException(cause);
                        }
                    }
                }
                this.target = handler;
                break;
            }
            case 11: {
                // A plain list, the shape drawPathSegments casts target to.
                this.target = new ArrayList<>();
                break;
            }
            case 12: {
                // getCacheKeys, totalCachedItems and getOrCreateTracker cast target to HashMap, so
                // they need an instance of kind 8 or 12.
                this.target = new HashMap<>();
                break;
            }
            case 13: {
                // An empty Bundle for callers of kind 13 to fill.
                this.target = new Bundle();
                break;
            }
            case 23: {
                // Kind 23 leaves target null.
                break;
            }
            case 25: {
                // Used by the UPC-A encoding below.
                this.target = new Ean13Writer(0);
                break;
            }
            case 8: {
                this.target = new HashMap<>();
                break;
            }
            default: {
                // Fallback for any kind without its own case.
                this.target = new HashSet<>();
                break;
            }
        }
    }

    /**
     * Stores the given target and kind as they are. Nothing checks that they belong together.
     */
    public GermMultiCallback(Object target,int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 6 holds the content URI, its description and the link URI. From API 25 it uses
     * InputContentApi25; below that the same three values go to ConfigValueBuilder with a trailing
     * 0.
     */
    public GermMultiCallback(Uri uri, ClipDescription description, Uri linkUri) {
        kind = 6;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            target = new InputContentApi25(uri, description, linkUri);
        } else {
            target = new ConfigValueBuilder(uri, description, linkUri, 0);
        }
    }

    /**
     * Kind 19 wraps a toggle group.
     */
    public GermMultiCallback(MaterialButtonToggleGroup group) {
        this(group, 19);
    }

    /**
     * Returns the map's live key set view, so keys added later by getOrCreateTracker show up in
     * it.
     */
    public synchronized Set getCacheKeys(){
        HashMap<CacheKey, CacheTracker> stateMap = (HashMap)this.target;
        return stateMap.keySet();
    }

    /**
     * Adds up the entry counts of every tracker, locking each tracker in turn. A tracker flagged
     * by CrashGuard, or one whose size call throws (the throwable goes to CrashGuard), counts as
     * 0. Example: trackers with 3 and 5 entries plus one flagged tracker give 8.
     */
    public final synchronized int totalCachedItems()
    {
        HashMap<CacheKey, CacheTracker> stateMap = (HashMap)this.target;
        int total = 0;
        for (CacheTracker tracker : stateMap.values())
        {
            int size = 0;
            synchronized(tracker)
            {
                if (!CrashGuard.isObjectCrashing(tracker))
                {
                    try {
                        size = tracker.entries.size();
                    } catch (Throwable e) {
                        CrashGuard.handleThrowable(tracker, e);
                    }
                }
            }
            total += size;
        }

        return total;
    }

    /**
     * Merges a batch of entries into per-key trackers. When no tracker can be obtained because
     * storage is unavailable, that key's entries are dropped.
     */
    public final synchronized void addAllEntries(CacheEntryMap allEntries)
    {
        for (Map.Entry<CacheKey, List<CacheEntry>> cacheEntry : allEntries.entrySet())
        {
            CacheTracker tracker = getOrCreateTracker(cacheEntry.getKey());
            if (tracker != null)
            {
                for (CacheEntry keyEntry : cacheEntry.getValue())
                {
                    tracker.add(keyEntry);
                }
            }
        }
    }

    /**
     * Returns the tracker for a key, creating it on first use from the app's storage and cache
     * config.
     */
    public final synchronized CacheTracker getOrCreateTracker(CacheKey cacheKey)
    {
        HashMap<CacheKey, CacheTracker> stateMap = (HashMap)this.target;
        CacheTracker state = stateMap.get(cacheKey);
        if (state == null)
        {
            Context applicationContext = AppContextHolder.getContext();
            EventStorage storageImpl = StorageManager.getStorage(applicationContext);
            // Without storage no tracker is created, and null goes back with nothing put into the
            // map, so a later call tries again.
            if (storageImpl != null)
            {
                state = new CacheTracker(storageImpl, CacheConfig.fromContext(applicationContext));
            }
        }

        if (state == null) return null;

        // Also runs for a tracker that already existed, putting the same mapping back.
        stateMap.put(cacheKey, state);
        return state;
    }

    /**
     * Copies the font resource into the temporary file from getCacheDirectory and loads the
     * typeface from that path. It returns null when no file is available, the copy fails or
     * loading throws a RuntimeException.
     */
    public Typeface createFromResourceFile(Context context, Resources resources, int id, String debugPath, int style)
    {
        File tmpFile = AdAnalytics.getCacheDirectory(context);
        if (tmpFile == null) {
            return null;
        }

        try {
            if (AdAnalytics.writeResourceToFile(tmpFile, resources, id)) {
                return Typeface.createFromFile(tmpFile.getPath());
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            // The temporary file is deleted on every path, including after a successful load.
            tmpFile.delete();
        }
    }

    /**
     * Same temp-file route as createFromResourceFile, but copies from a stream. The stream is not
     * closed here; createFromFontInfo closes it.
     */
    public Typeface createFromStream(Context context, InputStream in)
    {
        final File tmpFile = AdAnalytics.getCacheDirectory(context);
        if (tmpFile == null) return null;

        try {
            if (AdAnalytics.writeStreamToFile(tmpFile, in)) {
                return Typeface.createFromFile(tmpFile.getPath());
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            tmpFile.delete();
        }
    }

    /**
     * Returns null for an empty array. Otherwise it picks the font closest to the requested style,
     * opens its URI through the content resolver and loads it through createFromStream.
     */
    public Typeface createFromFontInfo(Context context, FontFileInfo[] fonts, int style) {
        InputStream is = null;
        if (fonts.length < 1) {
            return null;
        }
        final FontFileInfo font = selectBestFont(style, fonts);
        try {
            is = context.getContentResolver().openInputStream(font.uri);
            return createFromStream(context, is);
        }catch (IOException e) {
            // An unreadable font URI gives null instead of an exception.
            return null;
        } finally {
            // Runs whether or not opening succeeded, so the stream from the resolver is released.
            AdAnalytics.closeQuietly(is);
        }
    }

    /**
     * Picks the family entry closest to the style, loads it through TypefaceCache.impl and caches
     * the result under a key built from the resources, resource id and style.
     */
    public Typeface createFromFontFamily(Context context, FontFamilyEntry family, Resources resources,
                                                int style) {
        final FontFileEntry entry = (FontFileEntry) pickBestMatch(family.entries, style, new ActivityStateListener(this,4));
        if (entry == null) {
            return null;
        }

        Typeface typeface  = TypefaceCache.impl.createFromResourceFile(context, resources, entry.resourceId, entry.fileName, style);

        if (typeface != null) {
            final String cacheKey = TypefaceCache.createCacheKey(resources, entry.resourceId, style);
            TypefaceCache.cache.put(cacheKey, typeface);
        }

        // Reads the typeface's native pointer by reflection so the family can be looked up later
        // from the typeface. If reflection fails, the error is logged, the pointer stays 0 and no
        // mapping is stored.
        long nativePtr = 0;
        if (typeface != null) {
            try {
                final Field nativeField = Typeface.class.getDeclaredField("native_instance");
                nativeField.setAccessible(true);
                nativePtr = ((Number) nativeField.get(typeface)).longValue();
            } catch (NoSuchFieldException e) {
                android.util.Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
            } catch (IllegalAccessException e) {
                android.util.Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
            }
        }
        if (nativePtr != 0) {
            // Needs the ConcurrentHashMap that kind 4 creates.
            ConcurrentHashMap<Long, FontFamilyEntry> fontFamilies = (ConcurrentHashMap<Long, FontFamilyEntry>)this.target;
            fontFamilies.put(nativePtr, family);
        }
        return typeface;
    }

    /**
     * Wraps every bundle entry under "parameters" beside the event name. Example: a bundle {a:1}
     * and name "e" give an object with name "e" and parameters {"a":1}.
     */
    public static String bundleToJson(Bundle bundle, String eventName) throws JSONException {
        JSONObject payload = new JSONObject();
        JSONObject params = new JSONObject();
        for (String key : bundle.keySet()) {
            params.put(key, bundle.get(key));
        }
        payload.put("name", eventName);
        payload.put("parameters", params);
        return payload.toString();
    }

    /**
     * Applies each visible segment's trim to the same path, from the last list element to the
     * first. Null and hidden segments are skipped.
     */
    public final void drawPathSegments(Path mPath)
    {
        List segments = (List)this.target;
        for(int i = segments.size();--i>=0; )
        {
            PathSegment segment = (PathSegment) segments.get(i);
            if (segment != null && !segment.hidden)
            {
                // Start and end are divided by 100 and offset by 360. Example: start 25, end 75,
                // offset 90 become 0.25, 0.75 and 0.25.
                PathDrawer.applyTrimPath(mPath, segment.start.getFloatValue() / 100.0F,
                        segment.end.getFloatValue() / 100.0F, segment.offset.getFloatValue() / 360.0F);
            }
        }
    }

    @Override
    public final void logEvent(Bundle bundle, String eventName) {
        // Does nothing until registerBreadcrumbHandler has stored a bridge in target.
        AnalyticsBridge analyticsBridge = (AnalyticsBridge)this.target;
        if (analyticsBridge != null) {
            try {
                // The "$A$:" prefix goes in front of the JSON text.
                String logMessage = "$A$:" + bundleToJson(bundle, eventName);
                CrashlyticsAnalytics crashlyticsCore = analyticsBridge.core;
                // The timestamp is the time elapsed since the Crashlytics core's start time, not
                // wall-clock time.
                long timestamp = System.currentTimeMillis() - crashlyticsCore.startTime;
                BreadcrumbSink breadcrumbHandler = crashlyticsCore.breadcrumbSink;
                // The breadcrumb is written on the sink's worker, so it is recorded after this
                // method returns.
                breadcrumbHandler.worker.submit(new BreadcrumbEvent(breadcrumbHandler,timestamp,logMessage));
            } catch (JSONException e) {
                // An event that can't be serialized is logged and dropped.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    @Override
    public final void registerBreadcrumbHandler(AnalyticsBridge analyticsBridge) {
        // Replaces whatever target held, making this instance the receiver for logEvent.
        target = analyticsBridge;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public final java.lang.Object apply(java.lang.Object e) {
        // Both branches go through invokeWithArgs, which checks the argument count for this kind
        // first.
        switch (kind){
            case 28: {
                invokeWithArgs((Object[]) e);
                throw null;
            }
            default: {
                invokeWithArgs((Object[]) e);
                throw null;
            }
        }
    }

    @Override
    public final Object get() {
        // The clock comes from the provider stored in target.
        Clock clock = (Clock) ((InstanceProvider) this.target).get();
        android.support.v4.media.SchedulerConfigBuilder configBuilder = new android.support.v4.media.SchedulerConfigBuilder(23);

        // DEFAULT priority: delta 30000 and maxAllowedDelay 86400000, with no flags.
        Priority defaultPriority = Priority.DEFAULT;
        ConfigValueBuilder defaultValue = new ConfigValueBuilder(16);
        Set defaultFlags = Collections.emptySet();
        if (defaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        defaultValue.flags = defaultFlags;
        defaultValue.delta = 30000L;
        defaultValue.maxAllowedDelay = 86400000L;
        DelayConfig defaultConfig = defaultValue.build();
        ((Map) configBuilder.values).put(defaultPriority, defaultConfig);

        // HIGHEST priority: delta 1000, the smallest of the three, with the same maximum.
        Priority highestPriority = Priority.HIGHEST;
        ConfigValueBuilder highestValue = new ConfigValueBuilder(16);
        Set highestFlags = Collections.emptySet();
        if (highestFlags == null) {
            throw new NullPointerException("Null flags");
        }
        highestValue.flags = highestFlags;
        highestValue.delta = 1000L;
        highestValue.maxAllowedDelay = 86400000L;
        DelayConfig highestConfig = highestValue.build();
        ((Map) configBuilder.values).put(highestPriority, highestConfig);

        // VERY_LOW priority: delta and maximum are both 86400000.
        Priority veryLowPriority = Priority.VERY_LOW;
        ConfigValueBuilder veryLowValue = new ConfigValueBuilder(16);
        Set veryLowFlags = Collections.emptySet();
        if (veryLowFlags == null) {
            throw new NullPointerException("Null flags");
        }
        veryLowValue.flags = veryLowFlags;
        veryLowValue.delta = 86400000L;
        veryLowValue.maxAllowedDelay = 86400000L;
        SchedulerFlag[] idleFlags = {SchedulerFlag.DEVICE_IDLE};
        Set idleFlagSet = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(idleFlags)));
        if (idleFlagSet == null) {
            throw new NullPointerException("Null flags");
        }
        // Replaces the empty flag set set above with an unmodifiable set holding only DEVICE_IDLE.
        veryLowValue.flags = idleFlagSet;
        DelayConfig veryLowConfig = veryLowValue.build();
        ((Map) configBuilder.values).put(veryLowPriority, veryLowConfig);

        configBuilder.clockOrContext = clock;
        // The clock is stored before this check, but a null clock still stops the build with a
        // NullPointerException.
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        }
        // Exactly three priorities are configured here. If Priority gains another constant, this
        // check throws until that constant gets its own config.
        if (((Map) configBuilder.values).keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        Map configs = (Map) configBuilder.values;
        // The builder gets a fresh map, so any later use of it can't change the map passed to the
        // config.
        configBuilder.values = new HashMap<>();
        Clock builderClock = (Clock) configBuilder.clockOrContext;
        return new DelaySchedulerConfig(builderClock, configs);
    }

    @Override
    public final Task then(Object obj) {
        // Ignores its input and returns an already completed task holding true.
        return Tasks.forResult(true);
    }

    @Override
    public final BarcodeMatrix encode(String contents,com.google.zxing.BarcodeFormat format, int width, int height, java.util.Map hints)
             {
        // UPC-A is encoded as EAN-13 with a leading 0. Example: "012345678905" is encoded as
        // "0012345678905" by the kind 25 writer.
        if (format == com.google.zxing.BarcodeFormat.UPC_A) {
            Ean13Writer impl = (Ean13Writer)this.target;
            return impl.encode("0" + contents, com.google.zxing.BarcodeFormat.EAN_13, width, height, hints);
        }
        // Any other format is rejected.
        throw new IllegalArgumentException("Can only encode UPC-A, but got " + format);
    }

    @Override
    public final void onFailure(Call call,Throwable th){
        // A failed request falls back to restoreOrLoad.
        GermServerActivity activity = (GermServerActivity)this.target;
        activity.restoreOrLoad();
    }

    @Override
    public final void onResponse(Call call,Response response){
        try {
            GermServerActivity activity = (GermServerActivity)this.target;
            // The body is first decoded by AdAnalytics.decodeResponse. A null result means the
            // reply can't be used, and the activity falls back.
            String decoded = AdAnalytics.decodeResponse((String) response.body());
            if(decoded == null){
                activity.restoreOrLoad();
                return;
            }
            // Parses with fastjson. An empty result or a missing data or server list at either
            // level ends in restoreOrLoad.
            GermServerResult serverResult = JSON.parseObject(decoded, GermServerResult.class);
            if(serverResult == null || serverResult.getData() == null){
                activity.restoreOrLoad();
                return;
            }
            GermGlobalServer globalServer = serverResult.getData();
            if(globalServer == null || globalServer.getServerList() == null){
                activity.restoreOrLoad();
                return;
            }
            // Stores the new server list with its priority country and the certificates before
            // clearing anything held in memory.
            AdAnalytics.updateServerList(globalServer.getServerList(),
                    globalServer.getPriorityCountry());
            AdAnalytics.saveCertificates(globalServer.getCertificateList());
            // Clears the activity's lists and the shared node cache so loadCachedServers rebuilds
            // from empty lists.
            activity.servers.clear();
            if (activity.cachedServers != null) activity.cachedServers.clear();
            ServerCache.nodes.clear();


            activity.loadCachedServers();
        }catch (Exception ex){
            // A reply that can't be read or stored falls back to restoreOrLoad as well.
            ex.printStackTrace();
            ((GermServerActivity) this.target).restoreOrLoad();
        }
    }

    // Only validates the argument count; no result is ever produced
    public final Object invokeWithArgs(Object[] args) {
        // Kind 28 needs exactly 4 arguments and every other kind needs 8. A wrong count throws
        // IllegalArgumentException with the size received.
        switch (kind) {
            case 28: {
                if (args.length != 4) {
                    throw new IllegalArgumentException("Array of size 4 expected but got " + args.length);
                }
                NullChecks.requireNonNull(target);
                throw null;
            }
            default: {
                if (args.length != 8) {
                    throw new IllegalArgumentException("Array of size 8 expected but got " + args.length);
                }
                NullChecks.requireNonNull(target);
                throw null;
            }
        }
    }

    @Override
    public final void zaa(ConnectionResult connectionResult) {
        // Stores the failure result under the pair's lock, then lets reportIfComplete decide
        // whether to report. The finally block releases the lock even if reporting throws.
        com.google.android.gms.common.api.internal.ConnectionPair pair = (com.google.android.gms.common.api.internal.ConnectionPair)this.target;
        pair.lock.lock();
        try {
            pair.result=connectionResult;
            com.google.android.gms.common.api.internal.ConnectionPair.reportIfComplete(pair);
        } finally {
            pair.lock.unlock();
        }
    }

    @Override
    public final void zab(Bundle bundle) {
        // A successful connection is recorded as RESULT_SUCCESS, then goes through the same
        // completion check as zaa.
        com.google.android.gms.common.api.internal.ConnectionPair pair = (com.google.android.gms.common.api.internal.ConnectionPair)this.target;
        pair.lock.lock();
        try {
            pair.result = ConnectionResult.RESULT_SUCCESS;
            com.google.android.gms.common.api.internal.ConnectionPair.reportIfComplete(pair);
        } finally {
            pair.lock.unlock();
        }
    }

    @Override
    public final void zac(int i, boolean z) {
        com.google.android.gms.common.api.internal.ConnectionPair pair = (com.google.android.gms.common.api.internal.ConnectionPair)this.target;
        pair.lock.lock();
        try {
            // Calls alternate. With suspensionPending set, it is cleared, the call passes on to
            // callbacks and both stored results are cleared. Otherwise suspensionPending is set and
            // connectionCallbacks is told of the suspension.
            if (pair.suspensionPending) {
                pair.suspensionPending = false;
                pair.callbacks.zac(i, z);
                pair.result = null;
                pair.otherResult = null;
            } else {
                pair.suspensionPending = true;
                pair.connectionCallbacks.onConnectionSuspended(i);
            }
        } finally {
            pair.lock.unlock();
        }
    }

    @Override
    public final void onItemHoverExit(MenuModel key,MenuItem item) {
        // Removes only callbacks posted with this menu as the token, which cancels a submenu open
        // that onItemHoverEnter scheduled for it.
        CascadingPopup popup = (CascadingPopup)this.target;
        popup.hoverHandler.removeCallbacksAndMessages(key);
    }

    @Override
    public final void onItemHoverEnter(MenuModel menu, MenuEntry item) {
        CascadingPopup popup = (CascadingPopup)this.target;
        // A null token removes every pending callback and message on the handler, so entering any
        // item cancels all earlier pending submenu opens.
        popup.hoverHandler.removeCallbacksAndMessages(null);
        int index = -1;
        int size = popup.showingMenus.size();
        for (int i = 0; i < size; i++) {
            if (menu == popup.showingMenus.get(i).menu) {
                index = i;
                break;
            }
        }
        // A menu that isn't among the showing menus schedules nothing.
        if (index == -1) {
            return;
        }

        // The menu shown after the hovered one, or null when it is the last. Example: with [A, B]
        // showing, hovering in A gives B, and hovering in B gives null.
        ShowingMenuInfo nextItem = index + 1 < popup.showingMenus.size()
                ? popup.showingMenus.get(index + 1) : null;
        SubmenuOpenRunnable timeoutCallback = new SubmenuOpenRunnable(this,nextItem, item, menu,0);
        // The submenu open runs 200 ms after the hover unless it is cancelled first.
        long timeout = SystemClock.uptimeMillis() + 200L;
        // the menu is the token, so leaving it cancels the pending runnable
        popup.hoverHandler.postAtTime(timeoutCallback, menu, timeout);
    }

    /**
     * Reports the time elapsed since start time j, which must be a currentTimeMillis value for the
     * difference to make sense.
     */
    @Override
    public final void zza(int i, long j) {
        ((zzi) this.target).latencyReporter.zzd(i, System.currentTimeMillis() - j);
    }

    /**
     * Same elapsed-time report as zza, with an extra string passed along.
     */
    @Override
    public final void zzb(int i, long j, String str) {
        ((zzi) this.target).latencyReporter.zze(i, System.currentTimeMillis() - j, str);
    }

    /**
     * If the behavior allows dismissal, moves the child one full width off-screen, makes it
     * transparent and returns true. Otherwise it returns false and leaves the view as it was.
     */
    @Override
    public final boolean perform(View child) {
        boolean canDismiss = ((SwipeDismissBehavior)this.target).canSwipeDismissView(child);
        if(canDismiss){
            boolean isRtl = ViewCompatHelper.getLayoutDirection(child) == View.LAYOUT_DIRECTION_RTL;
            int mSwipeDirection = ((SwipeDismissBehavior)this.target).swipeDirection;
            // Dismiss to the left for start-to-end in RTL or end-to-start in LTR
            boolean dismissToLeft = mSwipeDirection == 0 && isRtl || mSwipeDirection == 1 && !isRtl;
            int width = child.getWidth();
            // Example: a width of 300 shifts the child by -300 when dismissing to the left and by
            // +300 otherwise.
            child.offsetLeftAndRight(dismissToLeft ? -width : width);
            child.setAlpha(0F);
            return true;
        }
        return false;
    }

    @Override
    public final WindowInsetsHolder onApplyWindowInsets(View view, WindowInsetsHolder insets, RelativePadding padding) {
        // The insets are added into padding, whose fields keep the sums.
        padding.top += insets.getTopInset();
        padding.bottom += insets.getBottomInset();
        // Start is on the right in RTL, so the right inset feeds the start padding there. Example:
        // in RTL with a left inset of 0 and a right inset of 48, start grows by 48.
        boolean isRtl = ViewCompatHelper.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
        int systemWindowInsetLeft = insets.getLeftInset();
        int systemWindowInsetRight = insets.getRightInset();
        padding.start += isRtl ? systemWindowInsetRight : systemWindowInsetLeft;
        // This sets the start, top, end and bottom padding of the view
        ViewCompatHelper.setPaddingRelative(
                view,
                padding.start,
                padding.top,
                padding.end,
                padding.bottom);
        // The insets go back unchanged, so other listeners still see them. The end padding is not
        // changed here.
        return insets;
    }

    /**
     * Kind 27 builds a full-screen, non-cancelable agreement dialog from the inflated layout. The
     * dialog is only built here; nothing in this constructor calls show.
     */
    public GermMultiCallback(GermHelloActivity activity) {
        kind = 27;
        View agreementView = LayoutInflater.from(activity).inflate(R.layout.view_germ_agreement,null);
        // viewId always holds the id being looked up, so when a view is missing the exception
        // names that view.
        int viewId = R.id.germ_agreement_button;
        AppCompatButton button = (AppCompatButton) ViewFinder.findView(agreementView, viewId);
        if (button != null) {
            viewId = R.id.germ_agreement_disagree;
            TextView disagree = (TextView) ViewFinder.findView(agreementView, viewId);
            if (disagree != null) {
                viewId = R.id.germ_agreement_info;
                // The info and title views are checked for presence but not kept.
                if ((TextView) ViewFinder.findView(agreementView, viewId) != null) {
                    ConstraintLayout root = (ConstraintLayout) agreementView;
                    viewId = R.id.germ_agreement_privacy;
                    TextView privacy = (TextView) ViewFinder.findView(agreementView, viewId);
                    if (privacy != null) {
                        viewId = R.id.germ_agreement_terms;
                        TextView termView = (TextView) ViewFinder.findView(agreementView, viewId);
                        if (termView != null) {
                            viewId = R.id.germ_agreement_title;
                            if ((TextView) ViewFinder.findView(agreementView, viewId) != null) {
                                target = new Dialog(activity, R.style.germDialog);
                                // Disagree gets listener variant 0 and agree gets variant 1, both
                                // tied to this instance and the activity.
                                disagree.setOnClickListener(new AgreementClickListener(this,activity, 0));
                                button.setOnClickListener(new AgreementClickListener(this,activity, 1));
                                // The HTML u tags underline the two link labels.
                                termView.setText(Html.fromHtml("<u>Term of user</u>",Html.FROM_HTML_MODE_LEGACY));
                                privacy.setText(Html.fromHtml("<u>Privacy policy</u>",Html.FROM_HTML_MODE_LEGACY));
                                Intent intent = new Intent(activity, GermTextActivity.class);
                                // Terms and privacy share one intent for GermTextActivity, told
                                // apart by variant 0 or 1.
                                termView.setOnClickListener(new TermsPrivacyClickListener(intent,activity, 0));
                                privacy.setOnClickListener(new TermsPrivacyClickListener(intent,activity, 1));
                                ((Dialog)target).setCancelable(false);
                                ((Dialog)target).setCanceledOnTouchOutside(false);
                                ((Dialog)target).setContentView(root,
                                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                LinearLayout.LayoutParams.MATCH_PARENT));
                                // The window is made to fill the screen, centered, with the dialog
                                // animation style.
                                Window window = ((Dialog)target).getWindow();
                                WindowManager.LayoutParams lp = window.getAttributes();
                                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                                window.setGravity(Gravity.CENTER);
                                window.setAttributes(lp);
                                window.setWindowAnimations(R.style.germDialogAnimation);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // A view required by the layout is missing
        String resourceName = agreementView.getResources().getResourceName(viewId);
        // Unchecked exception naming the missing view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public FontFileInfo selectBestFont(int style, FontFileInfo[] fonts) {
        // Uses a MultiCallWrapper of kind 4 to read weight and italic from each FontFileInfo.
        return (FontFileInfo) pickBestMatch(fonts, style, new MultiCallWrapper(this,4));
    }

    public static Object pickBestMatch(Object[] fonts, int style,
                                       FontWeightScorer fontWeightScorer) {
        // Style bit 1 asks for bold (weight 700, otherwise 400) and bit 2 asks for italic.
        int targetWeight = (style & 1) == 0 ? 400 : 700;
        boolean targetItalic = (style & 2) != 0;

        Object bestFont = null;
        int bestScore = Integer.MAX_VALUE;

        for (Object font : fonts) {
            final int fontWeight = fontWeightScorer.getWeight(font);
            final boolean fontItalic = fontWeightScorer.isItalic(font);

            // Weight distance counts double, so an italic mismatch, which costs 1, only decides
            // between fonts of equal weight. Example: for style 3 (target 700, italic), an upright
            // 700 scores 1 and an italic 600 scores 200, so the upright 700 wins.
            final int score = Math.abs(fontWeight - targetWeight) * 2 + (fontItalic == targetItalic ? 0 : 1);

            // The strict comparison keeps the first font among equal scores. An empty array
            // returns null.
            if (bestFont == null || bestScore > score) {
                bestFont = font;
                bestScore = score;
            }
        }
        return bestFont;
    }

}
