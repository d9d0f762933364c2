/*
 * Implemented by screens that show traffic. ActivityTracker calls it with the totals and the
 * change since the previous report.
 */
package com.solradex.germvpn.vpnmodule.core;

/**
 * Receives the tunnel's byte totals and the change since the previous report (once a second, so
 * the change is bytes per second), on the main thread.
 */
public interface ByteCountListener {
    void updateByteCount(long in, long out, long diffIn, long diffOut);
}
