/*
 * Serves two kinds. Kind 0 is filled through the four-argument constructor and only holds the
 * committed content. Kind 16 is filled by assigning flags, delta and maxAllowedDelay, and build
 * then turns them into a DelayConfig.
 */
package android.support.v4.media.session;

import android.content.ClipDescription;
import android.net.Uri;

import java.util.Set;

import scheduling.DelayConfig;

/**
 * kind 0: content a keyboard committed (uri, description, link), held as is below API 25.
 * kind 16: builds one priority's upload timing from flags (conditions), delta (delay, ms) and
 * maxAllowedDelay (longest allowed delay, ms).
 */
public class ConfigValueBuilder {
    public final int kind;
    public Set flags;
    public long delta;
    public long maxAllowedDelay;
    public Uri contentUri;
    public ClipDescription description;
    public Uri linkUri;

    public ConfigValueBuilder(int kind) {
        this.kind = kind;
    }

    public ConfigValueBuilder(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.kind = kind;
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }

    public DelayConfig build() {
        // Unset fields reach the DelayConfig as 0, 0 and null; the flags set reference is handed
        // over directly.
        return new DelayConfig(delta, maxAllowedDelay, flags);
    }
}
