package android.support.v4.media.session;

import android.content.ClipDescription;
import android.net.Uri;

import java.util.Set;

import scheduling.DelayConfig;

/**
 * kind 0: content a keyboard committed (uri, description, link), held as is below API 25.
 * kind 16: builds one priority's upload timing from shxKia (conditions), qmKSMNn (delay, ms) and
 * syfLsMCF (longest allowed delay, ms).
 */
public class fEaIi_2 {
    public final int kind;
    public Set shxKia;
    public long qmKSMNn;
    public long syfLsMCF;
    public Uri contentUri;
    public ClipDescription description;
    public Uri linkUri;

    public fEaIi_2(int kind) {
        this.kind = kind;
    }

    public fEaIi_2(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.kind = kind;
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }

    public DelayConfig LoCPnxwhs() {
        return new DelayConfig(qmKSMNn, syfLsMCF, shxKia);
    }
}
