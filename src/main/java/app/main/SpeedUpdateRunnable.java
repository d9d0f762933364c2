/*
 * Carries one pair of download and upload speeds and writes them into the success screen's two
 * speed labels when run.
 */
package app.main;

import com.solradex.germvpn.activitymodule.GermSuccessActivity;

public final class SpeedUpdateRunnable implements Runnable {
    public final GermSuccessActivity activity;
    public final float                 downloadSpeed;
    public final float                 uploadSpeed;

    public SpeedUpdateRunnable(GermSuccessActivity activity, float downloadSpeed, float uploadSpeed) {
        this.activity      = activity;
        this.downloadSpeed = downloadSpeed;
        this.uploadSpeed   = uploadSpeed;
    }

    @Override
    public final void run() {
        try {
            // %s formats the float with Float.toString, so 12.5f gives "↓ 12.5 kb/s" with no
            // rounding. A failure to update either label is printed and ignored.
            activity.binding.downloadSpeedText.setText(String.format("↓ %s kb/s", downloadSpeed));
            activity.binding.uploadSpeedText.setText(String.format("↑ %s kb/s", uploadSpeed));
        } catch (Exception e) { e.printStackTrace(); }
    }
}
