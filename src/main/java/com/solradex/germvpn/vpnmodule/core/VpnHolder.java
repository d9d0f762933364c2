/*
 * Static slots read across the app. GermVpnService.stop clears service only while it still points
 * at that instance, so an older service can't unset a newer one.
 */
package com.solradex.germvpn.vpnmodule.core;

/**
 * The running tunnel, null when idle. service is set by GermVpnService while its engine runs;
 * process would be a native engine process, but the engine stand-in runs in-process, so it stays
 * null.
 */
public final class VpnHolder {
    public static GermVpnService service;
    public static Process process;
}
