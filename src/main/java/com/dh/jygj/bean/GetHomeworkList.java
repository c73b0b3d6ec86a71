/*
 * Carries a list of suggestion records, one ListBean each, behind a wrapper that only stores and
 * returns that list. Every ListBean field is private and reached through its own getter and
 * setter. There are no checks or derived values, so what is read back is exactly what was last
 * set.
 */
package com.dh.jygj.bean;

import java.util.List;

public class GetHomeworkList {
    /**
     * Stays null until setList is called, so callers must guard before iterating.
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
         * suggest_id	门店建议id
         * createtime_date	回复建议时间
         * modifytime	建议完成时间
         * customer_id	客户id
         * suggest_type	建议类型
         * suggest_status	建议状态
         * suggest_content	建议内容
         * shop_id	门店id
         * createtime	回复建议时间
         */

        private String suggest_id;
        /**
         * Kept as a String beside the long createtime field below; the two are stored separately
         * and nothing here keeps them in step.
         */
        private String createtime_date;
        private String modifytime;
        /**
         * Not described in the comment above; a String, so any flag value it carries must be
         * compared as text with equals, not as a number.
         */
        private String isDel;
        /**
         * Ids here are Strings, so "7" and "07" count as different values under equals.
         */
        private String customer_id;
        private int suggest_type;
        private int suggest_status;
        private String suggest_content;
        private String shop_id;
        private long createtime;

        public String getSuggest_id() {
            return suggest_id;
        }

        public void setSuggest_id(String suggest_id) {
            this.suggest_id = suggest_id;
        }

        public String getCreatetime_date() {
            return createtime_date;
        }

        public void setCreatetime_date(String createtime_date) {
            this.createtime_date = createtime_date;
        }

        public String getModifytime() {
            return modifytime;
        }

        public void setModifytime(String modifytime) {
            this.modifytime = modifytime;
        }

        public String getIsDel() {
            return isDel;
        }

        public void setIsDel(String isDel) {
            this.isDel = isDel;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public int getSuggest_type() {
            return suggest_type;
        }

        public void setSuggest_type(int suggest_type) {
            this.suggest_type = suggest_type;
        }

        /**
         * Its getter sits further down, after getShop_id; the pair still reads and writes the same
         * int field.
         */
        public void setSuggest_status(int suggest_status) {
            this.suggest_status = suggest_status;
        }

        public String getSuggest_content() {
            return suggest_content;
        }

        public void setSuggest_content(String suggest_content) {
            this.suggest_content = suggest_content;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public int getSuggest_status() {
            return suggest_status;
        }

        public long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }
    }
}
