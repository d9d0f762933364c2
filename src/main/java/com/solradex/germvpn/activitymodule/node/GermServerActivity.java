/*
 * Shows a screen listing servers and their nodes in an expandable list, and lets the user refresh,
 * go back or pick a node. The server list comes from the app-wide server cache when it has
 * entries; otherwise it comes from a network request whose reply goes to GermMultiCallback. Cached
 * servers are copied and, for a non-default serverType, filtered; then each node is handed to a
 * ping task on a thread pool. All screen changes are posted to a main-looper Handler as
 * UiUpdateTask codes. Lifecycle callbacks count sessions, log how long the screen was visible, and
 * stop the pool and pending posts on destroy.
 */
package com.solradex.germvpn.activitymodule.node;

import analytics.AdAnalytics;

import app.ui.server.ServerChildClickListener;
import app.ui.server.UiUpdateTask;

import germ.compat.GermMultiCallback;

import dialog.AlertDialogHelper;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.emoji2.text.NodePingTask;

import com.alibaba.fastjson.JSON;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.internal.LoadingDialog;
import com.solradex.germvpn.App;
import com.solradex.germvpn.R;
import com.solradex.germvpn.activitymodule.GermBaseActivity;
import com.solradex.germvpn.httpmodule.GermHttpApi;
import com.solradex.germvpn.httpmodule.GermHttpUtil;
import com.solradex.germvpn.httpmodule.GermParamUtil;
import com.solradex.germvpn.pojomodule.GermConfig;
import com.solradex.germvpn.pojomodule.GermNode;
import com.solradex.germvpn.pojomodule.GermServer;

import app.model.ViewFinder;

import app.ui.server.ServerClickListener;
import app.ui.server.ModeFilter;
import app.ui.server.EmptyServerFilter;
import app.ui.server.ServerListAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.RequestBody;

import databinding.ActivityBinding;

import retrofit2.Retrofit;

import ads.ActivityAdManager;

public class GermServerActivity extends GermBaseActivity {
    public ActivityBinding binding;
    public GermServerActivity activityRef;
    public LoadingDialog loadingDialog;
    public AlertDialogHelper alertDialog;
    public Handler mainHandler;
    /**
     * ServerListAdapter gets this same list object in onCreate, and the code changes it in place
     * with clear and addAll rather than assigning a new list.
     */
    public volatile ArrayList servers;
    public ServerListAdapter serverAdapter;
    public ExecutorService executor;
    public GermNode selectedNode;
    /**
     * Read by restoreOrLoad: when non-null, its contents replace servers and savedNode becomes
     * selectedNode.
     */
    public ArrayList cachedServers;
    public GermNode savedNode;
    public static final int DEFAULT_TYPE = 0;
    /**
     * Set from the "germ_server_type" intent extra; 0 keeps every node, and any other value runs
     * ModeFilter over each server's nodes.
     */
    public int serverType = DEFAULT_TYPE;

    public long lastTimestamp = 0L;
    /**
     * Stamped in onResume and subtracted from the current time in onPause to get the visible
     * duration.
     */
    public long resumeTime = 0L;
    /**
     * Cleared before each batch of ping tasks is submitted, so a batch never starts with entries
     * from an earlier one.
     */
    public final HashSet pingedNodes = new HashSet<>();

    {
        servers = new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.activity_germ_nodes, null, false);

        // Holds the id of the view being looked up, reported if it is missing
        int viewId = R.id.germ_loc_fasted;
        // Each lookup sets viewId first; if any lookup returns null, the nested ifs fall through
        // to the throw below with that id. Only when all six views are found does setContentView
        // run and the method return.
        LinearLayout fastedLayout = (LinearLayout) ViewFinder.findView(view, viewId);
        if (fastedLayout != null) {
            viewId = R.id.germ_loc_fasted_anim;
            SpinKitView fastedAnim = (SpinKitView) ViewFinder.findView(view, viewId);
            if (fastedAnim != null) {
                viewId = R.id.germ_loc_fasted_speed;
                TextView fastedSpeed = (TextView) ViewFinder.findView(view, viewId);
                if (fastedSpeed != null) {
                    viewId = R.id.germ_nodes_list;
                    ExpandableListView serverList = (ExpandableListView) ViewFinder.findView(view, viewId);
                    if (serverList != null) {
                        viewId = R.id.germ_nodes_refresh;
                        ImageView refreshButton = (ImageView) ViewFinder.findView(view, viewId);
                        if (refreshButton != null) {
                            viewId = R.id.germ_nodes_return;
                            ImageView backButton = (ImageView) ViewFinder.findView(view, viewId);
                            if (backButton != null) {
                                binding = new ActivityBinding((LinearLayout) view, fastedLayout, fastedAnim,
                                        fastedSpeed, serverList, refreshButton, backButton);
                                setContentView(binding.root);

                                activityRef = this;
                                mainHandler = new Handler(Looper.getMainLooper());
                                serverAdapter = new ServerListAdapter(this, servers);
                                // Falls back to DEFAULT_TYPE (0) when the intent has no such
                                // extra.
                                serverType = getIntent().getIntExtra("germ_server_type", DEFAULT_TYPE);
                                // A cached pool makes new threads as needed, so the per-node ping
                                // tasks can run concurrently.
                                executor = Executors.newCachedThreadPool(Executors.defaultThreadFactory());

                                // The integer selects the action per view: 1 for the refresh
                                // image, 0 for the back button and 2 for the fasted row.
                                binding.refreshImage.setOnClickListener(new ServerClickListener(this, 1));
                                binding.backButton.setOnClickListener(new ServerClickListener(this, 0));
                                binding.serverList.setAdapter(serverAdapter);
                                binding.serverList.setDivider(null);
                                binding.serverList.setGroupIndicator(null);
                                binding.serverList.setOnChildClickListener(new ServerChildClickListener(this));
                                binding.fastedLayout.setOnClickListener(new ServerClickListener(this, 2));
                                loadCachedServers();

                                // With no ad manager, one is created and loaded with 5. With an
                                // existing one, a reload happens only when it has no interstitial
                                // or is disabled. Both paths show loading first; a ready manager
                                // skips loading entirely.
                                ActivityAdManager activityAdManager = App.instance.adManager.activityAdManager;
                                if (activityAdManager == null) {
                                    startLoading();
                                    App.instance.adManager.activityAdManager = new ActivityAdManager(activityRef);
                                    App.instance.adManager.activityAdManager.loadAd(5);
                                } else {
                                    boolean isReady = activityAdManager.interstitialAd != null && activityAdManager.enabled;
                                    if (!isReady) {
                                        startLoading();
                                        App.instance.adManager.activityAdManager.loadAd(5);
                                    }
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; viewId holds the id of that missing view.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void startLoading() {
        // Created once and reused on later calls.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activityRef);
        }

        mainHandler.post(new UiUpdateTask(this, 0));

        // Default of 3 seconds unless the config gives a non-zero loading time: with a config
        // value of 5, UiUpdateTask code 1 is posted 5000 ms after code 0.
        int time = 3;

        GermConfig config = App.instance.adManager.config;
        if (config != null && config.getLoadingTime() != 0) {
            time = config.getLoadingTime();
        }

        mainHandler.postDelayed(new UiUpdateTask(this, 1), time * 1000L);
    }

    public final void loadCachedServers() {
        CopyOnWriteArrayList cachedServers = (CopyOnWriteArrayList) App.instance.adManager.serverCache;
        // An empty app cache means a network request instead.
        if (cachedServers.isEmpty()) {
            loadServers();
        } else {
            // Deep copy through JSON so filtering does not touch the cached servers
            ArrayList arrayList = (ArrayList) JSON.parseArray(JSON.toJSONString(cachedServers), GermServer.class);
            // For non-default types, node filtering runs first, so EmptyServerFilter tests servers
            // whose node lists are already trimmed.
            if (serverType == DEFAULT_TYPE) {
                servers.addAll(arrayList);
            } else {
                for (GermServer server : (ArrayList<GermServer>) arrayList) {
                    server.getUseServerList().removeIf(new ModeFilter(this));
                }
                arrayList.removeIf(new EmptyServerFilter());
                servers.addAll(arrayList);
            }
            // Node list flattened from every server now in servers; each ping task receives this
            // full list.
            ArrayList nodes = new ArrayList<>();
            for (GermServer server : (ArrayList<GermServer>) servers) {
                nodes.addAll(server.getUseServerList());
            }
            if (!nodes.isEmpty()) {
                pingedNodes.clear();
                for (GermNode node : (ArrayList<GermNode>) nodes) {
                    executor.execute(new NodePingTask(this, node, nodes, 8));
                }
            }
            // Posted right after the pings are submitted; it does not wait for any of them to
            // finish.
            mainHandler.post(new UiUpdateTask(this, 2));
        }
    }

    public final void loadServers() {
        Retrofit retrofit = GermHttpUtil.getGermRetrofit(App.instance.getString(R.string.api_url));
        RequestBody params = GermParamUtil.getGermNodeParam();
        // With no request parameters, no request is sent and the restore path runs directly.
        if (params == null) {
            restoreOrLoad();
        } else {
            // Asynchronous; the response is handled by GermMultiCallback with code 26.
            retrofit.create(GermHttpApi.class).getGermServer(params).enqueue(new GermMultiCallback(this, 26));
        }
    }

    /**
     * Exceptions are printed and swallowed, so a failed restore leaves the screen as it is.
     */
    public final void restoreOrLoad() {
        try {
            if (alertDialog == null) {
                // The alert helper is created once with 15 and reused; code 3 is posted each call.
                alertDialog = new AlertDialogHelper(activityRef, 15);
            }
            mainHandler.post(new UiUpdateTask(this, 3));

            if (cachedServers != null) {
                servers.clear();
                servers.addAll(cachedServers);
                // Restores the earlier selection along with the list before posting the
                // list-change and code 4 updates.
                selectedNode = savedNode;
                notifyListChanged();
                mainHandler.post(new UiUpdateTask(this, 4));
            } else if (!App.instance.adManager.serverCache.isEmpty()) {
                // An empty cache would only ask the backend again: the failure stays shown.
                loadCachedServers();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posting through mainHandler runs the update on the main looper, whichever thread calls this.
     */
    public final void notifyListChanged() {
        mainHandler.post(new UiUpdateTask(this, 8));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            if (executor != null) {
                // shutdown stops new tasks from being accepted but does not interrupt pings
                // already running.
                executor.shutdown();
            }
            if (mainHandler != null) {
                // A null token removes every pending post, including a delayed UiUpdateTask code 1
                // from startLoading.
                mainHandler.removeCallbacksAndMessages(null);
            }
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            // Elapsed time is now minus resumeTime: resumed at 10,000 ms and paused at 25,000 ms
            // logs 15,000 with event 20 and the session count.
            AdAnalytics.logEvent(20, App.instance.sessionManager.sessionCount, System.currentTimeMillis() - resumeTime);
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Incremented on every resume, so the count logged in onPause includes the current
            // visit.
            App.instance.sessionManager.sessionCount++;
            resumeTime = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
