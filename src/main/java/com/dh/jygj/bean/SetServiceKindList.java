/*
 * Groups a category name, a price and a category id as public Strings. The price is not parsed, so
 * any formatting or arithmetic on it is left to the caller.
 */
package com.dh.jygj.bean;

public class SetServiceKindList {
    public String category_two_name;
    public String price_money;
    public String service_category_two;

    /**
     * All three values print in single quotes in field order. An unset price, for example, shows
     * as price_money='null'.
     */
    @Override
    public String toString() {
        return "SetServiceKindList{" +
                "category_two_name='" + category_two_name + '\'' +
                ", price_money='" + price_money + '\'' +
                ", service_category_two='" + service_category_two + '\'' +
                '}';
    }

    public String getCategory_two_name() {
        return category_two_name;
    }

    public void setCategory_two_name(String category_two_name) {
        this.category_two_name = category_two_name;
    }

    public String getPrice_money() {
        return price_money;
    }

    public void setPrice_money(String price_money) {
        this.price_money = price_money;
    }

    public String getService_category_two() {
        return service_category_two;
    }

    public void setService_category_two(String service_category_two) {
        this.service_category_two = service_category_two;
    }
}
