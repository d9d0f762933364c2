/*
 * Turns an activity result into a string naming which screen answered, and passes the caller's
 * Intent through unchanged as the launch intent. When the server list answered, it also replaces
 * the main activity's shared currentNode with the node decoded by fastjson from the result's JSON
 * extra.
 */
package app.main;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.alibaba.fastjson.JSON;
import com.solradex.germvpn.activitymodule.GermMainActivity;
import com.solradex.germvpn.pojomodule.GermNode;

import contract.ResultContract;

public final class ServerPickContract extends ResultContract {
    @Override
    public final Intent createIntent(ComponentActivity activity, Object input) {
        return (Intent) input;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        String friendlyName;
        // -1 is Activity.RESULT_OK; any other result code, including a cancel, yields null.
        if (resultCode != -1) {
            return null;
        }

        if (intent == null) {
            // An OK result that carries no data is reported under this fixed name.
            friendlyName = "germ_permission";
        } else {
            if ("germ_server".equals(intent.getStringExtra("from_view"))) {
                GermMainActivity.currentNode = JSON.parseObject(intent.getStringExtra("fasted_server"), GermNode.class);
            }

            friendlyName = intent.getStringExtra("from_view");
        }

        return friendlyName;
    }
}
