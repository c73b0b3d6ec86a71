/*
 * Pairs an order id with renewMonth, both public Strings. The month count is text and is not
 * parsed or bounded by these accessors.
 */
package com.dh.jygj.bean;

public class SetReNew {
    public String order_id;
    public String renewMonth;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getRenewMonth() {
        return renewMonth;
    }

    public void setRenewMonth(String renewMonth) {
        this.renewMonth = renewMonth;
    }
}
