/*
 * Starts a screen from the activity using the given Intent. The Intent is tagged with
 * activity_type "terms" for index 0, or "privacy" for any other index.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solradex.germvpn.activitymodule.splash.GermHelloActivity;

public final class TermsPrivacyClickListener implements View.OnClickListener {
    public final GermHelloActivity activity;
    public final Intent intent;
    public final int index;
    public TermsPrivacyClickListener(Intent intent, GermHelloActivity activity, int index) {
        this.index = index;
        this.intent = intent;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.activity;
        switch (this.index) {
            case 0:
                // putExtra changes the stored Intent itself, so each click overwrites the previous
                // activity_type value before the Intent is started.
                this.intent.putExtra("activity_type", "terms");
                context.startActivity(this.intent);
                return;
            default:
                this.intent.putExtra("activity_type", "privacy");
                context.startActivity(this.intent);
                return;
        }
    }
}
