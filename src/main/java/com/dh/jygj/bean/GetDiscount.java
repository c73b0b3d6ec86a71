/*
 * Wraps the coupon reply as a list of coupons. Each coupon has a name, a price as text, a status
 * code and a validity window. Values pass through unchanged.
 */
package com.dh.jygj.bean;

import java.util.List;

/**
 * Reply of /customer/getMyCoupon: the customer's coupons.
 */
public class GetDiscount {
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
     * One coupon. couponstatus: "1" 未使用, "2" 已使用, "3" 未激活.
     * Valid from createtime to modifytime, both epoch milliseconds.
     */
    public static class ListBean {
        private String couponname;
        /**
         * The price is text, so parse it before any arithmetic.
         */
        private String couponprice;
        /**
         * This is a String code, so compare it with equals.
         */
        private String couponstatus;
        /**
         * Compare both bounds with System.currentTimeMillis(), which uses the same unit; nothing
         * here checks the window.
         */
        private long createtime;
        private long modifytime;

        public String getCouponname() {
            return couponname;
        }

        public void setCouponname(String couponname) {
            this.couponname = couponname;
        }

        public String getCouponprice() {
            return couponprice;
        }

        public void setCouponprice(String couponprice) {
            this.couponprice = couponprice;
        }

        public String getCouponstatus() {
            return couponstatus;
        }

        public void setCouponstatus(String couponstatus) {
            this.couponstatus = couponstatus;
        }

        public long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }

        public long getModifytime() {
            return modifytime;
        }

        public void setModifytime(long modifytime) {
            this.modifytime = modifytime;
        }
    }
}
