package com.dh.cheesestrip.HttpUtil.callback;

/**
 * 返回 data 的 JSON 文本
 */
public abstract class StringCallback extends Callback<String> {
}
