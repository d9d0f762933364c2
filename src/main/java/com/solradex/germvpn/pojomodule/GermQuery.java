/*
 * A bean for the IP lookup reply: the public address seen, its country and its coordinates. Unset
 * coordinates read 0.0, so a reply reading 0,0 can't be told apart from one that left them out.
 */
package com.solradex.germvpn.pojomodule;

/**
 * Reply of the IP query service: the address it saw and where it is.
 */
public class GermQuery {
    private String ip;
    private String country;
    private double lat;
    private double lon;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
