/*
 * Carries a message id and a new status code, both as text.
 */
package com.dh.jygj.bean;

/**
 * Request of /customer/updateMsgStatus. status "2" marks the message read.
 */
public class SetUpdateMsgStatus {
    /**
     * This is text, while GetMessageList.ListBean.msg_id is an int, so 5 is sent as "5".
     */
    private String msg_id;
    private String status;

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
