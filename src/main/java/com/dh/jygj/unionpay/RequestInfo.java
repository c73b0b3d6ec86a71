/*
 * Carries one order's request fields. The merchant and account codes are preset from UnionUtil
 * constants, and the caller sets the order number, time and amount.
 */
package com.dh.jygj.unionpay;

/**
 * 商户请求信息 (JSON 后 DES 加密, 见 UnionUtil.getMerRequestInfo)
 */
public class RequestInfo {
    /**
     * No setter exists for these two codes, so every instance holds the UnionUtil values it got at
     * construction.
     */
    private String merCode = UnionUtil.MER_CODE;
    private String accCode = UnionUtil.ACC_CODE;
    /** 订单号 */
    private String orderNo;
    /** 订单时间 yyyyMMddHHmmss */
    private String orderTime;
    /** 金额, 单位分 */
    private String txnAmt;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setTxnAmt(String txnAmt) {
        this.txnAmt = txnAmt;
    }
}
