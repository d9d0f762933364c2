/*
 * Holds the four remote timing values with plain getters and setters. No unit conversion or
 * defaulting happens here, so callers must apply the units and fallbacks themselves.
 */
package com.solradex.germvpn.pojomodule;

/**
 * Remote timings; 0 means "use the default". splashTime, connectTime and loadingTime are
 * seconds, flushTime minutes.
 */
public class GermConfig {
    private int splashTime;
    private int flushTime;
    private int connectTime;
    private int loadingTime;

    public int getSplashTime() {
        return splashTime;
    }

    public void setSplashTime(int splashTime) {
        this.splashTime = splashTime;
    }

    public int getFlushTime() {
        // Minutes, unlike the other three: e.g. 5 means five minutes, 300000 ms once converted.
        return flushTime;
    }

    public void setFlushTime(int flushTime) {
        this.flushTime = flushTime;
    }

    public int getConnectTime() {
        return connectTime;
    }

    public void setConnectTime(int connectTime) {
        this.connectTime = connectTime;
    }

    public int getLoadingTime() {
        return loadingTime;
    }

    public void setLoadingTime(int loadingTime) {
        this.loadingTime = loadingTime;
    }
}
