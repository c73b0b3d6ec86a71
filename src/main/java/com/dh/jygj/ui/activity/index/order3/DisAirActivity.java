/*
 * Extends the shared one-off booking form for air-conditioner cleaning. It shows the unit-count
 * row and recalculates the price whenever that count changes. It also overrides the base hooks, so
 * the count is both the pricing quantity and the need number, and the typed remark follows the pet
 * remark.
 */
package com.dh.jygj.ui.activity.index.order3;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dh.cheesestrip.Util.StringUtil;
import com.dh.jygj.R;

/**
 * 空调清洗 (order_type "3_5"): 按台数计价的一次性预约, 可填写备注.
 */
public class DisAirActivity extends DisResBaseActivity {
    @BindView(R.id.et_air_num)
    EditText etAirNum;
    @BindView(R.id.ll_air_num)
    LinearLayout llAirNum;
    @BindView(R.id.et_backup)
    EditText etBackup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base form never touches this row; only this subclass makes it visible.
        llAirNum.setVisibility(View.VISIBLE);
        // 台数一改就重新计价
        etAirNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                setPrice();
            }
        });
    }

    /**
     * 按空调台数计价
     */
    @Override
    protected int getPriceNum(int hour) {
        // The hour argument is not used here, so the total is unit price times unit count (e.g. 80
        // × 3 = 240); start and end times only shape the order dates.
        return StringUtil.parseInt(StringUtil.getEditText(etAirNum));
    }

    @Override
    protected String getNumber() {
        // This is sent as the need number, and setOrder refuses to post unless it parses above 0.
        return StringUtil.getEditText(etAirNum);
    }

    /**
     * 宠物备注后接填写的备注
     */
    @Override
    protected String getBackup(String petBackup) {
        String text = StringUtil.getEditText(etBackup);
        // The base passes 无宠物 when no pet was chosen, so remark 挂机 gives 无宠物,挂机, or 有宠物,猫,挂机 with
        // a cat; a blank remark sends the pet text alone.
        return StringUtil.isBlank(text) ? petBackup : petBackup + "," + text;
    }
}
