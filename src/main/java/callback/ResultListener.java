/*
 * Callback that receives a forwarded activity result's request code, result code and data.
 */
package callback;

import android.content.Intent;

/**
 * Receives a forwarded result.
 */
public interface ResultListener {
    void handleResult(int requestCode, int resultCode, Intent data);
}
