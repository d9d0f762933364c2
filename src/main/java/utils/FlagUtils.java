/*
 * Maps a lower-case two-letter country code to its flag drawable id. Keep it in step with the main
 * screen's flag table, since both must show the same flag.
 */
package utils;

import com.solradex.germvpn.R;

/**
 * The flag drawable of a lower-case country code, the same table as the main screen's flag.
 */
public final class FlagUtils {

    public static int flagResourceFor(String country) {
        // No code at all keeps the app icon; an unlisted code gets the default flag.
        if (country == null) return R.mipmap.app_icon;
        // The match is exact and case-sensitive: "US" does not match "us" and falls to the default
        // flag.
        switch (country) {
            case "au": return R.drawable.germ_ic_guoqi_aus;
            case "de": return R.drawable.germ_ic_deguo;
            case "fr": return R.drawable.germ_ic_france_round;
            case "es": return R.drawable.germ_ic_xibanya_round;
            case "it": return R.drawable.germ_ic_italy_round;
            // Both "uk" and "gb" map to the same drawable.
            case "uk":
            case "gb": return R.drawable.germ_ic_uk_round;
            case "ca": return R.drawable.germ_ic_canada_round;
            case "us": return R.drawable.germ_ic_guoqi_usa;
            case "th": return R.drawable.germ_ic_taiguo_round;
            case "sg": return R.drawable.germ_ic_xinjiapo_round;
            case "kr": return R.drawable.germ_ic_korea_round;
            case "jp": return R.drawable.germ_ic_japan_round;
            case "nl": return R.drawable.germ_ic_helan_round;
            case "in": return R.drawable.germ_ic_yindu_round;
            case "ch": return R.drawable.germ_ic_switzerland_round;
            case "fi": return R.drawable.germ_ic_flag_finland;
            case "ru": return R.drawable.germ_ic_russia_round;
            case "la": return R.drawable.germ_ic_lao;
            case "lu": return R.drawable.germ_ic_flag_luxemburg;
            case "br": return R.drawable.germ_ic_baxi;
            case "se": return R.drawable.germ_ic_sweden_round;
            case "pl": return R.drawable.germ_ic_flag_poland;
            default: return R.drawable.germ_ic_yuenna_round;
        }
    }
}
