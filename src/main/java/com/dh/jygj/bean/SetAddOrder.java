/*
 * Groups nineteen public String fields: a date range, a house id, the order type and cycle, a
 * backup note, a need_json string, the weekly schedule and times, two service category ids with
 * their names, a count, and pricing. The getters and setters only return or replace those fields.
 * Nothing here validates formats, parses numbers or keeps related values consistent. Every field
 * is null until assigned.
 */
package com.dh.jygj.bean;

public class SetAddOrder {

    public String order_start_date;
    public String order_end_date;
    public String house_id;
    public String order_type;
    public String service_cycle;
    public String backup;
    /**
     * need_json is held as one opaque string. Its contents are not parsed or checked here, so any
     * structure inside it is left to whoever builds or reads it.
     */
    public String need_json;
    /**
     * need_week, start_time, end_time, need_back and the category fields below share names with
     * fields of SetNeedJson. Here they are separate top-level values, and nothing keeps them in
     * step with need_json.
     */
    public String need_week;
    public String start_time;
    public String end_time;
    public String need_back;

    public String service_category_one;
    public String service_category_two;
    public String category_one_name;
    public String category_two_name;
    public String number;

    /**
     * price, total_price and month_number are stored as text. The class derives none of them from
     * the others or from number, so a caller must set each one itself.
     */
    public String price;
    public String total_price;
    public String month_number;

    /**
     * Each accessor below returns or replaces the public field directly, with no null check.
     */
    public String getOrder_start_date() {
        return order_start_date;
    }

    public void setOrder_start_date(String order_start_date) {
        this.order_start_date = order_start_date;
    }

    public String getOrder_end_date() {
        return order_end_date;
    }

    public void setOrder_end_date(String order_end_date) {
        this.order_end_date = order_end_date;
    }

    public String getHouse_id() {
        return house_id;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getService_cycle() {
        return service_cycle;
    }

    public void setService_cycle(String service_cycle) {
        this.service_cycle = service_cycle;
    }

    public String getBackup() {
        return backup;
    }

    public void setBackup(String backup) {
        this.backup = backup;
    }

    public String getNeed_json() {
        return need_json;
    }

    public void setNeed_json(String need_json) {
        this.need_json = need_json;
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

    public String getNeed_back() {
        return need_back;
    }

    public void setNeed_back(String need_back) {
        this.need_back = need_back;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getMonth_number() {
        return month_number;
    }

    public void setMonth_number(String month_number) {
        this.month_number = month_number;
    }
}
