/*
 * Holds a message summary as three String fields that are public and also have getters and
 * setters, so writes can skip the setters.
 */
package com.dh.jygj.bean;

public class GetMessageCount {
    public String customer_type;
    /**
     * Counts are text; arithmetic needs Integer.parseInt, which throws NumberFormatException on
     * null or non-numeric input.
     */
    public String msg_count;
    public String no_read_count;

    public String getCustomer_type() {
        return customer_type;
    }

    public void setCustomer_type(String customer_type) {
        this.customer_type = customer_type;
    }

    public String getMsg_count() {
        return msg_count;
    }

    public void setMsg_count(String msg_count) {
        this.msg_count = msg_count;
    }

    public String getNo_read_count() {
        return no_read_count;
    }

    public void setNo_read_count(String no_read_count) {
        this.no_read_count = no_read_count;
    }
}
