/*
 * Holds fifteen private String values: a weekly cycle, times in two forms, service category ids
 * and names, a count, a note, hours, clean_value, rice_value and list_i. Every value, numbers and
 * times included, stays text. The class does no parsing or range checks, and it does not check
 * start_time against start_time_value or end_time against end_time_value. The paired getters and
 * setters store and return values unchanged, and toString lays out all fifteen for debugging.
 */
package com.dh.jygj.bean;

public class SetNeedJson {
    private String need_week; //需求周期
    private String start_time; //开始或结束时间 24小时制
    /**
     * end_time is a separate field from start_time. Nothing here checks that it falls after
     * start_time.
     */
    private String end_time;
    private String service_category_one; //服务类型id
    private String service_category_two;
    private String category_one_name; //服务类型名称
    private String category_two_name;
    private String number; //需求数量
    private String need_back; //备注需求
    /**
     * start_time_value and end_time_value are independent of start_time and end_time. Setting one
     * form of a time leaves the other untouched, so both must be set if both are read later.
     */
    private String start_time_value;  //开始（结束）时间 06:00:00
    private String hour;  //小时工小时
    private String clean_value; //可清洁范围
    private String rice_value; //特色需求
    /**
     * list_i is kept as a String, so any ordering or lookup by it needs parsing by the caller.
     */
    private String list_i;//列表序列号
    private String end_time_value; //结束时间

    /**
     * list_i is the only value printed without quotes, for example list_i=3 next to number='3'. An
     * unset list_i shows as list_i=null, while the other unset fields show as 'null'.
     */
    @Override
    public String toString() {
        return "SetNeedJson{" +
                "need_week='" + need_week + '\'' +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", service_category_one='" + service_category_one + '\'' +
                ", service_category_two='" + service_category_two + '\'' +
                ", category_one_name='" + category_one_name + '\'' +
                ", category_two_name='" + category_two_name + '\'' +
                ", number='" + number + '\'' +
                ", need_back='" + need_back + '\'' +
                ", start_time_value='" + start_time_value + '\'' +
                ", hour='" + hour + '\'' +
                ", clean_value='" + clean_value + '\'' +
                ", rice_value='" + rice_value + '\'' +
                ", list_i=" + list_i +
                ", end_time_value='" + end_time_value + '\'' +
                '}';
    }

    /**
     * The two _value accessors are listed first but behave like the rest: each returns or replaces
     * its field with no check.
     */
    public String getEnd_time_value() {
        return end_time_value;
    }

    public void setEnd_time_value(String end_time_value) {
        this.end_time_value = end_time_value;
    }

    public String getStart_time_value() {
        return start_time_value;
    }

    public void setStart_time_value(String start_time_value) {
        this.start_time_value = start_time_value;
    }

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

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getClean_value() {
        return clean_value;
    }

    public void setClean_value(String clean_value) {
        this.clean_value = clean_value;
    }

    public String getRice_value() {
        return rice_value;
    }

    public void setRice_value(String rice_value) {
        this.rice_value = rice_value;
    }

    public String getList_i() {
        return list_i;
    }

    public void setList_i(String list_i) {
        this.list_i = list_i;
    }
}
