/*
 * Wraps the server-list reply as a status code plus the GermGlobalServer payload. data stays null
 * when the reply carries none.
 */
package com.solradex.germvpn.pojomodule;

/**
 * Reply of the server-list request.
 */
public class GermServerResult {
    private int code;
    private GermGlobalServer data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public GermGlobalServer getData() {
        return data;
    }

    public void setData(GermGlobalServer data) {
        this.data = data;
    }
}
