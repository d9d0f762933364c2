/*
 * Builds the connection-failed screen. onCreate inflates the layout and checks that the return
 * icon and three text views exist. Only then does it install the layout, send the icon's taps to
 * onClick and fill each text with an HTML hint whose key phrase is colored. If any view is missing
 * it throws a NullPointerException naming that view's resource. onClick closes the screen when the
 * return icon is tapped.
 */
package com.solradex.germvpn.activitymodule;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solradex.germvpn.R;

import app.model.ViewFinder;

/**
 * 连接失败页面
 */
public class GermFailedActivity extends GermBaseActivity implements View.OnClickListener {

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // A null view is ignored rather than failing on getId.
        if (view == null) {
            return;
        }
        // Only the return icon is handled; clicks on any other view do nothing.
        if (view.getId() == R.id.germ_failed_return) {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = R.layout.activity_germ_failed;
        // Inflated without a parent so every required view can be checked before the root becomes
        // the content view.
        View rootView = getLayoutInflater().inflate(layoutId, null, false);

        // Id of the view being looked up; named in the error if it is missing
        int id = R.id.germ_failed_return;
        View returnView = (ImageView) ViewFinder.findView(rootView, id);

        if (returnView != null) {
            id = R.id.germ_failed_text_one;
            View germFailedTextOneView = (TextView) ViewFinder.findView(rootView, id);

            if (germFailedTextOneView != null) {
                id = R.id.germ_failed_text_three;
                View germFailedTextThreeView = (TextView) ViewFinder.findView(rootView, id);

                if (germFailedTextThreeView != null) {
                    id = R.id.germ_failed_text_two;
                    View germFailedTextTwoView = (TextView) ViewFinder.findView(rootView, id);

                    if (germFailedTextTwoView != null) {
                        // The cast requires the layout's root to be a LinearLayout.
                        setContentView((LinearLayout) rootView);
                        returnView.setOnClickListener(this);

                        int resID = R.id.germ_failed_text_one;
                        // The same views are fetched again through the activity, which works now
                        // that the content view is set.
                        TextView germFailedTextOne = findViewById(resID);

                        resID = R.id.germ_failed_text_two;
                        TextView germFailedTextTwo = findViewById(resID);

                        resID = R.id.germ_failed_text_three;
                        TextView germFailedTextThree = findViewById(resID);

                        // Zero is the value of Html.FROM_HTML_MODE_LEGACY.
                        int FROM_HTML_MODE_LEGACY = 0x00000000;
                        germFailedTextOne.setText(Html.fromHtml("<p>1.Check your <font color=\"#345DFE\">Internet Connection</font> is working.</p>", FROM_HTML_MODE_LEGACY));
                        germFailedTextTwo.setText(Html.fromHtml("<p>2.Try a different <font color=\"#345DFE\">vpn server</font>.</p>", FROM_HTML_MODE_LEGACY));
                        germFailedTextThree.setText(Html.fromHtml("<p>3.Switch a different <font color=\"#345DFE\">vpn protocol</font>.</p>", FROM_HTML_MODE_LEGACY));

                        return;
                    }
                }
            }
        }
        // id still holds the last id looked up, so the message names the first missing view in the
        // order return, one, three, two.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

}
