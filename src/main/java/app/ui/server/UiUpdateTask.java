/*
 * Runnable posted to the screen's main handler to make one UI change on GermServerActivity, chosen
 * by the action code. The codes show or hide the loading dialog, refresh the server adapter, show
 * the refresh-failed alert or end the refresh cooldown; any code above 7 redraws the
 * fastest-server label.
 */
package app.ui.server;

import dialog.AlertDialogHelper;

import android.graphics.Color;
import android.view.View;

import com.solradex.germvpn.R$drawable;
import com.solradex.germvpn.activitymodule.node.GermServerActivity;

public final class UiUpdateTask implements Runnable {
    public final int action;
    public final GermServerActivity activity;

    @Override
    public final void run() {
        int action = this.action;
        GermServerActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.loadingDialog.show();
                return;
            case 1:
                activity.loadingDialog.hide();
                return;
            case 2:
                // Codes 2, 4, 5 and 7 only refresh the adapter; ServerClickListener posts 5 right
                // after clearing the server list.
                activity.serverAdapter.notifyDataSetChanged();
                return;
            case 3:
                // Needs alertDialog to exist already; the Ok button dismisses it through
                // ServerClickListener's default branch.
                activity.alertDialog.show(
                        "Refresh data failed.Please try again later.",
                        "Ok",
                        new ServerClickListener(activity, 3));
                return;
            case 4:
                activity.serverAdapter.notifyDataSetChanged();
                return;
            case 5:
                activity.serverAdapter.notifyDataSetChanged();
                return;
            case 6:
                activity.getClass();
                try {
                    AlertDialogHelper alertDialog = activity.alertDialog;
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                    // Runs 60200 ms after a refresh starts and swaps the gray icon set then back
                    // to the normal one.
                    activity.binding.refreshImage
                            .setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(activity.activityRef, R$drawable.germ_refresh));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 7:
                activity.serverAdapter.notifyDataSetChanged();
                return;
            default:
                activity.getClass();
                try {
                    // Until a node is selected, the spinner takes the place of the label.
                    if (activity.selectedNode == null) {
                        activity.binding.loadingSpinner.setVisibility(View.VISIBLE);
                        activity.binding.fastestServerText.setVisibility(View.GONE);
                        return;
                    }
                    activity.binding.loadingSpinner.setVisibility(View.GONE);
                    activity.binding.fastestServerText.setVisibility(View.VISIBLE);
                    // For country US and speed 420 the text reads US-420ms.
                    activity.binding.fastestServerText
                            .setText(
                                    String.format("%1$s-%2$sms", activity.selectedNode.getCountry(), Integer.valueOf(activity.selectedNode.getSpeed())));
                    // Speed picks one of three colors: below 300, 300 to 499, and 500 or more; 420
                    // takes the second.
                    if (activity.selectedNode.getSpeed() < 300) {
                        activity.binding.fastestServerText.setTextColor(Color.parseColor("#4DF154"));
                        return;
                    } else if (activity.selectedNode.getSpeed() < 500) {
                        activity.binding.fastestServerText.setTextColor(Color.parseColor("#FFEB3B"));
                        return;
                    } else {
                        activity.binding.fastestServerText.setTextColor(Color.parseColor("#F44336"));
                        return;
                    }
                } catch (Exception e2) {
                    // Errors here are only logged, and the label keeps whatever state it had
                    // reached.
                    e2.printStackTrace();
                    return;
                }
        }
    }

    public UiUpdateTask (GermServerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
