/*
 * Wraps the order-list reply as a list of orders. Each order has an id, type and status codes, a
 * date range, an address, the need JSON text and two prices. Apart from getters and setters, only
 * the outer class overrides toString, which gives a logging view of the list.
 */
package com.dh.jygj.bean;

import java.util.List;

/**
 * Reply of /customer/customerOrderList: the customer's orders.
 */
public class GetCustomerOrderList {
    /**
     * Stays null until setList is called; toString then prints list=null.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // List.toString calls each element's toString, and ListBean keeps Object's. So rows print
        // as a class name and hash, not as field values.
        return "GetCustomerOrderList{" +
                "list=" + list +
                '}';
    }

    /**
     * One order. order_type: 1 合同, 2 包月, 3 一次性, 4 免费. Dates are epoch milliseconds.
     * need_json is the JSON text of a SetNeedJson list.
     */
    public static class ListBean {
        /**
         * This is an int, while SetDeleteOrder carries order_id as a String, so it must be
         * converted before a delete request.
         */
        private int order_id;
        private int order_type;
        private int order_status;
        /**
         * Start and end are independent longs, and nothing here checks that the end follows the
         * start.
         */
        private long order_start_date;
        private long order_end_date;
        private String house_address;
        /**
         * The JSON is stored raw and must be parsed separately into SetNeedJson objects before the
         * needs can be shown.
         */
        private String need_json;
        /**
         * Both prices are text, so parse them before any arithmetic.
         */
        private String price;
        private String total_price;

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public long getOrder_start_date() {
            return order_start_date;
        }

        public void setOrder_start_date(long order_start_date) {
            this.order_start_date = order_start_date;
        }

        public long getOrder_end_date() {
            return order_end_date;
        }

        public void setOrder_end_date(long order_end_date) {
            this.order_end_date = order_end_date;
        }

        public String getHouse_address() {
            return house_address;
        }

        public void setHouse_address(String house_address) {
            this.house_address = house_address;
        }

        public String getNeed_json() {
            return need_json;
        }

        public void setNeed_json(String need_json) {
            this.need_json = need_json;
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
    }
}
