/*
 * Pairs an order id with a page value as public Strings. These plain accessors neither parse nor
 * check either value.
 */
package com.dh.jygj.bean;

public class SetReceiverOrderDetail {
    public String order_id ;
    public String page;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
