/*
 * Shows the connected screen and keeps it updated from the VPN state. onCreate checks ten views,
 * bundles them in a SuccessBinding and wires the return and refresh icons. It then starts a native
 * ad load and runs the launch intent through onNewIntent, which reads the show_germ_ad flag and
 * loads an interstitial. Depending on App.counter it either posts a map URL for the WebView or
 * queries by the current node's IP. onResume counts the session, shows the loading dialog and
 * posts state steps. When App.counter is 2 it also runs a one-second refresh timer. Listener
 * registration in onStart feeds updateByteCount with traffic deltas until onDestroy removes it.
 * Helper runnables and listeners receive this activity and share its public fields.
 */
package com.solradex.germvpn.activitymodule;

import analytics.AdAnalytics;

import dispatch.DeferredTask;

import app.main.NativeAdLoadCallback;
import app.main.SpeedUpdateRunnable;
import app.main.SuccessAdListener;
import app.main.SuccessClickListener;
import app.main.StepRunnable;

import dialog.AlertDialogHelper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.internal.ads.SuccessBinding;
import com.google.gson.internal.LoadingDialog;
import com.solradex.germvpn.App;
import com.solradex.germvpn.R;
import com.solradex.germvpn.httpmodule.GermHttpApi;
import com.solradex.germvpn.httpmodule.GermHttpUtil;
import com.solradex.germvpn.pojomodule.GermAdPojo;
import com.solradex.germvpn.pojomodule.GermConfig;
import com.solradex.germvpn.pojomodule.GermNode;
import com.solradex.germvpn.vpnmodule.core.ByteCountListener;
import com.solradex.germvpn.vpnmodule.core.ActivityTracker;

import app.model.ViewFinder;

import java.util.Date;
import java.util.Timer;

import ads.BaseAdManager;
import ads.ActivityAdManager;

import session.SessionManager;

import app.multi.wrapper.MultiWrapper;

import timers.RefreshTimerTask;

import text.StringHelper;

/**
 * 连接成功页面
 */
public class GermSuccessActivity extends GermBaseActivity implements ByteCountListener {
    public static final int DEFAULT_CODE = 0;
    public SuccessBinding binding;
    /**
     * Set from the intent extra; on back press it decides between showing the interstitial and
     * opening the main screen.
     */
    public boolean showGermAd = false;
    public GermAdPojo adInfo;
    /**
     * Assigned in onCreate before loadNativeAd and onNewIntent run, since both pass it on.
     */
    public GermSuccessActivity activity;
    /**
     * Main-looper handler created in onCreate; all UI steps are posted through it, and onDestroy
     * clears its queue.
     */
    public Handler handler;
    public ActivityAdManager interstitialAd;
    public AlertDialogHelper adDialog;
    public LoadingDialog loadingDialog;
    /**
     * Stamped in onResume; onPause logs the time elapsed since then.
     */
    public long resumeTime;
    /**
     * While false, every onResume shows the loading dialog.
     */
    public boolean loadingDialogShown = false;
    /**
     * Guards against overlapping native ad requests: cleared when a request starts and set back to
     * true if no ad info is available.
     */
    public boolean canLoadNativeAd = true;
    public NativeAd nativeAd;
    public AdValue adValue;
    public int reportCount = 0;
    /**
     * The difference adReadyTime minus adRequestTime is reported as the ad's load time.
     */
    public long adRequestTime, adReadyTime;
    public long savedBytes = 0L;
    /**
     * Recreated on each onResume when App.counter is 2 and cancelled in onDestroy.
     */
    public Timer refreshTimer;

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra counts as false.
        showGermAd = intent.getBooleanExtra("show_germ_ad", false);
        // Created on first use and then reused for later intents.
        if (interstitialAd == null) {
            interstitialAd = new ActivityAdManager(activity);
        }
        interstitialAd.loadAd(6);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = R.layout.activity_germ_success;
        View rootView = getLayoutInflater().inflate(layoutId, null, false);

        // Id of the view being looked up; named in the error if it is missing
        int id = R.id.germ_city_text;
        // Each view is looked up only if the previous one was found; the first null skips to the
        // exception below.
        TextView germCityTextView = (TextView) ViewFinder.findView(rootView, id);

        if (germCityTextView != null) {
            id = R.id.germ_country_image;
            ImageView germCountryImageView = (ImageView) ViewFinder.findView(rootView, id);

            if (germCountryImageView != null) {
                id = R.id.germ_country_text;
                TextView germCountryTextView = (TextView) ViewFinder.findView(rootView, id);

                if (germCountryTextView != null) {
                    id = R.id.germ_data_download_text;
                    TextView germDataDownloadTextView = (TextView) ViewFinder.findView(rootView, id);

                    if (germDataDownloadTextView != null) {
                        id = R.id.germ_data_upload_text;
                        TextView germDataUploadTextView = (TextView) ViewFinder.findView(rootView, id);

                        if (germDataUploadTextView != null) {
                            id = R.id.germ_duration_text;
                            TextView germDurationTextView = (TextView) ViewFinder.findView(rootView, id);

                            if (germDurationTextView != null) {
                                id = R.id.germ_success_frame;
                                FrameLayout germSuccessFrameView = (FrameLayout) ViewFinder.findView(rootView, id);

                                if (germSuccessFrameView != null) {
                                    id = R.id.germ_success_refresh;
                                    ImageView germSuccessRefreshView = (ImageView) ViewFinder.findView(rootView, id);

                                    if (germSuccessRefreshView != null) {
                                        id = R.id.germ_success_return;
                                        ImageView germSuccessReturnView = (ImageView) ViewFinder.findView(rootView, id);

                                        if (germSuccessReturnView != null) {
                                            id = R.id.germ_webView;
                                            WebView germWebViewView = (WebView) ViewFinder.findView(rootView, id);

                                            if (germWebViewView != null) {
                                                // The cast requires the layout's root to be a
                                                // LinearLayout.
                                                binding = new SuccessBinding((LinearLayout) rootView, germCityTextView, germCountryImageView, germCountryTextView, germDataDownloadTextView, germDataUploadTextView, germDurationTextView, germSuccessFrameView, germSuccessRefreshView, germSuccessReturnView, germWebViewView);

                                                setContentView(binding.root);
                                                activity = this;
                                                handler = new Handler(Looper.getMainLooper());
                                                // The second argument tells the shared
                                                // SuccessClickListener which icon it serves.
                                                binding.returnButton.setOnClickListener(new SuccessClickListener(this, 0));
                                                binding.refreshButton.setOnClickListener(new SuccessClickListener(this, 1));

                                                loadNativeAd();
                                                // The launch intent goes through the same path as
                                                // later intents, so the ad flag and interstitial
                                                // load are handled in one place.
                                                onNewIntent(getIntent());
                                                binding.webView.getSettings().setUseWideViewPort(true);
                                                binding.webView.getSettings().setJavaScriptEnabled(true);
                                                binding.webView.getSettings().setLoadWithOverviewMode(true);
                                                binding.webView.setVerticalScrollBarEnabled(false);
                                                binding.webView.setHorizontalScrollBarEnabled(false);
                                                // The page can be inspected from a debugger only in a debuggable build.
                                                WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
                                                binding.webView.setAccessibilityDelegate(new View.AccessibilityDelegate());
                                                binding.webView.setWebViewClient(new WebViewClient());
                                                try {
                                                    // The map URL is the string resource with the stored
                                                    // "germ_lat" value appended, or "0,0" if none is
                                                    // stored.
                                                    if (App.counter != 2) {
                                                        String mapUrl = activity.getString(R.string.germ_map_url);
                                                        String geo = AdAnalytics.getString("germ_lat", "0,0");
                                                        String url = mapUrl + geo;
                                                        handler.post(new DeferredTask(27, this, url));
                                                    } else {
                                                        // A null current node makes getIp throw; the catch
                                                        // below logs it and the screen still opens.
                                                        GermHttpUtil.getGermRetrofit(App.instance.getString(R.string.query_url))
                                                                .create(GermHttpApi.class)
                                                                .getGermQueryById(GermMainActivity.currentNode.getIp())
                                                                .enqueue(new MultiWrapper(this, 26));
                                                    }
                                                } catch (Exception e) {
                                                    // A failure here is only logged, so the screen stays
                                                    // usable without the map.
                                                    e.printStackTrace();
                                                }
                                                return;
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
        // id holds the last lookup tried, so the message names the first missing view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void loadNativeAd() {
        // A request already in flight makes later calls return at once.
        if (!canLoadNativeAd) {
            return;
        }
        canLoadNativeAd = false;
        adInfo = BaseAdManager.buildAdPojo(activity, 4);
        // With no ad info the flag is restored so a later onResume can try again.
        if (adInfo == null) {
            canLoadNativeAd = true;
            return;
        }
        // Request time in epoch milliseconds, paired with adReadyTime for the reported latency.
        adRequestTime = new Date().getTime();

        AdLoader.Builder builder = new AdLoader.Builder(activity, adInfo.getAdId());
        builder.forNativeAd(new NativeAdLoadCallback(this));

        // Video ads start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        builder.withNativeAdOptions(new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build());

        builder.withAdListener(new SuccessAdListener(this)).build()
                .loadAd(new AdRequest.Builder().build());
    }

    public final void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
        }
        // One step is posted at once and another after the configured delay.
        handler.post(new StepRunnable(this, 4));
        GermConfig adKeysPojo = App.instance.adManager.config;
        // With no config or a loading time of 0 the delay is 3 s; for example, a loading time of 5
        // gives 5 × 1000 = 5000 ms.
        int timeInSec = adKeysPojo == null ? 3 : adKeysPojo.getLoadingTime() == 0 ? 3 : App.instance.adManager.config.getLoadingTime();
        handler.postDelayed(new StepRunnable(this, 5), timeInSec * 1000L);
    }

    public final void updateConnectionState() {
        // Step 1 needs App.counter of 2 and a current node with a city; a missing node or city
        // gives step 2, and any other App.counter gives step 3.
        if (App.counter == 2) {
            GermNode currentNode = GermMainActivity.currentNode;
            if (currentNode == null || currentNode.getCity() == null) {
                handler.post(new StepRunnable(this, 2));
            } else {
                handler.post(new StepRunnable(this, 1));
            }
        } else {
            handler.post(new StepRunnable(this, 3));
        }
    }

    /**
     * Static so callbacks holding the activity can call it.
     */
    public static void reportAdRevenue(GermSuccessActivity activity) {
        try {
            activity.reportCount = 0;
            // Passes the ad info, the load latency in milliseconds and the paid value; any
            // exception is logged and not rethrown.
            AdAnalytics.reportRevenue(activity.adInfo, 15, activity.adReadyTime - activity.adRequestTime, activity.adValue);
            activity.adValue = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Pads a number below 10 with a leading zero
    public static String formatTwoDigits(GermSuccessActivity activity, int number) {
        // For example, 7 gives "07" and 12 gives "12".
        return number < 10 ? StringHelper.concat("0", number) : String.valueOf(number);
    }

    @Override
    public void onBackPressed() {
        // An open ad dialog, then an open loading dialog, takes the back press and only closes
        // itself.
        if (adDialog != null) {
            if (adDialog.dialog != null ? adDialog.dialog.isShowing() : false) {
                adDialog.dismiss();
                return;
            }
        }
        if (loadingDialog != null) {
            if (loadingDialog.dialog != null ? loadingDialog.dialog.isShowing() : false) {
                loadingDialog.dismiss();
                return;
            }
        }
        // super.onBackPressed is not called, so this screen is not finished here.
        if (showGermAd && interstitialAd != null) {
            interstitialAd.showAd(activity, new NativeAdLoadCallback(this));
        } else {
            Intent intent = new Intent(activity, GermMainActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public final void onDestroy() {
        // Releases the native ad, drops pending handler posts so deferred steps don't touch a
        // destroyed screen, dismisses dialogs and stops the timer. Any failure is logged and super
        // still runs.
        try {
            if (nativeAd != null) {
                nativeAd.destroy();
            }
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            if (adDialog != null) {
                adDialog.dismiss();
            }
            if (refreshTimer != null) {
                refreshTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        // Pairs with the registration in onStart.
        ActivityTracker.removeListener(this);
    }

    @Override
    public final void onPause() {
        try {
            if (adDialog != null) {
                adDialog.dismiss();
            }
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            try {
                // Logs the session count and the milliseconds spent on screen since onResume.
                AdAnalytics.logEvent(13,
                        App.instance.sessionManager.sessionCount, System.currentTimeMillis() - resumeTime);
                if (adDialog != null) {
                    adDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            resumeTime = System.currentTimeMillis();
            SessionManager sessionManager = App.instance.sessionManager;
            // The count is read again by the analytics event in onPause.
            sessionManager.sessionCount = sessionManager.sessionCount + 1;
            if (!loadingDialogShown) {
                showLoadingDialog();
            }
            updateConnectionState();
            if (App.counter == 2) {
                // Any earlier timer is cancelled first so only one refresh task runs.
                if (refreshTimer != null) {
                    refreshTimer.cancel();
                    refreshTimer = null;
                }
                refreshTimer = new Timer();
                // The first tick comes after 10 ms, then one every 1000 ms.
                refreshTimer.schedule(new RefreshTimerTask(this, 2), 10, 1000);
            } else {
                handler.post(new StepRunnable(this, 0));
            }
            // True only when canLoadNativeAd is set and App.counter is 2.
            if ((canLoadNativeAd ? App.counter != 2 ? 0 : 1 : 0) != 0) {
                loadNativeAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // From here until onDestroy, traffic updates arrive through updateByteCount.
        ActivityTracker.addListener(this);
    }

    @Override
    public void updateByteCount(long received, long sent, long receivedDelta, long sentDelta) {
        // Byte deltas become kilobits; for example, 1500 bytes gives 1500 × 8 / 1000 = 12.0.
        final float f1 = (float) (receivedDelta * 8 / 1000.0);
        final float f2 = (float) (sentDelta * 8 / 1000.0);
        // Posted to the main-looper handler so the speed views are updated on the main thread.
        GermSuccessActivity.this.handler.post(new SpeedUpdateRunnable(GermSuccessActivity.this, f1, f2));
    }

}
