/*
 * Handles the two buttons of an agreement dialog. Index 0 dismisses the dialog held in
 * dialogHolder.target and then exits the app through the activity. Any other index dismisses the
 * dialog, stores showUserAgreement as false, and resumes whatever startup step the activity was
 * waiting on. Each stage has its own try, so a failed dismissal still lets the next stage run.
 */
package app.dialog;

import analytics.AdAnalytics;

import dialog.AlertDialogHelper;

import android.app.Dialog;
import android.view.View;

import com.solradex.germvpn.activitymodule.splash.GermHelloActivity;

import germ.compat.GermMultiCallback;

import app.splash.ActivityTask;

public final class AgreementClickListener implements View.OnClickListener {
    public AgreementClickListener(GermMultiCallback dialogHolder, GermHelloActivity activity, int index) {
        this.index = index;
        this.dialogHolder = dialogHolder;
        this.activity = activity;
    }

    public final GermMultiCallback dialogHolder;
    public final GermHelloActivity activity;
    public final int index;

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                try {
                    // A target that is not a Dialog throws here. The exception is caught below,
                    // and the step after it still runs.
                    Dialog dialog = (Dialog)this.dialogHolder.target;
                    if (dialog != null) {
                        ((Dialog)this.dialogHolder.target).dismiss();
                    }
                }
                catch (Exception e) {
                    try {
                        e.printStackTrace();
                    }
                    catch (Exception e2) {
                        Exception exception = e2;
                        exception.printStackTrace();
                        // This break leaves the switch only if printing the trace itself fails,
                        // and in that case the exit step is skipped.
                        break;
                    }
                }
                try {
                    if (this.activity != null) {
                        this.activity.exitApp();
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    Dialog dialog2 = (Dialog)this.dialogHolder.target;
                    if (dialog2 != null) {
                        ((Dialog)this.dialogHolder.target).dismiss();
                    }
                }
                catch (Exception e) {
                    try {
                        e.printStackTrace();
                    }
                    catch (Exception e2) {
                        Exception exception = e2;
                        exception.printStackTrace();
                        break;
                    }
                }
                try {
                    if (this.activity != null) {
                        // The flag is written before showVersion and the step dispatch, so it is
                        // stored even if one of those later calls throws.
                        AdAnalytics.prefs().edit().putBoolean("showUserAgreement", false).apply();
                        this.activity.showVersion();
                        this.activity.showAgreement = false;
                        // nextStep 1 shows error dialog 0 and nextStep 4 shows error dialog 1.
                        // Step 2 posts ActivityTask step 1 to the main handler, and any other
                        // value navigates with the stored adResult.
                        switch (this.activity.nextStep) {
                            case 1:
                                this.activity.showErrorDialog(0);
                                break;
                            case 4:
                                this.activity.showErrorDialog(1);
                                break;
                            case 2:
                                // The loading helper is built only once and is reused on later
                                // clicks that reach this case.
                                if (this.activity.loadingHelper == null) {
                                    this.activity.loadingHelper = new AlertDialogHelper(this.activity.liveActivity, 15);
                                }
                                this.activity.mainHandler.post(new ActivityTask(this.activity,1));
                                break;
                            default:
                                this.activity.onNavigate(this.activity.adResult);
                        }
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
}
