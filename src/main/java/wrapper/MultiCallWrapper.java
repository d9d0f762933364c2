/*
 * Adds nothing to ActivityStateListener: its one constructor passes the owner and kind straight to
 * the superclass.
 */
package wrapper;

import app.ads.loader.ActivityStateListener;

import germ.compat.GermMultiCallback;

/**
 * kind 4: the font weight and slant reader for provider fonts (same reading as ActivityStateListener).
 */
public final class MultiCallWrapper extends ActivityStateListener {
    public MultiCallWrapper(GermMultiCallback owner, int kind) {
        super(owner, kind);
    }
}
