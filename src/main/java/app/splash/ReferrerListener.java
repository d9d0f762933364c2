/*
 * Handles the Install Referrer connection result: on success it URL-decodes the referrer, parses
 * the JSON that follows its utm_content parameter and sends that object's source data and nonce,
 * with the unique id from AppConfig, as an event through the application's sessionManager. The
 * agreementManager client is then released; disconnection is ignored.
 */
package app.splash;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.solradex.germvpn.App;
import com.solradex.germvpn.activitymodule.splash.GermHelloActivity;
import com.solradex.germvpn.httpmodule.GermParamUtil;

import config.AppConfig;

import java.net.URLDecoder;

public final class ReferrerListener implements InstallReferrerStateListener
{
    public final GermHelloActivity activity;


    public ReferrerListener(GermHelloActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        GermHelloActivity activity = this.activity;
        // Code 0 is the Install Referrer library's OK code; on any other code nothing is read and
        // the client is not released here.
        if (responseCode == 0)
        {
            try
            {
                String referrer = URLDecoder.decode(activity.agreementManager.getInstallReferrer().getInstallReferrer(), "UTF-8");
                // A referrer without utm_content returns early, which also skips the release call
                // at the end.
                if (!referrer.contains("utm_content"))
                {
                    return;
                }
                // Everything after "utm_content=" (12 characters) to the end of the string is
                // parsed, so later parameters become part of the JSON text; if the key appears
                // without "=", indexOf gives -1 and parsing starts at index 11.
                JSONObject jsonObject = JSON.parseObject(referrer.substring(referrer.indexOf("utm_content=") + 12));
                String data = jsonObject.getJSONObject("source").getString("data");
                String nonce = jsonObject.getJSONObject("source").getString("nonce");
                try
                {
                    String uniqueId = AppConfig.getUniqueId();
                    // A null params result sends no event.
                    String params = GermParamUtil.sendRefEventParam(uniqueId, data, nonce);
                    if (params != null)
                    {
                        App.instance.sessionManager.sendEvent(uniqueId, params);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            // Runs after success and after either caught exception, but not after the early return
            // above.
            activity.agreementManager.release();
        }
    }


    @Override
    public final void onInstallReferrerServiceDisconnected()
    {
    }
}
