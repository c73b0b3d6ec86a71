/*
 * Holds one int update flag with a getter and setter; with no constructor to set it, a new
 * instance starts at 0.
 */
package com.dh.jygj.eventbus;

public class UpdateInfEvent {
    private int isUpdateInf;

    public int getIsUpdateInf() {
        return isUpdateInf;
    }

    public void setIsUpdateInf(int isUpdateInf) {
        this.isUpdateInf = isUpdateInf;
    }
}
