package com.dh.jygj.bean;

import java.util.List;

/**
 * Reply of /customer/msg: one page of the customer's messages.
 */
public class GetMessageList {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One message.
     * msg_type: "1" 门店详情 .. "7" 钱包; msg_status: "0" 全部, "1" 未读, "2" 已读.
     * msg_html is a page name, a URL, an order id or a mission id, by msg_type.
     * createtime is in epoch milliseconds.
     */
    public static class ListBean {
        private int msg_id;
        private String msg_type;
        private String msg_status;
        private String msg_content;
        private String msg_html;
        private long createtime;

        public int getMsg_id() {
            return msg_id;
        }

        public void setMsg_id(int msg_id) {
            this.msg_id = msg_id;
        }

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

        public String getMsg_html() {
            return msg_html;
        }

        public void setMsg_html(String msg_html) {
            this.msg_html = msg_html;
        }

        public long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }
    }
}
