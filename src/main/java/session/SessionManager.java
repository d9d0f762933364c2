/*
 * Keeps the visit counters that stay-time events carry and sends encoded events to the backend
 * with Retrofit. sendEvent converts the encoded text to a request body, creates the Retrofit
 * client on first use, and enqueues the call asynchronously with this object as callback. Both
 * callbacks are empty, so failed sends are dropped silently and not retried.
 */
package session;

import android.content.Context;

import com.solradex.germvpn.R;
import com.solradex.germvpn.httpmodule.GermHttpApi;
import com.solradex.germvpn.httpmodule.GermHttpUtil;
import com.solradex.germvpn.httpmodule.GermParamUtil;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The visit counters the stay-time events carry, and the sender of the encoded events.
 */
public final class SessionManager implements Callback<String> {
    /**
     * A static slot for one shared instance; set it before callers use it.
     */
    public static SessionManager instance;
    public final Context context;
    /**
     * Plain ints with no synchronization; callers update them and read them when building events.
     */
    public int startCount;
    public int sessionCount;
    public int resumeCount;
    private Retrofit retrofit;

    public SessionManager(Context context) {
        this.context = context;
    }

    /**
     * Posts one encoded event to the backend's event endpoint; the reply is not needed.
     */
    public void sendEvent(String userId, String encodedParams) {
        RequestBody body = GermParamUtil.stringToRequestBody(encodedParams);
        // A null body means the text could not be converted, so nothing is sent.
        if (body == null) return;
        // Created once from the api_url string and reused; the first call must come with a context
        // that can read resources.
        if (retrofit == null) retrofit = GermHttpUtil.getGermRetrofit(context.getString(R.string.api_url));
        // enqueue returns at once and the reply comes later on a callback; the method never
        // blocks.
        retrofit.create(GermHttpApi.class).sendGermEvent(body).enqueue(this);
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
    }
}
