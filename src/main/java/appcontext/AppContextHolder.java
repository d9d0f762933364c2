/*
 * Gives code that has no Context of its own the running application, read from App.instance.
 */
package appcontext;

import android.content.Context;

import com.solradex.germvpn.App;

public final class AppContextHolder {
    // The running application; null before it is created.
    public static Context getContext() {
        return App.instance;
    }
}
