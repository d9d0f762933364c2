/*
 * Runs the main screen of a VPN client. It binds the layout and drawer header, and lets the user
 * pick a mode (0, 1 or 2) that chooses `currentNode` from cached node lists. It starts a
 * connection by parsing the node's tunnel text into a profile, saving that profile and starting
 * its service, and stops one by stopping `VpnHolder`'s service and process. `ActivityTracker`
 * state and byte-count callbacks drive `App.counter` through its phases: 1 while connecting, 2
 * once connected, 0 after `stopVpn`. They also decide when ads are loaded and shown. `onCreate`
 * must run first, because it sets the static `instance` and `mainHandler` that almost every other
 * method relies on.
 */
package com.solradex.germvpn.activitymodule;

import callbacks.GermQueryCallback;

import analytics.AdAnalytics;

import compat.ServiceStarter;

import listener.BackClickListener;
import dispatch.DeferredTask;

import app.main.ErrorDialogRunnable;
import app.main.MainAdListener;
import app.main.MainMenuClickListener;
import app.main.NativeAdListener;
import app.main.ServerPickContract;
import app.main.ShareAppClickListener;
import app.main.VpnStateRunnable;
import app.main.VpnTimeoutTimer;

import binding.MainViews;

import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.material.navigation.NavigationView;
import com.solradex.germvpn.App;
import com.solradex.germvpn.R;
import com.solradex.germvpn.pojomodule.GermAdPojo;
import com.solradex.germvpn.pojomodule.GermConfig;
import com.solradex.germvpn.pojomodule.GermNode;
import com.solradex.germvpn.pojomodule.GermServer;
import com.solradex.germvpn.vpnmodule.core.ActivityTracker;
import com.solradex.germvpn.vpnmodule.core.ByteCountListener;
import com.solradex.germvpn.vpnmodule.core.GermConnectionStatus;
import com.solradex.germvpn.vpnmodule.core.StateListener;
import com.solradex.germvpn.vpnmodule.core.VpnException;
import com.solradex.germvpn.vpnmodule.core.VpnHolder;
import com.solradex.germvpn.vpnmodule.core.VpnProfileStore;

import app.animation.RangeTranslationAnimation;
import app.animation.SlideOutAnimation;
import app.animation.ZeroTranslationAnimation;

import app.model.ViewFinder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.StringReader;
import java.util.Date;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;

import servercache.ServerCache;

import tasks.ConnectPollTask;

import ads.ActivityAdManager;
import ads.BaseAdManager;

import dialog.AlertDialogHelper;

import profile.CertVerifier;

import config.AppConfig;

import android.support.v4.media.TunnelConfigParser;

/**
 * Receives connection state and traffic callbacks through the two listener interfaces once
 * `onStart` has registered it with `ActivityTracker`.
 */
public class GermMainActivity extends GermBaseActivity implements StateListener, ByteCountListener {
    /**
     * Also guards `loadNativeAd`: that method clears it while a load is in flight, so overlapping
     * calls from `onResume` and `updateState` start only one request.
     */
    public boolean adEnabled = true;
    /**
     * Whether a disconnect shows the disconnect interstitial.
     */
    public boolean disconnectAdEnabled = true;
    /**
     * Static, so the chosen node outlives this activity instance; `selectNode` sets it, and
     * `startVpn` refuses to connect while it is null.
     */
    public static GermNode currentNode;
    /**
     * Set in `onCreate` and used as the `Context` for dialogs, ad managers, intents and density
     * lookups, so those calls need `onCreate` to have run.
     */
    public static GermMainActivity instance;
    /**
     * Reset to 0 by `reportNativeAdRevenue` each time a native ad's revenue is reported.
     */
    public int adRetryCount = 0;

    /**
     * Cleared by `startVpn`; the first `CONNECTED` state calls `finishConnection` only if it has
     * been set to true again before that state arrives.
     */
    public boolean pendingAd = false;
    /**
     * Connection timeout started by `startVpn`, with a length taken from the config; it is
     * cancelled by `finishConnection`, `stopVpn`, `onDestroy` or the next attempt.
     */
    public VpnTimeoutTimer connectTimer;
    public int pendingIndex = 0;
    /**
     * Wall-clock millis when the current attempt began; the connect durations logged on failure
     * and on success are measured from it.
     */
    public long connectStartTime = 0L;
    public long elapsedTime = 0L;
    /**
     * Totals in MiB, recomputed from the cumulative byte counts on every `updateByteCount` call.
     */
    public float downloadMb = 0.0F;
    public float uploadMb = 0.0F;
    /**
     * Highest rates seen, in the units produced by `updateByteCount`'s times-8-divided-by-1000
     * conversion; this class only ever raises them.
     */
    public float peakDownloadRate = 0.0F;
    public float peakUploadRate = 0.0F;
    /**
     * Makes the one-time work on `CONNECTED` run once per connection; `stopVpn` clears it so the
     * next connection repeats that work.
     */
    public boolean connectedHandled = false;
    /**
     * While true, back presses are ignored whenever the shared dialog is visible.
     */
    public boolean exitDialogShowing = false;
    /**
     * Set when a native ad request starts; `reportNativeAdRevenue` subtracts it from
     * `adDisplayTime` to get the load-to-display time.
     */
    public long adLoadStartTime;
    /**
     * `startVpn` and a `NOPROCESS` state both set this to false.
     */
    public boolean connecting = false;
    /**
     * Latest state string from `updateState`; it starts as `NOPROCESS` before any callback
     * arrives.
     */
    public String lastState = "NOPROCESS";
    public MainViews views;
    public GermAdPojo adPojo;
    /**
     * Lazily created with `(instance, 15)` by each method that posts a dialog runnable, so the
     * runnables find a helper ready; `onPause` and `onDestroy` dismiss it.
     */
    public AlertDialogHelper interstitialAd;
    public NativeAd nativeAd;
    /**
     * Paired with `adLoadStartTime`; a value of 0 before any display means no display time has
     * been recorded.
     */
    public long adDisplayTime = 0L;
    public AdValue adValue;
    /**
     * Set just before the post-connect ad is shown, so the pause and resume that the ad causes
     * skip the logging in `stopAdLoading` and the resume bookkeeping in `onResume`.
     */
    public boolean returningFromAd = false;
    /**
     * Start of the current foreground period; `stopAdLoading` logs the time elapsed since it.
     */
    public long resumeTime;
    /**
     * Bound to the main looper, so UI runnables posted from callbacks or timer threads run on the
     * UI thread; `onDestroy` drops any still queued.
     */
    public Handler mainHandler;
    /**
     * Runs `ConnectPollTask` during an attempt; `startVpn` replaces it with a fresh `Timer` each
     * time, because a cancelled `Timer` cannot be rescheduled.
     */
    public Timer timer;
    /**
     * Both managers are created on the first `CONNECTED` of a connection and asked to load with
     * arguments 1 and 2; only the primary one is shown, by `finishConnection`.
     */
    public ActivityAdManager primaryNotifier;
    public ActivityAdManager secondaryNotifier;

    /**
     * Registered in a field initializer, because `registerForActivityResult` must be called before
     * the activity is started. `startVpn` launches the intent from `VpnService.prepare` through
     * it, and the result goes to `GermQueryCallback`.
     */
    public final ActivityResultLauncher<Intent> serverPickLauncher =
        registerForActivityResult(new ServerPickContract(), new GermQueryCallback(this, 26));

    /**
     * Selects which mode image is highlighted, the slide offset in `applyIconSizes` and which
     * nodes `selectNode` accepts; 0 accepts any node.
     */
    public int modeType = 0;
    /**
     * The mode in effect before the last `setMode` change; `applyIcons` and `applyIconSizes` use
     * it as the starting point of their animations.
     */
    public int previousModeType = 0;

    // Reports the value of the displayed native ad together with how long it took since loading started.
    public static void reportNativeAdRevenue(GermMainActivity activity) {
        try {
            activity.adRetryCount = 0;
            // The display latency passed here is display time minus load start; for example, a
            // load at 10,000 ms and a display at 12,500 ms gives 2,500.
            AdAnalytics.reportRevenue(activity.adPojo, 8, activity.adDisplayTime - activity.adLoadStartTime, activity.adValue);
            // Cleared after reporting, so a later call doesn't pass the same `AdValue` again.
            activity.adValue = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the UI refresh for the new node only when a node exists; selecting nothing leaves the
     * screen as it was.
     */
    public final void notifyNodeChanged() {
        if (currentNode != null) {
            mainHandler.post(new VpnStateRunnable(this, 2));
        }
    }

    /**
     * Picks the node for the current mode, refreshing the mode images and slider first. If nothing
     * qualifies in either cache, `currentNode` keeps its previous value, which may be null.
     */
    public final void selectNode() {
        applyIcons();
        applyIconSizes();
        // The flat node cache is tried first; an empty or null list falls through to the
        // per-server cache below.
        CopyOnWriteArrayList<GermNode> nodeCollection = ServerCache.nodes;
        if (nodeCollection != null && nodeCollection.size() > 0) {
            // Mode 0 takes the first cached node without checking its type.
            if (modeType == 0) {
                currentNode = nodeCollection.get(0);
                notifyNodeChanged();
                return;
            }
            // When no node in the flat cache has the requested type, the search continues in the
            // server cache instead of stopping.
            for (GermNode node : nodeCollection) {
                if (node.getModeType() == modeType) {
                    currentNode = node;
                    notifyNodeChanged();
                    return;
                }
            }
        }
        // Second source: each server's use list, searched server by server in list order.
        CopyOnWriteArrayList<GermServer> serverCollection = App.instance.adManager.serverCache;
        if (serverCollection == null || serverCollection.size() <= 0) {
            return;
        }
        for (GermServer server : serverCollection) {
            for (GermNode node : server.getUseServerList()) {
                // Mode 0 takes the first node of the first server whose use list is non-empty;
                // other modes take the first node whose type matches.
                if (modeType == 0) {
                    currentNode = node;
                    notifyNodeChanged();
                    return;
                } else if (node.getModeType() == modeType) {
                    currentNode = node;
                    notifyNodeChanged();
                    return;
                }
            }
        }
    }

    /**
     * Resets the previously selected mode image with a zero-translation animation, then applies
     * `roundCorners` to the image of the new mode. Mode values outside 0–2 leave that image
     * untouched.
     */
    public final void applyIcons() {
        switch (previousModeType) {
            case 0:
                ZeroTranslationAnimation anim1 = new ZeroTranslationAnimation();
                ImageView imageView1 = views.modeImageA;
                anim1.animate(imageView1);
                anim1.start(imageView1);
                break;
            case 1:
                ZeroTranslationAnimation anim2 = new ZeroTranslationAnimation();
                ImageView imageView2 = views.modeImageB;
                anim2.animate(imageView2);
                anim2.start(imageView2);
                break;
            case 2:
                ZeroTranslationAnimation anim3 = new ZeroTranslationAnimation();
                ImageView imageView3 = views.modeImageC;
                anim3.animate(imageView3);
                anim3.start(imageView3);
                break;
        }
        // Reads the updated `modeType`, so `setMode` must assign it, and save the old value in
        // `previousModeType`, before calling this.
        switch (modeType) {
            case 0:
                roundCorners(views.modeImageA);
                break;
            case 1:
                roundCorners(views.modeImageB);
                break;
            case 2:
                roundCorners(views.modeImageC);
                break;
        }
    }

    /**
     * Slides `modeView` from the old mode's offset to the new one's. The offsets are 5, 80 and 155
     * dp for modes 0, 1 and 2, and any other value falls back to 5.
     */
    public final void applyIconSizes() {
        int initialOffset;
        switch (previousModeType) {
            case 1:
                initialOffset = 80;
                break;
            case 2:
                initialOffset = 155;
                break;
            default:
                initialOffset = 5;
                break;
        }

        int targetOffset;
        switch (modeType) {
            case 1:
                targetOffset = 80;
                break;
            case 2:
                targetOffset = 155;
                break;
            default:
                targetOffset = 5;
                break;
        }

        // Converts dp to pixels with +0.5 rounding; at density 2.0, mode 1 gives 80 × 2.0 + 0.5 =
        // 160.5, which becomes 160 px.
        float density = instance.getResources().getDisplayMetrics().density;
        int startOffsetPx = (int) (initialOffset * density + 0.5f);
        int endOffsetPx = (int) (targetOffset * density + 0.5f);

        RangeTranslationAnimation resizeAnim = new RangeTranslationAnimation(startOffsetPx, endOffsetPx);
        resizeAnim.animate(views.modeView);
        resizeAnim.start(views.modeView);
    }

    /**
     * Builds a `SlideOutAnimation` sized to 15 dp in pixels and runs it on the given image.
     */
    public final void roundCorners(ImageView imageView) {
        final float cornerRadius = 15.0f;
        // At density 3.0, this gives 15 × 3.0 + 0.5 = 45.5, which the int cast truncates to 45.
        float cornerRadiusPx = cornerRadius * instance.getResources().getDisplayMetrics().density + 0.5f;
        SlideOutAnimation roundedAnimation = new SlideOutAnimation((int) cornerRadiusPx);
        ImageView targetImage = imageView;
        roundedAnimation.animate(targetImage);
        roundedAnimation.start(targetImage);
    }

    /**
     * Inflates the layout and requires every listed view to exist. Each lookup stores its ID in
     * `id` before testing, so the first missing view falls through to the throw, whose message
     * names that view's resource.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_germ_main, null, false);
        // `id` is reassigned before every lookup; the throw at the end relies on it still holding
        // the ID of the view that was not found.
        int id = R.id.germ_city_text;
        LinearLayout cityTextLayout = ViewFinder.findView(rootView, id);
        if (cityTextLayout != null) {
            id = R.id.germ_connect_button;
            View connectButton = ViewFinder.findView(rootView, id);
            if (connectButton != null) {
                id = R.id.germ_main_flag;
                ImageView mainFlag = ViewFinder.findView(rootView, id);
                if (mainFlag != null) {
                    id = R.id.germ_main_more;
                    RelativeLayout mainMore = ViewFinder.findView(rootView, id);
                    if (mainMore != null) {
                        id = R.id.germ_main_navigation;
                        NavigationView mainNavigation = ViewFinder.findView(rootView, id);
                        if (mainNavigation != null) {
                            id = R.id.germ_main_position;
                            RelativeLayout mainPosition = ViewFinder.findView(rootView, id);
                            if (mainPosition != null) {
                                id = R.id.germ_main_progress_layout;
                                LinearLayout mainProgressLayout = ViewFinder.findView(rootView, id);
                                if (mainProgressLayout != null) {
                                    id = R.id.germ_main_progress_text;
                                    TextView mainProgressText = ViewFinder.findView(rootView, id);
                                    if (mainProgressText != null) {
                                        id = R.id.germ_main_query;
                                        RelativeLayout mainQuery = ViewFinder.findView(rootView, id);
                                        if (mainQuery != null) {
                                            id = R.id.germ_main_server_name;
                                            TextView mainServerName = ViewFinder.findView(rootView, id);
                                            if (mainServerName != null) {
                                                id = R.id.germ_main_share;
                                                RelativeLayout mainShare = ViewFinder.findView(rootView, id);
                                                if (mainShare != null) {
                                                    id = R.id.germ_main_switch;
                                                    ImageView mainSwitch = ViewFinder.findView(rootView, id);
                                                    if (mainSwitch != null) {
                                                        id = R.id.germ_native_frame;
                                                        FrameLayout nativeFrame = ViewFinder.findView(rootView, id);
                                                        if (nativeFrame != null) {
                                                            id = R.id.germ_success_image;
                                                                ConstraintLayout successImage = ViewFinder.findView(rootView, id);
                                                            if (successImage != null) {
                                                                // The root of the inflated layout must be a
                                                                // `DrawerLayout`; any other root type makes this
                                                                // cast throw.
                                                                DrawerLayout rootLayout = (DrawerLayout) rootView;
                                                                id = R.id.main_auto_bg;
                                                                ImageView mainAutoBg = ViewFinder.findView(rootView, id);
                                                                if (mainAutoBg != null) {
                                                                    id = R.id.main_auto_image;
                                                                    ImageView mainAutoImage = ViewFinder.findView(rootView, id);
                                                                    if (mainAutoImage != null) {
                                                                        id = R.id.main_auto_layout;
                                                                        View mainAutoLayout = ViewFinder.findView(rootView, id);
                                                                        if (mainAutoLayout != null) {
                                                                            id = R.id.main_auto_text;
                                                                            TextView mainAutoText = ViewFinder.findView(rootView, id);
                                                                            if (mainAutoText != null) {
                                                                                id = R.id.main_mask_image;
                                                                                ImageView mainMaskImage = ViewFinder.findView(rootView, id);
                                                                                if (mainMaskImage != null) {
                                                                                    id = R.id.main_tcp_bg;
                                                                                    ImageView mainTcpBg = ViewFinder.findView(rootView, id);
                                                                                    if (mainTcpBg != null) {
                                                                                        id = R.id.main_tcp_image;
                                                                                        ImageView mainTcpImage = ViewFinder.findView(rootView, id);
                                                                                        if (mainTcpImage != null) {
                                                                                            id = R.id.main_tcp_layout;
                                                                                            View mainTcpLayout = ViewFinder.findView(rootView, id);
                                                                                            if (mainTcpLayout != null) {
                                                                                                id = R.id.main_tcp_text;
                                                                                                TextView mainTcpText = ViewFinder.findView(rootView, id);
                                                                                                if (mainTcpText != null) {
                                                                                                    id = R.id.main_udp_bg;
                                                                                                    ImageView mainUdpBg = ViewFinder.findView(rootView, id);
                                                                                                    if (mainUdpBg != null) {
                                                                                                        id = R.id.main_udp_image;
                                                                                                        ImageView mainUdpImage = ViewFinder.findView(rootView, id);
                                                                                                        if (mainUdpImage != null) {
                                                                                                            id = R.id.main_udp_layout;
                                                                                                            View mainUdpLayout = ViewFinder.findView(rootView, id);
                                                                                                            if (mainUdpLayout != null) {
                                                                                                                id = R.id.main_udp_text;
                                                                                                                TextView mainUdpText = ViewFinder.findView(rootView, id);
                                                                                                                if (mainUdpText != null) {
                                                                                                                    // Some views looked up above only have to exist and
                                                                                                                    // are not passed on; the root layout is passed
                                                                                                                    // twice.
                                                                                                                    views = new MainViews(rootLayout,
                                                                                                                            cityTextLayout,
                                                                                                                            connectButton,
                                                                                                                            mainFlag,
                                                                                                                            mainMore,
                                                                                                                            mainNavigation,
                                                                                                                            mainPosition,
                                                                                                                            mainProgressLayout,
                                                                                                                            mainProgressText,
                                                                                                                            mainQuery,
                                                                                                                            mainServerName,
                                                                                                                            mainShare,
                                                                                                                            mainSwitch,
                                                                                                                            nativeFrame,
                                                                                                                            successImage,
                                                                                                                            rootLayout,
                                                                                                                            mainAutoImage,
                                                                                                                            mainAutoLayout,
                                                                                                                            mainMaskImage,
                                                                                                                            mainTcpImage,
                                                                                                                            mainTcpLayout,
                                                                                                                            mainUdpImage,
                                                                                                                            mainUdpLayout);

                                                                                                                    // `setContentView`, then `instance`, then
                                                                                                                    // `mainHandler` must be in place before the
                                                                                                                    // listeners below can fire and before
                                                                                                                    // `updateConnectionUi` and `selectNode`, which post
                                                                                                                    // to the handler and read `instance`.
                                                                                                                    setContentView(rootView);
                                                                                                                    instance = this;
                                                                                                                    mainHandler = new Handler(Looper.getMainLooper());
                                                                                                                    // Each `MainMenuClickListener` gets this activity
                                                                                                                    // and a selector value; several views share a
                                                                                                                    // selector, so they trigger the same action.
                                                                                                                    views.connectButton.setOnClickListener(new MainMenuClickListener(this, 6));
                                                                                                                    views.cityText.setOnClickListener(new MainMenuClickListener(this, 1));
                                                                                                                    views.shareLayout.setOnClickListener(new ShareAppClickListener());
                                                                                                                    views.flagView.setOnClickListener(new MainMenuClickListener(this, 7));
                                                                                                                    views.moreLayout.setOnClickListener(new MainMenuClickListener(this, 0));
                                                                                                                    views.positionLayout.setOnClickListener(new MainMenuClickListener(this, 7));
                                                                                                                    views.queryLayout.setOnClickListener(new MainMenuClickListener(this, 1));
                                                                                                                    views.serverNameView.setOnClickListener(new MainMenuClickListener(this, 7));
                                                                                                                    views.switchView.setOnClickListener(new MainMenuClickListener(this, 6));
                                                                                                                    views.autoLayout.setOnClickListener(new MainMenuClickListener(this, 5));
                                                                                                                    views.tcpLayout.setOnClickListener(new MainMenuClickListener(this, 4));
                                                                                                                    views.udpLayout.setOnClickListener(new MainMenuClickListener(this, 3));
                                                                                                                    // Posts the initial connection UI refresh; it runs
                                                                                                                    // after `onCreate` returns, once the main looper
                                                                                                                    // handles the message.
                                                                                                                    updateConnectionUi();
                                                                                                                    // The drawer's navigation view is stretched to the
                                                                                                                    // full screen width and height in pixels.
                                                                                                                    ViewGroup.LayoutParams params = views.navigationView.getLayoutParams();
                                                                                                                    params.width = instance.getResources().getDisplayMetrics().widthPixels;
                                                                                                                    params.height = instance.getResources().getDisplayMetrics().heightPixels;
                                                                                                                    views.navigationView.setLayoutParams(params);
                                                                                                                    // The header is inflated into the navigation view
                                                                                                                    // and checked the same way as the main layout; a
                                                                                                                    // missing header view throws with that view's
                                                                                                                    // resource name.
                                                                                                                    View headerView = views.navigationView.inflateHeaderView(R.layout.view_germ_about_us);
                                                                                                                    id = R.id.germ_about_us_faq;
                                                                                                                    LinearLayout headerFaq = ViewFinder.findView(headerView, id);
                                                                                                                    if (headerFaq != null) {
                                                                                                                        id = R.id.germ_about_us_feed;
                                                                                                                        LinearLayout headerFeed = ViewFinder.findView(headerView, id);
                                                                                                                        if (headerFeed != null) {
                                                                                                                            id = R.id.germ_about_us_privacy;
                                                                                                                            LinearLayout headerPrivacy = ViewFinder.findView(headerView, id);
                                                                                                                            if (headerPrivacy != null) {
                                                                                                                                id = R.id.germ_about_us_rate;
                                                                                                                                LinearLayout headerRate = ViewFinder.findView(headerView, id);
                                                                                                                                if (headerRate != null) {
                                                                                                                                    id = R.id.germ_about_us_return;
                                                                                                                                    ImageView headerReturn = ViewFinder.findView(headerView, id);
                                                                                                                                    if (headerReturn != null) {
                                                                                                                                        id = R.id.germ_about_us_share;
                                                                                                                                        LinearLayout headerShare = ViewFinder.findView(headerView, id);
                                                                                                                                        if (headerShare != null) {
                                                                                                                                            id = R.id.germ_about_us_terms;
                                                                                                                                            LinearLayout headerTerms = ViewFinder.findView(headerView, id);
                                                                                                                                            if (headerTerms != null) {
                                                                                                                                                id = R.id.germ_about_us_version;
                                                                                                                                                TextView headerVersion = ViewFinder.findView(headerView, id);
                                                                                                                                                if (headerVersion != null) {
                                                                                                                                                    LinearLayout headerLayout = (LinearLayout) headerView;
                                                                                                                                                    headerReturn.setOnClickListener(new BackClickListener(views, 4));
                                                                                                                                                    headerFaq.setOnClickListener(new MainMenuClickListener(this, 20));
                                                                                                                                                    headerFeed.setOnClickListener(new MainMenuClickListener(this, 21));
                                                                                                                                                    headerPrivacy.setOnClickListener(new MainMenuClickListener(this, 22));
                                                                                                                                                    headerRate.setOnClickListener(new MainMenuClickListener(this, 23));
                                                                                                                                                    headerTerms.setOnClickListener(new MainMenuClickListener(this, 24));
                                                                                                                                                    headerShare.setOnClickListener(new MainMenuClickListener(this, 25));
                                                                                                                                                    // Shown when the package lookup throws; otherwise
                                                                                                                                                    // the installed `versionName` replaces it.
                                                                                                                                                    String version = "1.0.0";
                                                                                                                                                    try {
                                                                                                                                                        version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                                                                                                                                                    } catch (Exception ignored) {
                                                                                                                                                    }
                                                                                                                                                    headerVersion.setText(String.format("version: %s", version));
                                                                                                                                                    // Called only after `views` and `instance` are set,
                                                                                                                                                    // because the icon animations it starts need both.
                                                                                                                                                    selectNode();
                                                                                                                                                    String appUpdate = getIntent().getStringExtra("germ_update");
                                                                                                                                                    // An update hint is acted on only if it is
                                                                                                                                                    // non-empty, is not "0,0" and contains a comma; for
                                                                                                                                                    // example "3,1" passes, while "5" and "0,0" are
                                                                                                                                                    // skipped.
                                                                                                                                                    if (appUpdate != null && appUpdate.length() != 0 && !appUpdate.equals("0,0") && appUpdate.contains(",")) {
                                                                                                                                                        // The dialog helper is created before posting, so
                                                                                                                                                        // the deferred task finds it already set.
                                                                                                                                                        if (interstitialAd == null) {
                                                                                                                                                            interstitialAd = new AlertDialogHelper(instance, 15);
                                                                                                                                                        }
                                                                                                                                                        mainHandler.post(new DeferredTask(26, this, appUpdate));
                                                                                                                                                    }
                                                                                                                                                    // Requests a native ad at startup; `loadNativeAd`
                                                                                                                                                    // itself returns early if a load is already in
                                                                                                                                                    // flight.
                                                                                                                                                    loadNativeAd();
                                                                                                                                                    return;
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                    // Reached when any header view is missing; `id`
                                                                                                                    // names the first one not found.
                                                                                                                    String missingViewName = headerView.getResources().getResourceName(id);
                                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(missingViewName));
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any main-layout view is missing; `id` names the first one not found.
        String missingViewName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingViewName));
    }

    /**
     * Tracks foreground periods and refreshes the native ad while connected. Failures are printed
     * rather than thrown, so resuming never crashes here.
     */
    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Coming back from the post-connect ad is not counted as a new resume, and
            // `resumeTime` is kept from before the ad.
            if (returningFromAd) {
                returningFromAd = false;
            } else {
                resumeTime = System.currentTimeMillis();
                App.instance.sessionManager.resumeCount++;
            }
            // A native ad is requested on resume only while `App.counter` is 2, the value set when
            // the VPN reports `CONNECTED`.
            if (adEnabled) {
                if (App.counter == 2) {
                    loadNativeAd();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the foreground-time logging and dialog dismissal on every pause, unless an ad launched
     * from `finishConnection` caused the pause.
     */
    @Override
    public final void onPause() {
        super.onPause();
        stopAdLoading();
    }

    /**
     * Logs event 6 with the resume count and the millis since `resumeTime`, then dismisses the
     * shared dialog. It does nothing while `returningFromAd` is set.
     */
    public final void stopAdLoading() {
        try {
            // Checked first, so neither the log nor the dismiss happens during the ad's pause.
            if (returningFromAd) {
                return;
            }
            // For example, a `resumeTime` of 100,000 ms and a pause at 160,000 ms logs a 60,000 ms
            // visit.
            AdAnalytics.logEvent(6, App.instance.sessionManager.resumeCount, System.currentTimeMillis() - resumeTime);
            if (interstitialAd != null) {
                interstitialAd.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers the activity with `ActivityTracker` and adds it as a listener; `onDestroy` undoes
     * both.
     */
    @Override
    public final void onStart() {
        super.onStart();
        ActivityTracker.register(this);
        ActivityTracker.addListener(this);
    }

    /**
     * Releases the dialog, both timers, the native ad and queued handler work before
     * `super.onDestroy`, then unregisters from `ActivityTracker`.
     */
    @Override
    public final void onDestroy() {
        try {
            if (interstitialAd != null) {
                interstitialAd.dismiss();
            }
            if (connectTimer != null) {
                connectTimer.cancel();
            }
            if (nativeAd != null) {
                nativeAd.destroy();
            }
            // Passing null removes every pending runnable and message, so queued UI updates can't
            // run against a destroyed activity.
            if (mainHandler != null) {
                mainHandler.removeCallbacksAndMessages(null);
            }
            if (timer != null) {
                timer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        ActivityTracker.unregister(this);
        // The listener list is changed while holding the `ActivityTracker` class lock.
        synchronized (ActivityTracker.class) {
            ActivityTracker.listeners.remove(this);
        }
    }

    /**
     * Starts a connection to `currentNode`. A missing node or a disabled config posts an error
     * dialog; a missing VPN permission launches the consent flow; otherwise the profile is built,
     * saved and its service started.
     */
    public final void startVpn() {
        // A null node stops here before any timer or counter changes, so the connection state
        // stays as it was.
        if (currentNode == null) {
            if (interstitialAd == null) {
                interstitialAd = new AlertDialogHelper(instance, 15);
            }
            mainHandler.post(new ErrorDialogRunnable(this, 1, 0));
            return;
        }
        // When `AppConfig` is disabled, the code skips to the error dialog at the end, which gets
        // different arguments from the no-node case.
        if (AppConfig.isEnabled()) {
            // `VpnService.prepare` returns null when this app already holds VPN permission;
            // otherwise the intent it returns asks the user for consent.
            Intent intent = VpnService.prepare(this);
            if (intent == null) {
                // Marks the connecting phase; `setMode` checks this value and `stopVpn` resets it
                // to 0.
                App.counter = 1;
                connecting = false;
                // Any timeout left from an earlier attempt is cancelled so it can't fire during
                // this one.
                if (connectTimer != null) {
                    connectTimer.cancel();
                    connectTimer = null;
                }
                mainHandler.post(new VpnStateRunnable(this, 1));
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                timer = new Timer();
                // ConnectPollTask first runs after 10 ms and then every 50 ms until the timer is
                // cancelled in finishConnection, in stopVpn or by the next attempt.
                timer.schedule(new ConnectPollTask(this, 1), 10, 50);
                // Falls back to a 15 second timeout when the config gives none.
                long timeoutMillis = 15000;
                try {
                    GermConfig config = App.instance.adManager.config;
                    // A configured connect time is in seconds; for example, 20 gives a 20,000 ms
                    // timeout. A null config or a value of 0 keeps the 15,000 ms default.
                    if (config != null && config.getConnectTime() != 0) {
                        timeoutMillis = App.instance.adManager.config.getConnectTime() * 1000L;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                elapsedTime = 0;
                pendingAd = false;
                // Started before the profile work, so the timeout also covers the parsing and the
                // service start.
                connectTimer = new VpnTimeoutTimer(this, timeoutMillis);
                connectTimer.start();
                connectStartTime = new Date().getTime();
                Context context = instance;
                GermNode node = currentNode;
                String error = null;
                try {
                    // A null tunnel text for the node counts as a failure and goes straight to the
                    // error path below.
                    String tunnel = AdAnalytics.readTunnel(node);
                    if (tunnel == null) {
                        error = "tunnel file is null";
                    } else {
                        TunnelConfigParser configParser = new TunnelConfigParser(6);
                        configParser.parseConfig(new StringReader(tunnel));
                        CertVerifier profile = configParser.convertProfile();
                        // Any result other than `no_error_found` is treated as a string resource
                        // and turned into the error message shown by the failure path.
                        if (profile.checkProfile(context) != R.string.no_error_found) {
                            error = context.getString(profile.checkProfile(context));
                        } else {
                            // These flags are set on the profile before it is stored and written.
                            profile.mAllowedAppsVpnAreDisallowed = true;
                            profile.mProfileCreator = context.getPackageName();
                            profile.mTemporaryProfile = true;
                            VpnProfileStore.profile = profile;
                            // The encryption preference is read but not applied.
                            AdAnalytics.prefs().getBoolean("preferencryption", true);
                            // The version is raised before serializing, so the written copy
                            // carries the new number.
                            profile.mVersion++;
                            // `mTemporaryProfile` was set to true just above, so the name used
                            // here is always `temporary-vpn-profile` and the UUID name is
                            // replaced.
                            String cpFilename = profile.getUUID().toString();
                            if (profile.mTemporaryProfile) {
                                cpFilename = "temporary-vpn-profile";
                            }
                            // Any `.cpold` file for this profile name is deleted before the new
                            // `.vp` file is written.
                            File oldFile = context.getFileStreamPath(cpFilename + ".cpold");
                            if (oldFile.exists()) {
                                oldFile.delete();
                            }
                            // The profile is written with Java serialization to "<name>.vp" in
                            // app-private storage, since mode 0 is Context.MODE_PRIVATE. The file
                            // is closed also when writing throws.
                            try (FileOutputStream fout = context.openFileOutput(cpFilename + ".vp", 0)) {
                                String str3 = cpFilename + ".cp";
                                ObjectOutputStream out = new ObjectOutputStream(fout);
                                out.writeObject(profile);
                                out.flush();
                                out.close();
                                File f = context.getFileStreamPath(str3);
                                // After a successful write, any `.cp` file with the same base name
                                // is deleted.
                                if (f.exists()) {
                                    f.delete();
                                }
                            } catch (IOException e) {
                                ActivityTracker.logError("saving VPN profile", e);
                                // Rethrown to the IOException | VpnException handler below, so a
                                // profile that can't be saved takes the shared error path.
                                throw e;
                            }
                            // On Android O and later the start intent goes through
                            // `ServiceStarter`, because those versions restrict starting
                            // background services; older versions call `startService` directly.
                            Intent startIntent = profile.getStartServiceIntent(context, null);
                            if (startIntent != null) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    ServiceStarter.startService(context, startIntent);
                                } else {
                                    context.startService(startIntent);
                                }
                            }
                        }
                    }
                } catch (IOException | VpnException e) {
                    e.printStackTrace();
                    error = e.toString();
                }
                // Every failure, whether from a null tunnel, a failed check or a thrown exception,
                // stops the VPN, refreshes the UI, opens the failure screen and logs the attempt's
                // elapsed time.
                if (error != null) {
                    stopVpn();
                    updateConnectionUi();
                    startActivity(new Intent(instance, GermFailedActivity.class));
                    AdAnalytics.logConnect(currentNode, 1, 2, System.currentTimeMillis() - connectStartTime, 0L);
                }
                return;
            }
            // The permission consent screen is launched; the connection does not start from here.
            serverPickLauncher.launch(intent);
            return;
        }
        // Reached only when `AppConfig.isEnabled()` is false.
        if (interstitialAd == null) {
            interstitialAd = new AlertDialogHelper(instance, 15);
        }
        mainHandler.post(new ErrorDialogRunnable(this, 0, 0));
    }

    /**
     * Returns to the idle phase, cancels both timers and stops the running VPN service and
     * process. Every exception is printed rather than thrown.
     */
    public final void stopVpn() {
        try {
            App.counter = 0;
            // Cleared so the next `CONNECTED` state runs the once-per-connection ad and timing
            // work again.
            connectedHandled = false;
            if (timer != null) timer.cancel();
            if (connectTimer != null) connectTimer.cancel();
            try {
                // If stopping the service throws, the inner catch is reached before the process is
                // destroyed, so the process is left running in that case.
                if (VpnHolder.service != null) {
                    VpnHolder.service.stop();
                }
                Process vpnProcess = VpnHolder.process;
                if (vpnProcess != null) {
                    vpnProcess.destroy();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts cumulative byte counts to MiB and keeps the highest rate seen in each direction.
     * For example, 5,242,880 inbound bytes gives a `downloadMb` of 5.0.
     */
    @Override
    public final void updateByteCount(long inBytes, long outBytes, long inRate, long outRate) {
        try {
            // Dividing by 1024² gives MiB; 1,048,576 outgoing bytes gives an `uploadMb` of 1.0.
            uploadMb = (float) (outBytes / Math.pow(1024, 2));
            downloadMb = (float) (inBytes / Math.pow(1024, 2));
            // The rate is multiplied by 8 and divided by 1000; an `inRate` of 125,000 becomes
            // 1000.0 and replaces the peak only if it is higher.
            float rate = (float) (inRate * 8 / 1000.0);
            if (rate > peakDownloadRate) {
                peakDownloadRate = rate;
            }
            float rate2 = (float) (outRate * 8 / 1000.0);
            if (rate2 > peakUploadRate) {
                peakUploadRate = rate2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drives the connection phase from state strings. Only `NOPROCESS` and `CONNECTED` change
     * anything besides `lastState`.
     */
    @Override
    public final void updateState(String state, GermConnectionStatus connectionStatus, Intent localIntent) {
        lastState = state;
        // `NOPROCESS` tears down only if the phase was 2; during a connect attempt (phase 1) it
        // just clears `connecting`.
        if (state.equals("NOPROCESS")) {
            connecting = false;
            if (App.counter == 2) {
                updateConnectionUi();
                stopVpn();
            }
        } else if (state.equals("CONNECTED")) {
            // The phase is set to 2 on every `CONNECTED`, even a repeated one.
            App.counter = 2;
            // The two ad managers, the finish time and `finishConnection` run once per connection;
            // later `CONNECTED` states skip them until `stopVpn` clears the flag.
            if (!connectedHandled) {
                connectedHandled = true;
                if (primaryNotifier == null) {
                    primaryNotifier = new ActivityAdManager(instance);
                }
                primaryNotifier.loadAd(1);
                if (secondaryNotifier == null) {
                    secondaryNotifier = new ActivityAdManager(instance);
                }
                secondaryNotifier.loadAd(2);
                // Written to the inherited static field that `finishConnection` reads to split the
                // connect time from the wait time.
                connectFinishTime = new Date().getTime();
                // With `pendingAd` still false, the success step is left for code elsewhere to
                // call.
                if (pendingAd) {
                    finishConnection();
                }
            }
            // Unlike the block above, this runs on every `CONNECTED` state.
            App.instance.connectionTracker.loadAd();
            if (adEnabled && App.counter == 2) {
                loadNativeAd();
            }
        }
    }

    /**
     * Posts the dialog step used while connected; `setMode` calls it when the phase is 2. The
     * helper is created first so the runnable finds it.
     */
    public final void showInterstitial() {
        if (interstitialAd == null) {
            interstitialAd = new AlertDialogHelper(instance, 15);
        }
        mainHandler.post(new VpnStateRunnable(this, 6));
    }

    /**
     * Completes a connection: stops both timers, refreshes the UI, logs timings and then shows the
     * primary ad or opens the success page directly.
     */
    public final void finishConnection() {
        if (connectTimer != null) connectTimer.cancel();
        Timer timerVpn = this.timer;
        if (timerVpn != null) {
            timerVpn.cancel();
        }
        mainHandler.post(new VpnStateRunnable(this, 3));
        // Logs two spans. For example, a start at 1,000, a finish at 4,500 and now at 5,000 gives
        // 3,500 ms to connect and 500 ms since then.
        AdAnalytics.logConnect(currentNode, 0, 3, GermBaseActivity.connectFinishTime - connectStartTime, System.currentTimeMillis() - GermBaseActivity.connectFinishTime);
        // `primaryNotifier` exists after the first `CONNECTED`; `returningFromAd` is set before
        // showing so the ad's pause and resume skip the bookkeeping.
        if (primaryNotifier != null) {
            returningFromAd = true;
            primaryNotifier.showAd(instance, new NativeAdListener(this, 1));
        } else {
            openSuccessPage(true);
        }
    }

    /**
     * Changes the mode only when the phase is neither 1 nor 2. During a connect attempt or an
     * active connection, a tap posts a dialog step instead.
     */
    public final void setMode(int mode) {
        if (App.counter == 1) {
            showAdThenConnect();
            return;
        }
        if (App.counter == 2) {
            showInterstitial();
            return;
        }
        try {
            // Choosing the mode already in use does nothing. Otherwise the old value is saved
            // first, because `applyIcons` and `applyIconSizes` animate from it.
            if (mode != this.modeType) {
                previousModeType = modeType;
                modeType = mode;
                applyIcons();
                applyIconSizes();
                selectNode();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used while the phase is 1; the helper is created so the posted runnable has a dialog to use.
     */
    public final void showAdThenConnect() {
        if (interstitialAd == null) {
            interstitialAd = new AlertDialogHelper(instance, 15);
        }
        mainHandler.post(new VpnStateRunnable(this, 4));
    }

    /**
     * Posting lets callers on any thread request the connection UI refresh; it runs later on the
     * main looper.
     */
    public final void updateConnectionUi() {
        mainHandler.post(new VpnStateRunnable(this, 0));
    }

    /**
     * With `showAd` true, `returningFromAd` is cleared first, so `stopAdLoading` really logs and
     * dismisses before the success screen opens. The flag is passed on as the `show_germ_ad`
     * extra.
     */
    public final void openSuccessPage(boolean showAd) {
        if (showAd) {
            returningFromAd = false;
            stopAdLoading();
        }
        Intent intent = new Intent(instance, GermSuccessActivity.class);
        intent.putExtra("show_germ_ad", showAd);
        startActivity(intent);
    }

    @Override
    public final void onBackPressed() {
        // While a dialog shows, back only dismisses it, or does nothing while exitDialogShowing is
        // set. Otherwise the exit prompt below appears.
        if (interstitialAd != null && interstitialAd.dialog != null && interstitialAd.dialog.isShowing()) {
            if (exitDialogShowing) {
                return;
            }
            interstitialAd.dismiss();
            return;
        }
        if (interstitialAd == null) {
            interstitialAd = new AlertDialogHelper(instance, 15);
        }
        try {
            // The prompt is built from a string resource with "Cancel" and "Exit" buttons; any
            // failure while showing it is printed, and the back press is then ignored.
            String message = instance.getString(R.string.germ_exit_vpn);
            interstitialAd.show(message, "Cancel", "Exit",
                    new MainMenuClickListener(this, 8),
                    new MainMenuClickListener(this, 9));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts one native ad request with video muted at start, routing the loaded ad to
     * `NativeAdListener` and the load events to `MainAdListener`.
     */
    public final void loadNativeAd() {
        if (!this.adEnabled) {
            return;
        }
        // Cleared before the request is built, so a second call during loading returns at the
        // guard above.
        this.adEnabled = false;
        this.adPojo = BaseAdManager.buildAdPojo(instance, 3);
        // When no ad pojo can be built, the guard is restored, so a later call can try again.
        if (this.adPojo == null) {
            this.adEnabled = true;
            return;
        }
        // Load start for the latency that `reportNativeAdRevenue` reports.
        this.adLoadStartTime = new Date().getTime();
        AdLoader.Builder builder = new AdLoader.Builder(instance, this.adPojo.getAdId());
        builder.forNativeAd(new NativeAdListener(this, 0));
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
        builder.withAdListener(new MainAdListener(this)).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Leaving the app ends the VPN too, as the exit prompt says.
     */
    public final void exitGermApp() {
        stopVpn();
        finish();
        // Ends the whole process with status 0 after `finish`, so nothing else in the app keeps
        // running.
        System.exit(0);
    }

    @Override
    public final void onVpnReset() {
    }
}
