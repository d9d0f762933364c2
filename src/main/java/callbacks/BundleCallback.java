/*
 * Declares a one-method callback that hands over an Android Bundle plus a ResultListener.
 */
package callbacks;

import android.os.Bundle;
import callback.ResultListener;

public interface BundleCallback {
    void onBundleReady(Bundle bundle, ResultListener resultCallback);
}
