/*
 * A checked exception that carries only a message. No cause is kept, so the message alone has to
 * tell which part of the config was rejected.
 */
package com.solradex.germvpn.vpnmodule.core;

/**
 * A tunnel config that can't be turned into a profile (empty text, unterminated inline block, bad
 * remote, port or proto). Checked and unrelated to IOException, so startVpn catches both.
 */
public class VpnException extends Exception {
    public VpnException(String message) {
        super(message);
    }
}
