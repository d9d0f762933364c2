/*
 * reportIfComplete acts only once both results are set. It then calls zab with null if both
 * succeeded, and otherwise zaa with a failed result.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Two connections run as one. Each side's result is recorded under the lock; once both are in, the
 * owner hears connected (both succeeded) or the first failure.
 */
public final class ConnectionPair {
    public final Lock lock = new ReentrantLock();
    // This side's and the other side's result.
    public ConnectionResult result;
    public ConnectionResult otherResult;
    // A suspension is pending.
    public boolean suspensionPending;
    public zabz callbacks;
    public ConnectionCallbacks connectionCallbacks;

    public static void reportIfComplete(ConnectionPair pair) {
        ConnectionResult mine = pair.result;
        ConnectionResult other = pair.otherResult;
        // With either result still null it returns without a call, so calling it after each result
        // arrives reports nothing until both are in.
        if (mine == null || other == null) {
            return;
        }
        if (mine.isSuccess() && other.isSuccess()) {
            pair.callbacks.zab(null);
        } else {
            // Example: this side fails and the other succeeds, so mine is passed; when both fail,
            // mine is also passed, because this side is checked first.
            pair.callbacks.zaa(mine.isSuccess() ? other : mine);
        }
    }
}
