/*
 * Holds one need record as nine String fields with plain getters and setters and no checks. Every
 * value, even the count in number, is text. Nothing here stops an end_time earlier than start_time
 * or a non-numeric number.
 */
package com.dh.jygj.bean;

public class GetNeedJson {

    /**
     * service_category_one : 一级从业ID
     * service_category_two : 二级从业ID
     * category_one_name : 一级从业名称
     * category_two_name : 二级从业名称
     * number : 需求人数
     */

    private String need_week;
    /**
     * Start and end are independent Strings; any ordering between them must be checked by the
     * caller, for example by parsing both first.
     */
    private String start_time;
    private String end_time;
    private String service_category_one;
    private String service_category_two;
    private String category_one_name;
    private String category_two_name;
    /**
     * Text, so a count must be parsed before arithmetic, and Integer.parseInt(null) throws
     * NumberFormatException.
     */
    private String number;
    /**
     * Not covered by the comment above; a free String that stays null when never set.
     */
    private String need_back;

    public String getNeed_week() {
        return need_week;
    }

    public void setNeed_week(String need_week) {
        this.need_week = need_week;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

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

    public String getCategory_one_name() {
        return category_one_name;
    }

    public void setCategory_one_name(String category_one_name) {
        this.category_one_name = category_one_name;
    }

    public String getCategory_two_name() {
        return category_two_name;
    }

    public void setCategory_two_name(String category_two_name) {
        this.category_two_name = category_two_name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNeed_back() {
        return need_back;
    }

    public void setNeed_back(String need_back) {
        this.need_back = need_back;
    }
}
