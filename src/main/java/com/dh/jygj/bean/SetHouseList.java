package com.dh.jygj.bean;

/**
 * Request of /customer/houseList, /customer/suggest, /customer/rechargeList and
 * /customer/statement (type "0" 对账单, "1" 消费, "2" 充值).
 */
public class SetHouseList {
    private String customer_id;
    private String type;

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
