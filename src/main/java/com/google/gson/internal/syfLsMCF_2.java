package com.google.gson.internal;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import com.solradex.germvpn.R;

import java.util.Timer;

import torreRix.DelayedPostTask;
import views.ViewHolder;

/**
 * The loading dialog (view_germ_loading). While it shows, a timer runs DelayedPostTask every 300
 * ms, whose steps (posted on AanHG) make the four dots appear one after another.
 */
public final class syfLsMCF_2 {
    public final Activity activity;
    public final Dialog qmKSMNn;
    public final Handler AanHG = new Handler(Looper.getMainLooper());
    public final ViewHolder syfLsMCF;
    public Timer timer;

    public syfLsMCF_2(Activity activity) {
        this.activity = activity;
        qmKSMNn = new Dialog(activity, R.style.germDialog);
        qmKSMNn.setContentView(R.layout.view_germ_loading);
        qmKSMNn.setCancelable(false);
        syfLsMCF = new ViewHolder(qmKSMNn.findViewById(R.id.germ_first_tree), qmKSMNn.findViewById(R.id.germ_second_tree),
                qmKSMNn.findViewById(R.id.germ_third_tree), qmKSMNn.findViewById(R.id.germ_four_tree));
    }

    public void show() {
        // A finishing activity can no longer show a window.
        if (activity.isFinishing()) return;
        qmKSMNn.show();
        if (timer == null) {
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
        qmKSMNn.hide();
    }

    /**
     * Closes the dialog; safe when it is not showing.
     */
    public void ypbFPChwzO() {
        stopTimer();
        qmKSMNn.dismiss();
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
