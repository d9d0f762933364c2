/*
 * A mutable bean for one tunnel endpoint inside a GermServer group: its address, port, location
 * labels, transport mode and latency. Nothing here validates a value, so the int fields read 0
 * until they are set.
 */
package com.solradex.germvpn.pojomodule;

/**
 * One server node (a tunnel endpoint). modeType: 1 TCP, 2 UDP (0 in the app means any
 * mode). speed is the measured latency in ms, set by the server-list ping.
 */
public class GermNode {
    /**
     * Kept as text and passed on as is; no address parsing happens here.
     */
    private String ip;
    /**
     * An int with no range check; an unset port reads 0.
     */
    private int port;
    private String country;
    private String city;
    private int modeType;
    private int speed;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getModeType() {
        return modeType;
    }

    public void setModeType(int modeType) {
        this.modeType = modeType;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }
}
