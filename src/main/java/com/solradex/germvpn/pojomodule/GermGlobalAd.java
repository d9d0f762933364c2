/*
 * Pairs optional timings with an optional ad unit; either field is null when the entry lacks it,
 * so readers must check both.
 */
package com.solradex.germvpn.pojomodule;

/**
 * One ad-config entry: the remote timings, an ad unit, or both.
 */
public class GermGlobalAd {
    private GermConfig global;
    private GermAdPojo ads;

    public GermConfig getGlobal() {
        return global;
    }

    public void setGlobal(GermConfig global) {
        this.global = global;
    }

    public GermAdPojo getAds() {
        return ads;
    }

    public void setAds(GermAdPojo ads) {
        this.ads = ads;
    }
}
