package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Two connections run as one. Each side's result is recorded under the lock; once both are in, the
 * owner hears connected (both succeeded) or the first failure.
 */
public final class ZNWLZZFT_2 {
    public final Lock ViVsDs = new ReentrantLock();
    // This side's and the other side's result.
    public ConnectionResult MUYTKXVL;
    public ConnectionResult fTaKSQZT;
    // A suspension is pending.
    public boolean gPVnujk;
    public zabz syfLsMCF;
    public ConnectionCallbacks AanHG;

    public static void RcLCQguJz(ZNWLZZFT_2 pair) {
        ConnectionResult mine = pair.MUYTKXVL;
        ConnectionResult other = pair.fTaKSQZT;
        if (mine == null || other == null) {
            return;
        }
        if (mine.isSuccess() && other.isSuccess()) {
            pair.syfLsMCF.zab(null);
        } else {
            pair.syfLsMCF.zaa(mine.isSuccess() ? other : mine);
        }
    }
}
