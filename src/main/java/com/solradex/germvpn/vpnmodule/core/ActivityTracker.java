/*
 * Keeps the last tunnel state and the last byte totals in static fields, which the class lock
 * guards. It fans each report out as one Delivery per listener, posted to the main looper. The
 * service side calls updateState and updateByteCount, while the screens call register/addListener
 * and unregister/removeListener. Because deliveries wait in a queue, a listener removed before its
 * turn comes is skipped by the membership check in Delivery.run.
 */
package com.solradex.germvpn.vpnmodule.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The VPN status bus: the service reports tunnel states and byte totals here, and the screens
 * listen. Listeners are sets because screens register on every onStart but leave only in
 * onDestroy. A new listener is told the last report at once, and every delivery runs on the main
 * thread, because the screens start activities, show dialogs and load ads from their callbacks.
 */
public final class ActivityTracker {
    /** Byte-count listeners; the main screen removes itself by hand under this class's lock. */
    public static final Collection<ByteCountListener> listeners = new CopyOnWriteArraySet<>();
    static final Collection<StateListener> stateListeners = new CopyOnWriteArraySet<>();
    /** The last state report, null until the first one. */
    static String lastState;
    static GermConnectionStatus lastLevel;
    /** The last byte report of the current tunnel; counted is false until there is one. */
    static boolean counted;
    /**
     * Totals of the last report and the change it carried. NOPROCESS resets all four to 0, so the
     * first report of the next tunnel measures its change from zero.
     */
    static long lastIn, lastOut, lastDiffIn, lastDiffOut;

    public static synchronized void register(StateListener listener) {
        // Only a listener that wasn't there yet gets the replay; a repeated onStart changes nothing
        if (stateListeners.add(listener) && lastState != null) {
            post(new Delivery(0, listener, lastState, lastLevel, 0, 0, 0, 0));
        }
    }

    public static synchronized void unregister(StateListener listener) {
        stateListeners.remove(listener);
    }

    public static synchronized void addListener(ByteCountListener listener) {
        // Same replay rule as register, gated by counted: a listener added before any byte report
        // gets nothing until the next one.
        if (listeners.add(listener) && counted) {
            post(new Delivery(1, listener, null, null, lastIn, lastOut, lastDiffIn, lastDiffOut));
        }
    }

    public static synchronized void removeListener(ByteCountListener listener) {
        listeners.remove(listener);
    }

    public static void logError(String message, Exception e) {
        Log.e("ActivityTracker", message, e);
    }

    public static synchronized void updateState(String state, GermConnectionStatus level) {
        lastState = state;
        lastLevel = level;
        // A tunnel that has ended has no totals any more: the next one counts from zero
        if ("NOPROCESS".equals(state)) {
            counted = false;
            lastIn = lastOut = lastDiffIn = lastDiffOut = 0;
        }
        // Only queues work; no callback runs on the reporting thread, so a slow screen never holds
        // this lock.
        for (StateListener listener : stateListeners) {
            post(new Delivery(0, listener, state, level, 0, 0, 0, 0));
        }
    }

    /**
     * Takes the tunnel's byte totals; the change since the previous report goes with them.
     */
    public static synchronized void updateByteCount(long totalIn, long totalOut) {
        // Example: a previous total of 1000 bytes in and a new total of 1500 give a change of 500.
        // After a NOPROCESS reset lastIn is 0, so the first change equals the whole total.
        lastDiffIn = totalIn - lastIn;
        lastDiffOut = totalOut - lastOut;
        lastIn = totalIn;
        lastOut = totalOut;
        counted = true;
        for (ByteCountListener listener : listeners) {
            post(new Delivery(1, listener, null, null, totalIn, totalOut, lastDiffIn, lastDiffOut));
        }
    }

    /**
     * Each Handler is bound to the main looper, so callbacks run on the UI thread in the order
     * they were posted, whichever thread reported.
     */
    static void post(Runnable delivery) {
        new Handler(Looper.getMainLooper()).post(delivery);
    }

    /**
     * One report to one listener on the main thread: kind 0 a state, kind 1 a byte count. A
     * listener that left before the main thread got to it is skipped.
     */
    static final class Delivery implements Runnable {
        final int kind;
        /**
         * Held as Object so one Runnable serves both listener types; kind decides the cast in run.
         */
        final Object listener;
        final String state;
        final GermConnectionStatus level;
        final long in, out, diffIn, diffOut;

        Delivery(int kind, Object listener, String state, GermConnectionStatus level, long in, long out, long diffIn, long diffOut) {
            this.kind = kind;
            this.listener = listener;
            this.state = state;
            this.level = level;
            this.in = in;
            this.out = out;
            this.diffIn = diffIn;
            this.diffOut = diffOut;
        }

        @Override
        public void run() {
            // The contains test reads the live set when the delivery runs, not when it was posted;
            // this is what skips listeners that left in between. The Intent argument is always
            // null from here.
            if (kind == 0) {
                if (stateListeners.contains(listener)) {
                    ((StateListener) listener).updateState(state, level, null);
                }
            } else if (listeners.contains(listener)) {
                ((ByteCountListener) listener).updateByteCount(in, out, diffIn, diffOut);
            }
        }
    }
}
