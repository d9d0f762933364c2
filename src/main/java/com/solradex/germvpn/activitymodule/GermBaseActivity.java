package com.solradex.germvpn.activitymodule;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens.
 */
public abstract class GermBaseActivity extends AppCompatActivity {
    /**
     * When the current connection reached CONNECTED: the start of the session length and of the
     * success page's duration.
     */
    public static long connectFinishTime;
}
