/*
 * Performs one UI change on GermSuccessActivity, chosen by the step code fixed at construction.
 * Codes 0 to 3 set the timer, location texts and flag. Codes 4 and 5 show and dismiss the loading
 * dialog. Every other code, such as the 6 that SuccessClickListener posts after a refresh, closes
 * the ad dialog and restores the normal refresh icon.
 */
package app.main;

import android.support.v4.content.ContextCompat;

import com.solradex.germvpn.R;
import com.solradex.germvpn.activitymodule.GermMainActivity;
import com.solradex.germvpn.activitymodule.GermSuccessActivity;

import java.util.Locale;

import utils.FlagUtils;

public final class StepRunnable implements Runnable {
    /**
     * Selects the branch in run; values outside 0 to 5 fall through to the default.
     */
    public final int             step;
    public final GermSuccessActivity activity;

    public StepRunnable(GermSuccessActivity activity, int step) {
        this.step     = step;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (step) {
            case 0: {
                activity.binding.timerText.setText("");
                break;
            }
            case 1: {
                // Reads the static GermMainActivity.currentNode and, unlike the default branch,
                // has no try block.
                activity.binding.cityText.setText(GermMainActivity.currentNode.getCity());
                // Locale.ROOT keeps the case change independent of the device language. The
                // country is lower-cased for the flag lookup and upper-cased for display.
                activity.binding.countryText.setText(GermMainActivity.currentNode.getCountry().toUpperCase(Locale.ROOT));
                int imageId = FlagUtils.flagResourceFor(GermMainActivity.currentNode.getCountry().toLowerCase(Locale.ROOT));
                activity.binding.flagImage.setImageDrawable(ContextCompat.getDrawable(activity.activity, imageId));
                break;
            }
            case 2: {
                activity.binding.cityText.setText("Fast server");
                activity.binding.countryText.setText("Fast country");
                break;
            }
            case 3: {
                activity.binding.cityText.setText("");
                activity.binding.countryText.setText("");
                activity.binding.flagImage.setImageResource(R.mipmap.app_icon);
                break;
            }
            case 4: {
                // Cases 4 and 5 call the dialog directly, so loadingDialog must already exist.
                activity.loadingDialog.show();
                break;
            }
            case 5: {
                activity.loadingDialog.dismiss();
                break;
            }
            default: {
                try {
                    // Close ad dialog
                    if (activity.adDialog != null) activity.adDialog.dismiss();
                    // Reverses the gray icon set by the refresh click; it arrives 60200 ms after
                    // that click.
                    activity.binding.refreshButton.setImageDrawable(ContextCompat.getDrawable(activity.activity, R.drawable.germ_refresh));
                } catch (Exception e) { e.printStackTrace(); }
            }
        }
    }
}
