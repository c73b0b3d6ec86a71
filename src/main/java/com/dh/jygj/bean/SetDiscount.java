/*
 * Carries only a customer_id String. The accessors read or replace the public field unchanged.
 */
package com.dh.jygj.bean;

public class SetDiscount {
    public String customer_id;

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }
}
