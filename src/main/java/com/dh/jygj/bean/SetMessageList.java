/*
 * Carries the customer id and the wanted page, both as text.
 */
package com.dh.jygj.bean;

/**
 * Request of /customer/msg. page starts at 1.
 */
public class SetMessageList {
    private String customer_id;
    /**
     * The page is text, so page 2 is sent as "2".
     */
    private String page;

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
