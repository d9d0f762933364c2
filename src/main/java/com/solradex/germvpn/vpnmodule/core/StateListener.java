/*
 * Implemented by screens that follow the tunnel. ActivityTracker always passes a null intent to
 * updateState.
 */
package com.solradex.germvpn.vpnmodule.core;

import android.content.Intent;

/**
 * Receives the tunnel's state names (WAIT, AUTH, GET_CONFIG, ASSIGN_IP, CONNECTED, NOPROCESS) from
 * ActivityTracker, on the main thread.
 */
public interface StateListener {
    void updateState(String state, GermConnectionStatus status, Intent intent);

    void onVpnReset();
}
