/*
 * Holds one order's customer, house, timing and shop fields, together with its missions as a list
 * of GetMissionList.ListBean. The order fields repeat those of GetCustomerOrderList.ListBean with
 * the same types, so either class can be read the same way. Setters store and getters return;
 * nothing is derived.
 */
package com.dh.jygj.bean;

import java.util.List;

/**
 * Reply of /customer/orderBigDetail: one order with its missions.
 * order_type: 1 合同, 2 包月, 3 一次性, 4 免费. Dates are epoch milliseconds.
 * need_json is the JSON text of a SetNeedJson list.
 */
public class GetReceiverOrderDetail {
    private String customer_id;
    private String customer_name;
    private String customer_phone;
    /**
     * The house address is a single text field here, not a GetHouseList.ListBean.
     */
    private String house_address;
    /**
     * This is kept unparsed, so each read must parse it again.
     */
    private String need_json;
    private int order_type;
    private int order_status;
    /**
     * Start and end are independent longs, and nothing here checks their order.
     */
    private long order_start_date;
    private long order_end_date;
    private String train_name;
    private String shop_name;
    private String backup;
    /**
     * This is text set on its own, and nothing here ties it to the size of list. Use list.size()
     * when the rows themselves matter.
     */
    private String mission_count;
    /**
     * Stays null until setList is called. The element type is shared with GetMissionList, so a row
     * from either reply has the same fields.
     */
    private List<GetMissionList.ListBean> list;

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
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

    public String getTrain_name() {
        return train_name;
    }

    public void setTrain_name(String train_name) {
        this.train_name = train_name;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getBackup() {
        return backup;
    }

    public void setBackup(String backup) {
        this.backup = backup;
    }

    public String getMission_count() {
        return mission_count;
    }

    public void setMission_count(String mission_count) {
        this.mission_count = mission_count;
    }

    public List<GetMissionList.ListBean> getList() {
        return list;
    }

    public void setList(List<GetMissionList.ListBean> list) {
        this.list = list;
    }
}
