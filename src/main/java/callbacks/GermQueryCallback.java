/*
 * Serves in two roles. As an activity-result callback it reacts on the main screen when the VPN
 * consent or the server picker returns. As a Retrofit callback it stores the IP query's answer in
 * the AdAnalytics preferences.
 */
package callbacks;

import androidx.activity.result.ActivityResultCallback;

import com.solradex.germvpn.activitymodule.GermMainActivity;
import com.solradex.germvpn.pojomodule.GermQuery;

import analytics.AdAnalytics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 26: the main screen's result of the VPN consent or the server list. 27: the splash's IP query,
 * whose answer is kept for later screens and events.
 */
public final class GermQueryCallback implements ActivityResultCallback<Object>, Callback<GermQuery> {
    public final Object target;
    public final int kind;

    public GermQueryCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        // Precondition: on this path target must be a GermMainActivity; the cast throws otherwise,
        // even for results that match neither string.
        GermMainActivity activity = (GermMainActivity) target;
        // Any other result, including null, does nothing; calling equals on the literal keeps a
        // null result from throwing.
        if ("germ_permission".equals(result)) {
            // Consent given: connect again, now without the consent screen.
            activity.startVpn();
        } else if ("germ_server".equals(result)) {
            // ServerPickContract already made the picked node the current one.
            activity.notifyNodeChanged();
        }
    }

    @Override
    public void onResponse(Call<GermQuery> call, Response<GermQuery> response) {
        GermQuery query = response.body();
        // Retrofit gives a null body for unsuccessful responses, so nothing is stored and earlier
        // values stay.
        if (query == null) return;
        // Latitude and longitude are joined into one string, e.g. lat 52.5 and lon 13.4 give
        // "52.5,13.4"; apply() writes in the background.
        AdAnalytics.prefs().edit().putString("germ_ip", query.getIp())
                .putString("germ_lat", query.getLat() + "," + query.getLon())
                .putString("germ_country", query.getCountry()).apply();
    }

    /**
     * Network failures are ignored, and any previously stored IP data stays.
     */
    @Override
    public void onFailure(Call<GermQuery> call, Throwable t) {
    }
}
