package com.dh.jygj.bean;

/**
 * Request of /customer/sendPhoneMsg: the phone number that gets the code.
 */
public class SetAuthenCode {
    private String username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
