/*
 * Shows a report screen with a date range, a staff filter, summary counters, a line chart, a
 * per-staff bar chart and five per-day lists, switched between report kinds by the tabType string.
 * finishCreateView sets a default range and the lists, configures the charts and calls
 * loadShopData. loadShopData posts mRunnable to mHandler, which copies sid, vs_id and both dates
 * into FragmentModel and asks FragmentPresenter for four results; they come back through
 * getShopDataResult, setGuideList, getShopReportResult and getShopReportDgResult. The tab toggles
 * only change tabType and visibility, then redraw the cached ShopStaticReportDataList through
 * mRunnableStatic without a new request. tabType, vs_id, MenuAuthMap and that cached list are the
 * state every path shares.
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
import com.cytatix.wodada.ui.Adapter.ShopReportCzkAdapter;
import com.cytatix.wodada.ui.Adapter.ShopReportMemberAdapter;
import com.cytatix.wodada.ui.Adapter.ShopReportMpAdapter;
import com.cytatix.wodada.ui.Adapter.ShopReportXcxAdapter;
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
 * Implements the shared FragmentContract.View so the presenter can deliver results here; only the
 * shop data, guide list and two report callbacks do any work, the rest are empty.
 */
public class ReportMemberFragment extends BaseFragmentPresenter<FragmentPresenter> implements FragmentContract.View {
    /**
     * Holds the live instance so other classes can reach it; it is set when the view is built and
     * cleared in onDestroyView, so it is null whenever no view of this fragment exists.
     */
    public static ReportMemberFragment reportFragment;

    /**
     * Gives the base class the layout that this screen inflates.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_member;
    }

    /**
     * Builds the initial state and starts the first load; every bound view used here must already
     * be bound by onCreateView.
     */
    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        // This static field points at this fragment while its view exists.
        reportFragment = this;
        // Default range runs from offset -7 to offset -1, the same pair the seven-day radio button
        // sets, so the screen opens on that preset.
        etStartdate.setText(DateUtil.getDateAdd("", -7));
        etEnddate.setText(DateUtil.getDateAdd("", -1));
        // Characters 5 to 9 of the end date are the MM-dd part of a yyyy-MM-dd text, the format
        // the date picker also parses; a text shorter than ten characters would make substring
        // throw.
        tvUpdatetip.setText("数据更新至" + etEnddate.getText().toString().substring(5, 10) + "(昨日)");
        // Each list gets a manager that refuses vertical scrolling so it lays out all rows inside
        // the outer ScrollView; five separate instances are needed because a LayoutManager can be
        // attached to one RecyclerView at a time.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                //直接禁止垂直滑动
                return false;
            }
        };
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                //直接禁止垂直滑动
                return false;
            }
        };
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                //直接禁止垂直滑动
                return false;
            }
        };
        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                //直接禁止垂直滑动
                return false;
            }
        };
        LinearLayoutManager linearLayoutManager5 = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                //直接禁止垂直滑动
                return false;
            }
        };
        // Each adapter is kept in a field as it is created, because getShopReportResult later
        // picks one of them by tabType and replaces its data.
        rvDataDetailMemberRecycler.setLayoutManager(linearLayoutManager);
        rvDataDetailMemberRecycler.setAdapter(shopReportMemberAdapter = new ShopReportMemberAdapter(rvDataDetailMemberRecycler));

        rvDataDetailCouponRecycler.setLayoutManager(linearLayoutManager2);
        rvDataDetailCouponRecycler.setAdapter(shopReportCouponAdapter = new ShopReportCouponAdapter(rvDataDetailCouponRecycler));

        rvDataDetailXcxRecycler.setLayoutManager(linearLayoutManager3);
        rvDataDetailXcxRecycler.setAdapter(shopReportXcxAdapter = new ShopReportXcxAdapter(rvDataDetailXcxRecycler));

        rvDataDetailMpRecycler.setLayoutManager(linearLayoutManager4);
        rvDataDetailMpRecycler.setAdapter(shopReportMpAdapter = new ShopReportMpAdapter(rvDataDetailMpRecycler));

        rvDataDetailCzkRecycler.setLayoutManager(linearLayoutManager5);
        rvDataDetailCzkRecycler.setAdapter(shopReportCzkAdapter = new ShopReportCzkAdapter(rvDataDetailCzkRecycler));

        // Tapping a member row opens a web list for that row's day: the first ten characters of
        // rsd_date become both the start at 00:00:00 and the end at 23:59:59, and the vs_id
        // current at click time is appended.
        shopReportMemberAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            ShopStaticReportData data = shopReportMemberAdapter.getItem(position);
            String Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=memberlist&sdate="+data.getRsd_date().substring(0,10)+" 00:00:00&edate="+data.getRsd_date().substring(0,10)+" 23:59:59&from=report&vsid="+vs_id;
            // The built address travels to WebViewActivity in a Bundle under the key basebean, the
            // same key used by onViewClicked.
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("basebean", Url);
            intent.putExtras(bundle);
            startActivity(intent);
        });

        // Charts are configured before the first load is queued, so the results always land on
        // charts with their axes and legend already set.
        initChar();
        loadShopData();
    }

    /**
     * Binds the ButterKnife fields to the view returned by the base class and keeps the Unbinder
     * so onDestroyView can release them.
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
        if (reportFragment == this) {
            reportFragment = null;
        }
        unbinder.unbind();
    }

    /**
     * Views bound by ButterKnife; summary text views, the two charts and the five lists with their
     * container layouts, which the tab toggles show and hide.
     */
    @BindView(R.id.iv_icon_guide)
    ImageView ivIconGuide;
    @BindView(R.id.tv_guide_name)
    TextView tvGuideName;
    @BindView(R.id.et_startdate)
    EditText etStartdate;
    @BindView(R.id.et_enddate)
    EditText etEnddate;
    @BindView(R.id.tv_gk_title)
    TextView tvGkTitle;
    @BindView(R.id.ll_saledata)
    LinearLayout llSaledata;
    @BindView(R.id.ll_gk_default)
    LinearLayout llGkDefault;
    @BindView(R.id.ll_membercount_total)
    LinearLayout llMembercountTotal;
    @BindView(R.id.ll_membercount_today)
    LinearLayout llMembercountToday;
    @BindView(R.id.ll_visit_total)
    LinearLayout llVisitTotal;
    @BindView(R.id.ll_visit_uv)
    LinearLayout llVisitUv;
    @BindView(R.id.ll_visit_uv_new)
    LinearLayout llVisitUvNew;
    @BindView(R.id.tv_total_member)
    TextView tvTotalMember;
    @BindView(R.id.tv_today_member)
    TextView tvTodayMember;
    @BindView(R.id.tv_visit_total)
    TextView tvVisitTotal;
    @BindView(R.id.tv_visit_uv)
    TextView tvVisitUv;
    @BindView(R.id.tv_visit_uv_new)
    TextView tvVisitUvNew;
    @BindView(R.id.lineChar)
    LineChart lineChar;
    @BindView(R.id.barChart)
    BarChart barChart;
    @BindView(R.id.rv_data_detail_member_recycler)
    RecyclerView rvDataDetailMemberRecycler;
    @BindView(R.id.ll_data_detail_coupon)
    LinearLayout llDataDetailCoupon;
    @BindView(R.id.rv_data_detail_coupon_recycler)
    RecyclerView rvDataDetailCouponRecycler;

    /**
     * Section containers toggled per tab: the static counter block and the detail list block exist
     * once for each report kind.
     */
    @BindView(R.id.ll_static_member)
    LinearLayout llStaticMember;
    @BindView(R.id.ll_data_detail_member)
    LinearLayout llDataDetailMember;
    @BindView(R.id.ll_static_xcx)
    LinearLayout llStaticXcx;
    @BindView(R.id.ll_data_detail_xcx)
    LinearLayout llDataDetailXcx;

    @BindView(R.id.tv_visit_total_mp)
    TextView tvVisitTotalMp;
    @BindView(R.id.ll_visit_total_mp)
    LinearLayout llVisitTotalMp;
    @BindView(R.id.ll_visit_uv_new_mp)
    LinearLayout llVisitUvNewMp;
    @BindView(R.id.tv_visit_uv_new_mp)
    TextView tvVisitUvNewMp;
    @BindView(R.id.ll_static_mp)
    LinearLayout llStaticMp;
    @BindView(R.id.ll_data_detail_mp)
    LinearLayout llDataDetailMp;
    @BindView(R.id.rv_data_detail_xcx_recycler)
    RecyclerView rvDataDetailXcxRecycler;
    @BindView(R.id.rv_data_detail_mp_recycler)
    RecyclerView rvDataDetailMpRecycler;

    /**
     * Preset date range buttons; onViewClicked checks them by hand and clears the other two, since
     * each click also rewrites both date fields.
     */
    @BindView(R.id.rb_date_zuori)
    RadioButton rbDateZuori;
    @BindView(R.id.rb_date_qitian)
    RadioButton rbDateQitian;
    @BindView(R.id.rb_date_sanshitian)
    RadioButton rbDateSanshitian;
    @BindView(R.id.ll_two_tab)
    LinearLayout llTwoTab;
    /**
     * Sub-tabs of the member report, driven by toggleTwoTabChange.
     */
    @BindView(R.id.rb_tab_shop)
    RadioButton rbTabShop;
    @BindView(R.id.rb_tab_xcx)
    RadioButton rbTabXcx;
    @BindView(R.id.tv_updatetip)
    TextView tvUpdatetip;
    @BindView(R.id.rb_tab_mp)
    RadioButton rbTabMp;
    @BindView(R.id.rb_tab_czk)
    RadioButton rbTabCzk;
    @BindView(R.id.tv_user_today_czk)
    TextView tvUserTodayCzk;
    @BindView(R.id.tv_user_total_czk)
    TextView tvUserTotalCzk;
    @BindView(R.id.ll_static_czk)
    LinearLayout llStaticCzk;
    @BindView(R.id.ll_data_detail_czk)
    LinearLayout llDataDetailCzk;
    @BindView(R.id.rv_data_detail_czk_recycler)
    RecyclerView rvDataDetailCzkRecycler;
    /**
     * Outer scroll container; both runnables scroll it back to the top after a load or a tab
     * change.
     */
    @BindView(R.id.sv_scrollview)
    ScrollView svScrollview;
    /**
     * Released in onDestroyView; set in onCreateView.
     */
    Unbinder unbinder;

    /**
     * One request model reused for every load; mRunnable overwrites its sid, vs_id and dates right
     * before each round of requests.
     */
    FragmentModel fragmentModel = new FragmentModel();

    /**
     * Presenter built with this fragment as its view, so its results arrive through the callbacks
     * below.
     */
    FragmentPresenter fragmentPresenter = new FragmentPresenter(this);
    ShopReportMemberAdapter shopReportMemberAdapter;
    ShopReportCzkAdapter shopReportCzkAdapter;
    ShopReportCouponAdapter shopReportCouponAdapter;
    ShopReportXcxAdapter shopReportXcxAdapter;
    ShopReportMpAdapter shopReportMpAdapter;

    /**
     * guideList keeps the server order, while guidearrays has the all-staff label at index 0
     * followed by the names, so dialog index i maps to guideList entry i - 1.
     */
    List<GuideData> guideList;
    List<String> guidearrays = new ArrayList<>();
    /**
     * Taken from BaseConfig.Sid when the fragment is constructed; setSid can replace it before the
     * next load.
     */
    String sid = BaseConfig.Sid;

    /**
     * "0" stands for the all-staff selection, the value the guide dialog assigns for its first
     * entry.
     */
    String vs_id = "0";
    /**
     * Selects which adapter and which chart series a result fills; the values used here are
     * memberreport, xcxreport, mpreport, czkreport, couponreport, salereport and shoukuanreport,
     * and the screen starts on memberreport.
     */
    String tabType = "memberreport";
    /**
     * Rebuilt by each report callback; the field keeps the one made last, whichever chart that
     * was.
     */
    ReportMarkerView reportMarkerView;

    /**
     * Fixed when the fragment is constructed, so the tile links keep using that day until a new
     * instance is made.
     */
    String todayDate = DateUtil.getDateAdd("", 0);

    /**
     * Handler() binds to the Looper of the thread that constructs the fragment; both runnables
     * touch views, so that has to be the main thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Permission flags read from MainActivity on every load; a value of "1" under shopreport
     * unlocks the guide picker.
     */
    Map<String, String> MenuAuthMap = new HashMap<>();
    /**
     * Runs one full reload: it fills the model from the current fields and fires four requests
     * whose results arrive through the callbacks.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Read again at each load, so permission changes in MainActivity take effect on the
            // next reload.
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
            // Drops any copies of this runnable still queued; for example two quick date clicks
            // queue two posts, and the first run removes the second so only one round of requests
            // goes out.
            mHandler.removeCallbacks(mRunnable);
            // Posted so the scroll reset runs after the pending layout of the refreshed views.
            svScrollview.post(new Runnable() {
                @Override
                public void run() {
                    svScrollview.scrollTo(0,0);
                }
            });
        }
    };

    private Handler mHandlerStatic = new Handler();
    /**
     * Redraws the cached report list under the current tabType without a network call; before the
     * first report arrives the cache is null and getShopReportResult returns at once.
     */
    private Runnable mRunnableStatic = new Runnable() {
        @Override
        public void run() {
            getShopReportResult(ShopStaticReportDataList);
            // Removes queued copies of itself so several tab clicks in a row redraw once when they
            // are still pending.
            mHandlerStatic.removeCallbacks(mRunnableStatic);
            svScrollview.scrollTo(0,0);
        }
    };

    /**
     * Sets up both charts once: no right axis, X labels at the bottom, light grey left grid,
     * touch, drag and zoom on, and a two second vertical animation.
     */
    private void initChar() {
        lineChar.setDrawGridBackground(false);
        lineChar.setNoDataText("还没有数据哦~");
        lineChar.setTouchEnabled(true);
        lineChar.setDragEnabled(true);
        lineChar.setScaleEnabled(true);
        lineChar.setPinchZoom(true);
        lineChar.setDescription(null);
        lineChar.getAxisRight().setEnabled(false);
        lineChar.setBorderColor(Color.parseColor("#ffffff"));
        lineChar.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        lineChar.getXAxis().setDrawGridLines(false);
        lineChar.getXAxis().setDrawAxisLine(false);
        lineChar.getXAxis().setGridColor(Color.TRANSPARENT);
        lineChar.getXAxis().setAxisLineColor(Color.RED);
        lineChar.getXAxis().setAxisLineWidth(0.0f);
        lineChar.getXAxis().enableGridDashedLine(10, 15, 0);//虚线
        lineChar.getAxisLeft().setGridColor(Color.parseColor("#DCDCDC"));
        lineChar.setDrawBorders(false);
        lineChar.animateY(2000);
        lineChar.setDrawGridBackground(false);

        // Looks the bar chart up again in the activity's view tree and overwrites the ButterKnife
        // field with the first view carrying that id there.
        barChart = (BarChart) getActivity().findViewById(R.id.barChart);//获取控件
        barChart.setDrawGridBackground(false);
        barChart.setNoDataText("还没有数据哦~");
        barChart.setTouchEnabled(true);
        barChart.setDragEnabled(true);
        barChart.setScaleEnabled(true);
        barChart.setPinchZoom(true);
        barChart.setDescription(null);
        barChart.getAxisRight().setEnabled(false);
        barChart.setBorderColor(Color.parseColor("#ffffff"));
        barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        barChart.getXAxis().setGridColor(Color.TRANSPARENT);
        barChart.getXAxis().setAxisLineColor(Color.RED);
        barChart.getXAxis().setAxisLineWidth(0.0f);
        barChart.getXAxis().enableGridDashedLine(10, 15, 0);//虚线
        barChart.getAxisLeft().setGridColor(Color.parseColor("#DCDCDC"));
        barChart.setDrawBorders(false);
        barChart.animateY(2000);
        barChart.setDrawGridBackground(false);

        // Legend sits inside the chart at the top right in one horizontal row, in small text.
        Legend l = barChart.getLegend();//定义显示的类型
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);//声明在图表的顶部
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);//右对齐
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);//水平
        l.setDrawInside(true);// 是否在内部
        l.setYOffset(0f);//偏移
        l.setXOffset(10f);//偏移
        l.setYEntrySpace(0f);
        l.setTextSize(8f);

        // Overrides the earlier setPinchZoom(true); the last call wins, so the bar chart ends up
        // with pinch zoom off while the line chart keeps it.
        barChart.setPinchZoom(false);
    }

    /**
     * Part of the shared view contract; this screen ignores it.
     */
    @Override
    public void submitUseCouponResult(int resultCode, String errorMessage, Object certList) {

    }

    /**
     * Fills every tab's counters from the first list element at once, so switching tabs later
     * needs no new request; the list must hold at least one element or get(0) throws
     * IndexOutOfBoundsException.
     */
    @Override
    public void getShopDataResult(List<StoreStaticData> shopStaticData) {
        StoreStaticData GkStaticData = shopStaticData.get(0);
        tvTotalMember.setText(GkStaticData.getTotal_usercount());
        tvTodayMember.setText(GkStaticData.getToday_usercount());
        tvVisitTotal.setText(GkStaticData.getRxd_visit_total());
        tvVisitUv.setText(GkStaticData.getRxd_visit_uv());
        tvVisitUvNew.setText(GkStaticData.getRxd_visit_uv_new());
        tvVisitTotalMp.setText(GkStaticData.getRmd_visit_total());
        tvVisitUvNewMp.setText(GkStaticData.getRmd_visit_uv_new());
        tvUserTodayCzk.setText(GkStaticData.getRsd_storedcardcount());
        tvUserTotalCzk.setText(GkStaticData.getRsd_total_storedcardcount());
    }

    /**
     * Rebuilds the picker entries from the server list and, for a user without the shopreport
     * flag, locks the filter to that user's own staff entry.
     */
    @Override
    public void setGuideList(List<GuideData> resultObj) {
        guideList = resultObj;

        guidearrays.clear();
        guidearrays.add("所有导购");
        // Local sid shadows the field; it stays empty unless a matching staff entry is found.
        String sid = "";
        for (int i = 0; i < resultObj.size(); i++) {
            // A missing map, an empty map or a shopreport value other than "1" all count as no
            // permission; only then is the own entry searched by comparing vs_id with
            // BaseConfig.getSid().
            if (MenuAuthMap == null || MenuAuthMap.size() <= 0 || !"1".equals(MenuAuthMap.get("shopreport"))) {
                if (resultObj.get(i).getVs_id().equals(BaseConfig.getSid())) {
                    sid = BaseConfig.getSid();
                    tvGuideName.setText(resultObj.get(i).getVs_user());
                }
            }
            guidearrays.add(resultObj.get(i).getVs_user());
        }

        // Reloads only when a locked id was found and differs from the current one; for example
        // vs_id "0" and own id "12" sets vs_id to "12" and reloads, and the guide list from that
        // reload finds "12" equal to vs_id, so the chain stops after one extra round.
        if (!sid.equals("") && (!vs_id.equals(sid))) {
            vs_id = sid;
            loadShopData();
        }
    }

    /**
     * Last report list received; mRunnableStatic replays it after tab changes.
     */
    List<ShopStaticReportData> ShopStaticReportDataList;

    /**
     * Turns one report list into the active tab's detail list and line chart; a null list returns
     * early and leaves the previous list and chart in place.
     */
    @Override
    public void getShopReportResult(List<ShopStaticReportData> resultObj) {
        if (resultObj == null) {
            return;
        }

        // salereport and shoukuanreport have no list here, so for them only the chart changes.
        switch (tabType) {
            case "xcxreport":
                shopReportXcxAdapter.setData(resultObj);
                break;
            case "mpreport":
                shopReportMpAdapter.setData(resultObj);
                break;
            case "czkreport":
                shopReportCzkAdapter.setData(resultObj);
                break;
            case "memberreport":
                shopReportMemberAdapter.setData(resultObj);
                break;
            case "couponreport":
                shopReportCouponAdapter.setData(resultObj);
                break;
        }
        // Cached after the adapter update so a later tab switch can redraw from it.
        ShopStaticReportDataList = resultObj;

        ArrayList<Entry> salemoney_x = new ArrayList<Entry>(); //销售额
        ArrayList<Entry> salecount_x = new ArrayList<Entry>(); //销量
        ArrayList<Entry> membercount_x = new ArrayList<Entry>(); //会员数

        ArrayList<Entry> getcouponcount_x = new ArrayList<Entry>(); //获取优惠券数
        ArrayList<Entry> usecouponcount_x = new ArrayList<Entry>(); //使用优惠券数

        ArrayList<Entry> pv_x = new ArrayList<Entry>(); //访客数
        ArrayList<Entry> xcx_visit_uv_x = new ArrayList<Entry>(); //小程序访问人数
        ArrayList<Entry> xcx_visit_uv_new_x = new ArrayList<Entry>(); //小程序新关注人数

        ArrayList<Entry> mp_visit_total_x = new ArrayList<Entry>(); //公众号转发人次
        ArrayList<Entry> mp_visit_uv_new_x = new ArrayList<Entry>(); //公众号新关注粉丝数

        ArrayList<Entry> czk_user_new_x = new ArrayList<Entry>(); //新增储值会员数

        ArrayList<Entry> x_line0 = new ArrayList<Entry>(); //微信
        ArrayList<Entry> x_line1 = new ArrayList<Entry>(); //支付宝
        ArrayList<Entry> x_line2 = new ArrayList<Entry>(); //现金
        ArrayList<Entry> x_line3 = new ArrayList<Entry>(); //刷卡
        ArrayList<Entry> x_line4 = new ArrayList<Entry>(); //卡券抵扣
        ArrayList<Entry> x_line5 = new ArrayList<Entry>(); //储值卡抵扣
        ArrayList<Entry> x_line6 = new ArrayList<Entry>(); //积分抵扣

        List<String> markviewtip = new ArrayList<>();

        List<String> sale_x_quarters = new ArrayList<>();
        List<String> member_x_quarters = new ArrayList<>();
        List<String> coupon_x_quarters = new ArrayList<>();

        // 标注数据载入
        List<String> markviewtip_sale = new ArrayList<>();
        List<String> markviewtip_member = new ArrayList<>();
        List<String> markviewtip_coupon = new ArrayList<>();

        List<String> markviewtip_xcx = new ArrayList<>();
        List<String> markviewtip_mp = new ArrayList<>();
        List<String> markviewtip_czk = new ArrayList<>();

        // Dataset i takes colour i of this table; at most seven datasets are built below, well
        // inside its length.
        String[] char_colors = {"#7cb5ec", "#f7a35c", "#EF9A9A", "#F48FB1", "#CE93D8", "#80DEEA", "#80CBC4", "#A5D6A7", "#C5E1A5",
                "#E6EE9C", "#FFF59D", "#FFE082", "#FFCC80", "#FFAB91", "#BCAAA4",
                "#E57373", "#F06292", "#BA68C8", "#4DD0E1", "#4DB6AC", "#81C784", "#AED581", "#DCE775", "#FFF176", "#FFD54F", "#FFB74D", "#FF8A65", "#A1887F",
                "#EF5350", "#EC407A", "#AB47BC", "#26C6DA", "#26A69A", "#66BB6A", "#9CCC65", "#D4E157", "#FFEE58", "#FFCA28", "#FFA726", "#FF7043", "#8D6E63",
                "#F44336", "#E91E63", "#9C27B0", "#00BCD4", "#00BCD4", "#4CAF50", "#8BC34A", "#CDDC39", "#FFEB3B", "#FFC107", "#FF5722", "#795548"
        };

        // Walks the list from its last element to its first, so x index 0 is the last row; with
        // rows [a, b, c] the entries are c at 0, b at 1 and a at 2, and labels and tips are added
        // in the same order.
        int char_x_index = 0;
        for (Integer i = resultObj.size() - 1; i >= 0; i--) {
            ShopStaticReportData obj = resultObj.get(i);
            // Label is the MM-dd part of rsd_date, so each row needs a date text of at least ten
            // characters.
            String datestr = obj.getRsd_date().substring(5, 10);
            sale_x_quarters.add(datestr);
            member_x_quarters.add(datestr);
            coupon_x_quarters.add(datestr);

            // Only the active tab's series and tips get filled; the others stay empty and are not
            // used below.
            switch (tabType) {
                case "salereport": {
                    // Float.valueOf throws on text that is not a number, so these fields must hold
                    // numeric strings; only the points and coupon values below are given a "0"
                    // fallback.
                    salemoney_x.add(new Entry(char_x_index, Float.valueOf(obj.getRsd_salemoney())));
                    salecount_x.add(new Entry(char_x_index, Float.valueOf(obj.getRsd_salecount())));

                    markviewtip_sale.add(datestr + ":销售额:￥" + obj.getRsd_salemoney() + " :销售" + obj.getRsd_salecount() + "笔");
                    break;
                }
                case "shoukuanreport": {
                    x_line0.add(new Entry(char_x_index, Float.valueOf(obj.getRsd_wexin_pay())));
                    x_line1.add(new Entry(char_x_index, Float.valueOf(obj.getRsd_alipay_pay())));
                    x_line2.add(new Entry(char_x_index, Float.valueOf(obj.getRsd_xianjin_pay())));
                    x_line3.add(new Entry(char_x_index, Float.valueOf(obj.getRsd_shuaka_pay())));
                    x_line4.add(new Entry(char_x_index, Float.valueOf(obj.getRsd_kaquan_pay())));
                    x_line5.add(new Entry(char_x_index, Float.valueOf(obj.getRsd_chuzhika_pay())));
                    // A null or empty points value is charted as 0, while the tip text still shows
                    // the raw value.
                    x_line6.add(new Entry(char_x_index, Float.valueOf((obj.getRsd_intermoney_pay() == null || obj.getRsd_intermoney_pay().equals("")) ? "0" : obj.getRsd_intermoney_pay() )));

                    // Tip text for the payment view is split over several lines with CRLF breaks.
                    markviewtip.add(datestr + ":微信收款" + obj.getRsd_wexin_pay() + "元;\r\n支付宝收款"
                            + obj.getRsd_alipay_pay() + "元;\r\n现金收款" + obj.getRsd_xianjin_pay() + "元;\r\n刷卡收款"
                            + obj.getRsd_shuaka_pay() + "元;\r\n优惠券抵扣" + obj.getRsd_kaquan_pay() + "元;\r\n储值卡抵扣"
                            + obj.getRsd_chuzhika_pay()+ "元;\r\n积分抵扣" + obj.getRsd_intermoney_pay());
                    break;
                }
                case "xcxreport": {
                    xcx_visit_uv_x.add(new Entry(char_x_index, Float.valueOf(obj.getRxd_visit_uv())));
                    xcx_visit_uv_new_x.add(new Entry(char_x_index, Float.valueOf(obj.getRxd_visit_uv_new())));

                    markviewtip_xcx.add(datestr + "访问" + obj.getRxd_visit_uv() + "人;新关注" + obj.getRxd_visit_uv_new() + "人");
                    break;
                }
                case "mpreport": {
                    mp_visit_uv_new_x.add(new Entry(char_x_index, Float.valueOf(obj.getRmd_visit_uv_new())));

                    markviewtip_mp.add(datestr + "新关注" + obj.getRmd_visit_uv_new() + "个粉丝");
                    break;
                }
                case "czkreport": {
                    czk_user_new_x.add(new Entry(char_x_index, Float.valueOf(obj.getRsd_storedcardcount())));
                    markviewtip_czk.add(datestr + "新增" + obj.getRsd_storedcardcount() + "个储值会员");
                    break;
                }
                case "memberreport": {
                    membercount_x.add(new Entry(char_x_index, Float.valueOf(obj.getRsd_fanscount())));
                    markviewtip_member.add(datestr + ":新增会员" + obj.getRsd_fanscount() + "人");
                    break;
                }
                case "couponreport": {
                    // Both coupon counts go through StringUtils.isNull with "0" as the second
                    // argument before parsing, while the tip text uses the raw values.
                    getcouponcount_x.add(new Entry(char_x_index, Float.valueOf(StringUtils.isNull(obj.getRsd_receive_couponcount(), "0"))));
                    usecouponcount_x.add(new Entry(char_x_index, Float.valueOf(StringUtils.isNull(obj.getRsd_use_couponcount(), "0"))));

                    markviewtip_coupon.add(datestr + ":领取" + obj.getRsd_receive_couponcount() + "张;使用" + obj.getRsd_use_couponcount() + "张");
                    break;
                }
            }
            // Advances for every row regardless of tab, keeping each entry's x in step with its
            // label index.
            char_x_index++;
        }
        String[] sale_quarters = sale_x_quarters.toArray(new String[0]);
        String[] ss = member_x_quarters.toArray(new String[0]);

        // Maps an x value to its label by truncating to int, so 2.0 gives sale_quarters[2]; the
        // axis minimum of -1 or any index past the end throws inside the try and yields an empty
        // label.
        IAxisValueFormatter formatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String s = "";
                try {
                    s = sale_quarters[(int) value];
                } catch (Exception ex) {

                }
                return s;
            }
        };

        // A fresh marker per result, fed the same formatter as the axis so the pop-up and axis
        // label name the same day.
        reportMarkerView = new ReportMarkerView(getActivity(), R.layout.custom_marker_view, formatter);
        reportMarkerView.setChartView(lineChar); // For bounds control
        lineChar.setMarker(reportMarkerView); // Set the marker to the char

        XAxis xAxis = lineChar.getXAxis();
        // A step of 1 keeps one label per row and stops fractional positions from repeating a
        // label.
        xAxis.setGranularity(1f); // only intervals of 1 day
        xAxis.setValueFormatter(formatter);

        // Builds one dataset per series of the active tab; a tabType not listed here leaves the
        // chart data empty.
        List<LineDataSet> listDataSet = new LinkedList<>();
        switch (tabType) {
            case "salereport":
                listDataSet.add(new LineDataSet(salemoney_x, "销售额(元)"));
                listDataSet.add(new LineDataSet(salecount_x, "销售笔数(笔)"));
                reportMarkerView.setMarkTipArray(markviewtip_sale);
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
            case "xcxreport":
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
            case "memberreport":
                listDataSet.add(new LineDataSet(membercount_x, "新增会员数(人)"));
                reportMarkerView.setMarkTipArray(markviewtip_member);
                break;
            case "couponreport":
                listDataSet.add(new LineDataSet(getcouponcount_x, "领取数(张)"));
                listDataSet.add(new LineDataSet(usecouponcount_x, "已使用(张)"));
                reportMarkerView.setMarkTipArray(markviewtip_coupon);
                break;
        }

        LineData lineData = new LineData();
        // Every dataset gets one colour for line, circles and fill, plus small grey value text.
        for (Integer i = 0; i < listDataSet.size(); i++) {
            listDataSet.get(i).setColor(Color.parseColor(char_colors[i]));
            listDataSet.get(i).setCircleColor(Color.parseColor(char_colors[i]));
            listDataSet.get(i).setFillColor(Color.parseColor(char_colors[i]));
            listDataSet.get(i).setDrawCircleHole(true);
            listDataSet.get(i).setDrawFilled(true);
            listDataSet.get(i).setValueTextSize(8f);
            listDataSet.get(i).setValueTextColor(Color.GRAY);
            lineData.addDataSet(listDataSet.get(i));
        }
        // Values are printed with DecimalFormat("0"), which rounds half to even: 12.6 shows 13,
        // 12.5 shows 12 and 13.5 shows 14.
        lineData.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> {
            DecimalFormat decimalFormat = new DecimalFormat("0");
            return decimalFormat.format(value);
        });

        // Clears before setting new data and restarts the animation; an empty list sets null data
        // so the chart shows its no-data text.
        lineChar.clear();
        lineChar.animateY(2000);
        if (resultObj.size() <= 0) {
            lineChar.setData(null);
        } else {
            lineChar.setData(lineData);
        }
    }

    /**
     * Builds the per-staff bar chart: one bar group per list element labelled with vs_user; only
     * the salereport tab produces datasets, so other tabs end with empty bar data.
     */
    @Override
    public void getShopReportDgResult(List<ShopStaticReportData> resultObj) {
        ArrayList<BarEntry> salemoney_x = new ArrayList<BarEntry>(); //销售额
        ArrayList<BarEntry> salecount_x = new ArrayList<BarEntry>(); //销量
        ArrayList<BarEntry> pv_x = new ArrayList<BarEntry>(); //访客数
        ArrayList<BarEntry> uv_x = new ArrayList<BarEntry>(); //访问人数
        ArrayList<BarEntry> uvnew_x = new ArrayList<BarEntry>(); //新用户

        ArrayList<String> sale_x_quarters = new ArrayList<>();
        List<String> member_x_quarters = new ArrayList<>();
        List<String> coupon_x_quarters = new ArrayList<>();
        List<String> markviewtip_sale = new ArrayList<>();
        List<String> markviewtip_member = new ArrayList<>();
        List<String> markviewtip_coupon = new ArrayList<>();

        String[] char_colors = {"#7cb5ec", "#f7a35c", "#EF9A9A", "#F48FB1", "#CE93D8", "#80DEEA", "#80CBC4", "#A5D6A7", "#C5E1A5",
                "#E6EE9C", "#FFF59D", "#FFE082", "#FFCC80", "#FFAB91", "#BCAAA4",
                "#E57373", "#F06292", "#BA68C8", "#4DD0E1", "#4DB6AC", "#81C784", "#AED581", "#DCE775", "#FFF176", "#FFD54F", "#FFB74D", "#FF8A65", "#A1887F",
                "#EF5350", "#EC407A", "#AB47BC", "#26C6DA", "#26A69A", "#66BB6A", "#9CCC65", "#D4E157", "#FFEE58", "#FFCA28", "#FFA726", "#FF7043", "#8D6E63",
                "#F44336", "#E91E63", "#9C27B0", "#00BCD4", "#00BCD4", "#4CAF50", "#8BC34A", "#CDDC39", "#FFEB3B", "#FFC107", "#FF5722", "#795548"
        };

        int char_x_index = 0;
        // Same reverse walk as the line chart, so the last staff row gets x 0; sales money and
        // count are parsed for every row whichever tab is active, and the list must not be null.
        for (Integer i = resultObj.size() - 1; i >= 0; i--) {
            ShopStaticReportData obj = resultObj.get(i);
            String datestr = obj.getVs_user();
            sale_x_quarters.add(datestr);
            member_x_quarters.add(datestr);
            coupon_x_quarters.add(datestr);

            markviewtip_sale.add(datestr + ":销售额:￥" + obj.getRsd_salemoney() + " 销售" + obj.getRsd_salecount() + "笔");

            salemoney_x.add(new BarEntry(char_x_index, Float.valueOf(obj.getRsd_salemoney())));
            salecount_x.add(new BarEntry(char_x_index, Float.valueOf(obj.getRsd_salecount())));
            char_x_index++;
        }
        String[] sale_quarters = sale_x_quarters.toArray(new String[0]);
        String[] ss = member_x_quarters.toArray(new String[0]);

        // Same truncating label lookup as the line chart, mapping out-of-range x to an empty
        // label.
        IAxisValueFormatter formatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String s = "";
                try {
                    s = sale_quarters[(int) value];
                } catch (Exception ex) {
                }
                return s;
            }
        };

        // Replaces the field with a marker bound to the bar chart, dropping the line chart's
        // marker reference from the field.
        reportMarkerView = new ReportMarkerView(getActivity(), R.layout.custom_marker_view, formatter);
        reportMarkerView.setChartView(barChart); // For bounds control
        barChart.setMarker(reportMarkerView); // 添加标注文字

        XAxis xAxis = barChart.getXAxis();//获取x轴
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴数据是在上方还是下方
        xAxis.setDrawGridLines(false);//是否绘制X轴表格线
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(formatter); //设置轴的值

        List<BarDataSet> listDataSet = new LinkedList<>();
        switch (tabType) {
            case "salereport":
                listDataSet.add(new BarDataSet(salemoney_x, "销售额(元)"));
                listDataSet.add(new BarDataSet(salecount_x, "销售笔数(笔)"));
                reportMarkerView.setMarkTipArray(markviewtip_sale);
                break;
        }

        ArrayList<IBarDataSet> threebardata = new ArrayList<>();
        for (Integer i = 0; i < listDataSet.size(); i++) {
            listDataSet.get(i).setColor(Color.parseColor(char_colors[i]));
            listDataSet.get(i).setValueTextSize(8f);
            listDataSet.get(i).setValueTextColor(Color.GRAY);
            threebardata.add(listDataSet.get(i));
        }

        BarData barData = new BarData(threebardata);

        barData.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> {
            DecimalFormat decimalFormat = new DecimalFormat("0");
            return decimalFormat.format(value);
        });

        barChart.clear();
        barChart.animateY(2000);

        // Range runs from -1 to the row count so bars at 0..n-1 keep a free slot at each side;
        // with 3 staff the axis spans -1 to 3 and bars sit at 0, 1 and 2.
        int YColumnsCount = resultObj.size();
        float barWidth = 0.4f;

        barData.setBarWidth(barWidth);
        xAxis.setAxisMaximum(YColumnsCount);
        xAxis.setAxisMinimum(-1f);
        // Left axis also starts at -1, so zero-valued bars sit slightly above the chart bottom.
        barChart.getAxisLeft().setAxisMinimum(-1f);

        // More than five staff rotates the names by -60 degrees so they fit; five or fewer keep
        // them level.
        if (YColumnsCount > 5) {
            xAxis.setLabelRotationAngle(-60F);
        } else {
            xAxis.setLabelRotationAngle(0F);
        }

        if (resultObj.size() <= 0) {
            barChart.setData(null);
        } else {
            barChart.setData(barData);
        }
        // Forces a redraw after the data and axis changes.
        barChart.invalidate();
    }

    /**
     * Part of the shared view contract; this screen ignores it and those that follow up to
     * getStoreNameResult.
     */
    @Override
    public void getMemberInfoResult(MemberVipData memberVipData) {

    }

    @Override
    public void getStoreOrderDataResult(int resultCode, String errorMessage, Object certList) {

    }

    @Override
    public void getIndustryShopMallResult(int resultCode, String errorMessage, Object certList) {

    }

    @Override
    public void getShopStoreStateResult(int resultCode, String errorMessage, Object certList) {

    }

    @Override
    public void SubmitStoreRzPay(int resultCode, String errorMessage, Object storePayData) {

    }

    @Override
    public void getNoticeListResult(List<HelpListData> resultObj) {

    }

    @Override
    public void getStoreConfigResult(List<StoreConfigData> resultObj) {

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
    public void getStoreNameResult(StoreListData storeNameData) {

    }

    /**
     * Starts a thread whose only job is to post mRunnable to mHandler, so the requests themselves
     * are fired from mHandler's thread; several calls queue several posts and the first run
     * removes the rest.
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
     * Opens a picker preset to the date in the clicked field and writes the chosen date back in
     * yyyy-MM-dd form.
     */
    private void showDatePickerDialog(int id) {
        Calendar c = Calendar.getInstance();
        // Same pattern as the text written by onDateSet, so a date set here parses back cleanly
        // next time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        switch (id) {
            case R.id.et_enddate:
                Date date = null;
                try {
                    date = sdf.parse(etEnddate.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                c.setTime(date);
                break;
            case R.id.et_startdate:
                Date date2 = null;
                try {
                    date2 = sdf.parse(etStartdate.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                c.setTime(date2);
                break;
        }

        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Month arrives zero-based and both parts are padded to two digits; monthOfYear 2
                // with day 5 becomes "03" and "05".
                String month = (monthOfYear + 1) >= 10 ? ("" + (monthOfYear + 1)) : "0" + (monthOfYear + 1);
                String day = (dayOfMonth >= 10) ? ("" + dayOfMonth) : "0" + dayOfMonth;
                String dateStr = year + "-" + month + "-" + day;

                // Reloads only when the chosen date differs from the field's current text, so
                // confirming the same date sends no request.
                boolean loaddata = false;
                switch (id) {
                    case R.id.et_enddate:
                    case R.id.iv_icon_edate:
                        if (dateStr.equals(etEnddate.getText().toString())) {
                            loaddata = false;
                        } else {
                            loaddata = true;
                        }
                        etEnddate.setText(dateStr);
                        break;
                    case R.id.et_startdate:
                        if (dateStr.equals(etStartdate.getText().toString())) {
                            loaddata = false;
                        } else {
                            loaddata = true;
                        }
                        etStartdate.setText(dateStr);
                        break;
                }
                if (loaddata) {
                    loadShopData();
                }
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Switches the member report between its shop, xcx, mp and czk sub-tabs: each set flag checks
     * its radio button, sets tabType and the title, and shows only its own sections.
     */
    private void toggleTwoTabChange(boolean tab_shop, boolean tab_xcx, boolean tab_mp, boolean tab_czk) {
        // If more than one flag is true the later blocks run last, so their tabType and visibility
        // win.
        if (tab_shop) {
            rbTabMp.setChecked(false);
            rbTabXcx.setChecked(false);
            rbTabShop.setChecked(true);
            rbTabCzk.setChecked(false);

            tabType = "memberreport";
            tvGkTitle.setText(getContext().getResources().getString(R.string.base_data));
            llStaticMember.setVisibility(View.VISIBLE);
            llDataDetailMember.setVisibility(View.VISIBLE);
            llStaticXcx.setVisibility(View.GONE);
            llDataDetailXcx.setVisibility(View.GONE);
            // The guide picker shows on the shop and czk sub-tabs and hides on xcx and mp.
            tvGuideName.setVisibility(View.VISIBLE);
            ivIconGuide.setVisibility(View.VISIBLE);
            llStaticMp.setVisibility(View.GONE);
            llDataDetailMp.setVisibility(View.GONE);
            llStaticCzk.setVisibility(View.GONE);
            llDataDetailCzk.setVisibility(View.GONE);
        }
        if (tab_xcx) {
            rbTabXcx.setChecked(true);
            rbTabShop.setChecked(false);
            rbTabMp.setChecked(false);
            rbTabCzk.setChecked(false);

            tabType = "xcxreport";
            tvGkTitle.setText("昨日概况");
            llStaticMember.setVisibility(View.GONE);
            llDataDetailMember.setVisibility(View.GONE);
            llStaticXcx.setVisibility(View.VISIBLE);
            llDataDetailXcx.setVisibility(View.VISIBLE);
            tvGuideName.setVisibility(View.GONE);
            ivIconGuide.setVisibility(View.GONE);
            llStaticMp.setVisibility(View.GONE);
            llDataDetailMp.setVisibility(View.GONE);
            llStaticCzk.setVisibility(View.GONE);
            llDataDetailCzk.setVisibility(View.GONE);
        }
        if (tab_mp) {
            rbTabXcx.setChecked(false);
            rbTabShop.setChecked(false);
            rbTabMp.setChecked(true);
            rbTabCzk.setChecked(false);

            tabType = "mpreport";
            tvGkTitle.setText("昨日概况");
            llStaticMember.setVisibility(View.GONE);
            llDataDetailMember.setVisibility(View.GONE);
            llStaticXcx.setVisibility(View.GONE);
            llDataDetailXcx.setVisibility(View.GONE);
            tvGuideName.setVisibility(View.GONE);
            ivIconGuide.setVisibility(View.GONE);
            llStaticMp.setVisibility(View.VISIBLE);
            llDataDetailMp.setVisibility(View.VISIBLE);
            llStaticCzk.setVisibility(View.GONE);
            llDataDetailCzk.setVisibility(View.GONE);
        }
        if (tab_czk) {
            rbTabXcx.setChecked(false);
            rbTabShop.setChecked(false);
            rbTabMp.setChecked(false);
            rbTabCzk.setChecked(true);

            tabType = "czkreport";
            tvGkTitle.setText("昨日概况");
            llStaticMember.setVisibility(View.GONE);
            llDataDetailMember.setVisibility(View.GONE);
            llStaticXcx.setVisibility(View.GONE);
            llDataDetailXcx.setVisibility(View.GONE);
            tvGuideName.setVisibility(View.VISIBLE);
            ivIconGuide.setVisibility(View.VISIBLE);
            llStaticMp.setVisibility(View.GONE);
            llDataDetailMp.setVisibility(View.GONE);
            llStaticCzk.setVisibility(View.VISIBLE);
            llDataDetailCzk.setVisibility(View.VISIBLE);
        }

        // Redraws from the cached list; counters for every sub-tab were already filled by
        // getShopDataResult, so no request is needed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandlerStatic.post(mRunnableStatic);
            }
        }).start();
    }

    /**
     * Switches the sales report sub-tabs: shop and yuangong both use salereport but only yuangong
     * shows the bar chart, while shoukuan charts the payment series.
     */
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
     * Switches the top-level report between sale, member and coupon, hiding the bar chart first so
     * only the yuangong sub-tab can show it again.
     */
    public void toggleTabChange(boolean tab_sale, boolean tab_member, boolean tab_coupon) {
        barChart.setVisibility(View.GONE);
        if (tab_sale) {
            tabType = "salereport";
            tvGkTitle.setText(getContext().getResources().getString(R.string.base_data));
            llStaticMember.setVisibility(View.GONE);
            llDataDetailMember.setVisibility(View.GONE);
            llDataDetailCoupon.setVisibility(View.GONE);
            llStaticXcx.setVisibility(View.GONE);
            llDataDetailXcx.setVisibility(View.GONE);
            tvGuideName.setVisibility(View.VISIBLE);
            ivIconGuide.setVisibility(View.VISIBLE);
            llTwoTab.setVisibility(View.GONE);
            llStaticMp.setVisibility(View.GONE);
            llDataDetailMp.setVisibility(View.GONE);
            llDataDetailCzk.setVisibility(View.GONE);
            llStaticCzk.setVisibility(View.GONE);

            // Delegates to the sale shop sub-tab, which posts its own redraw, so this path queues
            // two redraw requests; mRunnableStatic removes a copy that is still queued when it
            // runs.
            toggleSaleTwoTabChange(true, false, false);
        }
        if (tab_member) {
            tabType = "memberreport";
            llStaticMember.setVisibility(View.VISIBLE);
            tvGkTitle.setText(getContext().getResources().getString(R.string.base_data));
            llDataDetailMember.setVisibility(View.VISIBLE);
            llDataDetailCoupon.setVisibility(View.GONE);
            llStaticXcx.setVisibility(View.GONE);
            llDataDetailXcx.setVisibility(View.GONE);
            tvGuideName.setVisibility(View.VISIBLE);
            ivIconGuide.setVisibility(View.VISIBLE);
            // Only the member report shows the sub-tab bar.
            llTwoTab.setVisibility(View.VISIBLE);

            // Entering the member report always resets it to its shop sub-tab.
            toggleTwoTabChange(true, false, false, false);
        }
        if (tab_coupon) {
            tabType = "couponreport";
            tvGkTitle.setText(getContext().getResources().getString(R.string.base_data));
            llStaticMember.setVisibility(View.GONE);
            llDataDetailMember.setVisibility(View.GONE);
            llDataDetailCoupon.setVisibility(View.VISIBLE);
            llStaticXcx.setVisibility(View.GONE);
            llDataDetailXcx.setVisibility(View.GONE);
            tvGuideName.setVisibility(View.VISIBLE);
            ivIconGuide.setVisibility(View.VISIBLE);
            llTwoTab.setVisibility(View.GONE);
            llStaticMp.setVisibility(View.GONE);
            llDataDetailMp.setVisibility(View.GONE);
            llDataDetailCzk.setVisibility(View.GONE);
            llStaticCzk.setVisibility(View.GONE);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandlerStatic.post(mRunnableStatic);
            }
        }).start();
    }

    /**
     * Routes every bound click: guide picker, date fields, sub-tabs, preset ranges and the counter
     * tiles that open web lists.
     */
    @OnClick({R.id.rb_date_qitian, R.id.rb_date_sanshitian, R.id.et_startdate, R.id.et_enddate,
            R.id.tv_guide_name, R.id.iv_icon_guide, R.id.ll_membercount_total, R.id.ll_membercount_today,
            R.id.rb_tab_shop, R.id.rb_tab_xcx, R.id.rb_tab_mp, R.id.rb_tab_czk, R.id.rb_date_zuori})
    public void onViewClicked(View view) {
        String Url = "";
        switch (view.getId()) {
            case R.id.iv_icon_guide:
            case R.id.tv_guide_name:
                // Same permission test as setGuideList; without the shopreport flag only a toast
                // is shown.
                if (MenuAuthMap == null || MenuAuthMap.size() <= 0 || !"1".equals(MenuAuthMap.get("shopreport"))) {
                    showToast("您还没有查看报表的权限哦!");
                } else {
                    String[] heightArray = guidearrays.toArray(new String[0]); // 要传入字符串数组，所以要转化下
                    // The dialog lists guidearrays, so index 0 is the all-staff entry and index i
                    // is guideList entry i - 1.
                    DialogUtil.showDialogList(getActivity(), heightArray, (dialogInterface, i) -> {
                        String sel_vs_id;
                        if (i == 0) {
                            sel_vs_id = "0";
                            tvGuideName.setText("所有导购");
                        } else {
                            sel_vs_id = guideList.get(i - 1).getVs_id();
                            tvGuideName.setText(guideList.get(i - 1).getVs_user());
                        }

                        // Reloads only when the selection changed, so picking the current entry
                        // sends no request.
                        if (!vs_id.equals(sel_vs_id)) {
                            vs_id = sel_vs_id;
                            loadShopData();
                        }
                    }).show();
                }
                break;
            case R.id.et_startdate:
                showDatePickerDialog(view.getId());
                break;
            case R.id.et_enddate:
                showDatePickerDialog(view.getId());
                break;
            case R.id.rb_tab_shop:
                toggleTwoTabChange(true, false, false, false);
                break;
            case R.id.rb_tab_sale_shop:
                toggleSaleTwoTabChange(true, false, false);
                break;
            case R.id.rb_tab_czk:
                toggleTwoTabChange(false, false, false, true);
                break;
            case R.id.rb_tab_sale_yuangong:
                toggleSaleTwoTabChange(false, true, false);
                break;
            case R.id.rb_tab_shoukuan:
                toggleSaleTwoTabChange(false, false, true);
                break;
            case R.id.rb_tab_xcx:
                toggleTwoTabChange(false, true, false, false);
                break;
            case R.id.rb_tab_mp:
                toggleTwoTabChange(false, false, true, false);
                break;
            // Presets rewrite both date fields and reload at once: seven days is offset -7 to -1,
            // thirty days -30 to -1, yesterday -1 to -1.
            case R.id.rb_date_qitian:
                rbDateQitian.setChecked(true);
                rbDateSanshitian.setChecked(false);
                rbDateZuori.setChecked(false);
                etStartdate.setText(DateUtil.getDateAdd("", -7));
                etEnddate.setText(DateUtil.getDateAdd("", -1));
                loadShopData();
                break;
            case R.id.rb_date_sanshitian:
                rbDateQitian.setChecked(false);
                rbDateSanshitian.setChecked(true);
                rbDateZuori.setChecked(false);
                etStartdate.setText(DateUtil.getDateAdd("", -30));
                etEnddate.setText(DateUtil.getDateAdd("", -1));
                loadShopData();
                break;
            case R.id.rb_date_zuori:
                rbDateZuori.setChecked(true);
                rbDateQitian.setChecked(false);
                rbDateSanshitian.setChecked(false);
                etStartdate.setText(DateUtil.getDateAdd("", -1));
                etEnddate.setText(DateUtil.getDateAdd("", -1));
                loadShopData();
                break;
            // Counter tiles pick a web list address; the today tile limits it to todayDate from
            // 00:00:00 to 23:59:59 and appends the current staff filter.
            case R.id.ll_membercount_total:
                Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=memberlist";
                break;
            case R.id.ll_membercount_today:
                Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=memberlist&sdate="+todayDate+" 00:00:00&edate="+todayDate+" 23:59:59&from=report&vsid="+(vs_id == "0" ? "" : vs_id);
                break;
            case R.id.ll_coupon_total:
            case R.id.ll_use_couponcount:
            case R.id.ll_rec_couponcount:
                Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=couponyy&from=report";
                break;
            case R.id.ll_salecount:
            case R.id.ll_salemoney:
                Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=saleorder&sdate=2018-01-01 00:00:00&edate="+todayDate+" 23:59:59&from=report&vsid="+(vs_id == "0" ? "" : vs_id);
                break;
            case R.id.ll_salecount_today:
            case R.id.ll_salemoney_today:
                Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=saleorder&sdate="+todayDate+" 00:00:00&edate="+todayDate+" 23:59:59&from=report&vsid="+(vs_id == "0" ? "" : vs_id);
                break;
        }

        // Only cases that assigned an address open the web view; tab, date and guide clicks leave
        // Url as its initial value and open nothing.
        if (Url != "") {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("basebean", Url);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Only stores the id; the new filter is used on the next loadShopData call.
     */
    public void setVsId(String vs_id) {
        this.vs_id = vs_id;
    }

    /**
     * Only stores the id; mRunnable copies it into the model on the next load.
     */
    public void setSid(String sid) {
        this.sid = sid;
    }
}
