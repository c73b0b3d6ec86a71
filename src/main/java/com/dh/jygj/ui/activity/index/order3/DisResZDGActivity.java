package com.dh.jygj.ui.activity.index.order3;

import com.dh.jygj.bean.GetServiceDetail;

/**
 * 日常保洁 (order_type "3_1"): 临时钟点工, 按小时计价的一次性预约.
 * 界面同深度清洁, 视图绑定也用它的 DisResDeepActivity$$ViewBinder.
 */
public class DisResZDGActivity extends DisResDeepActivity {

    /**
     * 订单列表和订单详情以 "临时钟点工" 识别按小时的一次性订单
     */
    @Override
    protected String getCategoryOneName(GetServiceDetail.ListBean kind) {
        return "临时钟点工";
    }
}
