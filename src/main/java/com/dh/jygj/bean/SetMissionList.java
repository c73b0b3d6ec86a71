/*
 * Pairs an order id with a page value, both kept as text. The page is not parsed or range checked
 * here.
 */
package com.dh.jygj.bean;

public class SetMissionList {
    private String order_id;
    private String page;

    /**
     * Both values print inside single quotes, so an unset page shows as page='null'.
     */
    @Override
    public String toString() {
        return "SetMissionList{" +
                "order_id='" + order_id + '\'' +
                ", page='" + page + '\'' +
                '}';
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
