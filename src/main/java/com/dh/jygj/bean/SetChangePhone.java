/*
 * Carries the customer id, the current and the new phone number, and the code, all as text.
 */
package com.dh.jygj.bean;

/**
 * Request of /customer/updateCustomerPhone. customer_password is the SMS code.
 */
public class SetChangePhone {
    private String customer_id;
    private String customer_password;
    /**
     * This is the number being replaced; customer_phone below is the new one. Swapping the two
     * setters would send them reversed.
     */
    private String old_customer_phone;
    private String customer_phone;

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getCustomer_password() {
        return customer_password;
    }

    public void setCustomer_password(String customer_password) {
        this.customer_password = customer_password;
    }

    public String getOld_customer_phone() {
        return old_customer_phone;
    }

    public void setOld_customer_phone(String old_customer_phone) {
        this.old_customer_phone = old_customer_phone;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }
}
