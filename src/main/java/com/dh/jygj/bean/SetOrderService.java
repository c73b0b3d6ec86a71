/*
 * Holds one public mission_id String, exposed through a plain getter and setter without checks.
 */
package com.dh.jygj.bean;

public class SetOrderService {
    public String mission_id;

    public String getMission_id() {
        return mission_id;
    }

    public void setMission_id(String mission_id) {
        this.mission_id = mission_id;
    }
}
