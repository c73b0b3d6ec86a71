/*
 * Carries the picked house's id, address and area to EventBus subscribers, all as text.
 */
package com.dh.jygj.bean;

/**
 * Posted on EventBus when a house is picked in MyHouseActivity.
 */
public class HouseEvent {
    /**
     * This is text, whereas GetHouseList.ListBean.house_id is an int, so a copied id needs
     * conversion, for example 8 to "8".
     */
    private String houseId;
    private String houseAddress;
    private String houseArea;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public String getHouseArea() {
        return houseArea;
    }

    public void setHouseArea(String houseArea) {
        this.houseArea = houseArea;
    }
}
