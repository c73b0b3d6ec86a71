package com.dh.jygj.ui.activity.index.order3;

/**
 * 冰箱, 油烟机, 洗衣机清洗和除甲醛 (order_type "3_3"/"3_4"): 按小时计价的一次性预约.
 */
public class DisResAcarusActivity extends DisResBaseActivity {
}
