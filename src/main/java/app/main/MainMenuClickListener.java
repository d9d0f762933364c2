/*
 * Handles clicks from the main screen, its drawer and its dialogs, using an action code fixed when
 * each listener is built, so one class serves many views. onClick switches on that code and
 * forwards to GermMainActivity: opening the drawer, changing mode, connecting or disconnecting,
 * dismissing interstitialAd, starting menu screens, opening the store page or a share chooser.
 * Shared state is read from the static GermMainActivity.currentNode and instance, and from
 * App.counter, which decides whether a connect or server click first goes through an ad.
 */
package app.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;

import ads.ActivityAdManager;
import config.AppConfig;

import com.solradex.germvpn.App;
import com.solradex.germvpn.R;
import com.solradex.germvpn.activitymodule.GermBaseActivity;
import com.solradex.germvpn.activitymodule.GermMainActivity;
import com.solradex.germvpn.activitymodule.menu.GermQuestionActivity;
import com.solradex.germvpn.activitymodule.menu.GermSuggestActivity;
import com.solradex.germvpn.activitymodule.menu.GermTextActivity;
import com.solradex.germvpn.activitymodule.node.GermServerActivity;
import com.solradex.germvpn.httpmodule.GermParamUtil;
import com.solradex.germvpn.pojomodule.GermNode;

public final class MainMenuClickListener implements View.OnClickListener {

    /**
     * Selects the onClick branch; any value without its own case, such as 25 or -1, falls to the
     * share chooser in default.
     */
    public final int action;
    /**
     * Screen whose views, ad state and VPN controls every branch acts on.
     */
    public final GermMainActivity activity;

    public MainMenuClickListener(GermMainActivity receiver, int callTwo) {
        action = callTwo;
        activity = receiver;
    }

    @Override
    public void onClick(@NonNull View p) {
        switch (action) {
            case 0:
                // Opens the start-edge drawer; its header's return arrow closes it.
                activity.views.drawerLayout.openDrawer(GravityCompat.START);
                break;
            case 1:
                GermNode germ = GermMainActivity.currentNode;
                activity.openSuccessPage(false);
                break;
            case 2:
                GermNode germ0 = GermMainActivity.currentNode;
                activity.startActivity(new Intent(GermMainActivity.instance, GermQuestionActivity.class));
                break;
            case 3:
                GermNode germ1 = GermMainActivity.currentNode;
                activity.setMode(2);
                break;
            case 4:
                GermNode germ2 = GermMainActivity.currentNode;
                activity.setMode(1);
                break;
            case 5:
                GermNode germ3 = GermMainActivity.currentNode;
                activity.setMode(0);
                break;
            case 6:
                GermNode germ4 = GermMainActivity.currentNode;
                // App.counter picks the path: 1 shows an ad and then connects, 2 shows the
                // interstitial, and any other value, such as 0, starts the VPN at once.
                int powerState = App.counter;
                if (powerState == 1) {
                    activity.showAdThenConnect();
                } else if (powerState == 2) {
                    activity.showInterstitial();
                } else {
                    activity.startVpn();
                }
                break;
            case 7:
                GermNode germ5 = GermMainActivity.currentNode;
                // Same gate as the power button; the server list opens only when counter is
                // neither 1 nor 2.
                int serverState = App.counter;
                if (serverState == 1) {
                    activity.showAdThenConnect();
                } else if (serverState == 2) {
                    activity.showInterstitial();
                } else {
                    Intent server = new Intent(GermMainActivity.instance, GermServerActivity.class);
                    // The activity's modeType goes as the germ_server_type extra, and the screen
                    // is started through serverPickLauncher so its result returns to the activity
                    // instead of through startActivity.
                    server.putExtra("germ_server_type", activity.modeType);
                    activity.serverPickLauncher.launch(server);
                }
                break;
            case 8:
            // These codes only close interstitialAd and do nothing further.
            case 10:
            case 11:
                activity.interstitialAd.dismiss();
                break;
            case 9:
                GermNode germ6 = GermMainActivity.currentNode;
                // An exception from exitGermApp is printed rather than escaping the click; case 12
                // calls it without this guard, after dismissing.
                try {
                    activity.exitGermApp();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 12:
                activity.interstitialAd.dismiss();
                activity.exitGermApp();
                break;
            case 14:
            case 16:
            case 18:
                activity.interstitialAd.dismiss();
                break;
            case 17:
                GermNode germ8 = GermMainActivity.currentNode;
                try {
                    activity.interstitialAd.dismiss();
                    // Steps run in order: dismiss, stop, optional disconnect ad, UI refresh, then
                    // the session report.
                    activity.stopVpn();
                    if (activity.disconnectAdEnabled) {
                        ActivityAdManager adManager = activity.secondaryNotifier;
                        if (adManager != null) {
                            // The flag is set before showAd; NativeAdListener with action 2 clears
                            // it when the ad reports a result of 1.
                            activity.returningFromAd = true;
                            adManager.showAd(GermMainActivity.instance, new NativeAdListener(activity, 2));
                        }
                    }
                    activity.updateConnectionUi();
                    GermNode connectedNode = GermMainActivity.currentNode;
                    // Session length runs from GermBaseActivity.connectFinishTime; for example
                    // 12,300 ms gives 12.3 s, which Math.ceil rounds up to 13.
                    long elapsed = System.currentTimeMillis() - GermBaseActivity.connectFinishTime;
                    // Order passed to sendConEventParam: peak download rate, peak upload rate,
                    // then download and upload totals.
                    float[] stats = {activity.peakDownloadRate, activity.peakUploadRate, activity.downloadMb, activity.uploadMb};
                    double seconds = elapsed / 1000.0;
                    // Reporting errors are caught and printed here, separately from errors in
                    // stopping the VPN.
                    try {
                        int duration = (int) Math.ceil(seconds);
                        String path = AppConfig.getUniqueId();
                        String params = GermParamUtil.sendConEventParam(path, connectedNode, duration, stats);
                        // A null parameter string means no event is sent.
                        if (params != null) {
                            App.instance.sessionManager.sendEvent(path, params);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 19:
                GermNode germ9 = GermMainActivity.currentNode;
                // Disconnects as case 17 does, but with no disconnect ad and no session report.
                try {
                    activity.interstitialAd.dismiss();
                    activity.stopVpn();
                    activity.updateConnectionUi();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 20:
                // Cases 2 and 20 both open GermQuestionActivity; case 2 uses the static instance
                // as context, this one the bound activity.
                activity.startActivity(new Intent(activity, GermQuestionActivity.class));
                break;
            case 21:
                activity.startActivity(new Intent(activity, GermSuggestActivity.class));
                break;
            case 22:
                // GermTextActivity serves both texts; the activity_type extra tells privacy here
                // apart from terms in case 24.
                Intent privacy = new Intent(activity, GermTextActivity.class);
                privacy.putExtra("activity_type", "privacy");
                activity.startActivity(privacy);
                break;
            // The update prompt's "Update" (13, 15) opens the store page as Rate does.
            case 13:
            case 15:
            case 23:
                try {
                    // The market intent is pinned to the com.android.vending package; if nothing
                    // handles it, ActivityNotFoundException sends the user to the web store URL
                    // instead.
                    Uri market = Uri.parse("market://details?id=" + activity.getPackageName());
                    Intent googlePlay = new Intent(Intent.ACTION_VIEW, market);
                    googlePlay.setPackage("com.android.vending");
                    activity.startActivity(googlePlay);
                } catch (ActivityNotFoundException e) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(goToMarket);
                }
                break;
            case 24:
                Intent terms = new Intent(activity, GermTextActivity.class);
                terms.putExtra("activity_type", "terms");
                activity.startActivity(terms);
                break;
            // Builds a plain-text share intent and wraps it in a chooser; any failure is printed
            // and the click does nothing.
            default:
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    String text = activity.getString(R.string.shareApps);
                    // Despite its name, this is the share body: the shareApps string followed
                    // directly by the package name.
                    String subject = text + activity.getPackageName();
                    intent.putExtra(Intent.EXTRA_TEXT, subject);
                    intent.setType("text/plain");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent = Intent.createChooser(intent, "Share with friends");
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
