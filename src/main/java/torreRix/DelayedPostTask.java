package torreRix;

import android.os.Handler;

import com.google.gson.internal.syfLsMCF_2;

import java.util.TimerTask;

public final class DelayedPostTask extends TimerTask {
    public DelayedPostTask(syfLsMCF_2 host, int[] counter) {
        this.host = host;
        this.counter = counter;
    }

    public final syfLsMCF_2 host;
    public final int[] counter;

    @Override
    public final void run() {
        try {
            int[] iArray = this.counter;
            iArray[0] = iArray[0] + 1;
            switch (iArray[0]) {
                case 0:
                    ((Handler)this.host.AanHG).post(new VisibilityUpdater(this,0));
                    break;
                case 1:
                    ((Handler)this.host.AanHG).post(new VisibilityUpdater(this,1));
                    break;
                case 2:
                    ((Handler)this.host.AanHG).post(new VisibilityUpdater(this,2));
                    break;
                case 3:
                    ((Handler)this.host.AanHG).post(new VisibilityUpdater(this,3));
                    this.counter[0] = -1;
            }
            return;
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
