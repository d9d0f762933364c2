/*
 * Collects feedback as a problem description and a contact entry, and checks them when submit is
 * tapped. onClick shows one of three alert dialogs through AlertDialogHelper, each with its own
 * DialogClickListener code (0, 1 or 2). The return button finishes the activity. onCreate creates
 * the helper and finds both fields, and onPause dismisses any open dialog.
 */
package com.solradex.germvpn.activitymodule.menu;

import dialog.AlertDialogHelper;
import dialoglistener.DialogClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.solradex.germvpn.R;
import com.solradex.germvpn.activitymodule.GermBaseActivity;

public class GermSuggestActivity extends GermBaseActivity implements View.OnClickListener {
    public EditText contactField;
    public EditText descriptionField;
    public AlertDialogHelper dialogHelper;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.germ_fb_return) {
            finish();
        } else if (v.getId() == R.id.germ_submit_com_button) {
            try {
                CharSequence text = this.descriptionField.getText();
                // The description is checked first, so an empty description gives the code 0
                // dialog even when the contact is blank too.
                if (text == null || text.toString().equals("") || text.length() == 0) {
                    AlertDialogHelper alertDialogHelper = this.dialogHelper;
                    DialogClickListener listener = new DialogClickListener(this, 0);
                    alertDialogHelper.show("There is no Problem Description!", "Ok", listener);
                    return;
                }
                CharSequence contactText = this.contactField.getText();
                // The code 2 dialog comes only when both fields are non-empty; a description with
                // no contact falls through to the code 1 dialog.
                if (contactText != null && !contactText.toString().equals("") && contactText.length() != 0) {
                    AlertDialogHelper alertDialogHelper2 = this.dialogHelper;
                    DialogClickListener listener2 = new DialogClickListener(this, 2);
                    alertDialogHelper2.show("Send message success!", "Ok", listener2);
                    return;
                }
                AlertDialogHelper alertDialogHelper3 = this.dialogHelper;
                DialogClickListener listener3 = new DialogClickListener(this, 1);
                alertDialogHelper3.show("There is no PhoneNumber or Mailbox!", "Ok", listener3);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_germ_feedback);
        findViewById(R.id.germ_fb_return).setOnClickListener(this);
        findViewById(R.id.germ_submit_com_button).setOnClickListener(this);
        this.descriptionField = (EditText) findViewById(R.id.germ_fb_edittext1);
        this.contactField = (EditText) findViewById(R.id.germ_fb_edittext2);
        // 1000 >>> 6 is 15, since 1000 / 64 = 15.625 and the fraction is dropped.
        this.dialogHelper = new AlertDialogHelper(this, 1000 >>> 6);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Dismissing on pause keeps no dialog showing while the activity is in the background; the
        // null check skips the call if the helper was never created.
        try {
            AlertDialogHelper alertDialogHelper = this.dialogHelper;
            if (alertDialogHelper != null) {
                alertDialogHelper.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
