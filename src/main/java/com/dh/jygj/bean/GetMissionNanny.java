/*
 * Holds one nanny's id, name, phone, level and type with plain getters and setters;
 * GetMissionList.ListBean keeps a list of these. Id, level and type are ints, so each reads 0 when
 * never set.
 */
package com.dh.jygj.bean;

public class GetMissionNanny {

    private int nanny_id;
    private String nanny_name;
    /**
     * A String, so any leading zeros or separators in a phone value are kept as given.
     */
    private String nanny_phone;
    private int nanny_level;
    private int nanny_type;

    public int getNanny_id() {
        return nanny_id;
    }

    public void setNanny_id(int nanny_id) {
        this.nanny_id = nanny_id;
    }

    public String getNanny_name() {
        return nanny_name;
    }

    public void setNanny_name(String nanny_name) {
        this.nanny_name = nanny_name;
    }

    public String getNanny_phone() {
        return nanny_phone;
    }

    public void setNanny_phone(String nanny_phone) {
        this.nanny_phone = nanny_phone;
    }

    public int getNanny_level() {
        return nanny_level;
    }

    public void setNanny_level(int nanny_level) {
        this.nanny_level = nanny_level;
    }

    public int getNanny_type() {
        return nanny_type;
    }

    public void setNanny_type(int nanny_type) {
        this.nanny_type = nanny_type;
    }
}
