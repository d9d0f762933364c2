/*
 * Click handler shared by several buttons of the server screen, with the action code choosing the
 * behavior: 0 leaves the screen, showing an ad first when an ad manager exists; 1 starts a
 * throttled server refresh; 2 returns the selected node or warns that data is still loading. Any
 * other code dismisses the alert dialog. All the state it reads and writes lives on the
 * GermServerActivity it is built with.
 */
package app.ui.server;

import callbacks.ActivityCallback;

import dialog.AlertDialogHelper;

import ads.ActivityAdManager;

import app.main.ErrorDialogRunnable;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solradex.germvpn.App;
import com.solradex.germvpn.R$drawable;
import com.solradex.germvpn.activitymodule.GermMainActivity;
import com.solradex.germvpn.activitymodule.node.GermServerActivity;

import java.util.ArrayList;

public final class ServerClickListener implements View.OnClickListener {
    public final int action;
    public final GermServerActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                GermServerActivity activity = this.activity;
                activity.getClass();
                ActivityAdManager adPlace = App.instance.adManager.activityAdManager;
                // With no activity ad manager the screen finishes at once; otherwise this branch
                // does not finish it and hands ActivityCallback to showAd instead.
                if (adPlace != null) {
                    adPlace.showAd(activity.activityRef,
                            new ActivityCallback(activity, 19));
                    return;
                } else {
                    activity.activityRef.finish();
                    return;
                }
            }
            case 1: {
                GermServerActivity activity = this.activity;
                activity.getClass();
                try {
                    // A refresh is allowed at most once a minute.
                    if (System.currentTimeMillis() - activity.lastTimestamp > 60000) {
                        activity.lastTimestamp = System.currentTimeMillis();
                        // The list is copied before it is cleared so the old servers stay in
                        // cachedServers, and the selection moves to savedNode while the new load
                        // runs.
                        activity.cachedServers = new ArrayList<>(activity.servers);
                        activity.servers.clear();
                        activity.savedNode = activity.selectedNode;
                        activity.selectedNode = null;
                        activity.mainHandler.post(new UiUpdateTask(activity, 5));
                        activity.notifyListChanged();
                        activity.loadServers();
                        activity.binding.refreshImage
                                .setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(activity.activityRef,
                                        R$drawable.germ_refresh_gray));
                        // Task 6 dismisses any alert and restores the normal icon; its 60200 ms
                        // delay lands just past the 60000 ms window, so a click after the icon
                        // returns passes the check.
                        activity.mainHandler.postDelayed(new UiUpdateTask(activity, 6), 60200);
                        return;
                    }
                    // Seconds left until the next refresh is allowed.
                    activity.mainHandler.post(
                            new ErrorDialogRunnable(activity, (int) (60 - ((System.currentTimeMillis() - activity.lastTimestamp) / 1000)), 2));
                    return;
                } catch (Exception e) {
                    // Failures are only logged, and any fields already changed stay as they are.
                    e.printStackTrace();
                    return;
                }
            }
            case 2: {
                GermServerActivity activity2 = this.activity;
                if (activity2.selectedNode == null) {
                    if (activity2.alertDialog == null) {
                        // The dialog is built on first need and then reused; its Ok button gets
                        // action 3, which falls to the default branch and dismisses it.
                        activity2.alertDialog = new AlertDialogHelper(activity2.activityRef, 15);
                    }
                    activity2.alertDialog.show(
                            "Getting data...",
                            "Ok",
                            new ServerClickListener(activity2, 3));
                    return;
                }
                Intent intent = new Intent(activity2.activityRef, GermMainActivity.class);
                intent.putExtra("fasted_server", JSON.toJSONString(activity2.selectedNode));
                intent.putExtra("from_view", "germ_server");
                activity2.setResult(Activity.RESULT_OK, intent);
                activity2.activityRef.finish();
                return;
            }
            default:
                // Assumes alertDialog already exists, as case 2 ensures before wiring this action.
                this.activity.alertDialog.dismiss();
                return;
        }
    }

    public ServerClickListener (GermServerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
