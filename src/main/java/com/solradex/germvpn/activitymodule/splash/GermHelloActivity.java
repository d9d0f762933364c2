/*
 * Runs the splash screen. onCreate binds the layout and passes the launch intent to onNewIntent.
 * An intent with the showGermOpen extra plays the animation and schedules a delayed task. Any
 * other intent reads the stored agreement flag, may start the agreement dialog and referrer
 * listener, and then calls loadAdConfig to query the server and request ad data. Progress moves
 * through two integer codes: setNextStep stores nextStep and onNavigate stores adResult, and
 * neither acts while showAgreement is true. goToMain opens the main screen only once nextStep is
 * 3, and stopLoading reports the splash time once per instance.
 */
package com.solradex.germvpn.activitymodule.splash;

import analytics.AdAnalytics;

import germ.compat.GermMultiCallback;

import app.main.ErrorDialogRunnable;

import agreement.UserAgreementManager;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.imageview.ShapeableImageView;
import com.solradex.germvpn.App;
import com.solradex.germvpn.R$id;
import com.solradex.germvpn.R$layout;
import com.solradex.germvpn.R$string;
import com.solradex.germvpn.activitymodule.GermMainActivity;
import com.solradex.germvpn.httpmodule.GermHttpApi;
import com.solradex.germvpn.httpmodule.GermHttpUtil;
import com.solradex.germvpn.httpmodule.GermParamUtil;

import java.util.Date;

import app.splash.SplashCountdown;
import app.splash.ActivityRef;
import app.splash.ServerResponseCallback;
import app.splash.ActivityTask;
import app.splash.AdsInitListener;
import app.splash.ReferrerListener;

import okhttp3.RequestBody;

import ads.ActivityRefAdCallback;
import ads.SplashAdManager;
import ads.AdLoadRunnable;
import ads.ShowAdTask;

import app.model.ViewFinder;

import callbacks.GermQueryCallback;

import dialog.AlertDialogHelper;

import config.AppConfig;

import databinding.ActivityHelloBinding;

/**
 * Implements ActivityRef so ad callbacks and posted tasks can call back into this screen.
 * liveActivity and hostActivity both start as this, and goToMain clears liveActivity once the main
 * screen has been started.
 */
public class GermHelloActivity extends AppCompatActivity implements ActivityRef {
    public ActivityHelloBinding binding;
    public SplashCountdown timeoutTimer;
    public AlertDialogHelper loadingHelper;
    public UserAgreementManager agreementManager;
    public Handler mainHandler;
    /**
     * Null after goToMain has launched the main screen. onNavigate and goToMain check it so that
     * no ad is shown and no second main screen is opened.
     */
    public GermHelloActivity liveActivity;
    public GermHelloActivity hostActivity;
    public static final int DEFAULT_STATE = 0;

    /**
     * Set by goToMain so the splash finishes itself when the main screen covers it.
     */
    public boolean finishOnPause = false;
    /**
     * Starts true, so any setNextStep or onNavigate call made before onNewIntent reads the
     * preference only records its code.
     */
    public boolean showAgreement = true;
    public int nextStep = 0;
    public int adResult = 0;
    /**
     * Sent to the main screen as the germ_update extra. It stays "0,0" unless something else in
     * the program changes it.
     */
    public String updateExtra = "0,0";

    public long startTime = 0;
    /**
     * Makes stopLoading report only once, even though onPause calls it on every pause.
     */
    public boolean statsReported = false;

    public SplashCountdown splashTimer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; setContentView attaches the root later.
        View view = getLayoutInflater().inflate(R$layout.activity_germ_hello, null, false);
        int viewId = R$id.germ_hello_anim;
        // The views are checked in order, and viewId keeps the id of the current lookup. If the
        // app name view is missing, the exception below names germ_hello_appname.
        LottieAnimationView helloAnim = (LottieAnimationView) ViewFinder.findView(view, viewId);
        if (helloAnim != null) {
            viewId = R$id.germ_hello_appname;
            TextView helloAppName = (TextView) ViewFinder.findView(view, viewId);
            if (helloAppName != null) {
                viewId = R$id.germ_hello_image;
                ShapeableImageView helloImage = (ShapeableImageView) ViewFinder.findView(view, viewId);
                if (helloImage != null) {
                    viewId = R$id.germ_hello_version;
                    TextView helloVersion = (TextView) ViewFinder.findView(view, viewId);
                    if (helloVersion != null) {
                        binding = new ActivityHelloBinding((ConstraintLayout) view, helloAnim, helloAppName,
                                helloImage, helloVersion);
                        setContentView(binding.root);
                        liveActivity = this;
                        hostActivity = this;

                        // All posted tasks run on this main-thread handler, and onDestroy clears
                        // it. It must exist before onNewIntent runs, because onNewIntent posts to
                        // it.
                        mainHandler = new Handler(Looper.getMainLooper());

                        // The first launch takes the same path as a later intent delivered to this
                        // activity.
                        onNewIntent(getIntent());
                        return;
                    }
                }
            }
        }
        // 布局中缺少必需的视图
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Always stores the code in adResult, even while the agreement is pending. Codes 1 and 3 call
     * goToMain. Code 2 shows the loaded splash ad and falls back to code 3 when no ad is available
     * or any step throws. Other codes do nothing.
     */
    public final void onNavigate(int state) {
        adResult = state;
        if (showAgreement) return;
        switch (state) {
            case 1:
                goToMain();
                break;
            case 2: {
                SplashAdManager splashAdManager = App.instance.connectionTracker;
                GermHelloActivity activity = hostActivity;
                GermHelloActivity current = liveActivity;
                if (current == null) return;
                try {
                    if (!splashAdManager.isAdAvailable()) {
                        activity.onNavigate(3);
                        return;
                    }
                    // Ad type 2 shows interstitialAd with callback code 0. Every other type shows
                    // appOpenAd with code 1.
                    if (splashAdManager.adPojo.getAdType() == 2) {
                        try {
                            splashAdManager.interstitialAd.setFullScreenContentCallback(new ActivityRefAdCallback(splashAdManager, activity, 0));
                            splashAdManager.handler.post(new ShowAdTask(splashAdManager, current, 2));
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            activity.onNavigate(3);
                            return;
                        }
                    }
                    try {
                        splashAdManager.appOpenAd.setFullScreenContentCallback(new ActivityRefAdCallback(splashAdManager, activity, 1));
                        splashAdManager.handler.post(new ShowAdTask(splashAdManager, current, 1));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        activity.onNavigate(3);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.onNavigate(3);
                    return;
                }
            }
            case 3:
                goToMain();
                break;
        }
    }

    /**
     * If AppConfig is disabled, this sets step 1. It sets step 2 and skips both requests when any
     * of these holds: the SIM country contains CN or cn, the SIM operator contains 460, or the
     * configured country code equals CN or cn. Otherwise it starts two asynchronous requests.
     */
    public final void loadAdConfig() {
        if (AppConfig.isEnabled()) {
            boolean isChinaCountry = false;
            TelephonyManager telephonyManager = (TelephonyManager) App.instance.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager.getSimCountryIso() != null && (telephonyManager.getSimCountryIso().contains("CN") || telephonyManager.getSimCountryIso().contains("cn")))
                isChinaCountry = true;
            else if (telephonyManager.getSimOperator() != null && (telephonyManager.getSimOperator().contains("460")))
                isChinaCountry = true;
            else if (AppConfig.getCountryCode().equals("CN"))
                isChinaCountry = true;
            else if (AppConfig.getCountryCode().equals("cn"))
                isChinaCountry = true;
            if (isChinaCountry) {
                setNextStep(2);
                return;
            }
            // 启动前,先请求查询接口
            GermHelloActivity activity = hostActivity;
            try {
                // The query callback gets code 27. An error while building this call is only
                // printed, so the ad request below still runs.
                GermHttpUtil.getGermRetrofit(App.instance.getString(R$string.query_url)).create(GermHttpApi.class)
                        .getGermQuery().enqueue(new GermQueryCallback(activity, 27));
            } catch (Exception e) {
                e.printStackTrace();
            }
            AdAnalytics.attachActivity(hostActivity);
            // 启动前,先获取广告信息
            GermHelloActivity adActivity = hostActivity;
            try {
                // The Retrofit client for the ad endpoint is created on first use and kept on
                // AdAnalytics for later calls.
                if (AdAnalytics.retrofit == null) {
                    AdAnalytics.retrofit = GermHttpUtil.getGermRetrofit(App.instance.getString(R$string.api_url));
                }
                RequestBody germDataParam = GermParamUtil.getGermDataParam();
                // With no parameter body, no ad request is sent, so nothing in this method moves
                // the flow forward.
                if (germDataParam != null) {
                    // The request start time is handed to the response callback.
                    long currentTimeMillis = System.currentTimeMillis();
                    AdAnalytics.retrofit.create(GermHttpApi.class).getGermAd(germDataParam)
                            .enqueue(new ServerResponseCallback(currentTimeMillis, adActivity, 0));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else setNextStep(1);
    }

    /**
     * Stores the code first. Code 1 shows error dialog 0, code 4 shows error dialog 1, and code 2
     * prepares the loading helper and posts ActivityTask code 1. Code 3 is only stored, and it is
     * the value goToMain waits for.
     */
    public final void setNextStep(int adWho) {
        nextStep = adWho;
        if (showAgreement) return;
        switch (adWho) {
            case 1:
                showErrorDialog(0);
                break;
            case 2:
                // Created once and reused; showErrorDialog does the same.
                if (loadingHelper == null)
                    loadingHelper = new AlertDialogHelper(liveActivity, 15);
                mainHandler.post(new ActivityTask(this, 1));
                break;
            case 4:
                showErrorDialog(1);
                break;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // goToMain has nulled liveActivity by now, so the splash finishes itself.
        if (finishOnPause) {
            finish();
        }
        // Runs on every pause, but statsReported makes it act only the first time.
        stopLoading();
    }

    public final void showVersion() {
        // 显示闪屏动画 版本信息
        binding.germHelloAnim.playAnimation();
        // For example, version name 1.2 shows as "AppVersion:1.2".
        binding.germHelloVersion.setText(String.format("AppVersion:%s", AppConfig.getVersionName(liveActivity)));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getBooleanExtra("showGermOpen", false)) {
            // 显示闪屏动画 版本信息
            showVersion();

            // 显示闪屏 延时后继续往下走
            try {
                // Waits 3 seconds by default. A configured splash time of 5 gives a delay of 5000
                // ms.
                int time = 3;
                // A null config or a splash time of 0 keeps the 3-second default.
                if (App.instance.adManager.config != null && App.instance.adManager.config.getSplashTime() != 0)
                    time = App.instance.adManager.config.getSplashTime();
                mainHandler.postDelayed(new ActivityTask(this, 0), time * 1000L);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This path skips both the agreement check and loadAdConfig.
            return;
        }


        // The preference defaults to true, so the agreement is shown until something stores false.
        showAgreement = AdAnalytics.prefs().getBoolean("showUserAgreement", true);

        if (showAgreement) {
            // 显示用户协议
            Dialog agreementDialog = (Dialog) new GermMultiCallback(liveActivity).target;
            if (agreementDialog != null) {
                agreementDialog.show();
            }
            try {
                agreementManager = new UserAgreementManager(this);
                agreementManager.start(new ReferrerListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The ad configuration loads while the agreement is still open. The codes it produces
            // are stored but not acted on while showAgreement is true.
            loadAdConfig();
        } else {
            // 显示闪屏动画 版本信息
            showVersion();
            loadAdConfig();
        }
    }

    /**
     * Prepares the loading helper, then posts an ErrorDialogRunnable with the given int and code
     * 3.
     */
    public final void showErrorDialog(int success) {
        if (loadingHelper == null)
            loadingHelper = new AlertDialogHelper(liveActivity, 15);

        mainHandler.post(new ErrorDialogRunnable(this, success, 3));
    }

    /**
     * Launches the main screen only when nextStep is 3. For any other value it posts ActivityTask
     * code 3 instead.
     */
    public final void goToMain() {
        if (nextStep == 3) {
            if (splashTimer != null) splashTimer.cancel();
            // A second call after a launch returns here, because liveActivity is already null.
            if (liveActivity == null) return;
            Intent intent = new Intent(liveActivity, GermMainActivity.class);
            intent.putExtra("germ_update", updateExtra);
            startActivity(intent);
            // Finishing is deferred to onPause, which runs after the main screen is shown.
            finishOnPause = true;
            stopLoading();
            liveActivity = null;
        } else
            mainHandler.post(new ActivityTask(this, 3));
    }

    /**
     * Starts the Mobile Ads SDK and posts ActivityTask code 2. If the ad manager cannot load, it
     * navigates with code 1. Otherwise it marks the manager as loading and enabled and records the
     * start time. Ad type 2 is then shown directly, and any other type is loaded through a posted
     * AdLoadRunnable with code 1.
     */
    public final void initAds() {
        // 先初始化谷歌广告
        MobileAds.initialize(liveActivity, new AdsInitListener());
        mainHandler.post(new ActivityTask(this, 2));

        SplashAdManager splashAdManager = App.instance.connectionTracker;
        GermHelloActivity activity = hostActivity;
        if (!splashAdManager.canLoad()) {
            activity.onNavigate(1);
        } else {
            splashAdManager.loading = true;
            splashAdManager.enabled = true;
            // The request start time is stored in epoch milliseconds.
            splashAdManager.requestStartTime = new Date().getTime();
            // Creates the manager's handler on the main looper if it does not have one yet.
            if (splashAdManager.handler == null) {
                splashAdManager.handler = new Handler(Looper.getMainLooper());
            }
            if (splashAdManager.adPojo.getAdType() == 2) {
                splashAdManager.showAd(activity);
            } else {
                try {
                    splashAdManager.handler.post(new AdLoadRunnable(splashAdManager, activity, 1));
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed post clears loading so the manager is not left loading, then the
                    // flow continues to main.
                    splashAdManager.loading = false;
                    activity.onNavigate(3);
                }
            }
        }
    }

    /**
     * Logs event 0 with the start count and the time since onStart. For example, onStart at 1000
     * ms and this call at 3500 ms reports 2500. The flag is set before logging, so an exception is
     * not reported a second time.
     */
    public final void stopLoading() {
        try {
            if (statsReported) return;
            statsReported = true;
            AdAnalytics.logEvent(0, App.instance.sessionManager.startCount, System.currentTimeMillis() - startTime);

            // Later calls return before reaching this dismiss, so onDestroy dismisses the helper
            // again.
            if (loadingHelper != null) loadingHelper.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void exitApp() {
        try {
            liveActivity.finish();
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Each step checks for null, because destruction can happen at any stage of the flow.
        try {
            if (timeoutTimer != null)
                timeoutTimer.cancel();
            if (splashTimer != null)
                splashTimer.cancel();
            if (loadingHelper != null)
                loadingHelper.dismiss();
            if (agreementManager != null)
                agreementManager.release();
            // A null token removes every pending callback and message, so delayed splash tasks
            // never run on a destroyed activity.
            mainHandler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        try {
            // Counts starts across the app's session manager. startTime resets on every start, and
            // stopLoading measures from it.
            App.instance.sessionManager.startCount++;
            startTime = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
