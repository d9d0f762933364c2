/*
 * Closes the dialog through the activity's dialogHelper. Only kind 2 also finishes the activity,
 * so kinds 0 and 1 return to the form.
 */
package dialoglistener;

import android.view.View;

import com.solradex.germvpn.activitymodule.menu.GermSuggestActivity;

/**
 * The "Ok" of the feedback form's dialogs: 0 (no description) and 1 (no contact) close the dialog
 * so the form can be completed; 2 (sent) closes it and leaves the form.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final GermSuggestActivity activity;
    public final int kind;

    public DialogClickListener(GermSuggestActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.dialogHelper.dismiss();
        if (kind == 2) activity.finish();
    }
}
