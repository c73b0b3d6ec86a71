/*
 * Carries the fields sent to add a house: the owner's id plus the area, room type and address, all
 * as text.
 */
package com.dh.jygj.bean;

/**
 * Request of /customer/addHouse.
 */
public class SetAddHouse {
    /**
     * Compared with SetEditHouse, only house_id is absent; the other four fields match.
     */
    private String customer_id;
    private String house_area;
    private String room_type;
    private String house_address;

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getHouse_area() {
        return house_area;
    }

    public void setHouse_area(String house_area) {
        this.house_area = house_area;
    }

    public String getRoom_type() {
        return room_type;
    }

    public void setRoom_type(String room_type) {
        this.room_type = room_type;
    }

    public String getHouse_address() {
        return house_address;
    }

    public void setHouse_address(String house_address) {
        this.house_address = house_address;
    }
}
