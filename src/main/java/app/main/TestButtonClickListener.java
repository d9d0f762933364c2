/*
 * Click handler shared by several buttons on the test screen; each instance is bound to an index
 * and passes the matching test state to GermTestActivity.setTestState.
 */
package app.main;

import android.view.View;

import com.solradex.germvpn.activitymodule.GermTestActivity;

public final class TestButtonClickListener implements View.OnClickListener {
    public final int buttonIndex;
    public final GermTestActivity activity;

    public TestButtonClickListener(GermTestActivity activity, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int buttonIndex = this.buttonIndex;
        GermTestActivity activity = this.activity;
        // Indices 0 and 1 map to themselves; every other index, including negative ones, maps to
        // state 2.
        switch (buttonIndex) {
            case 0 -> GermTestActivity.setTestState(activity, 0);
            case 1 -> GermTestActivity.setTestState(activity, 1);
            default -> GermTestActivity.setTestState(activity, 2);
        }
    }
}
