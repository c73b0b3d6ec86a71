/*
 * Lets the user build one weekly service need from a weekday, a start and an end hour, and a
 * service type, then posts it on EventBus and closes. onCreate finds the views before initData
 * runs, because initData writes into them. initData fills the three pick lists and chooses new or
 * edit mode from the jsonEvent extra. initDialog builds one dialog that all four pickers share.
 * Each pick writes both the int time code and the SetNeedJson fields, and commit validates the
 * codes before posting.
 */
package com.dh.jygj.ui.activity.index.order1;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dh.cheesestrip.Util.AndroidUtil;
import com.dh.cheesestrip.Util.StringUtil;
import com.dh.cheesestrip.Util.jsonUtil;
import com.dh.cheesestrip.Widget.TitleBar;
import com.dh.jygj.R;
import com.dh.jygj.adapter.AdapterDialog;
import com.dh.jygj.app.BaseActivity;
import com.dh.jygj.app.Util;
import com.dh.jygj.bean.GetServiceDetail;
import com.dh.jygj.bean.SetNeedJson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加或修改一条服务需求: 星期, 开始/结束时间, 服务类型. 新增时发出 List<SetNeedJson>,
 * 修改时发出一个 SetNeedJson, 由 ReservationActivity 接收.
 */
public class AddNeed extends BaseActivity implements View.OnClickListener {
    private TitleBar bar;
    private TextView tvNeedWeek;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private TextView tvHour;
    private TextView tvServiceKind;
    /**
     * One dialog serves all four pickers; showDialog swaps its list, and dialogType tells the
     * click handler which field an index belongs to.
     */
    private AlertDialog dialog;
    private AdapterDialog dialogAdapter;
    private int dialogType = 1; //dialog种类: 1.星期 2.开始时间 3.结束时间 4.服务类型
    /**
     * Index i stands for weekday i+1, so 周一 is "1" and 周日 is "7".
     */
    private List<String> weekList = new ArrayList<>();
    /**
     * Holds fifteen hourly labels, where index i is hour 7+i: index 0 is 7:00 and index 14 is
     * 21:00.
     */
    private List<String> timeList = new ArrayList<>();
    /**
     * This list is built from dataList in the same order, so a picked index i is looked up as
     * dataList.get(i) by setKind.
     */
    private List<String> serviceTypeList = new ArrayList<>();
    private List<GetServiceDetail.ListBean> dataList;
    /**
     * Every pick writes straight into this object, and commit posts this same object.
     */
    private SetNeedJson need;
    /**
     * 带来的需求已有星期即为修改; 没有 jsonEvent 或只是空需求时为新增.
     */
    private boolean isEdit;
    private int startTime = 0; //时间代码 = 小时*2+1, 0为未选
    /**
     * The codes are kept as ints beside the string copies in need so setHour and commit can
     * compare them. Both stay 0 until picked or loaded in edit mode.
     */
    private int endTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_need);
        init(this);

        bar = (TitleBar) findViewById(R.id.bar);
        tvNeedWeek = (TextView) findViewById(R.id.tv_need_week);
        tvStartTime = (TextView) findViewById(R.id.tv_start_time);
        tvEndTime = (TextView) findViewById(R.id.tv_end_time);
        tvHour = (TextView) findViewById(R.id.tv_hour);
        tvServiceKind = (TextView) findViewById(R.id.tv_service_kind);
        findViewById(R.id.ll_need_week).setOnClickListener(this);
        findViewById(R.id.ll_start_time).setOnClickListener(this);
        findViewById(R.id.ll_end_time).setOnClickListener(this);
        findViewById(R.id.ll_service_kind).setOnClickListener(this);
        findViewById(R.id.tv_commit).setOnClickListener(this);

        bar.initBar(getActivity(), "添加需求");
        // initData must come after the findViewById calls above, since in edit mode it sets text
        // on the week, time and kind views.
        initData();
        initDialog();
    }

    private void initData() {
        // Requires extras with a JSON "dataList". In new mode it must hold at least one entry,
        // because setKind(0) reads index 0.
        dataList = jsonUtil.json2List(getIntent().getExtras().getString("dataList")
                , GetServiceDetail.ListBean.class);
        for (int i = 0; i < dataList.size(); i++) {
            serviceTypeList.add(dataList.get(i).getCategory_two_name());
        }
        weekList.add("周一");
        weekList.add("周二");
        weekList.add("周三");
        weekList.add("周四");
        weekList.add("周五");
        weekList.add("周六");
        weekList.add("周日");
        // 整点 7:00 到 21:00
        for (int h = 7; h <= 21; h++) {
            timeList.add(h + ":00");
        }

        String jsonEvent = getIntent().getExtras().getString("jsonEvent");
        if (jsonEvent != null) {
            need = jsonUtil.json2Bean(jsonEvent, SetNeedJson.class);
        }
        isEdit = need != null && !StringUtil.isBlank(need.getNeed_week());
        if (!isEdit) {
            // Fields of a jsonEvent with a blank week are dropped here. setKind(0) preselects the
            // first service type, which is why commit never checks the type. setHour shows "0 小时"
            // while both codes are 0.
            need = new SetNeedJson();
            setKind(0);
            setHour();
            return;
        }
        // need_week must be "1" to "7"; for example, "3" gives index 2, which is 周三.
        tvNeedWeek.setText(weekList.get(StringUtil.parseInt(need.getNeed_week()) - 1));
        // The codes feed setHour and commit's checks, while the labels are shown as stored rather
        // than rebuilt from the codes.
        startTime = StringUtil.parseInt(need.getStart_time());
        endTime = StringUtil.parseInt(need.getEnd_time());
        tvStartTime.setText(need.getStart_time_value());
        tvEndTime.setText(need.getEnd_time_value());
        tvServiceKind.setText(need.getCategory_two_name());
        setHour();
    }

    private void initDialog() {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_reservation, null, false);
        dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setView(dialogView);
        ListView lv_dialog = (ListView) dialogView.findViewById(R.id.lv_dialog_reservation);
        dialogAdapter = new AdapterDialog(getActivity(), weekList);
        lv_dialog.setAdapter(dialogAdapter);
        lv_dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (dialogType) {
                    case 1:
                        need.setNeed_week((i + 1) + "");
                        tvNeedWeek.setText(weekList.get(i));
                        break;
                    case 2:
                        // 第i项为 (7+i) 点, 代码 (7+i)*2+1
                        startTime = (7 + i) * 2 + 1;
                        need.setStart_time(startTime + "");
                        need.setStart_time_value(timeList.get(i));
                        tvStartTime.setText(timeList.get(i));
                        setHour();
                        break;
                    case 3:
                        // This uses the same mapping as the start time; for example, index 3 gives
                        // 10:00 and code 21.
                        endTime = (7 + i) * 2 + 1;
                        need.setEnd_time(endTime + "");
                        need.setEnd_time_value(timeList.get(i));
                        tvEndTime.setText(timeList.get(i));
                        setHour();
                        break;
                    case 4:
                        setKind(i);
                        break;
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_need_week:
                showDialog(1, weekList);
                break;
            case R.id.ll_start_time:
                showDialog(2, timeList);
                break;
            case R.id.ll_end_time:
                showDialog(3, timeList);
                break;
            case R.id.ll_service_kind:
                showDialog(4, serviceTypeList);
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    private void showDialog(int type, List<String> list) {
        // dialogType is set before the list is swapped and shown, so a click always maps to the
        // field of the list on screen.
        dialogType = type;
        dialogAdapter.setDataList(list);
        dialog.show();
    }

    /**
     * Copies both category ids, as text, and both names from dataList entry i into need, then
     * shows the second-level name. i must be a valid dataList index.
     */
    private void setKind(int i) {
        need.setService_category_one(dataList.get(i).getService_category_one() + "");
        need.setService_category_two(dataList.get(i).getService_category_two() + "");
        need.setCategory_one_name(dataList.get(i).getCategory_one_name());
        need.setCategory_two_name(dataList.get(i).getCategory_two_name());
        tvServiceKind.setText(dataList.get(i).getCategory_two_name());
    }

    /**
     * 时间代码每差2为1小时, 例 15(7:00) 到 21(10:00) 为 "3 小时".
     */
    private void setHour() {
        // A start at or after the end yields 0 rather than a negative count; for example, 19
        // (9:00) to 17 (8:00) shows 0 小时.
        int hour = endTime > startTime ? (endTime - startTime) / 2 : 0;
        tvHour.setText(hour + " 小时");
    }

    private void commit() {
        if (StringUtil.isBlank(need.getNeed_week())) {
            AndroidUtil.toast("请选择星期");
            return;
        }
        // Checks the int codes rather than need's strings; 0 means not yet picked, since real
        // codes start at 15.
        if (startTime == 0) {
            AndroidUtil.toast("请选择开始时间");
            return;
        }
        if (endTime == 0) {
            AndroidUtil.toast("请选择结束时间");
            return;
        }
        // Equal times are rejected too, so a posted need always covers at least one hour.
        if (endTime <= startTime) {
            AndroidUtil.toast("结束时间需晚于开始时间");
            return;
        }
        // Stores the label set by setHour with its unit included, for example "3 小时", not a bare
        // number.
        need.setHour(StringUtil.getTextView(tvHour));
        need.setNumber("1");
        need.setNeed_back(Util.backupBlank(need.getNeed_back()));

        // Edit mode posts the single object and new mode posts a one-element list, so subscribers
        // tell the two cases apart by the event's type.
        if (isEdit) {
            EventBus.getDefault().post(need);
        } else {
            List<SetNeedJson> list = new ArrayList<>();
            list.add(need);
            EventBus.getDefault().post(list);
        }
        // Closes right after posting; no result is set for the caller.
        finish();
    }
}
