/*
 * Models one app process per test. The constructor ends the previous host and resets the
 * process-wide lifecycle state, and the rule methods start the stub server and mark when the test
 * began. run idles the paused main looper in 50 ms slices and calls step after each slice. step
 * turns Robolectric's recorded activity and service starts into open and startService calls, and
 * it closes finishing screens. stack and requests run in parallel, one entry per open activity,
 * bottom first.
 */
package com.solradex.germvpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.VpnService;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowVpnService;

import analytics.AdAnalytics;
import com.solradex.germvpn.activitymodule.GermMainActivity;
import germserver.StubServer;

/**
 * Plays Android's part around the app under Robolectric: starts the activities and services the
 * app asks for (singleTask brings the existing one back), delivers activity results, resumes what
 * lies below a finished screen, and runs the main looper while the app's network threads work.
 * Also runs the stub backend on 127.0.0.1:18080, the address the app's strings name.
 */
public final class GermHost extends ExternalResource {
    static {
        // Android's VM name: libraries such as Retrofit then deliver their callbacks on the main
        // thread, as they do on a phone.
        System.setProperty("java.vm.name", "Dalvik");
    }

    /**
     * Shared by every host in the JVM; startServer creates it only while it is null.
     */
    public static StubServer server;
    /**
     * The most recent host, ended by the next constructor so that screens and services never carry
     * over between tests.
     */
    private static GermHost last;
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * Open activities, bottom first; the last entry is top(), and index i always pairs with
     * requests at index i.
     */
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    public final List<ServiceController<? extends Service>> services = new ArrayList<>();
    /** Intents for other apps (share, store): Android would hand them to those apps. */
    public final List<Intent> outside = new ArrayList<>();
    /**
     * The start request behind each stack entry; close reads its request code to decide whether
     * the screen below gets a result.
     */
    private final List<ShadowActivity.IntentForResult> requests = new ArrayList<>();
    private long since;

    /**
     * A new app process. This JVM hosted earlier tests' apps, whose process-lifecycle observers and
     * counts stay in lifecycle-process's singleton: only this app's observer (added last) stays.
     * Then the manifest's content providers start, as at a process start; lifecycle-process's
     * provider starts the process lifecycle.
     */
    @SuppressWarnings("unchecked")
    public GermHost() {
        // The earlier test's app ends first, as its process would: its screens and services go.
        if (last != null) last.close();
        last = this;
        try {
            Object owner = ProcessLifecycleOwner.get();
            // Zeroed counters and both sent flags set put the singleton back to its no-activity
            // state before this test's first start.
            for (String name : new String[] {"mStartedCounter", "mResumedCounter", "mPauseSent", "mStopSent"}) {
                Field field = ProcessLifecycleOwner.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(owner, name.endsWith("Sent") ? (Object) true : (Object) 0);
            }
            LifecycleRegistry registry = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
            Field map = LifecycleRegistry.class.getDeclaredField("mObserverMap");
            map.setAccessible(true);
            List<LifecycleObserver> observers = new ArrayList<>();
            for (Map.Entry<LifecycleObserver, ?> entry : (Iterable<Map.Entry<LifecycleObserver, ?>>) map.get(registry)) {
                observers.add(entry.getKey());
            }
            // The observer map iterates in insertion order, so all but the newest are removed: of
            // three observers, the first two go, and zero or one removes nothing.
            for (int i = 0; i < observers.size() - 1; i++) registry.removeObserver(observers.get(i));
            registry.setCurrentState(Lifecycle.State.CREATED);
            for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PROVIDERS).providers) {
                // Each manifest provider is created by class name under its authority; a class
                // missing from the classpath ends the constructor with a RuntimeException.
                Robolectric.setupContentProvider((Class) Class.forName(provider.name), provider.authority);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public static void startServer() throws Exception {
        if (server == null) server = StubServer.start(18080);
    }

    public static void stopServer() {
        // Nulling the field lets the next startServer bind the port again, and a second stop with
        // no server does nothing.
        if (server != null) server.stop();
        server = null;
    }

    /** As a test rule: the stub backend runs for each test, its recorded events fresh. */
    @Override
    protected void before() throws Exception {
        startServer();
        StubServer.events.clear();
        since = System.currentTimeMillis();
    }

    @Override
    protected void after() {
        stopServer();
    }

    /** The main screen of a later run, the agreement accepted before. */
    public GermMainActivity main() {
        // apply updates the in-memory preferences at once, so launch already sees the flag.
        AdAnalytics.prefs().edit().putBoolean("showUserAgreement", false).apply();
        // Up to 15 s of app time for the start to reach the main screen; on timeout the error
        // carries the screen text.
        GermMainActivity main = launch().runUntil(GermMainActivity.class, 15000);
        if (main == null) throw new AssertionError(screen());
        return main;
    }

    /** Runs the action with System.exit caught; the status the app asked to exit with, or null. */
    @SuppressWarnings("removal")
    public static Integer exitStatus(Runnable action) {
        // An array, because the anonymous manager can capture only an effectively final local yet
        // must record the code.
        Integer[] status = {null};
        System.setSecurityManager(new SecurityManager() {
            // Every other permission check passes, so the manager intercepts only exits while the
            // action runs.
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                // Throwing stops the exit and unwinds out of the action into the catch below.
                throw new SecurityException("exit " + code);
            }
        });
        // Any SecurityException from the action ends it quietly, not only the exit one, and status
        // stays null unless checkExit ran.
        try {
            action.run();
        } catch (SecurityException ignored) {
        } finally {
            System.setSecurityManager(null);
        }
        return status[0];
    }

    /** Starts the launcher activity the manifest declares. */
    public GermHost launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Request code -1 marks a start that expects no result, so close never delivers one for
        // the launcher.
        open(new ShadowActivity.IntentForResult(launcher, -1, null));
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T top() {
        return stack.isEmpty() ? null : (T) stack.get(stack.size() - 1).get();
    }

    /** Lets ms of app time pass in steps, doing Android's part after each step. */
    public GermHost run(long ms) {
        // Each step advances 50 ms of looper time and sleeps 10 ms of real time for the app's
        // other threads; ms rounds up to whole steps, so run(75) takes two steps and 100 ms.
        for (long t = 0; t < ms; t += 50) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // step comes after idling, so that starts posted by the tasks just run are handled in
            // the same slice.
            step();
        }
        return this;
    }

    /** Like run(ms), drawing the top activity's windows before each step as Android's frames do
     *  (a drawer's slide moves on in draw). */
    public GermHost frames(long ms) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        for (long t = 0; t < ms; t += 50) {
            for (View root : shown()) root.draw(canvas);
            run(50);
        }
        return this;
    }

    /** Runs until the top activity is of the given class, for at most ms. */
    public <T extends Activity> T runUntil(Class<T> screen, long ms) {
        // The class is checked before every step, so a matching top returns at once; after ms of
        // app time without a match the result is null.
        for (long t = 0; t < ms && !screen.isInstance(top()); t += 50) run(50);
        return screen.isInstance(top()) ? screen.cast(top()) : null;
    }

    /** The app ends: its services stop, then its screens close from the top. */
    public void close() {
        // Services go first and get 200 ms of app time for their last posted work while the
        // screens still exist.
        for (ServiceController<? extends Service> service : services) service.destroy();
        services.clear();
        run(200);
        while (!stack.isEmpty()) down(stack.remove(stack.size() - 1), Lifecycle.State.DESTROYED);
        requests.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the stub server recorded such an event; the app sends them on its own threads. */
    public boolean reported(java.util.function.Predicate<String> event) {
        // The first check runs at once and each failed check lets 50 ms pass, so giving up takes
        // 100 checks, 5000 ms of app time and about 1000 ms of real sleep.
        for (int i = 0; i < 100; i++, run(50)) {
            synchronized (StubServer.events) {
                if (StubServer.events.stream().filter(this::current).anyMatch(event)) return true;
            }
        }
        return false;
    }

    /** The earlier test's app sends its last reports as it ends: they are stamped (field 4) before
     *  this test began, but may arrive after. */
    private boolean current(String event) {
        String stamp = event.split("\\|")[4];
        // An event without a numeric stamp always counts; with since at 1000, a stamp of 999 is
        // dropped and 1000 kept, and a digit string beyond long range throws
        // NumberFormatException.
        return !stamp.matches("\\d+") || Long.parseLong(stamp) >= since;
    }

    /** Home: the app's screen goes to the back. */
    public GermHost background() {
        // Pauses and stops the top screen but keeps it, and throws on an empty stack; run(1000)
        // leaves time for the app's reactions to leaving the foreground.
        down(stack.get(stack.size() - 1), Lifecycle.State.CREATED);
        return run(1000);
    }

    /** The user comes back to the app's screen. */
    public GermHost foreground() {
        // Expects the top screen stopped, as background leaves it: restart brings it back to
        // started, then resume.
        stack.get(stack.size() - 1).restart().resume();
        return run(100);
    }

    /** Taps the view with this id in the topmost window (a dialog before its activity). */
    public GermHost click(int id) {
        List<View> roots = shown();
        // Roots are searched from the newest window down, so a dialog's view beats a view with the
        // same id in its activity.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = roots.get(i).findViewById(id);
            if (view != null && view.isShown()) {
                view.performClick();
                return run(100);
            }
        }
        throw new AssertionError("no visible view " + app.getResources().getResourceName(id));
    }

    /** The showing activity and the texts of the visible views, topmost window first. */
    public String screen() {
        StringBuilder text = new StringBuilder(top() == null ? "(none)" : top().getClass().getSimpleName());
        List<View> roots = shown();
        for (int i = roots.size() - 1; i >= 0; i--) texts(roots.get(i), text);
        return text.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The top activity's windows: its own and its dialogs, in the order they opened. */
    public List<View> shown() {
        List<View> shown = new ArrayList<>();
        for (View root : windows()) {
            Context context = root.getContext();
            // Dialog contexts wrap the activity; unwrapping stops at the activity or at the first
            // context that wraps nothing further.
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // An activity's own window has a DecorContext over the application: matched by view.
            if (context == top() || top() != null && root == top().getWindow().peekDecorView()) shown.add(root);
        }
        // With an empty stack no root matches, so the list is empty.
        return shown;
    }

    @SuppressWarnings("unchecked")
    public static List<View> windows() {
        try {
            Field views = WindowManagerGlobal.class.getDeclaredField("mViews");
            views.setAccessible(true);
            // The framework's private list of attached root views, in the order they were added,
            // copied so later window changes leave the caller's list alone.
            return new ArrayList<>((List<View>) views.get(WindowManagerGlobal.getInstance()));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private void step() {
        ShadowApplication shadowApp = shadowOf(app);
        // Robolectric keeps each start in two lists: the one with request codes is read.
        for (ShadowActivity.IntentForResult next; (next = shadowApp.getNextStartedActivityForResult()) != null; ) {
            open(next);
        }
        shadowApp.clearNextStartedActivities();
        for (Intent intent; (intent = shadowApp.getNextStartedService()) != null; ) startService(intent);
        // Walking from the top down keeps unvisited indexes valid after each removal: with entries
        // 1 and 2 finishing, close(2) runs before close(1).
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (activity.isFinishing()) close(i);
        }
        services.removeIf(service -> {
            if (!shadowOf(service.get()).isStoppedBySelf()) return false;
            service.destroy();
            return true;
        });
    }

    @SuppressWarnings("unchecked")
    private void open(ShadowActivity.IntentForResult request) {
        Intent intent = request.intent;
        // The identity check matches only the consent intent VpnService.prepare currently returns,
        // and only for starts made with a request code.
        if (request.requestCode >= 0 && intent == VpnService.prepare(app)) {
            // The system's VPN consent screen: the user allows the app, and Android keeps that.
            ShadowVpnService.setPrepareResult(null);
            shadowOf((Activity) top()).receiveResult(intent, Activity.RESULT_OK, null);
            return;
        }
        // Implicit intents and other packages' screens, such as a chooser or a store link, are
        // only recorded in outside.
        if (intent.getComponent() == null || !app.getPackageName().equals(intent.getComponent().getPackageName())) {
            outside.add(intent);
            return;
        }
        try {
            ActivityInfo info = app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(info.name);
            for (int i = 0; i < stack.size(); i++) {
                if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK && screen.isInstance(stack.get(i).get())) {
                    // singleTask: the screens above it close, and it gets the intent.
                    while (stack.size() > i + 1) close(stack.size() - 1);
                    stack.get(i).newIntent(intent).restart().resume();
                    return;
                }
            }
            // Mirrors Android's order: the old top is paused, setup creates, starts and resumes
            // the new one, and only then is the old one stopped.
            if (top() != null) down(stack.get(stack.size() - 1), Lifecycle.State.STARTED);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
            stack.add(controller);
            requests.add(request);
            if (stack.size() > 1) down(stack.get(stack.size() - 2), Lifecycle.State.CREATED);
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private void close(int index) {
        ActivityController<? extends Activity> controller = stack.remove(index);
        ShadowActivity.IntentForResult request = requests.remove(index);
        Activity activity = controller.get();
        boolean wasTop = index == stack.size();
        down(controller, Lifecycle.State.DESTROYED);
        // If the decor view is still attached, removing it takes the window out of windows() and
        // shown().
        if (activity.getWindow().getDecorView().getParent() != null) {
            activity.getWindowManager().removeViewImmediate(activity.getWindow().getDecorView());
        }
        if (wasTop && !stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            // Only starts made with a request code of 0 or more hand the finished screen's result
            // code and data to the one below.
            if (request.requestCode >= 0) {
                shadowOf(below.get()).receiveResult(request.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
            }
            // A screen below that is itself finishing stays down, and step's top-down walk closes
            // it next.
            if (!below.get().isFinishing()) below.restart().resume();
        }
    }

    /** Takes an activity down to the given state, through each step Android takes and only those. */
    private static void down(ActivityController<? extends Activity> controller, Lifecycle.State to) {
        Lifecycle lifecycle = ((ComponentActivity) controller.get()).getLifecycle();
        // Each check reads the state left by the call before it, so RESUMED to DESTROYED runs
        // pause, stop and destroy, RESUMED to STARTED only pauses, and a stopped screen taken to
        // CREATED is left alone.
        if (lifecycle.getCurrentState() == Lifecycle.State.RESUMED && to != Lifecycle.State.RESUMED) controller.pause();
        if (lifecycle.getCurrentState() == Lifecycle.State.STARTED && to.compareTo(Lifecycle.State.STARTED) < 0) controller.stop();
        if (lifecycle.getCurrentState() == Lifecycle.State.CREATED && to == Lifecycle.State.DESTROYED) controller.destroy();
    }

    private void startService(Intent intent) {
        // Another app's service (the store's referrer service) runs in that app.
        if (!app.getPackageName().equals(intent.getComponent().getPackageName())) return;
        // Matched by class name, so each service class has one controller; every repeat start uses
        // start id 2, and only the first start uses 1.
        for (ServiceController<? extends Service> running : services) {
            if (running.get().getClass().getName().equals(intent.getComponent().getClassName())) {
                running.withIntent(intent).startCommand(0, 2);
                return;
            }
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            services.add(Robolectric.buildService(type, intent).create().startCommand(0, 1));
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
