package com.dh.jygj.ui.activity.index.order3;

/**
 * 深度清洁, 新居开荒, 玻璃清洁, 地板打蜡 (order_type "3_2"): 按小时计价的一次性预约.
 */
public class DisResDeepActivity extends DisResBaseActivity {
}
