/*
 * One Runnable type covers several main-thread jobs, chosen by kind. target and argument are cast
 * per kind, so a wrong pairing fails with ClassCastException when the task runs. showUpdate
 * compares the hint's version with the installed long version code; if the hint is newer, it opens
 * the two-button prompt through the activity's interstitialAd field, using MainMenuClickListener
 * kinds 12/13 when forced and 14/15 otherwise.
 */
package dispatch;

import android.content.pm.PackageInfo;
import android.webkit.WebView;

import androidx.core.content.pm.PackageInfoCompat;

import com.solradex.germvpn.App;
import com.solradex.germvpn.R;
import com.solradex.germvpn.activitymodule.GermBaseActivity;
import com.solradex.germvpn.activitymodule.GermMainActivity;
import com.solradex.germvpn.activitymodule.GermSuccessActivity;

import ads.ActivityAdManager;
import app.main.MainMenuClickListener;
import app.multi.wrapper.MultiWrapper;

/**
 * Work posted to the main thread: 26 the update prompt, 27 and 28 loading the map into the success
 * page's WebView, 29 showing a loaded interstitial.
 */
public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 26:
                showUpdate((GermMainActivity) target, (String) argument);
                break;
            case 27:
                ((GermSuccessActivity) target).binding.webView.loadUrl((String) argument);
                break;
            case 28:
                ((GermSuccessActivity) ((MultiWrapper) target).target).binding.webView.loadUrl((String) argument);
                break;
            // Every kind other than 26 to 28 lands here, with target an ActivityAdManager and
            // argument the activity to show on.
            default:
                // Shown only while the app is in front, as the splash ads are.
                if (App.instance.started) {
                    ((ActivityAdManager) target).interstitialAd.show((GermBaseActivity) argument);
                }
                break;
        }
    }

    /**
     * The hint is "latestVersionCode,force": a newer version is offered, and when force is 1 the
     * only other choice is to exit.
     */
    private static void showUpdate(GermMainActivity activity, String update) {
        try {
            String[] parts = update.split(",");
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            // Example: a hint of 57,1 with an installed code of 56 goes on; an installed code of
            // 57 or more returns without a prompt.
            if (Long.parseLong(parts[0].trim()) <= PackageInfoCompat.getLongVersionCode(info)) return;
            // Only the exact text 1 after trimming forces the update; 0 or anything else offers
            // Cancel.
            boolean force = "1".equals(parts[1].trim());
            activity.interstitialAd.show(activity.getString(R.string.germ_update), force ? "Exit" : "Cancel", "Update",
                    new MainMenuClickListener(activity, force ? 12 : 14), new MainMenuClickListener(activity, force ? 13 : 15));
        } catch (Exception e) {
            // A malformed hint, such as one with no comma or a non-numeric version, or a failed
            // package lookup ends here and only prints the trace, so no prompt appears.
            e.printStackTrace();
        }
    }
}
