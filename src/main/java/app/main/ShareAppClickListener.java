/*
 * Opens the system share chooser with a text made of the shareApps string followed by this app's
 * package name. It reads the static GermMainActivity.instance, so it depends on that being set;
 * any exception, including one from it being null, is printed and swallowed.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import com.solradex.germvpn.R;
import com.solradex.germvpn.activitymodule.GermMainActivity;

public final class ShareAppClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        try {
            Intent send = new Intent();
            send.setAction(Intent.ACTION_SEND);
            send.putExtra(Intent.EXTRA_TEXT, GermMainActivity.instance.getString(R.string.shareApps) + GermMainActivity.instance.getPackageName());
            send.setType("text/plain");
            // Set on the inner send intent before it is wrapped by the chooser.
            send.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent shareIntent = Intent.createChooser(send, "Share with friends");
            GermMainActivity.instance.startActivity(shareIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
