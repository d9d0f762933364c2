/*
 * Builds window insets on API 29 and later with a WindowInsets.Builder made per instance.
 */
package viewcompat;

import android.view.WindowInsets;

/**
 * Builds window insets from API 29 through the platform builder.
 */
public class Api29Helper extends BaseHelper {
    public final WindowInsets.Builder builder = new WindowInsets.Builder();
}
