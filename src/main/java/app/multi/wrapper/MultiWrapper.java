/*
 * Implements many unrelated callback and helper interfaces in one class, so each instance is
 * useful only for the methods that match its target. Every method casts the mutable target field
 * to the type it expects, such as a view, menu host, trace, byte buffer, content info or task
 * list. Pairing a target with the wrong method fails with a ClassCastException. The final kind
 * field is read only by invokeArgs, then, completeTask and toString, to choose among behaviours.
 * The typed constructors fix kind themselves (7 for a byte buffer, 5 for content info, 22 for a
 * swipe behaviour), and buildPerfMetric creates kind 25 wrappers for its subtraces.
 */
package app.multi.wrapper;

import viewcontent.ContentInfoSource;

import fontstyle.FontStyleReader;

import viewsupport.VideoLifecycleListener;
import viewsupport.WindowInsetsHolder;
import viewsupport.InsetsListener;
import viewsupport.ViewFlags;

import fontfiles.FontEntry;

import android.animation.Animator;
import android.content.ClipData;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.core.widget.ScrollChangeListener;
import androidx.recyclerview.widget.RelativePadding;
import androidx.viewpager2.widget.PagerAccessibilityProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.overlay.zzu;
import com.google.android.gms.ads.internal.overlay.zzw;
import com.google.android.gms.common.api.internal.zabe;
import com.google.android.gms.common.internal.zaj;
import com.google.android.gms.internal.ads.zzbiy;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzchi;
import com.google.android.gms.internal.ads.zzfsg;
import com.google.android.gms.internal.ads.zzfsh;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.internal.OnApplyWindowInsetsListener;
import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.perf.metrics.Counter;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.util.Timer;
import com.solradex.germvpn.R;
import com.solradex.germvpn.activitymodule.GermSuccessActivity;
import com.solradex.germvpn.pojomodule.GermQuery;

import menus.MenuCallback;
import menus.MenuModel;
import menus.PresenterCallback;
import menus.SubMenuModel;

import accessibility.ViewCommand;

import fontloading.FontCallback;
import fontloading.TypefaceApplier;

import functions.BiMapper;
import functions.Mapper;

import util.Checks;

import wrappers.TaskWrapper;

import dispatch.DeferredTask;

import network.CacheDirProvider;

import io.reactivex.internal.operators.observable.CombineFunction;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import perfmetrics.SessionRecord;
import perfmetrics.TraceRecord;
import perfmetrics.TraceRecordBuilder;

/**
 * Shared implementation of many callbacks; {@code kind} selects the behaviour and
 * {@code target} holds the object it works on.
 */
public final class MultiWrapper implements PresenterCallback, ScrollChangeListener, ContentInfoSource, VideoLifecycleListener, FontStyleReader, zzfsh, zaj, Continuation, InsetsListener, OnApplyWindowInsetsListener, ViewCommand, TypefaceApplier, MenuCallback, Callback, Mapper {
    /**
     * Read only by the switches in invokeArgs, then, completeTask and toString; every other method
     * ignores it and relies on the type of target alone.
     */
    public final int kind;

    /**
     * Not final, and left null by the int constructor for kind 12 and by the swipe-behaviour
     * constructor, so methods that cast it need it set first.
     */
    public Object target;

    public MultiWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean isItalic(Object obj) {
        FontEntry entry = (FontEntry) obj;
        return entry.italic;
    }

    @Override
    public final boolean perform(View view) {
        ViewPager2 pager = (ViewPager2) view;
        PagerAccessibilityProvider provider = (PagerAccessibilityProvider) this.target;
        // Steps one page back from the pager passed in, for example from item 3 to item 2, but
        // applies the move to the provider's own pager and only while that pager accepts user
        // input; the method reports true either way.
        int currentItem = pager.getCurrentItem() - 1;
        ViewPager2 viewPager = provider.viewPager;
        if (viewPager.userInputEnabled) {
            viewPager.setCurrentItem(currentItem);
        }
        return true;
    }

    @Override
    public final WindowInsetsHolder onApplyWindowInsets(View view, WindowInsetsHolder insets, RelativePadding padding) {
        BottomAppBar bottomAppBar = (BottomAppBar) this.target;
        // The bottom inset is stored whenever enabled, but a bottom change alone never triggers
        // the padding and menu update below; only left or right changes do.
        if (bottomAppBar.paddingBottomSystemWindowInsets) {
            bottomAppBar.bottomInset = insets.getBottomInset();
        }
        boolean leftChanged = false;
        boolean useLeft = bottomAppBar.paddingLeftSystemWindowInsets;
        boolean changed = true;
        if (useLeft) {
            // Compares before overwriting so that a repeat of the same left inset, for example 24
            // again, leaves leftChanged false.
            leftChanged = bottomAppBar.leftInset != insets.getLeftInset();
            bottomAppBar.leftInset = insets.getLeftInset();
        }
        boolean rightChanged = false;
        if (bottomAppBar.paddingRightSystemWindowInsets) {
            rightChanged = bottomAppBar.rightInset != insets.getRightInset();
            bottomAppBar.rightInset = insets.getRightInset();
        }
        if (!leftChanged && !rightChanged) {
            changed = false;
        }
        // Any running mode or menu animation is cancelled before padding and menu position are
        // recomputed from the newly stored insets.
        if (changed) {
            Animator animator = bottomAppBar.modeAnimator;
            if (animator != null) {
                animator.cancel();
            }
            Animator animator2 = bottomAppBar.menuAnimator;
            if (animator2 != null) {
                animator2.cancel();
            }
            bottomAppBar.updatePadding();
            bottomAppBar.repositionMenu();
        }
        // Hands the insets back unchanged, so the listener records values without consuming them.
        return insets;
    }

    /**
     * For kind 27 exactly two arguments are accepted, the combine function is applied to them and
     * its result discarded, and the first argument is returned; any other kind demands six
     * arguments.
     */
    public final Object invokeArgs(Object[] args) {
        switch (this.kind) {
            case 27:
                if (args.length == 2) {
                    BiMapper function = (BiMapper) this.target;
                    Object first = args[0];
                    Object second = args[1];
                    ((CombineFunction) function).apply(first, second);
                    return first;
                }
                // The message reports the actual length, for example "Array of size 2 expected but
                // got 3".
                throw new IllegalArgumentException("Array of size 2 expected but got " + args.length);
            default:
                if (args.length == 6) {
                    Checks.checkNotNull(this.target);
                    throw null;
                }
                throw new IllegalArgumentException("Array of size 6 expected but got " + args.length);
        }
    }

    public final File writeCacheFile(String str, InputStream inputStream, CacheFormat cacheFormat) throws IOException {
        // The temporary extension is requested, so the written file carries the format's temporary
        // name rather than its final one.
        String buildCacheFileName = buildCacheFileName(str, cacheFormat, true);
        File file = new File(cacheDir(), buildCacheFileName);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // Copies in 1024-byte chunks until read returns -1, writing only the number of
                // bytes each read actually filled.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read != -1) {
                        fileOutputStream.write(buffer, 0, read);
                    } else {
                        fileOutputStream.flush();
                        return file;
                    }
                }
            } finally {
                // The output stream is closed even if a read or write throws, and the outer
                // finally then closes the input stream as well.
                fileOutputStream.close();
            }
        } finally {
            inputStream.close();
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        NavigationBarView navigationBarView = (NavigationBarView) this.target;
        navigationBarView.getClass();
        ((NavigationBarView) this.target).getClass();
        return false;
    }

    @Override
    public final Object apply(Object obj) {
        // Both branches hand the argument to invokeArgs, so obj must be an Object array of the
        // length that method expects for this kind.
        switch (this.kind) {
            case 27:
                return invokeArgs((Object[]) obj);
            default:
                return invokeArgs((Object[]) obj);
        }
    }

    @Override
    public final WindowInsetsHolder onApplyWindowInsets(View view, WindowInsetsHolder insets) {
        AppBarLayout appBarLayout = (AppBarLayout) this.target;
        appBarLayout.getClass();
        // Insets are kept only when the bar fits system windows; otherwise null is stored.
        // Objects.equals limits the redraw setting and requestLayout to real changes. Drawing is
        // enabled only with a status-bar foreground and a positive top inset.
        WindowInsetsHolder newInsets = ViewFlags.getFitsSystemWindows(appBarLayout) ? insets : null;
        if (!Objects.equals(appBarLayout.lastInsets, newInsets)) {
            appBarLayout.lastInsets = newInsets;
            appBarLayout.setWillNotDraw(!(appBarLayout.statusBarForeground != null && appBarLayout.getTopInset() > 0));
            appBarLayout.requestLayout();
        }
        // Returns the incoming insets even when null was stored, so callers further down still
        // receive them.
        return insets;
    }

    @Override
    public final boolean onOpenSubMenu(MenuModel menu) {
        androidx.appcompat.widget.ActionMenuHost host = (androidx.appcompat.widget.ActionMenuHost) this.target;
        // Opening the host's own root menu is refused; any other menu is cast to a submenu, so it
        // must be one.
        if (menu == host.menu) {
            return false;
        }
        // The submenu item's id is recorded before forwarding, and false is returned when no
        // callback is attached.
        host.openSubMenuId = ((SubMenuModel) menu).item.id;
        PresenterCallback callback = host.callback;
        if (callback != null) {
            return callback.onOpenSubMenu(menu);
        }
        return false;
    }

    @Override
    public final void applyTypeface(Typeface typeface) {
        com.google.android.material.internal.CollapsingTextHelper textHelper = (com.google.android.material.internal.CollapsingTextHelper) this.target;
        FontCallback fontCallback = textHelper.collapsedFontCallback;
        boolean changed = true;
        if (fontCallback != null) {
            // Marks any pending collapsed-font callback as cancelled so that it can no longer
            // deliver its font.
            fontCallback.cancelled = true;
        }
        // Compared by reference; only a different typeface object triggers recalculate(false).
        if (textHelper.collapsedTypeface == typeface) {
            changed = false;
        } else {
            textHelper.collapsedTypeface = typeface;
        }
        if (changed) {
            textHelper.recalculate(false);
        }
    }

    @Override
    public final int getWidth() {
        // Measured width with the collapsed padding removed from both sides and the extended start
        // and end padding added, for example 200 - 2*16 + 20 + 24 = 212.
        return (((ExtendedFloatingActionButton) this.target).getMeasuredWidth() - (((ExtendedFloatingActionButton) this.target).getCollapsedPadding() * 2)) + ((ExtendedFloatingActionButton) this.target).extendedPaddingStart + ((ExtendedFloatingActionButton) this.target).extendedPaddingEnd;
    }

    public final TraceRecord buildPerfMetric() {
        TraceRecordBuilder builder = TraceRecord.newBuilder();
        builder.setName(((Trace) this.target).name);
        builder.setStartTime(((Trace) this.target).startTime.wallClockMicros);
        Trace trace = (Trace) this.target;
        Timer timer = trace.startTime;
        Timer timer2 = trace.endTime;
        timer.getClass();
        // Duration uses the high-resolution timers, while the start time uses the wall clock; a
        // start of 1000 and an end of 4500 micros give 3500.
        builder.setDuration(timer2.highResTimeMicros - timer.highResTimeMicros);
        for (Counter counter : ((Trace) this.target).counters.values()) {
            String str = counter.name;
            long count = counter.count.get();
            str.getClass();
            // Called before each write into the builder's instance maps, so the instance is ready
            // for mutation before the counter is put.
            builder.copyOnWrite();
            TraceRecord.mutableCounters(builder.instance).put(str, Long.valueOf(count));
        }
        ArrayList arrayList = ((Trace) this.target).subtraces;
        if (!arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                // Each subtrace is converted by a fresh kind 25 wrapper, so nested traces become
                // nested records recursively in list order.
                builder.addSubtrace(new MultiWrapper((Trace) it.next(), 25).buildPerfMetric());
            }
        }
        Map<String, String> attributes = ((Trace) this.target).getAttributes();
        builder.copyOnWrite();
        TraceRecord.mutableAttributes(builder.instance).putAll(attributes);
        Trace trace2 = (Trace) this.target;
        List sessions;
        // Copies the sessions while holding the list's monitor, drops null entries and exposes the
        // copy as an unmodifiable list.
        synchronized (trace2.sessions) {
            ArrayList arrayList2 = new ArrayList();
            for (PerfSession perfSession : (List<PerfSession>) trace2.sessions) {
                if (perfSession != null) {
                    arrayList2.add(perfSession);
                }
            }
            sessions = Collections.unmodifiableList(arrayList2);
        }
        SessionRecord[] sessionRecords = PerfSession.toRecords(sessions);
        // When the conversion returns null, no sessions are added to the record.
        if (sessionRecords != null) {
            List asList = Arrays.asList(sessionRecords);
            builder.copyOnWrite();
            TraceRecord.addAllSessions(builder.instance, asList);
        }
        return builder.build();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            GermQuery germQuery = (GermQuery) response.body();
            // A response without a body is ignored, and no URL is posted.
            if (germQuery == null) {
                return;
            }
            // Appends latitude and longitude to the map URL resource, separated by a comma, for
            // example "...12.5,-3.25".
            final String str = ((GermSuccessActivity) this.target).activity.getString(R.string.germ_map_url) + germQuery.getLat() + "," + germQuery.getLon();
            ((GermSuccessActivity) this.target).handler.post(new DeferredTask(28, this, str));
        } catch (Exception e) {
            // Any exception while reading the body or building the URL is printed and not
            // rethrown.
            e.printStackTrace();
        }
    }

    public final void completeTask(Task task) {
        switch (this.kind) {
            // Kind 23 completes nothing; every other kind forwards the task's result or exception
            // to the wrapped completion source.
            case 23:
                return;
            default:
                if (task.isSuccessful()) {
                    ((TaskWrapper) this.target).completionSource.setResult(task.getResult());
                    return;
                } else {
                    ((TaskWrapper) this.target).completionSource.setException(task.getException());
                    return;
                }
        }
    }

    @Override
    public final int getPaddingEnd() {
        return ((ExtendedFloatingActionButton) this.target).extendedPaddingEnd;
    }

    @Override
    public final int getWeight(Object obj) {
        FontEntry entry = (FontEntry) obj;
        return entry.weight;
    }

    public final File cacheDir() {
        // If a plain file occupies the cache directory path it is deleted first, so that the
        // directories can then be created at that path.
        File file = new File(((CacheDirProvider) this.target).context.getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    @Override
    public final int getPaddingStart() {
        return ((ExtendedFloatingActionButton) this.target).extendedPaddingStart;
    }

    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 16:
                // For kind 16 the argument task is ignored and target must be a collection of
                // tasks, whose results are collected in iteration order. Each of those tasks must
                // already have succeeded, since getResult throws otherwise.
                ArrayList arrayList = new ArrayList();
                for (Task pending : (Collection<Task>) this.target) {
                    arrayList.add(pending.getResult());
                }
                return arrayList;
            case 23:
                completeTask(task);
                return null;
            default:
                completeTask(task);
                return null;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 5:
                // Only kind 5 gets this wrapper text around the content info's own string; other
                // kinds use the default Object text.
                return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public final void onCloseMenu(MenuModel menu, boolean closing) {
        // Closing a submenu also closes its root menu, using close(false), before the callback, if
        // one exists, is told.
        if (menu instanceof SubMenuModel) {
            menu.getRootMenu().close(false);
        }
        PresenterCallback callback = ((androidx.appcompat.widget.ActionMenuHost) this.target).callback;
        if (callback != null) {
            callback.onCloseMenu(menu, closing);
        }
    }

    @Override
    public final void zza(zzfsg overlayEvent) {
        zzw overlay = (zzw) this.target;
        overlay.getClass();
        // The event value is copied only when it is non-empty and the flag read through zzba.zzc()
        // evaluates to false.
        if (!TextUtils.isEmpty(overlayEvent.zzb())) {
            zzbiy flag = zzbjg.zzjk;
            if (!((Boolean) zzba.zzc().zzb(flag)).booleanValue()) {
                overlay.eventValue = overlayEvent.zzb();
            }
        }
        // Codes 8152, 8153 and 8155 run a zzu task on the zzchi.zze executor with the named event
        // and an empty map. Code 8157 clears the stored value, the ad and the open flag. Codes
        // 8160 to 8162 send a failure event whose "error" entry holds the code as text. All other
        // codes are ignored.
        switch (overlayEvent.zza()) {
            case 8152:
                zzchi.zze.execute(new zzu(overlay, "onLMDOverlayOpened", new HashMap()));
                return;
            case 8153:
                zzchi.zze.execute(new zzu(overlay, "onLMDOverlayClicked", new HashMap()));
                return;
            case 8154:
            case 8156:
            case 8159:
            case 8163:
            case 8164:
            case 8165:
            case 8166:
            case 8167:
            case 8168:
            case 8169:
            case 8170:
            case 8171:
            default:
                return;
            case 8155:
                zzchi.zze.execute(new zzu(overlay, "onLMDOverlayClose", new HashMap()));
                return;
            case 8157:
                overlay.eventValue = null;
                overlay.ad = null;
                overlay.open = false;
                return;
            case 8160:
            case 8161:
            case 8162:
                HashMap hashMap = new HashMap();
                hashMap.put("error", String.valueOf(overlayEvent.zza()));
                zzchi.zze.execute(new zzu(overlay, "onLMDOverlayFailedToOpen", hashMap));
                return;
        }
    }

    public MultiWrapper(ByteBuffer byteBuffer) {
        this.kind = 7;
        this.target = byteBuffer;
        // Fixes big-endian order, so readUnsignedInt interprets the first byte read as the most
        // significant.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    public MultiWrapper(ContentInfo contentInfo) {
        this.kind = 5;
        contentInfo.getClass();
        this.target = contentInfo;
    }

    public MultiWrapper(int i) {
        this.kind = i;
        // Kind 12 leaves target null; every other kind starts with an empty HashMap as its target.
        if (i != 12) {
            this.target = new HashMap();
        }
    }

    public MultiWrapper(SwipeDismissBehavior swipeDismissBehavior) {
        this.kind = 22;
        swipeDismissBehavior.getClass();
        // Clamps the constants 0.1 and 0.6 into the range 0 to 1, which leaves them unchanged, and
        // sets the swipe direction to 0; target stays null.
        swipeDismissBehavior.alphaStartSwipeDistance = Math.min(Math.max(0.0f, 0.1f), 1.0f);
        swipeDismissBehavior.alphaEndSwipeDistance = Math.min(Math.max(0.0f, 0.6f), 1.0f);
        swipeDismissBehavior.swipeDirection = 0;
    }

    public static String buildCacheFileName(String str, CacheFormat cacheFormat, boolean temporary) {
        // Strips every run of non-word characters, so "a-b/c.json" becomes "abcjson", then adds
        // the temporary or the final extension of the format.
        return "lottie_cache_" + str.replaceAll("\\W+", "") + (temporary ? cacheFormat.tempExtension() : cacheFormat.extension);
    }

    @Override
    public final ContentInfo getWrapped() {
        return (ContentInfo) this.target;
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) this.target).getSource();
    }

    @Override
    public final void onMenuModeChange(MenuModel menu) {
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView) {
    }

    public final void advancePosition(int i) {
        // Moves the buffer position forward by i bytes without reading them; a position beyond the
        // limit makes Buffer.position throw IllegalArgumentException.
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        ((Buffer) byteBuffer).position(byteBuffer.position() + i);
    }

    @Override
    public final int getHeight() {
        return ((ExtendedFloatingActionButton) this.target).getMeasuredHeight();
    }

    @Override
    public final ViewGroup.LayoutParams getLayoutParams() {
        // Always returns fresh wrap-content parameters for both width and height.
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final boolean isConnected() {
        return ((zabe) this.target).isConnected();
    }

    public final long readUnsignedInt() {
        // Masking with 0xFFFFFFFF drops the sign extension, so the bytes FF FF FF FF, read as -1
        // by getInt, become 4294967295.
        return ((ByteBuffer) this.target).getInt() & 4294967295L;
    }

    /**
     * Network failures are ignored, so nothing is posted and no error is shown.
     */
    @Override
    public final void onFailure(Call call, Throwable th) {
    }

    @Override
    public final ClipData getClip() {
        return ((ContentInfo) this.target).getClip();
    }
}
