/*
 * Holds a status code and the list of GermGlobalAd entries; data stays null when no list was set.
 */
package com.solradex.germvpn.pojomodule;

import java.util.List;

/**
 * Reply of the ad-config request.
 */
public class GermAdResult {
    private int code;
    private List<GermGlobalAd> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<GermGlobalAd> getData() {
        return data;
    }

    public void setData(List<GermGlobalAd> data) {
        this.data = data;
    }
}
