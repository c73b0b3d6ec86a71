/*
 * Holds one wallet record as nine private String fields. Each field is read and written only
 * through its paired getter and setter, which apply no checks, conversion or defaults, so every
 * field stays null until it is set. Amounts such as all_out, all_pay and balance are kept as text,
 * so any arithmetic on them needs parsing first. toString joins all nine fields into one debug
 * line.
 */
package com.dh.jygj.bean;

public class GetWallet {
    private String id;
    private String all_out;
    private String all_pay;
    private String balance;
    private String createtime;
    private String isDel;
    private String customer_id;
    private String createid;
    private String all_hour;

    /**
     * Only createtime is wrapped in single quotes in the output. The other eight values print
     * bare, so an unset balance shows as balance=null.
     */
    @Override
    public String toString() {
        return "GetWallet{" +
                "id=" + id +
                ", all_out=" + all_out +
                ", all_pay=" + all_pay +
                ", balance=" + balance +
                ", createtime='" + createtime + '\'' +
                ", isDel=" + isDel +
                ", customer_id=" + customer_id +
                ", createid=" + createid +
                ", all_hour=" + all_hour +
                '}';
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAll_out() {
        return all_out;
    }

    public void setAll_out(String all_out) {
        this.all_out = all_out;
    }

    public String getAll_pay() {
        return all_pay;
    }

    public void setAll_pay(String all_pay) {
        this.all_pay = all_pay;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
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

    public String getCreateid() {
        return createid;
    }

    public void setCreateid(String createid) {
        this.createid = createid;
    }

    public String getAll_hour() {
        return all_hour;
    }

    public void setAll_hour(String all_hour) {
        this.all_hour = all_hour;
    }
}
