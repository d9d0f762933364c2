/*
 * Handles an activity result that no registered listener claimed, by logging it and nothing more.
 */
package launcher;

import android.content.Intent;
import android.util.Log;

import callback.ResultListener;

/**
 * Takes a result nobody registered a listener for: it is only logged.
 */
public class DefaultResultListener implements ResultListener {
    @Override
    public void handleResult(int requestCode, int resultCode, Intent data) {
        // Only the codes go to the debug log; the Intent is ignored.
        Log.d("DefaultResultListener", "result " + resultCode + " for request " + requestCode);
    }
}
