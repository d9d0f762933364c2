/*
 * Retrofit callback shared by two splash requests and told apart by its mode. Both reply branches
 * cast the body to String, pass it through AdAnalytics.decodeResponse, parse the result with
 * fastjson and report the request to AdAnalytics.logRequest with the time elapsed since startTime.
 * The ad branch fills the application's adManager and then calls initAds even when parsing fails;
 * the server branch stores the server list and moves the activity to step 3 on success or step 4
 * on failure.
 */
package app.splash;

import analytics.AdAnalytics;

import android.content.Intent;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.solradex.germvpn.App;
import com.solradex.germvpn.activitymodule.splash.GermHelloActivity;
import com.solradex.germvpn.coremodule.GermUpdateService;
import com.solradex.germvpn.pojomodule.GermAdResult;
import com.solradex.germvpn.pojomodule.GermGlobalAd;
import com.solradex.germvpn.pojomodule.GermGlobalServer;
import com.solradex.germvpn.pojomodule.GermServerResult;

import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// mode 0 handles the ad config response, any other mode the server list response
public final class ServerResponseCallback implements Callback
{
    public final int mode;
    /**
     * Milliseconds from System.currentTimeMillis when the request began; a reply 1.5 s later is
     * logged with 1500.
     */
    public final long startTime;
    /**
     * Every use casts it to the splash activity class, so any other ActivityRef implementation
     * throws ClassCastException.
     */
    public final ActivityRef target;

    public ServerResponseCallback(long startTime, ActivityRef target, int mode)
    {
        this.mode = mode;
        this.startTime = startTime;
        this.target = target;
    }


    @Override
    public final void onFailure(Call call, Throwable t)
    {
        // No HTTP response exists here, so a fixed code 500 is logged with failure flag 1; the
        // first argument, 2 for servers and 1 for ads, matches what onResponse logs.
        switch (mode)
        {
            default:
                ((GermHelloActivity) target).setNextStep(4);
                AdAnalytics.logRequest(2, 1, 500, System.currentTimeMillis() - startTime);
                break;

            case 0:
                ((GermHelloActivity) target).initAds();
                AdAnalytics.logRequest(1, 1, 500, System.currentTimeMillis() - startTime);
                break;
        }
    }


    @Override
    public final void onResponse(Call call, Response response)
    {
        switch (mode)
        {
            default:
                // If an exception escapes before setNextStep runs, the catch only prints it and
                // this callback sets no step.
                try
                {
                    String data = AdAnalytics.decodeResponse((String) response.body());
                    if (data != null)
                    {
                        GermServerResult serverResult = JSON.parseObject(data, GermServerResult.class);
                        // Success needs the parsed result, its data and that data's server list
                        // all non-null; missing data logs the HTTP code, while a missing list logs
                        // the code carried in the parsed result.
                        if (serverResult != null && serverResult.getData() != null)
                        {
                            GermGlobalServer globalServer = serverResult.getData();
                            if (globalServer != null && globalServer.getServerList() != null)
                            {
                                AdAnalytics.logRequest(2, 0, 200, System.currentTimeMillis() - startTime);
                                AdAnalytics.updateServerList(globalServer.getServerList(), globalServer.getPriorityCountry());
                                ((GermHelloActivity) target).setNextStep(3);
                                String apkUrl = globalServer.getUpdate();

                                GermHelloActivity activity = ((GermHelloActivity) target);
                                // Only a non-empty update URL overwrites updateExtra; null or ""
                                // leave its old value.
                                if (apkUrl != null && apkUrl.length() > 0)
                                {
                                    activity.updateExtra = apkUrl;
                                }

                                try
                                {
                                    // The update service starts on every successful reply, whether
                                    // or not an update URL came back.
                                    Intent intent = new Intent(activity.liveActivity, GermUpdateService.class);
                                    // From API 26 (Android 8.0) background service starts are
                                    // restricted, so the foreground variant is used there.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                                    {
                                        activity.liveActivity.startForegroundService(intent);
                                    }
                                    else
                                    {
                                        activity.liveActivity.startService(intent);
                                    }
                                }
                                catch (Exception e)
                                {
                                    // A failed service start is only printed, so certificates are
                                    // still saved below.
                                    e.printStackTrace();
                                }

                                AdAnalytics.saveCertificates(globalServer.getCertificateList());
                            }
                            else
                            {
                                AdAnalytics.logRequest(2, 1, serverResult.getCode(), System.currentTimeMillis() - startTime);
                                ((GermHelloActivity) target).setNextStep(4);
                            }
                        }
                        else
                        {
                            AdAnalytics.logRequest(2, 1, response.code(), System.currentTimeMillis() - startTime);
                            ((GermHelloActivity) target).setNextStep(4);
                        }
                    }
                    else
                    {
                        AdAnalytics.logRequest(2, 1, response.code(), System.currentTimeMillis() - startTime);
                        ((GermHelloActivity)target).setNextStep(4);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;

            case 0:
                // Set only once a non-null data list has been walked; e.g. a parsed reply logs (1,
                // 0, 200, elapsed), while an undecodable reply with HTTP 404 logs (1, 1, 404,
                // elapsed).
                boolean parsed = false;
                try
                {
                    String data = AdAnalytics.decodeResponse((String)response.body());
                    if (data != null)
                    {
                        GermAdResult germAdResult = JSON.parseObject(data, GermAdResult.class);
                        if (germAdResult != null && germAdResult.getData() != null)
                        {
                            // Entries apply in order, so with several non-null global configs the
                            // last wins, and a repeated ad place keeps the last entry.
                            for (GermGlobalAd ad : germAdResult.getData())
                            {
                                if (ad.getGlobal() != null)
                                {
                                    App.instance.adManager.config = ad.getGlobal();
                                }
                                // ConcurrentHashMap rejects null keys, so a null ad place throws,
                                // the catch absorbs it, the loop stops and parsed stays false.
                                if (ad.getAds() != null)
                                {
                                    ((ConcurrentHashMap) App.instance.adManager.pojoMap).put(ad.getAds().getAdPlace(), ad.getAds());
                                }
                            }
                            parsed = true;
                        }
                    }
                }
                catch (Exception e)
                {
                    // A reply that can't be parsed still goes on to initAds below.
                    e.printStackTrace();
                }
                try
                {
                    // Logged once the reply is read: an HTTP error or an undecodable body counts
                    // as a failure with the HTTP code.
                    AdAnalytics.logRequest(1, parsed ? 0 : 1, parsed ? 200 : response.code(), System.currentTimeMillis() - startTime);
                    ((GermHelloActivity)target).initAds();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;
        }
    }
}
