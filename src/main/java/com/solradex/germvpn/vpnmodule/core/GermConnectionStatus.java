/*
 * The coarse level that ActivityTracker pairs with each state name; GermVpnService's stop reports
 * LEVEL_NOTCONNECTED together with NOPROCESS.
 */
package com.solradex.germvpn.vpnmodule.core;

/**
 * The level that goes with each reported state: WAIT has no server reply yet, AUTH to ASSIGN_IP
 * have one, then CONNECTED; NOPROCESS is not connected.
 */
public enum GermConnectionStatus {
    LEVEL_CONNECTED,
    LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
    LEVEL_CONNECTING_SERVER_REPLIED,
    LEVEL_NOTCONNECTED
}
