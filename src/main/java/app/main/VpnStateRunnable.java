/*
 * Applies one UI change on the main screen per action id, packaged as a Runnable so state updates
 * can be posted. Ids 0 and 3 switch to the idle or connected layout and reset the progress counter
 * pendingIndex to zero. Id 1 shows the connecting layout, id 2 refreshes the server name and flag
 * from the shared currentNode, and 4 and the default show connect and disconnect prompts. Id 5
 * advances the percentage by one according to activity.lastState. The counter lives on the
 * activity, so 0 and 3 reset it while 5 only moves it up.
 */
package app.main;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.solradex.germvpn.R;
import com.solradex.germvpn.activitymodule.GermMainActivity;
import com.solradex.germvpn.pojomodule.GermNode;

import java.util.Locale;

import config.AppConfig;

public final class VpnStateRunnable implements Runnable {
    /**
     * Chooses the branch in run(); any value above 5, and any negative value, falls through to the
     * close prompt.
     */
    public final int actionId;
    public final GermMainActivity activity;

    public VpnStateRunnable(GermMainActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int actionId = this.actionId;
        GermMainActivity activity = this.activity;
        switch (actionId) {
            case 0:
                // Idle state: the text shows 0, the connect switch comes back, and both the
                // connecting and connected layouts are hidden.
                activity.views.progressText.setText("0");
                activity.views.connectingLayout.setVisibility(View.GONE);
                activity.views.switchView.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the connected layout's space reserved in the
                // view hierarchy.
                activity.views.connectedLayout.setVisibility(View.INVISIBLE);
                activity.pendingIndex = 0;
                break;
            case 1:
                activity.views.switchView.setVisibility(View.INVISIBLE);
                activity.views.connectingLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                // The name is the upper-cased country code of currentNode; a null node or country
                // throws here, outside any try block.
                activity.views.serverNameView.setText(GermMainActivity.currentNode.getCountry().toUpperCase());
                GermMainActivity instance = GermMainActivity.instance;
                String country = GermMainActivity.currentNode.getCountry().toLowerCase(Locale.ROOT);
                String str = AppConfig.configValue;
                int drawableId = R.mipmap.app_icon;
                if (country != null) {
                    switch (country) {
                        // Codes are matched after lower-casing with Locale.ROOT, so "US" and "us"
                        // both pick the US flag whatever the device locale is.
                        case "au":
                            drawableId = R.drawable.germ_ic_guoqi_aus;
                            break;
                        case "de":
                            drawableId = R.drawable.germ_ic_deguo;
                            break;
                        case "fr":
                            drawableId = R.drawable.germ_ic_france_round;
                            break;
                        case "es":
                            drawableId = R.drawable.germ_ic_xibanya_round;
                            break;
                        case "it":
                            drawableId = R.drawable.germ_ic_italy_round;
                            break;
                        // "uk" and "gb" share one flag.
                        case "uk":
                        case "gb":
                            drawableId = R.drawable.germ_ic_uk_round;
                            break;
                        case "ca":
                            drawableId = R.drawable.germ_ic_canada_round;
                            break;
                        case "us":
                            drawableId = R.drawable.germ_ic_guoqi_usa;
                            break;
                        case "th":
                            drawableId = R.drawable.germ_ic_taiguo_round;
                            break;
                        case "sg":
                            drawableId = R.drawable.germ_ic_xinjiapo_round;
                            break;
                        case "kr":
                            drawableId = R.drawable.germ_ic_korea_round;
                            break;
                        case "jp":
                            drawableId = R.drawable.germ_ic_japan_round;
                            break;
                        case "nl":
                            drawableId = R.drawable.germ_ic_helan_round;
                            break;
                        case "in":
                            drawableId = R.drawable.germ_ic_yindu_round;
                            break;
                        case "ch":
                            drawableId = R.drawable.germ_ic_switzerland_round;
                            break;
                        case "fi":
                            drawableId = R.drawable.germ_ic_flag_finland;
                            break;
                        case "ru":
                            drawableId = R.drawable.germ_ic_russia_round;
                            break;
                        case "la":
                            drawableId = R.drawable.germ_ic_lao;
                            break;
                        case "lu":
                            drawableId = R.drawable.germ_ic_flag_luxemburg;
                            break;
                        case "br":
                            drawableId = R.drawable.germ_ic_baxi;
                            break;
                        case "se":
                            drawableId = R.drawable.germ_ic_sweden_round;
                            break;
                        case "pl":
                            drawableId = R.drawable.germ_ic_flag_poland;
                            break;
                        // Any code without its own case, e.g. "vn" or "xx", gets this flag.
                        default:
                            drawableId = R.drawable.germ_ic_yuenna_round;
                            break;
                    }
                }
                Drawable drawable = android.support.v4.content.ContextCompat.getDrawable(instance, drawableId);
                activity.views.flagView.setImageDrawable(drawable);
                break;
            case 3:
                // Connected state: the text jumps to 100 and the connected layout replaces the
                // connecting one. The counter is reset so the next connection starts from zero,
                // and connecting is set to true.
                activity.views.progressText.setText("100");
                activity.views.connectingLayout.setVisibility(View.GONE);
                activity.views.connectedLayout.setVisibility(View.VISIBLE);
                activity.pendingIndex = 0;
                activity.connecting = true;
                break;
            case 4: {
                GermNode currentNode = GermMainActivity.currentNode;
                try {
                    // Tags 18 and 19 tell this prompt's Cancel and Disconnect buttons apart from
                    // those of the close prompt, which use 16 and 17.
                    activity.interstitialAd.show(GermMainActivity.instance.getString(R.string.connecting_vpn), "Cancel", "Disconnect", new MainMenuClickListener(activity, 18), new MainMenuClickListener(activity, 19));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 5: {
                GermNode currentNode = GermMainActivity.currentNode;
                try {
                    // Each connection stage advances the shown percentage up to its own cap
                    switch (activity.lastState) {
                        // NOPROCESS resets the counter without touching the text, so the old
                        // figure stays on screen until another state updates it.
                        case "NOPROCESS" -> activity.pendingIndex = 0;
                        // The caps rise through the stages: VPN_GENERATE_CONFIG 15, WAIT 35, AUTH
                        // 55, GET_CONFIG 75, ASSIGN_IP 85, CONNECTED 99. Each run adds at most
                        // one. So at 40 in WAIT nothing changes until the state moves to AUTH;
                        // later runs then step 41, 42 and on up to 55.
                        case "WAIT" -> {
                            if (activity.pendingIndex < 35) {
                                activity.pendingIndex++;
                                activity.views.progressText.setText(String.valueOf(activity.pendingIndex));
                            }
                        }
                        case "AUTH" -> {
                            if (activity.pendingIndex < 55) {
                                activity.pendingIndex++;
                                activity.views.progressText.setText(String.valueOf(activity.pendingIndex));
                            }
                        }
                        case "GET_CONFIG" -> {
                            if (activity.pendingIndex < 75) {
                                activity.pendingIndex++;
                                activity.views.progressText.setText(String.valueOf(activity.pendingIndex));
                            }
                        }
                        case "ASSIGN_IP" -> {
                            if (activity.pendingIndex < 85) {
                                activity.pendingIndex++;
                                activity.views.progressText.setText(String.valueOf(activity.pendingIndex));
                            }
                        }
                        case "CONNECTED" -> {
                            if (activity.pendingIndex < 99) {
                                activity.pendingIndex++;
                                // The counter is only incremented while below 99, so it stops at
                                // 99 here; 100 is shown only by action 3.
                                if (activity.pendingIndex > 99) {
                                    activity.pendingIndex = 99;
                                }
                                activity.views.progressText.setText(String.valueOf(activity.pendingIndex));
                            }
                        }
                        case "VPN_GENERATE_CONFIG" -> {
                            if (activity.pendingIndex < 15) {
                                activity.pendingIndex++;
                                activity.views.progressText.setText(String.valueOf(activity.pendingIndex));
                            }
                        }
                        // Unknown states never advance the counter. They only re-show its value,
                        // and only while it is 95 or less.
                        default -> {
                            if (activity.pendingIndex <= 95) {
                                activity.views.progressText.setText(String.valueOf(activity.pendingIndex));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                GermNode currentNode = GermMainActivity.currentNode;
                try {
                    // Same prompt shape as action 4, but with the close_vpn text and tags 16 and
                    // 17.
                    activity.interstitialAd.show(GermMainActivity.instance.getString(R.string.close_vpn), "Cancel", "Disconnect", new MainMenuClickListener(activity, 16), new MainMenuClickListener(activity, 17));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
