/*
 * Holds two service category ids as public Strings, the same pair of names used in SetAddOrder and
 * SetNeedJson. The accessors store and return them unchanged, and nothing requires both to be set.
 */
package com.dh.jygj.bean;

public class SetServiceDetail {
    public String service_category_one;
    public String service_category_two;

    public String getService_category_one() {
        return service_category_one;
    }

    public void setService_category_one(String service_category_one) {
        this.service_category_one = service_category_one;
    }

    public String getService_category_two() {
        return service_category_two;
    }

    public void setService_category_two(String service_category_two) {
        this.service_category_two = service_category_two;
    }
}
