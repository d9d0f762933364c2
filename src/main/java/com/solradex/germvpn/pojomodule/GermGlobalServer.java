/*
 * Holds the server-list payload that GermServerResult carries in its data field. It nests the
 * country groups as GermServer lists, and each group holds its GermNode entries. There are only
 * plain getters and setters with no checks, so any field reads null when the reply left it out.
 */
package com.solradex.germvpn.pojomodule;

import java.util.List;

/**
 * Server-list data: the country groups, the preferred country, the tunnel certificates
 * (PEM texts: CA, client certificate, client key) and the update hint "latestVersionCode,force".
 */
public class GermGlobalServer {
    private List<GermServer> serverList;
    private String priorityCountry;
    private List<String> certificateList;
    /**
     * DeferredTask.showUpdate splits this on the comma and compares the first part with the
     * installed version code; text without a comma throws there and is caught, so no prompt
     * appears.
     */
    private String update;

    public List<GermServer> getServerList() {
        return serverList;
    }

    public void setServerList(List<GermServer> serverList) {
        this.serverList = serverList;
    }

    public String getPriorityCountry() {
        return priorityCountry;
    }

    public void setPriorityCountry(String priorityCountry) {
        this.priorityCountry = priorityCountry;
    }

    public List<String> getCertificateList() {
        return certificateList;
    }

    public void setCertificateList(List<String> certificateList) {
        this.certificateList = certificateList;
    }

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }
}
