/*
 * Carries one public nanny_id String through a plain getter and setter.
 */
package com.dh.jygj.bean;

public class SetNannyDetail {
    public String  nanny_id;

    public String getNanny_id() {
        return nanny_id;
    }

    public void setNanny_id(String nanny_id) {
        this.nanny_id = nanny_id;
    }
}
