/*
 * Receives the callback the Google Mobile Ads SDK fires when initialization completes; the handler
 * only reads the activity's DEFAULT_STATE constant into a local.
 */
package app.splash;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.solradex.germvpn.activitymodule.splash.GermHelloActivity;

public final class AdsInitListener implements OnInitializationCompleteListener
{
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        int defaultState = GermHelloActivity.DEFAULT_STATE;
    }
}
