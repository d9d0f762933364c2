/*
 * Applies one frame of a four-image progress display on the host's views. Step 0 shows imageA and
 * hides the other three, steps 1 and 2 reveal imageB and imageC, and any other step reveals
 * imageD.
 */
package app.dialog;

import android.view.View;
import android.widget.ImageView;

public final class VisibilityUpdater implements Runnable {
    public final int step;
    public final DelayedPostTask task;
    public VisibilityUpdater(DelayedPostTask task, int step) {
        this.step = step;
        this.task = task;
    }

    @Override
    public final void run() {
        int step = this.step;
        DelayedPostTask task = this.task;
        switch (step) {
            case 0:
                ImageView iv;
                // Step 0 resets the sequence, so after a full cycle only the first image stays
                // visible.
                task.host.views.imageA.setVisibility(View.VISIBLE);
                task.host.views.imageB.setVisibility(View.INVISIBLE);
                iv = task.host.views.imageC;
                iv.setVisibility(View.INVISIBLE);
                iv = task.host.views.imageD;
                iv.setVisibility(View.INVISIBLE);
                break;
            case 1:
                task.host.views.imageB.setVisibility(View.VISIBLE);
                break;
            case 2:
                task.host.views.imageC.setVisibility(View.VISIBLE);
                break;
            default:
                // The later steps only switch one image on and rely on the earlier images still
                // being visible.
                task.host.views.imageD.setVisibility(View.VISIBLE);
                break;
        }
    }
}
