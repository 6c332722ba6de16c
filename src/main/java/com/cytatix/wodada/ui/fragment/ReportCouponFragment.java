/*
 * Shows a shop's coupon report: totals, a per-day detail list, a daily line chart and a per-guide
 * bar chart, all for the date range in the two date fields. finishCreateView sets a default range,
 * sets up both charts and calls loadShopData. loadShopData copies sid, vs_id and the dates into
 * fragmentModel and starts the presenter requests; the FragmentContract.View callbacks then take
 * the returned lists and fill the views. tabType decides which series getShopReportResult builds,
 * and the tab toggles redraw the cached ShopStaticReportDataList without fetching again. Date
 * pickers, preset buttons and the guide dialog change the query state and reload only when a value
 * actually changes.
 */
package com.cytatix.wodada.ui.fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cytatix.wodada.MainActivity;
import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseConfig;
import com.cytatix.wodada.base.BaseFragmentPresenter;
import com.cytatix.wodada.bean.CharScaleData;
import com.cytatix.wodada.bean.GuideData;
import com.cytatix.wodada.bean.HelpListData;
import com.cytatix.wodada.bean.MemberAnalysisData;
import com.cytatix.wodada.bean.MemberVipData;
import com.cytatix.wodada.bean.ShopStaticReportData;
import com.cytatix.wodada.bean.StoreConfigData;
import com.cytatix.wodada.bean.StoreListData;
import com.cytatix.wodada.bean.StoreStaticData;
import com.cytatix.wodada.bean.YungYingAnalysisData;
import com.cytatix.wodada.mvp.contract.FragmentContract;
import com.cytatix.wodada.mvp.model.FragmentModel;
import com.cytatix.wodada.mvp.presenter.FragmentPresenter;
import com.cytatix.wodada.ui.Adapter.ShopReportCouponAdapter;
import com.cytatix.wodada.ui.activity.ReportMarkerView;
import com.cytatix.wodada.ui.activity.WebViewActivity;
import com.cytatix.wodada.util.DateUtil;
import com.cytatix.wodada.util.DialogUtil;
import com.cytatix.wodada.util.StringUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 店铺报表-优惠券统计报表
 */

public class ReportCouponFragment extends BaseFragmentPresenter<FragmentPresenter> implements FragmentContract.View {

    /**
     * The three preset-range radio buttons. onViewClicked sets all three checked states by hand on
     * each preset click, so only the clicked one stays checked.
     */
    @BindView(R.id.rb_date_qitian)
    RadioButton rbDateQitian;
    @BindView(R.id.rb_date_sanshitian)
    RadioButton rbDateSanshitian;
    @BindView(R.id.rb_date_zuori)
    RadioButton rbDateZuori;
    /**
     * Start and end dates as yyyy-MM-dd text. mRunnable copies them straight into fragmentModel,
     * and showDatePickerDialog parses them with that pattern, so any text written here must keep
     * the format.
     */
    @BindView(R.id.et_startdate)
    EditText etStartdate;
    @BindView(R.id.et_enddate)
    EditText etEnddate;
    @BindView(R.id.tv_gk_title)
    TextView tvGkTitle;

    /**
     * Filled once in finishCreateView with the month-day part of the default end date.
     */
    @BindView(R.id.tv_updatetip)
    TextView tvUpdatetip;

    /**
     * Coupon totals block. toggleTabChange shows it only for the coupon tab.
     */
    @BindView(R.id.ll_static_coupon)
    LinearLayout llStaticCoupon;

    @BindView(R.id.ll_gk_default)
    LinearLayout llGkDefault;
    @BindView(R.id.sv_scrollview)
    ScrollView svScrollview;

    /**
     * Daily trend line chart. getShopReportResult rebuilds its data sets on each result or tab
     * change.
     */
    @BindView(R.id.lineChar)
    LineChart lineChar;
    /**
     * Replaced each time a chart is rebuilt and shared by the line and bar paths, so it refers to
     * the marker of whichever chart was built last.
     */
    ReportMarkerView reportMarkerView;

    /**
     * Holds the query parameters. mRunnable overwrites its fields and hands it to the presenter
     * again on every load.
     */
    FragmentModel fragmentModel = new FragmentModel();
    FragmentPresenter fragmentPresenter = new FragmentPresenter(this);

    @BindView(R.id.ll_data_detail_coupon)
    LinearLayout llDataDetailCoupon;
    @BindView(R.id.ll_saledata)
    LinearLayout llSaledata;
    /**
     * Per-guide bar chart. initChar looks it up again through the activity, replacing the bound
     * reference.
     */
    @BindView(R.id.barChart)
    BarChart barChart;

    /**
     * Created without a looper argument, so it is bound to the looper of the thread that builds
     * the fragment. loadShopData posts mRunnable here from a worker thread so the view work runs
     * on that looper.
     */
    private Handler mHandler = new Handler();

    /**
     * Labels for the guide picker. Index 0 is the all-guides label, and index k matches
     * guideList.get(k - 1), which the picker in onViewClicked depends on.
     */
    List<String> guidearrays = new ArrayList<String>();
    List<GuideData> guideList;

    @BindView(R.id.tv_guide_name)
    TextView tvGuideName;
    @BindView(R.id.iv_icon_guide)
    ImageView ivIconGuide;

    /**
     * Query identifiers copied into fragmentModel on each load. vs_id "0" is the value picked for
     * the all-guides entry.
     */
    String sid = BaseConfig.Sid;
    String vs_id = "0";

    /**
     * Chooses which series getShopReportResult builds and which tooltips the marker gets. The
     * values used are the case labels of its switches.
     */
    String tabType = "couponreport";

    @BindView(R.id.tv_total_coupon)
    TextView tvTotalCoupon;
    @BindView(R.id.tv_coupon_rec_count)
    TextView tvCouponRecCount;
    @BindView(R.id.tv_coupon_use_count)
    TextView tvCouponUseCount;
    @BindView(R.id.ll_rec_couponcount)
    LinearLayout llRecCouponcount;
    @BindView(R.id.ll_use_couponcount)
    LinearLayout llUseCouponcount;
    @BindView(R.id.ll_coupon_total)
    LinearLayout llCouponTotal;
    @BindView(R.id.rv_data_detail_coupon_recycler)
    RecyclerView rvDataDetailCouponRecycler;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;


    /**
     * Holds the most recently created instance and is set in finishCreateView. It is cleared in
     * onDestroyView when it still refers to this instance.
     */
    public static ReportCouponFragment reportFragment;
    ShopReportCouponAdapter shopReportCouponAdapter;
    /**
     * Last non-null report list. mRunnableStatic redraws from it on tab changes. It stays null
     * until the first result arrives, and getShopReportResult ignores null.
     */
    List<ShopStaticReportData> ShopStaticReportDataList;

    /**
     * Captured once when the fragment is created and used in the today-range addresses in
     * onViewClicked.
     */
    String todayDate = DateUtil.getDateAdd("", 0);

    /**
     * Replaced on each load from MainActivity. Guide picking is allowed only when the "shopreport"
     * entry equals "1".
     */
    Map<String, String> MenuAuthMap = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_coupon;
    }

    /**
     * Order matters here: the end date must be written before tvUpdatetip reads it, and the charts
     * must be set up before loadShopData can deliver data to them. The update tip takes characters
     * 5 to 10 of the end date, so a yyyy-MM-dd value gives its "MM-dd" part.
     */
    @Override
    public void finishCreateView(Bundle state) {
        // Publishes this instance through the static field. onDestroyView clears it only while it
        // still points here.
        reportFragment = this;
        etStartdate.setText(DateUtil.getDateAdd("", -7));
        etEnddate.setText(DateUtil.getDateAdd("", -1));
        tvUpdatetip.setText("数据更新至" + etEnddate.getText().toString().substring(5, 10) + "(昨日)");
        // Turns off the list's own vertical scrolling, so it does not scroll by itself inside the
        // page.
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        rvDataDetailCouponRecycler.setLayoutManager(linearLayoutManager2);
        // The adapter gets its rows later through setData in getShopReportResult, and only while
        // tabType is "couponreport".
        shopReportCouponAdapter = new ShopReportCouponAdapter(rvDataDetailCouponRecycler);
        rvDataDetailCouponRecycler.setAdapter(shopReportCouponAdapter);

        initChar();
        loadShopData();
    }

    /**
     * Binds the annotated fields against the inflated root and keeps the Unbinder that
     * onDestroyView releases.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The identity check stops a destroyed older instance from clearing a reference that a
        // newer instance has already set.
        if (reportFragment == this) {
            reportFragment = null;
        }
        unbinder.unbind();
    }


    /**
     * Sets up both charts once: touch, drag and scale on, no description, right axis off, x axis
     * at the bottom, light grey horizontal grid. The data-dependent parts, such as formatters,
     * markers and data, are set later by the result callbacks.
     */
    private void initChar() {
        lineChar.setDrawGridBackground(false);
        lineChar.setNoDataText("还没有数据哦~");
        // enable touch gestures
        lineChar.setTouchEnabled(true);
        // enable scaling and dragging
        lineChar.setDragEnabled(true);
        lineChar.setScaleEnabled(true);
        lineChar.setPinchZoom(true);
        lineChar.setDescription(null);
        lineChar.getAxisRight().setEnabled(false);
        lineChar.setBorderColor(Color.parseColor("#ffffff"));
        XAxis xAxis2 = lineChar.getXAxis();
        xAxis2.setPosition(XAxis.XAxisPosition.BOTTOM);

        lineChar.getXAxis().setDrawGridLines(false);
        lineChar.getXAxis().setDrawAxisLine(false);
        lineChar.getXAxis().setGridColor(Color.TRANSPARENT);
        lineChar.getXAxis().setAxisLineColor(Color.RED);
        lineChar.getXAxis().setAxisLineWidth(0f);
        lineChar.getXAxis().enableGridDashedLine(10f, 15f, 0f);

        lineChar.getAxisLeft().setGridColor(Color.parseColor("#DCDCDC"));

        lineChar.setDrawBorders(false);



        // Two-second vertical entry animation. The result callbacks start it again after each
        // clear.
        lineChar.animateY(2000);
        lineChar.setDrawGridBackground(false);

        // bar chart
        barChart = getActivity().findViewById(R.id.barChart);
        barChart.setDrawGridBackground(false);
        barChart.setNoDataText("还没有数据哦~");
        // enable touch gestures
        barChart.setTouchEnabled(true);
        // enable scaling and dragging
        barChart.setDragEnabled(true);
        barChart.setScaleEnabled(true);
        barChart.setPinchZoom(true);
        barChart.setDescription(null);
        barChart.getAxisRight().setEnabled(false);
        barChart.setBorderColor(Color.parseColor("#ffffff"));
        XAxis xAxis3 = barChart.getXAxis();
        xAxis3.setPosition(XAxis.XAxisPosition.BOTTOM);

        barChart.getXAxis().setGridColor(Color.TRANSPARENT);
        barChart.getXAxis().setAxisLineColor(Color.RED);
        barChart.getXAxis().setAxisLineWidth(0f);
        barChart.getXAxis().enableGridDashedLine(10f, 15f, 0f);

        barChart.getAxisLeft().setGridColor(Color.parseColor("#DCDCDC"));

        barChart.setDrawBorders(false);



        barChart.animateY(2000);
        barChart.setDrawGridBackground(false);
        // get the legend
        Legend l = barChart.getLegend();

        // modify the legend ...
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(true);
        l.setYOffset(0f);
        l.setXOffset(10f);
        l.setYEntrySpace(0f);
        l.setTextSize(8f);

        // This later call overrides the setPinchZoom(true) above, so the bar chart ends up with
        // pinch zoom off.
        barChart.setPinchZoom(false);
    }


    @Override
    public void submitUseCouponResult(int isOk, String msg, Object obj) {

    }

    /**
     * Reads only the first element, so the list must hold at least one entry. The three coupon
     * totals are written to the text views as given.
     */
    @Override
    public void getShopDataResult(List<StoreStaticData> result) {
        StoreStaticData storeStaticData = result.get(0);
        tvTotalCoupon.setText(storeStaticData.getTotal_couponcount());
        tvCouponRecCount.setText(storeStaticData.getTotal_receive_couponcount());
        tvCouponUseCount.setText(storeStaticData.getTotal_use_couponcount());
    }

    /**
     * Rebuilds the picker labels from the guide list. Without report permission it finds the guide
     * whose vs_id equals the logged-in id, shows that name and limits the query to that guide. The
     * local sid shadows the field and holds a guide id, not the shop id.
     */
    @Override
    public void setGuideList(List<GuideData> result) {
        guideList = result;
        guidearrays.clear();
        guidearrays.add("所有导购");
        String sid = "";
        for (int i = 0; i < result.size(); i++) {
            // With permission, no default guide is picked, and vs_id keeps its current value, for
            // example "0" for all guides.
            if(MenuAuthMap!=null && MenuAuthMap.size()>0 && "1".equals(MenuAuthMap.get("shopreport"))) {

            }else {
                //默认显示登陆员工姓名
                if (result.get(i).getVs_id().equals(BaseConfig.getSid())) {
                    sid = BaseConfig.getSid();
                    tvGuideName.setText(result.get(i).getVs_user());
                }
            }
            // Every guide gets a label whatever the permission, which keeps labels offset from
            // guideList by exactly one.
            guidearrays.add(result.get(i).getVs_user());
        }

        // Reloads only when a guide matched and differs from the current vs_id. The reload calls
        // setGuideList again, but then vs_id already equals sid, so the reload does not repeat.
        if(!sid.equals("") && !vs_id.equals(sid)){
            vs_id = sid;
            loadShopData();
        }
    }

    /**
     * Turns one report list into the line chart for the current tabType. It walks the list from
     * last to first, so the last element gets x = 0 and a list that arrives newest first is drawn
     * oldest to newest, left to right. A null list changes nothing, not even the cache.
     */
    @Override
    public void getShopReportResult(List<ShopStaticReportData> result) {
        if (result != null) {

            // The detail list takes the rows in the order received, not reversed like the chart.
            switch (tabType) {
                case "couponreport":
                    shopReportCouponAdapter.setData(result);
                    break;
                default:
                    break;
            }

            // Cached so tab toggles can redraw without a new request.
            ShopStaticReportDataList = result;

            // Each tabType fills only its own lists here. The rest stay empty and are never added
            // to the chart.
            ArrayList<Entry> salemoney_x = new ArrayList<>();//x轴折线标签1
            ArrayList<Entry> salecount_x = new ArrayList<>();//x轴折线标签2


            ArrayList<Entry> membercount_x = new ArrayList<>();//x轴折线标签1

            ArrayList<Entry> getcouponcount_x = new ArrayList<>();//x轴折线标签1
            ArrayList<Entry> usecouponcount_x = new ArrayList<>();//x轴折线标签2

            ArrayList<Entry> marketcount_x = new ArrayList<>();//x轴折线标签1

            ArrayList<Entry> xcx_visit_uv_x = new ArrayList<>();//x轴折线标签1
            ArrayList<Entry> xcx_visit_uv_new_x = new ArrayList<>();//x轴折线标签1

            ArrayList<Entry> xcx_newuser_yue_x = new ArrayList<>();//x轴折线标签1

            ArrayList<Entry> mp_visit_uv_new_x = new ArrayList<>();//x轴折线标签2

            ArrayList<Entry> czk_user_new_x = new ArrayList<>();//x轴折线标签2

            ArrayList<Entry> x_line0 = new ArrayList<>();//x轴折线标签0
            ArrayList<Entry> x_line1 = new ArrayList<>();//x轴折线标签0
            ArrayList<Entry> x_line2 = new ArrayList<>();//x轴折线标签0
            ArrayList<Entry> x_line3 = new ArrayList<>();//x轴折线标签0
            ArrayList<Entry> x_line4 = new ArrayList<>();//x轴折线标签0
            ArrayList<Entry> x_line5 = new ArrayList<>();//x轴折线标签0
            ArrayList<Entry> x_line6 = new ArrayList<>();//x轴折线标签0

            List<String> markviewtip = new ArrayList<>();

            final List<String> sale_x_quarters = new ArrayList<>();//日期
            final List<String> member_x_quarters = new ArrayList<>();//日期
            final List<String> coupon_x_quarters = new ArrayList<>();//日期

            //markviewtip 标记提示
            List<String> markviewtip_sale = new ArrayList<>();
            List<String> markviewtip_member = new ArrayList<>();
            List<String> markviewtip_coupon = new ArrayList<>();
            List<String> markviewtip_xcx = new ArrayList<>();
            List<String> markviewtip_mp = new ArrayList<>();
            List<String> markviewtip_czk = new ArrayList<>();
            //根据折线数量定义


            String[] char_colors = {"#7cb5ec", "#f7a35c", "#EF9A9A", "#F48FB1", "#CE93D8", "#80DEEA", "#80CBC4", "#A5D6A7", "#C5E1A5", "#E6EE9C", "#FFF59D", "#FFE082", "#FFCC80", "#FFAB91",
                    "#BCAAA4", "#E57373", "#F06292", "#BA68C8", "#4DD0E1", "#4DB6AC", "#81C784", "#AED581", "#DCE775", "#FFF176", "#FFD54F", "#FFB74D", "#FF8A65", "#A1887F",
                    "#EF5350", "#EC407A", "#AB47BC", "#26C6DA", "#26A69A", "#66BB6A", "#9CCC65", "#D4E157", "#FFEE58", "#FFCA28", "#FFA726", "#FF7043", "#8D6E63",
                    "#F44336", "#E91E63", "#9C27B0", "#00BCD4", "#00BCD4", "#4CAF50", "#8BC34A", "#CDDC39", "#FFEB3B", "#FFC107", "#FF5722",
                    "#795548"};
            // The x position of each day, counting from 0 in the order the reversed loop visits
            // them. The formatter turns it back into a label index.
            int char_x_index = 0;
            for (Integer i = result.size() - 1; i >= 0; i--) {
                ShopStaticReportData shopStaticReportData = result.get(i);
                // Takes characters 5 to 10, so a yyyy-MM-dd date gives "MM-dd". Each date must be
                // at least ten characters long.
                String datestr = shopStaticReportData.getRsd_date().substring(5, 10);

                //因为图表改成2种了，所以需要依次添加每天日期
                sale_x_quarters.add(datestr);
                member_x_quarters.add(datestr);
                coupon_x_quarters.add(datestr);
                switch (tabType) {
                    case "shoukuanreport":
                        x_line0.add(new Entry(char_x_index, Float.valueOf(shopStaticReportData.getRsd_wexin_pay())));
                        x_line1.add(new Entry(char_x_index, Float.valueOf(shopStaticReportData.getRsd_alipay_pay())));
                        x_line2.add(new Entry(char_x_index, Float.valueOf(shopStaticReportData.getRsd_xianjin_pay())));
                        x_line3.add(new Entry(char_x_index, Float.valueOf(shopStaticReportData.getRsd_shuaka_pay())));
                        x_line4.add(new Entry(char_x_index, Float.valueOf(shopStaticReportData.getRsd_kaquan_pay())));

                        x_line5.add(new Entry(char_x_index, Float.valueOf(shopStaticReportData.getRsd_chuzhika_pay())));
                        // Only this payment field falls back to "0" when it is null or empty. The
                        // other fields in this case are parsed as they are and must be numeric
                        // strings.
                        x_line6.add(new Entry(char_x_index, Float.valueOf(shopStaticReportData.getRsd_intermoney_pay() != null && !shopStaticReportData.getRsd_intermoney_pay().equals("") ? shopStaticReportData.getRsd_intermoney_pay() : "0")));

                        // The tooltip puts each payment type on its own line with \r\n. The
                        // tooltip uses the raw getter values, while the chart uses the parsed
                        // numbers.
                        markviewtip.add(datestr + ":微信收款" + shopStaticReportData.getRsd_wexin_pay() + "元;\r\n支付宝收款" + shopStaticReportData.getRsd_alipay_pay() + "元;\r\n现金收款" + shopStaticReportData.getRsd_xianjin_pay() + "元;\r\n刷卡收款" + shopStaticReportData.getRsd_shuaka_pay() + "元;\r\n优惠券抵扣" + shopStaticReportData.getRsd_kaquan_pay() + "元;\r\n储值卡抵扣" + shopStaticReportData.getRsd_chuzhika_pay() + "元;\r\n积分抵扣" + shopStaticReportData.getRsd_intermoney_pay());
                        break;
                    case "salereport":
                        //分类折线0为销售金额，折线1为销售笔数
                        salemoney_x.add(new Entry(char_x_index, Float.valueOf(shopStaticReportData.getRsd_salemoney())));
                        salecount_x.add(new Entry(char_x_index, Float.valueOf(shopStaticReportData.getRsd_salecount())));
                        markviewtip_sale.add(datestr + ":销售额:￥" + shopStaticReportData.getRsd_salemoney() + " :销售" + shopStaticReportData.getRsd_salecount() + "笔");
                        break;
                    case "memberreport":
                        membercount_x.add(new Entry(char_x_index, Float.valueOf(shopStaticReportData.getRsd_fanscount())));
                        markviewtip_member.add(datestr + ":新增会员" + shopStaticReportData.getRsd_fanscount() + "人");
                        break;
                    case "couponreport":
                        //分类折线0为领取数，折线1为已使用
                        getcouponcount_x.add(new Entry(char_x_index, Float.valueOf(StringUtils.isNull(shopStaticReportData.getRsd_receive_couponcount(),"0"))));
                        usecouponcount_x.add(new Entry(char_x_index, Float.valueOf(StringUtils.isNull(shopStaticReportData.getRsd_use_couponcount(),"0"))));
                        markviewtip_coupon.add(datestr + ":领取" + shopStaticReportData.getRsd_receive_couponcount() + "张;使用" + shopStaticReportData.getRsd_use_couponcount() + "张");
                        break;
                    case "mpreport":
                        //折线为新关注粉丝数
                        mp_visit_uv_new_x.add(new Entry(char_x_index, Float.valueOf(shopStaticReportData.getRmd_visit_uv_new())));
                        markviewtip_mp.add(datestr + "新关注" + shopStaticReportData.getRmd_visit_uv_new() + "个粉丝") ;
                        break;
                    case "xcxreport":
                        //分类折线0为访问人数，折线1为新关注
                        xcx_visit_uv_x.add(new Entry(char_x_index, Float.valueOf(shopStaticReportData.getRxd_visit_uv())));
                        xcx_visit_uv_new_x.add(new Entry(char_x_index, Float.valueOf(shopStaticReportData.getRxd_visit_uv_new())));
                        markviewtip_xcx.add(datestr + "访问" + shopStaticReportData.getRxd_visit_uv() + "人;新关注" + shopStaticReportData.getRxd_visit_uv_new() + "人");
                        break;
                    case "czkreport":
                        //分类折线0为新增储值会员数
                        czk_user_new_x.add(new Entry(char_x_index, Float.valueOf(shopStaticReportData.getRsd_storedcardcount())));
                        markviewtip_czk.add(datestr + "新增" + shopStaticReportData.getRsd_storedcardcount() + "个储值会员");
                        break;
                    default:
                        break;

                }
                char_x_index++;
            }

            //自定义一个日期格式化数据来转换X轴的逻辑
            final String[] sale_quarters = sale_x_quarters.toArray(new String[]{});
            final String[] ss = member_x_quarters.toArray(new String[]{});
            //X坐标轴的显示值
            IAxisValueFormatter formatter = new IAxisValueFormatter() {

                @Override
                public String getFormattedValue(float value, AxisBase axis) {

                    String s = "";
                    try {
                        s = sale_quarters[(int) value]; //动态设置X坐标轴的显示值
                    } catch (Exception e) {
                        // do nothing
                    }
                    return s;
                }
            };

            // The marker gets the same formatter so its date matches the axis label, and it is
            // bound to the line chart so it stays within the chart's bounds.
            reportMarkerView = new ReportMarkerView(getActivity(), R.layout.custom_marker_view, formatter);
            reportMarkerView.setChartView(lineChar);  // For bounds control
            lineChar.setMarker(reportMarkerView);  // Set the marker to the chart


            //X轴数据适配器
            XAxis xAxis = lineChar.getXAxis();
            // Granularity 1 keeps axis labels on whole numbers, which matches the integer x of
            // every entry.
            xAxis.setGranularity(1f);


            //将formatter 放到 MpAndroidChart类方法里面
            xAxis.setValueFormatter(formatter);

            // 创建多条折线的图表
            List<LineDataSet> listDataSet = new LinkedList<>();

            // Picks the series and the tooltip list for the current tab. The default case adds
            // nothing, so the chart gets an empty LineData.
            switch (tabType) {
                case "xcxreport":
                    //分类折线0为访问人数，折线1为新关注
                    listDataSet.add(new LineDataSet(xcx_visit_uv_x, "访问人数"));
                    listDataSet.add(new LineDataSet(xcx_visit_uv_new_x, "新用户数"));
                    reportMarkerView.setMarkTipArray(markviewtip_xcx);
                    break;
                case "mpreport":
                    listDataSet.add(new LineDataSet(mp_visit_uv_new_x, "新关注粉丝数"));
                    reportMarkerView.setMarkTipArray(markviewtip_mp);
                    break;
                case "czkreport":
                    listDataSet.add(new LineDataSet(czk_user_new_x, "新增储值会员数"));
                    reportMarkerView.setMarkTipArray(markviewtip_czk);
                    break;
                case "salereport":
                    listDataSet.add(new LineDataSet(salemoney_x, "销售额(元)"));
                    listDataSet.add(new LineDataSet(salecount_x, "销售笔数(笔)"));
                    reportMarkerView.setMarkTipArray(markviewtip_sale);
                    break;
                case "memberreport":
                    listDataSet.add(new LineDataSet(membercount_x, "新增会员数(人)"));
                    reportMarkerView.setMarkTipArray(markviewtip_member);
                    break;
                case "couponreport":
                    //分类折线0为领取数，折线1为已使用
                    listDataSet.add(new LineDataSet(getcouponcount_x, "领取数(张)"));
                    listDataSet.add(new LineDataSet(usecouponcount_x, "已使用(张)"));
                    reportMarkerView.setMarkTipArray(markviewtip_coupon);
                    break;
                case "shoukuanreport":
                    listDataSet.add(new LineDataSet(x_line0, "微信"));
                    listDataSet.add(new LineDataSet(x_line1, "支付宝"));
                    listDataSet.add(new LineDataSet(x_line2, "现金"));
                    listDataSet.add(new LineDataSet(x_line3, "刷卡"));
                    listDataSet.add(new LineDataSet(x_line4, "卡券"));
                    listDataSet.add(new LineDataSet(x_line5, "储值卡"));
                    listDataSet.add(new LineDataSet(x_line6, "积分抵扣"));

                    reportMarkerView.setMarkTipArray(markviewtip);
                    break;
                default:
                    break;
            }
            // Styles each data set by its position: colour, circle and fill from char_colors[i],
            // filled area under the line, and small grey value text.
            LineData lineData = new LineData();
            for (Integer i = 0; i < listDataSet.size(); i++) {
                listDataSet.get(i).setColor(Color.parseColor(char_colors[i]));
                listDataSet.get(i).setCircleColor(Color.parseColor(char_colors[i]));
                listDataSet.get(i).setFillColor(Color.parseColor(char_colors[i]));
                listDataSet.get(i).setDrawCircleHole(true);
                listDataSet.get(i).setDrawFilled(true);//设置包括的范围区域填充颜色
                listDataSet.get(i).setValueTextSize(8f);
                listDataSet.get(i).setValueTextColor(Color.GRAY);

                lineData.addDataSet(listDataSet.get(i));
            }
            // Every point value is drawn as a whole number with pattern "0", so 12.6 shows as
            // "13".
            lineData.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) ->
            {
                DecimalFormat decimalFormat = new DecimalFormat("0");
                return decimalFormat.format(value);
            });
            // Clears the old data before the new data is set, so no earlier series stays. An empty
            // result sets null data, which makes the chart show the no-data text set in initChar.
            lineChar.clear();
            lineChar.animateY(2000);

            //判断是否有数据
            if (result.size() <=0) {
                lineChar.setData(null);
            } else {
                lineChar.setData(lineData);
            }

        }
    }

    /**
     * Builds the per-guide bar chart: one x slot per guide, labelled with the guide name, in
     * reversed list order like the line chart. There is no null check, so the list must not be
     * null. Only "salereport" adds data sets; for other tabs the BarData has none.
     */
    @Override
    public void getShopReportDgResult(List<ShopStaticReportData> result) {//员工报表
        ArrayList<BarEntry> salemoney_x = new ArrayList<>();
        ArrayList<BarEntry> salecount_x = new ArrayList<>();

        ArrayList<String> sale_x_quarters = new ArrayList<>();

        final List<String> member_x_quarters = new ArrayList<>();
        final List<String> coupon_x_quarters = new ArrayList<>();
        final List<String> markviewtip_sale = new ArrayList<>();

        //根据折线数量定义

        String[] char_colors = {"#7cb5ec", "#f7a35c", "#EF9A9A", "#F48FB1", "#CE93D8", "#80DEEA", "#80CBC4", "#A5D6A7", "#C5E1A5", "#E6EE9C", "#FFF59D", "#FFE082", "#FFCC80", "#FFAB91",
                "#BCAAA4", "#E57373", "#F06292", "#BA68C8", "#4DD0E1", "#4DB6AC", "#81C784", "#AED581", "#DCE775", "#FFF176", "#FFD54F", "#FFB74D", "#FF8A65", "#A1887F",
                "#EF5350", "#EC407A", "#AB47BC", "#26C6DA", "#26A69A", "#66BB6A", "#9CCC65", "#D4E157", "#FFEE58", "#FFCA28", "#FFA726", "#FF7043", "#8D6E63",
                "#F44336", "#E91E63", "#9C27B0", "#00BCD4", "#00BCD4", "#4CAF50", "#8BC34A", "#CDDC39", "#FFEB3B", "#FFC107", "#FF5722",
                "#795548"};
        int char_x_index = 0;
        for (Integer i = result.size() - 1; i >= 0; i--) {
            ShopStaticReportData shopStaticReportData = result.get(i);
            // Here the x label is the guide's name rather than a date.
            String datestr = shopStaticReportData.getVs_user();

            //X轴依次添加每个导购姓名
            sale_x_quarters.add(datestr);
            member_x_quarters.add(datestr);
            coupon_x_quarters.add(datestr);
            markviewtip_sale.add(datestr + ":销售额:￥" + shopStaticReportData.getRsd_salemoney() + " 销售" + shopStaticReportData.getRsd_salecount() + "笔");
            //分类柱状0为销售金额，柱状1为销售笔数
            salemoney_x.add(new BarEntry(char_x_index, Float.valueOf(shopStaticReportData.getRsd_salemoney())));
            salecount_x.add(new BarEntry(char_x_index, Float.valueOf(shopStaticReportData.getRsd_salecount())));
            char_x_index++;
        }

        final String[] sale_quarters = sale_x_quarters.toArray(new String[]{});
        final String[] ss = member_x_quarters.toArray(new String[]{});
        //X坐标轴的显示值
        IAxisValueFormatter formatter = new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                String s = "";
                try {
                    s = sale_quarters[(int) value]; //动态设置X坐标轴的显示值
                } catch (Exception e) {
                    // do nothing
                }
                return s;
            }
        };

        //设置markview
        reportMarkerView = new ReportMarkerView(getActivity(), R.layout.custom_marker_view, formatter);
        reportMarkerView.setChartView(barChart);
        barChart.setMarker(reportMarkerView);

        //X轴自定义设置
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);//不画X轴方向的网格线
        xAxis.setGranularity(1f);

        //将formatter 放到 MpAndroidChart类方法里面
        xAxis.setValueFormatter(formatter);
        List<BarDataSet> listDataSet = new LinkedList<>();

        switch (tabType) {
            case "salereport":
                //分类柱状0为销售金额，柱状1为销售笔数
                listDataSet.add(new BarDataSet(salemoney_x, "销售额(元)"));
                listDataSet.add(new BarDataSet(salecount_x, "销售笔数(笔)"));
                reportMarkerView.setMarkTipArray(markviewtip_sale);
                break;


            default:
                break;
        }


        ArrayList<IBarDataSet> threebardata = new ArrayList<>();
        // Colours by data set position from the same palette as the line chart, so amount and
        // count get the first two colours.
        for (Integer i = 0; i < listDataSet.size(); i++) {
            listDataSet.get(i).setColor(Color.parseColor(char_colors[i]));
            listDataSet.get(i).setValueTextSize(8f);
            listDataSet.get(i).setValueTextColor(Color.GRAY);
            threebardata.add(listDataSet.get(i));
        }
        BarData barData = new BarData(threebardata);
        // Bar values are drawn as whole numbers with pattern "0", the same as the line chart.
        barData.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) ->
        {
            DecimalFormat decimalFormat = new DecimalFormat("0");
            return decimalFormat.format(value);
        });
        barChart.clear();
        barChart.animateY(2000);


        // The x axis runs from -1 to the guide count, leaving one empty slot on each side. With
        // three guides the bars sit at 0, 1 and 2 on an axis from -1 to 3. Each bar takes 0.4 of
        // the one-unit spacing.
        int YColumnsCount = result.size();
        float barWidth = 0.4f;
        barData.setBarWidth(barWidth);
        xAxis.setAxisMaximum(YColumnsCount);
        xAxis.setAxisMinimum(-1);
        barChart.getAxisLeft().setAxisMinimum(-1);



        // More than five guides tilts the labels by -60 degrees so the names fit. Five or fewer
        // keeps them level.
        if (YColumnsCount > 5) {
            xAxis.setLabelRotationAngle(-60f);
        } else {
            xAxis.setLabelRotationAngle(0f);
        }

        //判断是否有数据
        if (result.size() <=0) {
            barChart.setData(null);
        } else {
            barChart.setData(barData);
        }
        // Redraws the bar chart at once with the new data or no-data state.
        barChart.invalidate();
    }

    /**
     * The remaining contract callbacks down to getStoreNameResult have empty bodies; this fragment
     * renders only shop totals, the guide list and the two report lists.
     */
    @Override
    public void getMemberInfoResult(MemberVipData result) {

    }

    @Override
    public void getStoreOrderDataResult(int isOk, String msg, Object obj) {

    }

    @Override
    public void getIndustryShopMallResult(int isOk, String msg, Object obj) {

    }

    @Override
    public void getShopStoreStateResult(int isOk, String msg, Object obj) {

    }

    @Override
    public void SubmitStoreRzPay(int isOk, String msg, Object obj) {

    }

    @Override
    public void getNoticeListResult(List<HelpListData> result) {

    }

    @Override
    public void getStoreConfigResult(List<StoreConfigData> result) {

    }

    @Override
    public void getCustomYingYeAnalysisList(List<YungYingAnalysisData> yungYingAnalysisData) {

    }

    @Override
    public void getTodayYingYeAnalysisList(List<YungYingAnalysisData> yungYingAnalysisData) {

    }

    @Override
    public void getMonthYingYeAnalysisList(List<YungYingAnalysisData> yungYingAnalysisData) {

    }

    @Override
    public void getYearYingYeAnalysisList(List<YungYingAnalysisData> yungYingAnalysisData) {

    }

    @Override
    public void getTotalYingYeAnalysisList(List<YungYingAnalysisData> yungYingAnalysisData) {

    }

    @Override
    public void getCustomYingYeCharScaleList(List<CharScaleData> customYingYeCharScaleData) {

    }

    @Override
    public void getMemberAnalysisList(List<MemberAnalysisData> memberAnalysisData) {

    }

    @Override
    public void getStoreNameResult(StoreListData result) {

    }

    /**
     * Starts a thread whose only job is to post mRunnable to mHandler, so the loading itself runs
     * on mHandler's looper and not on the new thread.
     */
    public void loadShopData() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.post(mRunnable);
            }
        }).start();

    }

    /**
     * Refreshes the permission map, then fills all four query fields before setModel, because the
     * four requests that follow use that model. MainActivity.mainActivity must be set when this
     * runs.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            MenuAuthMap = MainActivity.mainActivity.getMenuAuthMap();

            fragmentModel.setSid(sid);
            fragmentModel.setVs_id(vs_id);
            fragmentModel.setSdate(etStartdate.getText().toString());
            fragmentModel.setEdate(etEnddate.getText().toString());

            fragmentPresenter.setModel(fragmentModel);
            fragmentPresenter.getShopData();

            fragmentPresenter.getGuideList();
            fragmentPresenter.getShopReport();
            fragmentPresenter.getShopReportDg();
            // Drops any copies of this runnable still waiting in the queue. If two loads were
            // posted before the first ran, only the first runs.
            mHandler.removeCallbacks(mRunnable);
            // Posted to the scroll view so the scroll to top happens after the pending layout of
            // the new content.
            svScrollview.post(new Runnable() {
                @Override
                public void run() {
                    svScrollview.scrollTo(0, 0);
                }
            });


        }
    };

    /**
     * Opens the picker on the date currently shown in the chosen field, parsed as yyyy-MM-dd. For
     * any other id the calendar stays on the current date.
     */
    private void showDatePickerDialog(final int id) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        switch (id) {
            case R.id.et_startdate:
                try {
                    date = sdf.parse(etStartdate.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                c.setTime(date);
                break;
            case R.id.et_enddate:
                try {
                    date = sdf.parse(etEnddate.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                c.setTime(date);
                break;
        }

        // DatePickerDialog months count from 0, so one is added, and month and day are padded to
        // two digits. For example, monthOfYear 2 and day 5 give "-03-05".
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {

                        String month = "";
                        String day = "";
                        String dateStr = "";

                        if ((monthOfYear + 1) >= 10) {
                            month = (monthOfYear + 1) + "";
                        } else {
                            month = "0" + (monthOfYear + 1);
                        }

                        if (dayOfMonth >= 10) {
                            day = dayOfMonth + "";
                        } else {
                            day = "0" + dayOfMonth;
                        }

                        dateStr = year + "-" + month + "-" + day;//"1989-01-01"

                        // Picking the same date as before writes the field again but does not
                        // reload.
                        boolean loaddata = false;
                        switch (id) {
                            case R.id.et_startdate:
                                loaddata = dateStr.equals(etStartdate.getText().toString()) ? false : true;
                                etStartdate.setText(dateStr);
                                break;
                            case R.id.et_enddate:
                                loaddata = dateStr.equals(etEnddate.getText().toString()) ? false : true;
                                etEnddate.setText(dateStr);
                                break;

                        }
                        if (loaddata)
                            loadShopData();
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }


    //会员分析
    public void toggleTwoTabChange(boolean tab_shop, boolean tab_xcx, boolean tab_mp, boolean tab_czk) {

        if (tab_shop) {
            tabType = "memberreport";
            tvGkTitle.setText(getContext().getResources().getString(R.string.base_data));
            tvGuideName.setVisibility(View.VISIBLE);
            ivIconGuide.setVisibility(View.VISIBLE);
        }
        if (tab_xcx) {
            tabType = "xcxreport";
            tvGkTitle.setText("昨日概况");
            tvGuideName.setVisibility(View.GONE);
            ivIconGuide.setVisibility(View.GONE);
        }
        if (tab_mp) {
            tabType = "mpreport";
            tvGkTitle.setText("昨日概况");
            tvGuideName.setVisibility(View.GONE);
            ivIconGuide.setVisibility(View.GONE);
        }
        if (tab_czk) {
            tabType = "czkreport";
            tvGkTitle.setText("昨日概况");
            tvGuideName.setVisibility(View.VISIBLE);
            ivIconGuide.setVisibility(View.VISIBLE);
        }

        // The thread only posts mRunnableStatic, so the redraw runs on mHandlerStatic's looper.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandlerStatic.post(mRunnableStatic);
            }
        }).start();
    }

    //销售分析
    private void toggleSaleTwoTabChange(boolean tab_shop, boolean tab_yuangong, boolean tab_shoukuan) {

        if (tab_shop) {
            tabType = "salereport";
            tvGkTitle.setText(getContext().getResources().getString(R.string.base_data));
            tvGuideName.setVisibility(View.VISIBLE);
            ivIconGuide.setVisibility(View.VISIBLE);
            barChart.setVisibility(View.GONE);
        }
        if (tab_yuangong) {
            tabType = "salereport";
            tvGkTitle.setText(getContext().getResources().getString(R.string.base_data));
            tvGuideName.setVisibility(View.VISIBLE);
            ivIconGuide.setVisibility(View.VISIBLE);
            barChart.setVisibility(View.VISIBLE);
        }
        if (tab_shoukuan) {
            tabType = "shoukuanreport";
            tvGkTitle.setText("昨日概况");
            tvGuideName.setVisibility(View.VISIBLE);
            ivIconGuide.setVisibility(View.VISIBLE);
            barChart.setVisibility(View.GONE);
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandlerStatic.post(mRunnableStatic);
            }
        }).start();
    }

    /**
     * Hides the bar chart first, then sets up the chosen top tab. For sale and member, the nested
     * toggle also posts mRunnableStatic. When both posts are queued before it runs, its
     * removeCallbacks drops the second one.
     */
    public void toggleTabChange(boolean tab_sale, boolean tab_member, boolean tab_coupon) {

        barChart.setVisibility(View.GONE);
        if (tab_sale) {
            tabType = "salereport";
            tvGkTitle.setText(getContext().getResources().getString(R.string.base_data));
            llStaticCoupon.setVisibility(View.GONE);
            llDataDetailCoupon.setVisibility(View.GONE);
            tvGuideName.setVisibility(View.VISIBLE);
            ivIconGuide.setVisibility(View.VISIBLE);
            toggleSaleTwoTabChange(true, false, false);
        }
        if (tab_member) {
            tabType = "memberreport";
            llStaticCoupon.setVisibility(View.GONE);
            tvGkTitle.setText(getContext().getResources().getString(R.string.base_data));
            llDataDetailCoupon.setVisibility(View.GONE);
            tvGuideName.setVisibility(View.VISIBLE);
            ivIconGuide.setVisibility(View.VISIBLE);
            toggleTwoTabChange(true, false, false, false);
        }
        if (tab_coupon) {
            tabType = "couponreport";
            tvGkTitle.setText(getContext().getResources().getString(R.string.base_data));
            llStaticCoupon.setVisibility(View.VISIBLE);
            llDataDetailCoupon.setVisibility(View.VISIBLE);
            tvGuideName.setVisibility(View.VISIBLE);
            ivIconGuide.setVisibility(View.VISIBLE);
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandlerStatic.post(mRunnableStatic);
            }
        }).start();
    }

    /**
     * Like mHandler, bound to the looper of the thread that builds the fragment.
     */
    private Handler mHandlerStatic = new Handler();

    /**
     * Redraws the line chart from the cached list for the current tabType and scrolls to the top.
     * With no cached list yet, only the scroll happens.
     */
    private Runnable mRunnableStatic = new Runnable() {
        @Override
        public void run() {
            getShopReportResult(ShopStaticReportDataList);
            mHandlerStatic.removeCallbacks(mRunnableStatic);
            svScrollview.scrollTo(0, 0);
        }
    };

    /**
     * ButterKnife wires this method to the ten ids in the annotation. The other cases run only
     * when the method is called with views carrying those ids.
     */
    @OnClick({R.id.tv_guide_name, R.id.ll_rec_couponcount, R.id.ll_use_couponcount, R.id.rb_date_qitian, R.id.rb_date_sanshitian, R.id.rb_date_zuori, R.id.ll_coupon_total, R.id.et_startdate, R.id.et_enddate, R.id.iv_icon_guide})
    public void onViewClicked(View view) {
        // Stays empty unless a case builds an address. Only then is WebViewActivity opened at the
        // end.
        String Url = "";
        switch (view.getId()) {
            case R.id.tv_guide_name://选择导购
            case R.id.iv_icon_guide:
                // Guide picking needs the "shopreport" permission entry to equal "1". Without it
                // the user gets a toast and the method returns.
                if(MenuAuthMap!=null && MenuAuthMap.size()>0 && "1".equals(MenuAuthMap.get("shopreport"))) {
                    String[] heightArray = guidearrays.toArray(new String[]{});
                    DialogUtil.showDialogList(getActivity(), heightArray, (dialog, which) -> {
                        String sel_vs_id = "";
                        // Entry 0 means all guides, sent as vs_id "0". Entry k picks
                        // guideList.get(k - 1) because of the label offset.
                        if (which == 0) {
                            sel_vs_id = "0";
                            tvGuideName.setText("所有导购");
                        } else {
                            sel_vs_id = guideList.get(which - 1).getVs_id();
                            tvGuideName.setText(guideList.get(which - 1).getVs_user());
                        }
                        // Reloads only when the selection changes the guide.
                        if (!vs_id.equals(sel_vs_id)) {
                            vs_id = sel_vs_id;
                            loadShopData();
                        }
                    }).show();
                }else{
                    showToast("您还没有查看报表的权限哦!");
                    return;
                }
                break;
            // Preset ranges end yesterday. Seven days back to one day back covers seven days, the
            // thirty-day preset covers thirty, and the one-day preset sets both dates to
            // yesterday.
            case R.id.rb_date_qitian://七天内
                rbDateQitian.setChecked(true);
                rbDateSanshitian.setChecked(false);
                rbDateZuori.setChecked(false);
                etStartdate.setText(DateUtil.getDateAdd("", -7));
                etEnddate.setText(DateUtil.getDateAdd("", -1));
                loadShopData();
                break;
            case R.id.rb_date_sanshitian://30天内
                rbDateQitian.setChecked(false);
                rbDateSanshitian.setChecked(true);
                rbDateZuori.setChecked(false);

                etStartdate.setText(DateUtil.getDateAdd("", -30));
                etEnddate.setText(DateUtil.getDateAdd("", -1));
                loadShopData();
                break;
            case R.id.rb_date_zuori://昨日
                rbDateZuori.setChecked(true);
                rbDateQitian.setChecked(false);
                rbDateSanshitian.setChecked(false);

                etStartdate.setText(DateUtil.getDateAdd("", -1));
                etEnddate.setText(DateUtil.getDateAdd("", -1));
                loadShopData();
                break;
            case R.id.rb_tab_shop://店铺概况
                toggleTwoTabChange(true, false, false, false);
                break;

            case R.id.rb_tab_sale_shop://销售分析-店铺概况->商品销售
                toggleSaleTwoTabChange(true, false, false);
                break;
            case R.id.rb_tab_sale_yuangong://销售分析-店铺概况-》导购分析
                toggleSaleTwoTabChange(false, true, false);
                break;
            case R.id.rb_tab_shoukuan://销售分析-店铺概况-》收款分析
                toggleSaleTwoTabChange(false, false, true);
                break;

            case R.id.rb_tab_xcx://小程序
                toggleTwoTabChange(false, true, false, false);
                break;
            case R.id.rb_tab_mp://公众号
                toggleTwoTabChange(false, false, true, false);
                break;
            case R.id.rb_tab_czk://储值卡
                toggleTwoTabChange(false, false, false, true);
                break;
            case R.id.et_startdate://开始日期
                showDatePickerDialog(view.getId());
                break;
            case R.id.et_enddate://结束日期
                showDatePickerDialog(view.getId());
                break;
            case R.id.ll_salemoney_today://店铺销售金额(今日)
            case R.id.ll_salecount_today://店铺销售订单数(今日)
                // Builds a web address for today's full-day range, with todayDate taken when the
                // fragment was created, and passes the selected guide as vsid.
                Url = "https://mall.example/mobile/dgAppCarousel.ashx?refType=saleorder&sdate=" + todayDate + " 00:00:00&edate=" + todayDate + " 23:59:59&from=report&vsid=" + (vs_id == "0" ? "" : vs_id);
                break;
            case R.id.ll_salemoney://店铺销售金额（累计）
            case R.id.ll_salecount://店铺销售订单数(累计)
                Url = "https://mall.example/mobile/dgAppCarousel.ashx?refType=saleorder&sdate=2018-01-01 00:00:00&edate=" + todayDate + " 23:59:59&from=report&vsid=" + (vs_id == "0" ? "" : vs_id);
                break;
            case R.id.ll_membercount_total://店铺会员(累计)
                Url = "https://mall.example/mobile/dgAppCarousel.ashx?refType=memberlist";
                break;
            case R.id.ll_membercount_today://店铺会员(今日)
                Url = "https://mall.example/mobile/dgAppCarousel.ashx?refType=memberlist&" +
                        "sdate=" + todayDate + " 00:00:00&edate=" + todayDate + " 23:59:59&from=report&vsid=" + (vs_id == "0" ? "" : vs_id);
                break;
            // All three coupon blocks open the same coupon address.
            case R.id.ll_coupon_total://累计
                Url = "https://mall.example/mobile/dgAppCarousel.ashx?refType=couponyy&from=report";
                break;
            case R.id.ll_rec_couponcount://领取量累计
                Url = "https://mall.example/mobile/dgAppCarousel.ashx?refType=couponyy&from=report";
                break;
            case R.id.ll_use_couponcount://使用量累计
                Url = "https://mall.example/mobile/dgAppCarousel.ashx?refType=couponyy&from=report";
                break;
        }
        // Passes the address to WebViewActivity in the bundle under the "basebean" key.
        if (Url != "") {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            //创建新的Bundle来传递数据
            Bundle bundle = new Bundle();
            bundle.putString("basebean", Url);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Changes only the field. It takes effect at the next loadShopData, which copies it into
     * fragmentModel.
     */
    public void setVsId(String vs_id) {
        this.vs_id = vs_id;
    }

    /**
     * Changes only the field. It takes effect at the next load.
     */
    public void setSid(String sid) {
        this.sid = sid;
    }

}
