/*
 * Holds one ad unit from the ad config. Only id, type and place have getters; retryTime, adName
 * and platForm can be set but are not read here.
 */
package com.solradex.germvpn.pojomodule;

/**
 * One ad unit. adType 2 is an interstitial, 3 a native ad, others app-open; adPlace 0 splash,
 * 1 connect, 2 disconnect, 3 home native, 4 success native, 5 server-list back, 6 success back.
 */
public class GermAdPojo {
    private String adId;
    private int adType;
    private int retryTime;
    private int adPlace;
    private String adName;
    private String platForm;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    /**
     * Example: adType 2 means interstitial and 3 native; any other value, including 0 when unset,
     * means app-open.
     */
    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setRetryTime(int retryTime) {
        this.retryTime = retryTime;
    }

    public int getAdPlace() {
        return adPlace;
    }

    public void setAdPlace(int adPlace) {
        this.adPlace = adPlace;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public void setPlatForm(String platForm) {
        this.platForm = platForm;
    }
}
