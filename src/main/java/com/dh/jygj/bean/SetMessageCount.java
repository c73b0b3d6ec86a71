/*
 * Holds one public customer_id String behind a getter and setter that apply no checks.
 */
package com.dh.jygj.bean;

public class SetMessageCount {
    public String customer_id;

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }
}
