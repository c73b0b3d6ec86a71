/*
 * Wraps the consumption-record reply as a list of rows. Each row holds a type, a time, and balance
 * and backup as text. Setters only store and getters only return, so nothing here parses or checks
 * values.
 */
package com.dh.jygj.bean;

import java.util.List;

/**
 * Reply of /customer/statement with type "1": consumption records.
 */
public class GetConsumingRecordList {
    /**
     * Stays null until setList is called, so check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One record. Only type 1 rows are shown. createtime is in epoch milliseconds.
     */
    public static class ListBean {
        /**
         * This is an int here, while GetCustomerBill.ListBean keeps type as a String.
         */
        private int type;
        private long createtime;
        private String balance;
        private String backup;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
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
