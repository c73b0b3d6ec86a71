/*
 * Holds a list of charge records, each a ListBean whose private fields are read and written only
 * through their getters and setters. GetChargeList wraps the list and nothing else, so a caller
 * fills it with setList and reads the entries back with getList. No field is computed or checked,
 * so each getter returns exactly what was last set, or the Java default when nothing was.
 */
package com.dh.jygj.bean;

import java.util.List;

public class GetChargeList {
    /**
     * Null until setList runs, so code that loops over getList() must check for null first.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so instances need no enclosing GetChargeList; each one is one row of the
     * list.
     */
    public static class ListBean {
        /**
         * charge_id : 门店充值记录id
         * customer_name : 客户名
         * customer_phone : 客户手机号
         * charge_money : 消费金额
         * charge_way : 消费方式
         * charge_no : 消费编号
         * charge_channel : 充值渠道
         * recharge_date : 充值时间
         */
        private int charge_id;
        private String customer_name;
        private String customer_phone;
        /**
         * An int, so only whole amounts fit; a value such as 12.5 cannot be stored here.
         */
        private int charge_money;
        private int charge_way;
        private String charge_no;
        /**
         * Not covered by the comment above; a free String that stays null when never set.
         */
        private String charge_backup;
        private int charge_channel;
        /**
         * A long, so it can hold numbers past the int limit of 2,147,483,647; it reads 0 when
         * never set.
         */
        private long recharge_date;

        public int getCharge_id() {
            return charge_id;
        }

        public void setCharge_id(int charge_id) {
            this.charge_id = charge_id;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getCustomer_phone() {
            return customer_phone;
        }

        public void setCustomer_phone(String customer_phone) {
            this.customer_phone = customer_phone;
        }

        public int getCharge_money() {
            return charge_money;
        }

        public void setCharge_money(int charge_money) {
            this.charge_money = charge_money;
        }

        public int getCharge_way() {
            return charge_way;
        }

        public void setCharge_way(int charge_way) {
            this.charge_way = charge_way;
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

        public int getCharge_channel() {
            return charge_channel;
        }

        public void setCharge_channel(int charge_channel) {
            this.charge_channel = charge_channel;
        }

        public long getRecharge_date() {
            return recharge_date;
        }

        public void setRecharge_date(long recharge_date) {
            this.recharge_date = recharge_date;
        }
    }
}
