/*
 * Wraps one private house_address String behind a plain getter and setter.
 */
package com.dh.jygj.bean;

public class SetShopList {
    private String house_address;

    /**
     * The printed label is house_adress rather than the field name, so an unset address shows as
     * SetShopList{house_adress='null'}.
     */
    @Override
    public String toString() {
        return "SetShopList{" +
                "house_adress='" + house_address + '\'' +
                '}';
    }

    public String getHouse_address() {
        return house_address;
    }

    public void setHouse_address(String house_address) {
        this.house_address = house_address;
    }
}
