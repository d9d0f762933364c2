package androidx.appcompat.widget;

import android.view.View;

import com.solradex.germvpn.activitymodule.node.GermServerActivity;

/**
 * kind 9: the "Ok" of the server list's refresh-failed alert closes the alert.
 */
public final class AYlfJM_2 implements View.OnClickListener {
    public final GermServerActivity activity;
    public final int kind;

    public AYlfJM_2(GermServerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.poller.dismiss();
    }
}
