/*
 * Wraps a non-cancelable Dialog and drives its dot animation with a daemon Timer that only runs
 * while the dialog is visible.
 */
package com.google.gson.internal;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import com.solradex.germvpn.R;

import java.util.Timer;

import app.dialog.DelayedPostTask;
import views.ViewHolder;

/**
 * The loading dialog (view_germ_loading). While it shows, a timer runs DelayedPostTask every 300
 * ms, whose steps (posted on handler) make the four dots appear one after another.
 */
public final class LoadingDialog {
    public final Activity activity;
    public final Dialog dialog;
    /**
     * Timer ticks run on the timer's own thread, so view updates must go through this main-looper
     * handler.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ViewHolder views;
    public Timer timer;

    public LoadingDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity, R.style.germDialog);
        dialog.setContentView(R.layout.view_germ_loading);
        // Back presses and outside taps cannot close it; only hide or dismiss can.
        dialog.setCancelable(false);
        views = new ViewHolder(dialog.findViewById(R.id.germ_first_tree), dialog.findViewById(R.id.germ_second_tree),
                dialog.findViewById(R.id.germ_third_tree), dialog.findViewById(R.id.germ_four_tree));
    }

    public void show() {
        // A finishing activity can no longer show a window.
        if (activity.isFinishing()) return;
        dialog.show();
        // Calling show again while the timer runs keeps that one timer instead of starting a
        // second animation.
        if (timer == null) {
            // true makes the timer thread a daemon, so it never keeps the process alive.
            timer = new Timer(true);
            // The step counter starts at -1, so the first tick shows the first dot alone.
            timer.schedule(new DelayedPostTask(this, new int[]{-1}), 0, 300);
        }
    }

    /**
     * Hides the dialog and stops the dots; show() brings it back.
     */
    public void hide() {
        stopTimer();
        dialog.hide();
    }

    /**
     * Closes the dialog; safe when it is not showing.
     */
    public void dismiss() {
        stopTimer();
        dialog.dismiss();
    }

    /**
     * A cancelled Timer cannot be scheduled again, so the field is cleared and the next show()
     * creates a new one.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
