/*
 * Describes one mission with its order details. The top-level fields cover date, place, time,
 * price, hours, status, content, cost, order id and type, category names and score, and
 * mission_nanny lists the nannies as nested MissionNannyBean objects. Unlike GetMissionList it
 * holds a single mission rather than a list, and it stores several values as Strings that are ints
 * there. Every member is a plain accessor with no checks, so each getter returns the last value
 * set or the Java default.
 */
package com.dh.jygj.bean;

import java.util.List;

public class GetOrderService {

    /**
     * mission_date : 合同开始日期/体验或者短期时间
     * shop_name : 门店名
     * house_address : 客户地址
     * mission_time : 任务时间
     * mission_price : 订单流水
     * mission_backup : 任务状态描述
     * mission_content : 任务内容
     * mission_cost : 任务费用
     * order_id : 合约id
     */

    private String mission_id;
    /**
     * The only long field; every other top-level value is a String, including mission_week and
     * mission_status.
     */
    private long mission_date;
    /**
     * A String here, while GetMissionList.ListBean.mission_week is an int, so moving a value
     * across needs Integer.parseInt or String.valueOf.
     */
    private String mission_week;
    private String shop_name;
    private String house_address;
    private String mission_time;
    private String mission_price;
    private String mission_hour;
    /**
     * Text rather than an int, so status checks must compare with equals, as in
     * "1".equals(getMission_status()), not with ==.
     */
    private String mission_status;
    private String mission_backup;
    private String mission_content;
    /**
     * Text, so combining it with mission_price requires parsing both; string concatenation gives
     * "10" + "5" = "105", not 15.
     */
    private String mission_cost;
    private String order_id;
    private String order_type;
    /**
     * order_type and time_value are not described in the comment above; each is a free String and
     * null until set.
     */
    private String time_value;
    private String category_one_name;
    private String category_two_name;
    private String mission_score;
    /**
     * Null until set, so callers must check before iterating.
     */
    private List<MissionNannyBean> mission_nanny;

    public String getMission_id() {
        return mission_id;
    }

    public void setMission_id(String mission_id) {
        this.mission_id = mission_id;
    }

    public long getMission_date() {
        return mission_date;
    }

    public void setMission_date(long mission_date) {
        this.mission_date = mission_date;
    }

    public String getMission_week() {
        return mission_week;
    }

    public void setMission_week(String mission_week) {
        this.mission_week = mission_week;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getHouse_address() {
        return house_address;
    }

    public void setHouse_address(String house_address) {
        this.house_address = house_address;
    }

    public String getMission_time() {
        return mission_time;
    }

    public void setMission_time(String mission_time) {
        this.mission_time = mission_time;
    }

    public String getMission_price() {
        return mission_price;
    }

    public void setMission_price(String mission_price) {
        this.mission_price = mission_price;
    }

    public String getMission_hour() {
        return mission_hour;
    }

    public void setMission_hour(String mission_hour) {
        this.mission_hour = mission_hour;
    }

    public String getMission_status() {
        return mission_status;
    }

    public void setMission_status(String mission_status) {
        this.mission_status = mission_status;
    }

    public String getMission_backup() {
        return mission_backup;
    }

    public void setMission_backup(String mission_backup) {
        this.mission_backup = mission_backup;
    }

    public String getMission_content() {
        return mission_content;
    }

    public void setMission_content(String mission_content) {
        this.mission_content = mission_content;
    }

    public String getMission_cost() {
        return mission_cost;
    }

    public void setMission_cost(String mission_cost) {
        this.mission_cost = mission_cost;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getTime_value() {
        return time_value;
    }

    public void setTime_value(String time_value) {
        this.time_value = time_value;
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

    public String getMission_score() {
        return mission_score;
    }

    public void setMission_score(String mission_score) {
        this.mission_score = mission_score;
    }

    /**
     * Returns the held list directly, so edits through the result change what later callers of
     * getMission_nanny see.
     */
    public List<MissionNannyBean> getMission_nanny() {
        return mission_nanny;
    }

    public void setMission_nanny(List<MissionNannyBean> mission_nanny) {
        this.mission_nanny = mission_nanny;
    }

    /**
     * Same five fields as GetMissionNanny with the same types, but a separate class, so an
     * instance of one cannot be assigned to a variable of the other; code that needs both must
     * copy field by field.
     */
    public static class MissionNannyBean {

        /**
         * An int, so it reads 0 when the value was never set.
         */
        private int nanny_id;
        private int nanny_level;
        private String nanny_name;
        private String nanny_phone;
        private int nanny_type;

        public int getNanny_id() {
            return nanny_id;
        }

        public void setNanny_id(int nanny_id) {
            this.nanny_id = nanny_id;
        }

        public int getNanny_level() {
            return nanny_level;
        }

        public void setNanny_level(int nanny_level) {
            this.nanny_level = nanny_level;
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

        public int getNanny_type() {
            return nanny_type;
        }

        public void setNanny_type(int nanny_type) {
            this.nanny_type = nanny_type;
        }
    }
}
