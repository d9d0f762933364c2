/*
 * Click listener tied to the splash activity, where the action code fixed at construction picks
 * the response. Every action first dismisses the activity's loadingHelper; actions 0, 1 and 3 then
 * call exitApp, action 2 calls loadAdConfig, and any other code launches AdAnalytics with the host
 * activity.
 */
package app.splash;

import analytics.AdAnalytics;

import android.view.View;

import com.solradex.germvpn.activitymodule.splash.GermHelloActivity;

public final class ClickHandler implements View.OnClickListener
{
    public final int action;
    public final GermHelloActivity activity;

    public ClickHandler(GermHelloActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }


    @Override
    public final void onClick(View view)
    {
        switch (action)
        {
            case 0:
                activity.loadingHelper.dismiss();
                activity.exitApp();
                break;

            case 1:
                activity.loadingHelper.dismiss();
                activity.exitApp();
                break;

            case 2:
                activity.loadingHelper.dismiss();
                activity.loadAdConfig();
                break;

            case 3:
                activity.loadingHelper.dismiss();
                activity.exitApp();
                break;

            // Reached by every action code outside 0 to 3, negatives included.
            default:
                activity.loadingHelper.dismiss();
                AdAnalytics.launch(activity.hostActivity);
                break;
        }


    }
}
