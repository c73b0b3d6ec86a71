/*
 * Shows the description page for one service and starts its booking flow. onCreate reads four
 * string extras, titles the bar, sets up the WebView and loads one of fifteen pages chosen by the
 * pair of category strings. A tap on the reservation layout checks the stored login flag and house
 * data; only when both pass does getList post the category pair to a price query. The response
 * list is then turned into JSON and passed, with order_type and the first category, to the booking
 * screen that order_type selects.
 */
package com.dh.jygj.ui.activity.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dh.cheesestrip.HttpUtil.HttpSender;
import com.dh.cheesestrip.HttpUtil.callback.StringCallback;
import com.dh.cheesestrip.Util.AndroidUtil;
import com.dh.cheesestrip.Util.LogUtil;
import com.dh.cheesestrip.Util.SpUtil;
import com.dh.cheesestrip.Util.StringUtil;
import com.dh.cheesestrip.Util.jsonUtil;
import com.dh.cheesestrip.Widget.TitleBar;
import com.dh.jygj.R;
import com.dh.jygj.adapter.AdapterServiceDetail;
import com.dh.jygj.app.BaseActivity;
import com.dh.jygj.bean.GetServiceDetail;
import com.dh.jygj.bean.SetServiceDetail;
import com.dh.jygj.ui.activity.index.order1.ReservationActivity;
import com.dh.jygj.ui.activity.index.order2.MonthBaiBanActivity;
import com.dh.jygj.ui.activity.index.order2.MonthReservationAct;
import com.dh.jygj.ui.activity.index.order2.YueSaoResActivity;
import com.dh.jygj.ui.activity.index.order3.DisAirActivity;
import com.dh.jygj.ui.activity.index.order3.DisResAcarusActivity;
import com.dh.jygj.ui.activity.index.order3.DisResDeepActivity;
import com.dh.jygj.ui.activity.index.order3.DisResZDGActivity;
import com.dh.jygj.ui.activity.other.InitHouseActivity;
import com.dh.jygj.ui.activity.other.LoginActivity;

import java.util.List;

public class ServiceDetailActivity extends BaseActivity {

    @BindView(R.id.bar)
    TitleBar bar;
    @BindView(R.id.ll_service_detail_reservation)
    LinearLayout llReservation;

    @BindView(R.id.wv_web)
    WebView wvWeb;
    /**
     * Both category strings come from the launching intent; they choose the page in onCreate and
     * form the body of the price request.
     */
    private String service_category_one;
    private String service_category_two;
    private String category_one_name;
    private AdapterServiceDetail adapter;
    /**
     * Decides which booking activity getList opens; only exact matches of the case strings there
     * start anything.
     */
    private String order_type;
    /**
     * Replaced by each price response and only used to build the serviceKindList extra.
     */
    private List<GetServiceDetail.ListBean> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_detail);
        // Runs after setContentView so the bound ids exist in the inflated layout, and before bar
        // and wvWeb are used below.
        ButterKnife.bind(this);
        init(this);
        // getExtras() and each getString result are used without checks, so the launching intent
        // must carry all four keys; a missing category string would make the equals calls below
        // throw.
        service_category_one = getIntent().getExtras().getString("service_category_one");
        service_category_two = getIntent().getExtras().getString("service_category_two");
        category_one_name = getIntent().getExtras().getString("category_one_name");
        order_type = getIntent().getExtras().getString("order_type");
        bar.initBar(this, category_one_name);
        // Setup runs before any loadUrl, so whichever page is chosen loads into the configured
        // view.
        AndroidUtil.setWebView(wvWeb);
        // Both strings must match for a page to load; for example, one="9" and two="2" fail the
        // first two tests and load the third address. A pair not listed here leaves the WebView
        // blank, and every address passes through HttpSender.realUrl before loading.
        if (service_category_one.equals("8") && service_category_two.equals("1")) {
            wvWeb.loadUrl(HttpSender.realUrl("http://203.0.113.10/web/app/temporary_clean.html"));
        } else if (service_category_one.equals("9") && service_category_two.equals("1")) {
            wvWeb.loadUrl(HttpSender.realUrl("http://203.0.113.10/web/app/depth_clean.html"));
        } else if (service_category_one.equals("9") && service_category_two.equals("2")) {
            wvWeb.loadUrl(HttpSender.realUrl("http://203.0.113.10/web/app/newhouse_clean.html"));
        } else if (service_category_one.equals("13") && service_category_two.equals("1")) {
            wvWeb.loadUrl(HttpSender.realUrl("http://203.0.113.10/web/app/rub_glass.html"));
        } else if (service_category_one.equals("14") && service_category_two.equals("1")) {
            wvWeb.loadUrl(HttpSender.realUrl("http://203.0.113.10/web/app/floor_hitcandle.html"));
        } else if (service_category_one.equals("16") && service_category_two.equals("0")) {
            wvWeb.loadUrl(HttpSender.realUrl("http://203.0.113.10/web/app/air_clean.html"));
        } else if (service_category_one.equals("17") && service_category_two.equals("0")) {
            wvWeb.loadUrl(HttpSender.realUrl("http://203.0.113.10/web/app/freezer_clean.html"));
        } else if (service_category_one.equals("18") && service_category_two.equals("0")) {
            wvWeb.loadUrl(HttpSender.realUrl("http://203.0.113.10/web/app/lampblack_clean.html"));
        } else if (service_category_one.equals("15") && service_category_two.equals("0")) {
            wvWeb.loadUrl(HttpSender.realUrl("http://203.0.113.10/web/app/cloth_clean.html"));
        } else if (service_category_one.equals("44") && service_category_two.equals("1")) {
            wvWeb.loadUrl(HttpSender.realUrl("http://203.0.113.10/web/app/methanal_clean.html"));
        } else if (service_category_one.equals("1") && service_category_two.equals("1")) {
            wvWeb.loadUrl(HttpSender.realUrl("http://203.0.113.10/web/app/longtime_work.html"));
        } else if (service_category_one.equals("2") && service_category_two.equals("0")) {
            wvWeb.loadUrl(HttpSender.realUrl("http://203.0.113.10/web/app/day_server.html"));
        } else if (service_category_one.equals("4") && service_category_two.equals("0")) {
            wvWeb.loadUrl(HttpSender.realUrl("http://203.0.113.10/web/app/home_server.html"));
        } else if (service_category_one.equals("6") && service_category_two.equals("0")) {
            wvWeb.loadUrl(HttpSender.realUrl("http://203.0.113.10/web/app/raise_sister.html"));
        } else if (service_category_one.equals("19") && service_category_two.equals("0")) {
            wvWeb.loadUrl(HttpSender.realUrl("http://203.0.113.10/web/app/month_sister.html"));
        }
    }


    /**
     * Also reached through the debounced listener set by the generated binder; the switch handles
     * only the reservation layout.
     */
    @OnClick({R.id.ll_service_detail_reservation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_service_detail_reservation:
                // The stored value is cast to Integer, so it must have been saved as one. A value
                // of 0, which is also the fallback passed in, opens LoginActivity instead of
                // booking.
                if ((Integer) SpUtil.get("isLogin", 0) == 0) {
                    AndroidUtil.intentAct(getActivity(), LoginActivity.class);
                } else {
                    // Area and address are both required. If either is blank the user is sent to
                    // InitHouseActivity and no price request is made.
                    if (StringUtil.isBlank(SpUtil.get("houseArea", "").toString())
                            || StringUtil.isBlank(SpUtil.get("houseAddress", "").toString())) {
                        // Both values are logged so the one that failed the check can be seen.
                        LogUtil.i("houseArea: " + SpUtil.get("houseArea", "").toString());
                        LogUtil.i("houseAddress: " + SpUtil.get("houseAddress", "").toString());
                        AndroidUtil.intentAct(getActivity(), InitHouseActivity.class);
                    } else {
                        getList();
                    }

                }

                break;
        }

    }

    /**
     * Builds a SetServiceDetail from the two categories and sends it through HttpSender's chained
     * builder with a fixed mode and URL; nothing is sent until sender() is called. The activity is
     * passed as context so the callback can start the next screen from it.
     */
    private void getList() {
        SetServiceDetail set = new SetServiceDetail();
        set.setService_category_one(service_category_one);
        set.setService_category_two(service_category_two);
        HttpSender.getInstance().setContext(getActivity())
                .setHttpMode(0).setObj(set)
                .setUrl("http://203.0.113.10:8080/customer/queryPriceByOne")
                .setCallback(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        // The parsed GetServiceDetail's list becomes dataList, which each branch
                        // turns back into a JSON string for the serviceKindList extra.
                        GetServiceDetail get = jsonUtil.json2Bean(response, GetServiceDetail.class);
                        dataList = get.getList();

                        // Routing: 1 goes to ReservationActivity, 2 to MonthReservationAct, 3_1 to
                        // DisResZDGActivity, 3_2 to DisResDeepActivity, 3_3 and 3_4 to
                        // DisResAcarusActivity, 3_5 to DisAirActivity, 2_2 to MonthBaiBanActivity
                        // and 2_3 to YueSaoResActivity. Any other value starts nothing after the
                        // response.
                        switch (order_type) {
                            case "1":
                                LogUtil.i("order_type: 1");
                                // Every branch sends the same three extras: order_type,
                                // serviceKindList and service_category_one. service_category_two
                                // is not forwarded.
                                Intent intent1 = new Intent(getActivity(), ReservationActivity.class);
                                intent1.putExtra("order_type", order_type);
                                intent1.putExtra("serviceKindList", jsonUtil.toJson(dataList));
                                intent1.putExtra("service_category_one", service_category_one);
                                startActivity(intent1);
                                break;
                            case "2":
                                LogUtil.i("order_type: 2");
                                Intent intent2 = new Intent(getActivity(), MonthReservationAct.class);
                                intent2.putExtra("order_type", order_type);
                                intent2.putExtra("serviceKindList", jsonUtil.toJson(dataList));
                                intent2.putExtra("service_category_one", service_category_one);
                                startActivity(intent2);
                                break;
                            case "3_1":
                                LogUtil.i("order_type: 3_1");
                                Intent intent3 = new Intent(getActivity(), DisResZDGActivity.class);
                                intent3.putExtra("order_type", order_type);
                                intent3.putExtra("serviceKindList", jsonUtil.toJson(dataList));
                                intent3.putExtra("service_category_one", service_category_one);
                                startActivity(intent3);
                                break;
                            case "3_2":
                                LogUtil.i("order_type: 3_2");
                                Intent intent4 = new Intent(getActivity(), DisResDeepActivity.class);
                                intent4.putExtra("order_type", order_type);
                                intent4.putExtra("serviceKindList", jsonUtil.toJson(dataList));
                                intent4.putExtra("service_category_one", service_category_one);
                                startActivity(intent4);
                                break;
                            case "3_3":
                                LogUtil.i("order_type: 3_3");
                                Intent intent5 = new Intent(getActivity(), DisResAcarusActivity.class);
                                intent5.putExtra("order_type", order_type);
                                intent5.putExtra("serviceKindList", jsonUtil.toJson(dataList));
                                intent5.putExtra("service_category_one", service_category_one);
                                startActivity(intent5);
                                break;
                            // Shares the target activity with 3_3, so that screen receives
                            // order_type to tell the two apart.
                            case "3_4":
                                LogUtil.i("order_type: 3_4");
                                Intent intent6 = new Intent(getActivity(), DisResAcarusActivity.class);
                                intent6.putExtra("order_type", order_type);
                                intent6.putExtra("serviceKindList", jsonUtil.toJson(dataList));
                                intent6.putExtra("service_category_one", service_category_one);
                                startActivity(intent6);
                                break;
                            case "3_5":
                                LogUtil.i("order_type: 3_5");
                                Intent intent8 = new Intent(getActivity(), DisAirActivity.class);
                                intent8.putExtra("order_type", order_type);
                                intent8.putExtra("serviceKindList", jsonUtil.toJson(dataList));
                                intent8.putExtra("service_category_one", service_category_one);
                                startActivity(intent8);
                                break;
                            // Cases match by string equality, so their order in the switch has no
                            // effect on which one runs.
                            case "2_2":
                                LogUtil.i("order_type: 2_2");
                                Intent intent7 = new Intent(getActivity(), MonthBaiBanActivity.class);
                                intent7.putExtra("order_type", order_type);
                                intent7.putExtra("serviceKindList", jsonUtil.toJson(dataList));
                                intent7.putExtra("service_category_one", service_category_one);
                                startActivity(intent7);
                                break;
                            // With no default branch, an unmatched order_type leaves the switch
                            // without logging or starting anything.
                            case "2_3":
                                LogUtil.i("order_type: 2_3");
                                Intent intent9 = new Intent(getActivity(), YueSaoResActivity.class);
                                intent9.putExtra("order_type", order_type);
                                intent9.putExtra("serviceKindList", jsonUtil.toJson(dataList));
                                intent9.putExtra("service_category_one", service_category_one);
                                startActivity(intent9);
                                break;
                        }
                    }
                })
                .sender();
    }

}
