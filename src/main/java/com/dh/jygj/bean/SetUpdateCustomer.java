/*
 * Carries the customer's id, name, sex and phone for a profile update, all as text.
 */
package com.dh.jygj.bean;

/**
 * Request of /customer/updateCustomer. customer_sex: 1 男, 2 女.
 */
public class SetUpdateCustomer {
    private String customer_id;
    private String customer_name;
    /**
     * This is text here, while GetLogin.customer_sex is an int, so 2 from a login reply is set as
     * "2".
     */
    private String customer_sex;
    private String customer_phone;

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_sex() {
        return customer_sex;
    }

    public void setCustomer_sex(String customer_sex) {
        this.customer_sex = customer_sex;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }
}
