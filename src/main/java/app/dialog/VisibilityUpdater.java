package app.dialog;

import views.ViewHolder;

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
                ((ImageView)((ViewHolder)task.host.views).imageA).setVisibility(0);
                ((ImageView)((ViewHolder)task.host.views).imageB).setVisibility(4);
                iv = (ImageView)((ViewHolder)task.host.views).imageC;
                iv.setVisibility(4);
                iv = (ImageView)((ViewHolder)task.host.views).imageD;
                iv.setVisibility(4);
                break;
            case 1:
                ((ImageView)((ViewHolder)task.host.views).imageB).setVisibility(0);
                break;
            case 2:
                ((ImageView)((ViewHolder)task.host.views).imageC).setVisibility(0);
                break;
            default:
                ((ImageView)((ViewHolder)task.host.views).imageD).setVisibility(0);
                break;
        }
    }
}
