/*
 * Groups six public String values for one charge: customer id, money, way, channel, number and a
 * backup note. The money is kept as text, so any amount check or numeric parsing must happen
 * outside this class. The getters and setters only read or overwrite the public fields, which
 * callers can also change directly.
 */
package com.dh.jygj.bean;

public class SetCharge {
    public String customer_id;
    public String charge_money ;
    public String charge_way ;
    public String charge_channel ;
    public String charge_no;
    public String charge_backup;

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getCharge_money() {
        return charge_money;
    }

    public void setCharge_money(String charge_money) {
        this.charge_money = charge_money;
    }

    public String getCharge_way() {
        return charge_way;
    }

    public void setCharge_way(String charge_way) {
        this.charge_way = charge_way;
    }

    public String getCharge_channel() {
        return charge_channel;
    }

    public void setCharge_channel(String charge_channel) {
        this.charge_channel = charge_channel;
    }

    public String getCharge_no() {
        return charge_no;
    }

    public void setCharge_no(String charge_no) {
        this.charge_no = charge_no;
    }

    public String getCharge_backup() {
        return charge_backup;
    }

    public void setCharge_backup(String charge_backup) {
        this.charge_backup = charge_backup;
    }
}
