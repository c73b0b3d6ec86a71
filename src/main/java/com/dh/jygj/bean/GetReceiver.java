/*
 * Holds one message record with ids, type, status, text and HTML bodies, a flag and timestamps.
 * Every field is private with a getter and setter and no checks. All are Strings except
 * modifytime, which is typed Object.
 */
package com.dh.jygj.bean;

public class GetReceiver {
    /**
     * customer_id : 客户ID
     * msg_html : 短信内容html
     * modifytime : 修改时间
     * createtime : 创建时间
     * msg_content : 短信内容
     * msg_id : id
     * createtime_date : 创建时间
     * shop_id : 门店id
     */

    private String customer_id;
    /**
     * msg_type and msg_status are not covered by the comment above and are Strings, so checks on
     * them must use equals.
     */
    private String msg_type;
    private String msg_status;
    private String msg_html;
    /**
     * Typed Object, so it can hold any value, including null; callers must test with instanceof
     * before casting, or a ClassCastException follows.
     */
    private Object modifytime;
    /**
     * A String flag; test it with equals rather than ==, since == compares references.
     */
    private String isDel;
    /**
     * A String here, whereas GetHomeworkList.ListBean keeps createtime as a long; in both classes
     * it sits beside a separate createtime_date String.
     */
    private String createtime;
    private String msg_content;
    private String msg_id;
    private String createtime_date;
    private String shop_id;

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String getMsg_status() {
        return msg_status;
    }

    public void setMsg_status(String msg_status) {
        this.msg_status = msg_status;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getCreatetime_date() {
        return createtime_date;
    }

    public void setCreatetime_date(String createtime_date) {
        this.createtime_date = createtime_date;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getMsg_html() {
        return msg_html;
    }

    public void setMsg_html(String msg_html) {
        this.msg_html = msg_html;
    }

    public Object getModifytime() {
        return modifytime;
    }

    public void setModifytime(Object modifytime) {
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

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
