/*
 * Wraps the shop reply as a list of shops. Each shop has an id, a name, a phone number, an address
 * and a distance. Values pass through unchanged.
 */
package com.dh.jygj.bean;

import java.util.List;

/**
 * Reply of /customer/shopListByAddress: shops near the customer's address.
 */
public class GetShopList {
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
     * One shop. juli is the distance in metres.
     */
    public static class ListBean {
        /**
         * This is an int, while SetUpdateData and GetLogin carry shop_id as text, so 12 must
         * become "12" when binding.
         */
        private int shop_id;
        private String shop_name;
        private String shop_phone;
        private String shop_address;
        /**
         * The distance is text, so sorting by distance needs parsing first. For example, "900"
         * sorts after "1200" when compared as text.
         */
        private String juli;

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getShop_phone() {
            return shop_phone;
        }

        public void setShop_phone(String shop_phone) {
            this.shop_phone = shop_phone;
        }

        public String getShop_address() {
            return shop_address;
        }

        public void setShop_address(String shop_address) {
            this.shop_address = shop_address;
        }

        public String getJuli() {
            return juli;
        }

        public void setJuli(String juli) {
            this.juli = juli;
        }
    }
}
