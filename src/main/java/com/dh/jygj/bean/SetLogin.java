/*
 * Holds the two text fields of a login request.
 */
package com.dh.jygj.bean;

/**
 * Request of /customer/login: phone number and SMS code.
 */
public class SetLogin {
    /**
     * It is named username like SetAuthenCode's field, and holds a phone number in both.
     */
    private String username;
    private String authcode;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAuthcode() {
        return authcode;
    }

    public void setAuthcode(String authcode) {
        this.authcode = authcode;
    }
}
