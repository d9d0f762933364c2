/*
 * Shared state for the ad managers, plus the lookup that turns a placement number into an ad
 * config. buildAdPojo takes a config from the app-wide pojoMap when one is present, and otherwise
 * builds one from ad unit ids bundled in resources.
 */
package ads;

import android.content.Context;
import android.os.Handler;

import com.solradex.germvpn.App;
import com.solradex.germvpn.R;
import com.solradex.germvpn.pojomodule.GermAdPojo;

public abstract class BaseAdManager {

    public Context context;
    public Handler handler;
    public GermAdPojo adPojo;

    /**
     * loadAd sets this true each time, and callers treat a stored ad as usable only while it
     * holds.
     */
    public boolean enabled = true;
    public long requestStartTime = 0;
    public long lastShowTime = 0;
    /**
     * This blocks overlapping requests; load callbacks and failed posts reset it.
     */
    public boolean loading = false;

    public static GermAdPojo buildAdPojo(Context ctx, int place) {
        GermAdPojo pojo;

        // A map entry wins only when it carries an ad id; an entry without one falls through to
        // the resource default.
        if (App.instance.adManager.pojoMap != null
                && !App.instance.adManager.pojoMap.isEmpty()) {
            pojo = App.instance.adManager.pojoMap.get(place);
            if (pojo != null && pojo.getAdId() != null) {
                return pojo;
            }
        }

        // Fall back to the ad unit ids bundled in the resources
        pojo = new GermAdPojo();
        // Places 0 to 2 give interstitial configs (type 2) and 3 to 4 native ones (type 3); any
        // other place returns null, so callers must check for it.
        switch (place) {
            case 0:
                pojo.setAdId(ctx.getString(R.string.germ_open_inter));
                pojo.setAdType(2);
                break;
            case 1:
                pojo.setAdId(ctx.getString(R.string.germ_connect_inter));
                pojo.setAdType(2);
                break;
            case 2:
                pojo.setAdId(ctx.getString(R.string.germ_disconnect_inter));
                pojo.setAdType(2);
                break;
            case 3:
                pojo.setAdId(ctx.getString(R.string.germ_home_native));
                pojo.setAdType(3);
                break;
            case 4:
                pojo.setAdId(ctx.getString(R.string.germ_location_native));
                pojo.setAdType(3);
                break;
            default:
                return null;
        }

        // Every resource-built config gets these same retry, place, name and platform values.
        pojo.setRetryTime(2);
        pojo.setAdPlace(place);
        pojo.setAdName("GermAd_" + place);
        pojo.setPlatForm("admob");
        return pojo;
    }
}
