/*
 * Holds four private String values: a customer id, a suggest type, suggest content and a shop id.
 * They are reachable only through plain getters and setters that store whatever is passed, null
 * included. Unlike several neighbouring classes, the fields here are private and there is no
 * toString.
 */
package com.dh.jygj.bean;

public class SetAddSuggest {
    private String customer_id;
    private String suggest_type;
    private String suggest_content;
    private String shop_id;

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getSuggest_type() {
        return suggest_type;
    }

    public void setSuggest_type(String suggest_type) {
        this.suggest_type = suggest_type;
    }

    public String getSuggest_content() {
        return suggest_content;
    }

    public void setSuggest_content(String suggest_content) {
        this.suggest_content = suggest_content;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }
}
