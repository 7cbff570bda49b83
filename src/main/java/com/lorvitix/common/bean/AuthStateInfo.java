/*
 * Carries two strings, state and u, with plain accessors. Neither setter checks or trims its
 * input, so null passes straight through.
 */
package com.lorvitix.common.bean;

public class AuthStateInfo {

    private String state;
    private String u;

    public String getState() {
        return state;
    }

    public String getU() {
        return u;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setU(String u) {
        this.u = u;
    }
}
