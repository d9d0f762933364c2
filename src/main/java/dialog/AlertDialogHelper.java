/*
 * Keeps one Dialog per helper, created on the first show and reused after that, so each new
 * message rewrites the same text and buttons. show first checks that the host activity isn't
 * finishing, then fills the views and shows the dialog. dismiss hides the dialog but keeps it, so
 * it can be shown again.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solradex.germvpn.R;

/**
 * The app's message dialog (view_germ_dialog) with one or two buttons. A new message replaces the
 * one showing; the button listeners dismiss it themselves.
 */
public final class AlertDialogHelper {
    public final Context context;
    public final int kind;
    public Dialog dialog;

    public AlertDialogHelper(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /**
     * One button, on the right.
     */
    public void show(String message, String button, View.OnClickListener listener) {
        show(message, null, button, null, listener);
    }

    /**
     * Two buttons; a null left label leaves only the right one.
     */
    public void show(String message, String left, String right, View.OnClickListener leftListener, View.OnClickListener rightListener) {
        // Showing a window for a finishing activity can fail with a bad-token error, so the call
        // is dropped.
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        if (dialog == null) {
            dialog = new Dialog(context, R.style.germDialog);
            dialog.setContentView(R.layout.view_germ_dialog);
            // Not cancelable: neither back nor an outside tap closes it, so a button listener has
            // to call dismiss.
            dialog.setCancelable(false);
        }
        ((TextView) dialog.findViewById(R.id.germ_dialog_text)).setText(message);
        TextView leftView = dialog.findViewById(R.id.germ_dialog_left);
        leftView.setVisibility(left == null ? View.GONE : View.VISIBLE);
        leftView.setText(left);
        // The listeners are replaced on every show, so a reused dialog never keeps the previous
        // message's handlers; a null listener leaves that button doing nothing.
        leftView.setOnClickListener(leftListener);
        TextView rightView = dialog.findViewById(R.id.germ_dialog_right);
        rightView.setText(right);
        rightView.setOnClickListener(rightListener);
        dialog.show();
    }

    /**
     * A notice whose "Ok" just closes it.
     */
    public void showMessage(String message) {
        // The listener dismisses through this helper, which closes whichever dialog is showing at
        // that moment.
        show(message, "Ok", view -> dismiss());
    }

    public void dismiss() {
        // isShowing keeps this from dismissing a dialog that is already closed.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
