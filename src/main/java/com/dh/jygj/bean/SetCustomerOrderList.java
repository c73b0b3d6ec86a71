/*
 * Wraps a single public customer_id String with a plain getter and setter. Nothing is validated.
 */
package com.dh.jygj.bean;

public class SetCustomerOrderList {
    public String customer_id;

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }
}
