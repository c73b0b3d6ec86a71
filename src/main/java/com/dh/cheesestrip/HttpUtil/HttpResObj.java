/*
 * Immutable holder for one parsed server reply; HttpSender treats code 0 as success, builds code
 * -1 for network failures, and fills data with "" when the reply has none.
 */
package com.dh.cheesestrip.HttpUtil;

/**
 * 请求结果 (服务端返回的 code, msg, data)
 */
public class HttpResObj {
    private int code;
    private String msg;
    /** data 的 JSON 文本 */
    private String data;

    public HttpResObj(int code, String msg, String data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
