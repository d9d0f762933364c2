/*
 * Groups the nodes of one country under a display name, as one element of GermGlobalServer's
 * server list.
 */
package com.solradex.germvpn.pojomodule;

import java.util.ArrayList;
import java.util.List;

/**
 * One country group of the server list, holding its nodes.
 */
public class GermServer {
    private String country;
    private String name;
    /**
     * Starts as an empty list, so the getter returns an empty list rather than null unless the
     * setter was given null.
     */
    private List<GermNode> useServerList = new ArrayList<>();

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<GermNode> getUseServerList() {
        return useServerList;
    }

    public void setUseServerList(List<GermNode> useServerList) {
        this.useServerList = useServerList;
    }
}
