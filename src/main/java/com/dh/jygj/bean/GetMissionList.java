/*
 * Models a list of missions, each a ListBean that bundles schedule, place, price, status and
 * category fields. Each ListBean also carries nanny data in two shapes: flat nanny_* Strings and a
 * mission_nanny list of GetMissionNanny objects. The outer class only stores and returns the list.
 * No method derives or validates anything, so each getter returns what its setter last stored, or
 * the Java default (null, 0, 0L) if it was never set.
 */
package com.dh.jygj.bean;

import java.util.List;

public class GetMissionList {
    /**
     * Null until setList runs, so iteration needs a null check.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * mission_id : 任务id
         * mission_date : 合同开始日期/体验或者短期时间
         * shop_name : 门店名
         * house_address : 客户地址
         * mission_time : 任务时间
         * nanny_id:阿姨ID
         * nanny_name:阿姨姓名
         * nanny_phone:阿姨电话
         * nanny_level:阿姨等级
         * nanny_type:二级从业类型
         * mission_price : 订单流水
         * mission_backup : 任务状态描述
         * category_one_name : 一级从业类别
         * category_two_name : 二级从业类别
         */
        private String mission_id;
        /**
         * A long, unlike the String mission_time; the date and the time of day live in separate
         * fields.
         */
        private long mission_date;
        /**
         * An int here, while GetOrderService keeps its mission_week as a String, so code moving
         * values between the two must convert.
         */
        private int mission_week;
        private String shop_name;
        private String house_address;
        private String mission_time;
        /**
         * Text rather than a number; sums or comparisons need parsing first, and as Strings "100"
         * sorts before "99".
         */
        private String mission_price;
        private String mission_hour;
        /**
         * An int status; it reads 0 when absent, so a stored 0 cannot be told apart from a missing
         * value.
         */
        private int mission_status;
        private String mission_backup;
        /**
         * Category ids are Strings here but ints in GetServiceDetail.ListBean, so matching the two
         * needs a conversion such as String.valueOf.
         */
        private String service_category_one;
        private String service_category_two;
        private String category_one_name;
        private String category_two_name;
        /**
         * Not described in either comment block; stored as text and null until set.
         */
        private String number;
        private String mission_count;
        private String mission_score;
        /**
         * Entries are GetMissionNanny objects, whose nanny_id, nanny_level and nanny_type are
         * ints, while the flat fields below hold values of the same names as Strings.
         */
        private List<GetMissionNanny> mission_nanny;
        /**
         * Flat nanny fields sit alongside mission_nanny, and nothing here keeps them consistent
         * with the list entries.
         */
        private String nanny_id;
        private String nanny_name;
        private String nanny_phone;
        private String nanny_level;
        private String nanny_type;

        /**
         * mission_count:服务总人数
         * mission_score:订单评分
         */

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

        public int getMission_week() {
            return mission_week;
        }

        public void setMission_week(int mission_week) {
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

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by
         * every later reader of this bean.
         */
        public List<GetMissionNanny> getMission_nanny() {
            return mission_nanny;
        }

        public void setMission_nanny(List<GetMissionNanny> mission_nanny) {
            this.mission_nanny = mission_nanny;
        }

        public String getNanny_id() {
            return nanny_id;
        }

        public void setNanny_id(String nanny_id) {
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

        public String getNanny_level() {
            return nanny_level;
        }

        public void setNanny_level(String nanny_level) {
            this.nanny_level = nanny_level;
        }

        public String getNanny_type() {
            return nanny_type;
        }

        public void setNanny_type(String nanny_type) {
            this.nanny_type = nanny_type;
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

        public int getMission_status() {
            return mission_status;
        }

        public void setMission_status(int mission_status) {
            this.mission_status = mission_status;
        }

        public String getMission_backup() {
            return mission_backup;
        }

        public void setMission_backup(String mission_backup) {
            this.mission_backup = mission_backup;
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

        /**
         * Kept as text, so a total such as "3" must be parsed before use in arithmetic.
         */
        public String getMission_count() {
            return mission_count;
        }

        public void setMission_count(String mission_count) {
            this.mission_count = mission_count;
        }

        public String getMission_score() {
            return mission_score;
        }

        public void setMission_score(String mission_score) {
            this.mission_score = mission_score;
        }
    }
}
