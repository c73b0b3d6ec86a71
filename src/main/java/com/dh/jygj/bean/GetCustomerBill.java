/*
 * Wraps the bill reply as a list of rows. Each row has type codes, a time, money and balance text,
 * a nanny name and a mission hour. Values pass through unchanged: setters store them and getters
 * return them.
 */
package com.dh.jygj.bean;

import java.util.List;

/**
 * Reply of /customer/statement with type "0": the customer's bill.
 */
public class GetCustomerBill {
    /**
     * Stays null until setList is called.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One bill row. type: "0" 全部, "1" 支出, "2" 充值, "3" 退款, "4" 红冲;
     * order_type: "0" .. "5"; createtime is in epoch milliseconds.
     */
    public static class ListBean {
        /**
         * This is a String, so compare codes with equals("2") rather than ==.
         * GetConsumingRecordList.ListBean uses an int for the same name.
         */
        private String type;
        private long createtime;
        /**
         * Money is kept as text, so sums or comparisons need parsing first. The same holds for
         * balance.
         */
        private String charge_money;
        /**
         * This is also text, unlike the int order_type of GetCustomerOrderList.ListBean.
         */
        private String order_type;
        private String nanny_name;
        /**
         * This is text, so hour arithmetic needs parsing first.
         */
        private String mission_hour;
        private String balance;
        private String backup;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }

        public String getCharge_money() {
            return charge_money;
        }

        public void setCharge_money(String charge_money) {
            this.charge_money = charge_money;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getNanny_name() {
            return nanny_name;
        }

        public void setNanny_name(String nanny_name) {
            this.nanny_name = nanny_name;
        }

        public String getMission_hour() {
            return mission_hour;
        }

        public void setMission_hour(String mission_hour) {
            this.mission_hour = mission_hour;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getBackup() {
            return backup;
        }

        public void setBackup(String backup) {
            this.backup = backup;
        }
    }
}
