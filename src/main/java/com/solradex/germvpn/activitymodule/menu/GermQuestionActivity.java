/*
 * Shows a fixed question-and-answer screen. onCreate fills four question and four answer text
 * views from GermNative.getResourcesString, then makes the activity the click handler of the
 * return image, which finishes it.
 */
package com.solradex.germvpn.activitymodule.menu;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solradex.germvpn.R;
import com.solradex.germvpn.activitymodule.GermBaseActivity;
import com.solradex.germvpn.utilmodule.GermNative;

public class GermQuestionActivity extends GermBaseActivity implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Only the return image is registered, so clicks with any other id are ignored.
        if (v.getId() == R.id.germ_question_return_image) {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_germ_fqa);
        ((TextView) findViewById(R.id.germ_question_text_1)).setText(GermNative.getResourcesString(1));
        ((TextView) findViewById(R.id.germ_question_text_2)).setText(GermNative.getResourcesString(2));
        ((TextView) findViewById(R.id.germ_question_text_3)).setText(GermNative.getResourcesString(3));
        ((TextView) findViewById(R.id.germ_question_text_4)).setText(GermNative.getResourcesString(4));
        ((TextView) findViewById(R.id.germ_answer_1)).setText(GermNative.getResourcesString(5));
        ((TextView) findViewById(R.id.germ_answer_2)).setText(GermNative.getResourcesString(6));
        ((TextView) findViewById(R.id.germ_answer_3)).setText(GermNative.getResourcesString(7));
        ((TextView) findViewById(R.id.germ_answer_4)).setText(GermNative.getResourcesString(8));
        findViewById(R.id.germ_question_return_image).setOnClickListener(this);
    }
}
