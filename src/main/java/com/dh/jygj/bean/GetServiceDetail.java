/*
 * Holds a list of price entries, each a ListBean carrying a price id, unit price, extra cost,
 * price state, min and max price, hours, order type, two category ids with names, and a delete
 * flag. The wrapper only stores the list, and each ListBean field has a plain getter and setter
 * with no validation. The numbers are mixed: price_money, cost, order_type, the category ids and
 * isDel are ints, while min_price, max_price and nanny_hour are Strings.
 */
package com.dh.jygj.bean;

import java.util.List;

public class GetServiceDetail {
    /**
     * Null until setList runs, so iterate only after a null check.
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
         * price_money : 单价
         * cost : 额外费用
         * price_state : 钟点/包月
         * min_price : 钟点/月最低价格
         * max_price : 钟点/月最高价格
         * service_category_one : 一级从业ID
         * service_category_two : 二级从业ID
         */

        private int price_id;
        /**
         * An int like cost, so fractional values cannot be held, and adding the two stays in int
         * arithmetic, which wraps past 2,147,483,647.
         */
        private int price_money;
        private int cost;
        private String price_state;
        /**
         * min_price and max_price are Strings, so a range check against price_money needs parsing;
         * compared as text, "100" orders before "90".
         */
        private String min_price;
        private String max_price;
        private String nanny_hour;
        private int order_type;
        /**
         * An int id here, but a String in GetMissionList.ListBean and GetNeedJson, so matching
         * entries needs Integer.parseInt or String.valueOf.
         */
        private int service_category_one;
        private String category_one_name;
        private int service_category_two;
        private String category_two_name;
        /**
         * An int flag, unlike the String isDel in GetHomeworkList and GetReceiver; it reads 0 when
         * never set.
         */
        private int isDel;

        public int getPrice_id() {
            return price_id;
        }

        public void setPrice_id(int price_id) {
            this.price_id = price_id;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public int getService_category_one() {
            return service_category_one;
        }

        public void setService_category_one(int service_category_one) {
            this.service_category_one = service_category_one;
        }

        public int getService_category_two() {
            return service_category_two;
        }

        public void setService_category_two(int service_category_two) {
            this.service_category_two = service_category_two;
        }

        public int getIsDel() {
            return isDel;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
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

        public int getCost() {
            return cost;
        }

        public void setCost(int cost) {
            this.cost = cost;
        }

        public int getPrice_money() {
            return price_money;
        }

        public void setPrice_money(int price_money) {
            this.price_money = price_money;
        }

        public String getPrice_state() {
            return price_state;
        }

        public void setPrice_state(String price_state) {
            this.price_state = price_state;
        }

        public String getMin_price() {
            return min_price;
        }

        public void setMin_price(String min_price) {
            this.min_price = min_price;
        }

        public String getMax_price() {
            return max_price;
        }

        public void setMax_price(String max_price) {
            this.max_price = max_price;
        }

        public String getNanny_hour() {
            return nanny_hour;
        }

        public void setNanny_hour(String nanny_hour) {
            this.nanny_hour = nanny_hour;
        }
    }


}
