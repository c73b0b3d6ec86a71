/*
 * Carries the customer id and the order id of an order to delete, both as text.
 */
package com.dh.jygj.bean;

/**
 * Request of /customer/delOrder.
 */
public class SetDeleteOrder {
    private String customer_id;
    /**
     * This is text, so an int id from GetCustomerOrderList.ListBean needs conversion.
     */
    private String order_id;

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
