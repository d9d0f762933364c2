/*
 * A single static slot with no locking. The last value set before the service starts wins, and
 * GermVpnService reads it in onStartCommand but never clears it.
 */
package com.solradex.germvpn.vpnmodule.core;

import profile.CertVerifier;

/**
 * The temporary profile of the current connect attempt: the main screen sets it before starting
 * GermVpnService, which reads it on start.
 */
public final class VpnProfileStore {
    public static CertVerifier profile;
}
