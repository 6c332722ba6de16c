/*
 * Drives a store report screen. The user picks a tab, a guide, a data source, a date range and a
 * chart scale. The fragment writes those choices into one shared FragmentModel, hands it to
 * FragmentPresenter and draws what arrives through the FragmentContract.View callbacks into text
 * views, list adapters and line, bar and radar charts. Each reload path is a Runnable that a
 * throwaway thread posts to its own Handler, and each run reads the bound date fields and the sid,
 * vs_id and source fields at the moment it runs. The last daily report is cached so that a tab
 * switch can redraw it under the new tabType without a new request. The member list grows by one
 * row per load, tracked by the count field.
 */
package com.cytatix.wodada.ui.fragment;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.Unbinder;
import com.cytatix.wodada.MainActivity;
import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseConfig;
import com.cytatix.wodada.base.BaseFragmentPresenter;
import com.cytatix.wodada.bean.GuideData;
import com.cytatix.wodada.bean.MemberAnalysisData;
import com.cytatix.wodada.bean.ShopStaticReportData;
import com.cytatix.wodada.mvp.contract.FragmentContract;
import com.cytatix.wodada.mvp.model.FragmentModel;
import com.cytatix.wodada.mvp.presenter.FragmentPresenter;
import com.cytatix.wodada.ui.Adapter.MemberAnalysisAdapter;
import com.cytatix.wodada.ui.Adapter.ShopReportChuzhiAdapter;
import com.cytatix.wodada.ui.Adapter.ShopReportSaleAdapter;
import com.cytatix.wodada.ui.Adapter.ShopReportShoukuanAdapter;
import com.cytatix.wodada.ui.activity.ReportMarkerView;
import com.cytatix.wodada.util.DateUtil;
import com.cytatix.wodada.widget.MyScrollView;
import com.cytatix.wodada.widget.custom.RoundProgressBar;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import butterknife.ButterKnife;
import com.cytatix.wodada.ui.activity.WebViewActivity;
import com.cytatix.wodada.util.PixAndDpUtil;
import com.sunfusheng.marqueeview.Utils;
import android.graphics.Color;
import com.cytatix.wodada.bean.StoreStaticData;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.cytatix.wodada.util.StringUtils;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import java.text.DecimalFormat;
import java.util.LinkedList;
import com.cytatix.wodada.bean.HelpListData;
import com.cytatix.wodada.bean.MemberVipData;
import com.cytatix.wodada.bean.StoreConfigData;
import com.cytatix.wodada.bean.YungYingAnalysisData;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.cytatix.wodada.bean.CharScaleData;
import com.cytatix.wodada.bean.StoreListData;
import android.app.DatePickerDialog;
import android.widget.DatePicker;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import android.widget.Toast;
import butterknife.OnClick;
import com.cytatix.wodada.util.DialogUtil;

/**
 * Report screen with sales, stored-value, collection and member sections. Each reload is a
 * Runnable posted to its own Handler, and all of them write into the single fragmentModel before
 * calling the presenter. Any field a runnable does not set carries over from the previous run.
 * Shop report screen with four sections: sales, member analysis, receipts and stored-value use.
 * Each section has its own date range and list, plus a sticky filter bar and a popup explaining
 * the metrics.
 * Report screen holding the sales, stored-value and payment charts for the store or a single
 * guide. The presenter delivers its results through the FragmentContract.View callbacks below.
 * Handles the shop report results: fills the tab adapters, builds chart points and
 * marker tips, and draws the line charts.
 * Sales report fragment. It shows a bar chart of sale money and sale count per item, today's
 * figures with a radar chart, and month, year and total figures. The other contract callbacks are
 * empty here.
 * Report screen that switches between sales, member and coupon panels by showing or hiding bound
 * views, and keeps the current report key in tabType.
 * Report screen with a shop sales section, a member analysis list and shoukuan and chuzhi
 * sections. Each section has its own start and end date fields and preset range buttons, and every
 * preset writes both dates before it reloads that section.
 */
public class ReportSalasFragment extends BaseFragmentPresenter<FragmentPresenter> implements FragmentContract.View {

    private static final String TAG = "ReportSalasFragment";
    /**
     * Written by every reload runnable and passed to the presenter through setModel before each
     * batch of requests. All handlers are created in field initializers on the thread that builds
     * the fragment, so they share one looper and the runnables never write this object at the same
     * time.
     */
    FragmentModel fragmentModel = new FragmentModel();
    /**
     * Built with this fragment as its view when the fragment object is constructed, which is
     * before finishCreateView binds any widget.
     */
    FragmentPresenter fragmentPresenter = new FragmentPresenter(this);

    /**
     * One adapter per list, each created in finishCreateView. getShopReportResult gives the whole
     * report to the sale, shoukuan or chuzhi adapter according to tabType. getMemberAnalysisList
     * feeds the member adapter one row at a time.
     */
    private ShopReportSaleAdapter shopReportSaleAdapter;
    private ShopReportChuzhiAdapter shopReportChuzhiAdapter;
    private ShopReportShoukuanAdapter shoukuanAdapter;
    private MemberAnalysisAdapter memberAnalysisAdapter;

    /**
     * Static handle to the live instance. finishCreateView sets it, and onDestroyView clears it
     * only when it still points at this object.
     */
    public static ReportSalasFragment reportFragment;
    /**
     * Labels for the guide dialog. Index 0 holds the fixed first label and index i + 1 holds the
     * user name of guideList entry i, which is why the dialog handler reads guideList.get(which -
     * 1).
     */
    List<String> guidearrays = new ArrayList<String>();
    /**
     * Latest list from setGuideList, in the same order as guidearrays without its first entry.
     */
    List<GuideData> guideList;
    /**
     * Last report list drawn by getShopReportResult. mRunnableStatic replays it after a tab change
     * without a new report request. Until the first report arrives it is null, and the replay then
     * draws nothing because getShopReportResult ignores a null list.
     */
    List<ShopStaticReportData> ShopStaticReportDataList;
    /**
     * Start and end of the shop range. mRunnable and mRunnableShopCharScale read them when they
     * run, and the date picker parses them back as yyyy-MM-dd.
     */
    @BindView(R.id.et_startdate)
    EditText etStartdate;
    @BindView(R.id.et_enddate)
    EditText etEnddate;
    /**
     * Data-source filter that mRunnable, mRunnableShopCharScale and mRunnableMember write into the
     * model. The three source buttons set it to an empty string, offline or online.
     */
    String source = "";
    /**
     * Copied from BaseConfig.Sid once, when the fragment is constructed. A later change to
     * BaseConfig.Sid does not reach this field.
     * Starts from the value BaseConfig.Sid has when the fragment is built. setSid replaces it
     * later.
     */
    String sid = BaseConfig.Sid;
    /**
     * Guide currently shown. Starts at "0", so the first real guide id from setGuideList always
     * counts as a change and triggers a reload.
     * "0" stands for all guides. It is the value the guide dialog stores for its first row.
     */
    String vs_id = "0";
    /**
     * Any value other than "chuzhireport" skips the stored-value reload in setGuideList.
     * Selects which bar data sets the report builds.
     * Holds the key of the current report. Every toggle method overwrites it. The values set here
     * are salereport, memberreport, xcxreport, mpreport, czkreport, shoukuanreport, chuzhireport
     * and couponreport.
     */
    String tabType = "salereport";
    /**
     * Computed once, when the fragment is constructed, and never refreshed afterwards.
     * Computed once, when the fragment is created. If the screen stays open past midnight, the
     * "today" links keep the earlier date.
     */
    String todayDate = DateUtil.getDateAdd("", 0);
    /**
     * Date range of the chuzhi section. mRunnableChuzhi is the only runnable that reads it.
     */
    @BindView(R.id.et_startdate_chuzhi)
    EditText etStartdateChuzhi;
    @BindView(R.id.et_enddate_chuzhi)
    EditText etEnddateChuzhi;
    /**
     * Radar for the today figures, filled by getTodayYingYeAnalysisList.
     */
    @BindView(R.id.radarChart)
    RadarChart radarChart;
    /**
     * Per-guide bar chart filled by getShopReportDgResult. Among the shown code, only the staff
     * sub-tab makes it visible.
     */
    @BindView(R.id.barChart)
    BarChart barChart;
    /**
     * Bar charts for the hour scale, the first for sale money and the second for sale count. The
     * hour button makes them visible, and every other scale or preset button hides them again.
     */
    @BindView(R.id.HorizontalBarChart)
    HorizontalBarChart HorizontalBarChart;
    @BindView(R.id.HorizontalBarChart2)
    HorizontalBarChart HorizontalBarChart2;
    /**
     * Radar for the chosen range, filled by getCustomYingYeAnalysisList.
     */
    @BindView(R.id.customRadarChart)
    RadarChart customRadarChart;
    @BindView(R.id.iv_bg_rader)
    ImageView ivBgRader;
    @BindView(R.id.iv_bg_customRader)
    ImageView ivBgCustomRader;
    /**
     * Main line charts. lineChar takes the first group of data sets and lineChar2 the second, for
     * example sale money and sale count on the sale tab.
     */
    @BindView(R.id.lineChar)
    LineChart lineChar;
    @BindView(R.id.lineChar2)
    LineChart lineChar2;

    /**
     * Line charts of the chuzhi and shoukuan sections. getShopReportResult sets one LineData
     * object on lineChar, lineCharShoukuan and lineCharChuzhi, and a second on lineChar2 and
     * lineCharChuzhi2, so the chart the current tab leaves visible decides what the user sees.
     */
    @BindView(R.id.lineChar_chuzhi)
    LineChart lineCharChuzhi;
    @BindView(R.id.lineChar2_chuzhi)
    LineChart lineCharChuzhi2;
    @BindView(R.id.lineChar_shoukuan)
    LineChart lineCharShoukuan;
    /**
     * Marker popups for the line and bar charts. Every render builds new ones, so a tip list set
     * on an earlier marker goes away with that marker.
     */
    ReportMarkerView reportMarkerView;
    ReportMarkerView reportMarkerView2;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Data-source row. toggleSaleTwoTabChange shows it on the shop and staff tabs and sets it
     * INVISIBLE on the other two, so it keeps its space in the layout.
     */
    @BindView(R.id.rg_data_source)
    RadioGroup rgDataSource;
    @BindView(R.id.rb_all_data_source)
    RadioButton rbAllDataSource;
    @BindView(R.id.rb_online_source)
    RadioButton dataOnlineSource;
    @BindView(R.id.rb_offline_source)
    RadioButton dataOfflineSource;
    @BindView(R.id.data_source)
    TextView tvdataSource;
    @BindView(R.id.tv_guide_name)
    TextView tvGuideName;
    @BindView(R.id.iv_icon_guide)
    ImageView ivIconGuide;
    /**
     * Scale buttons. mRunnableShopCharScale maps the checked one to groupByType, and
     * getCustomYingYeCharScaleList reads rbDateHour and rbDateDay to pick the chart kind and the
     * label form.
     */
    @BindView(R.id.rb_date_day)
    RadioButton rbDateDay;
    @BindView(R.id.rb_date_week)
    RadioButton rbDateWeek;
    @BindView(R.id.rb_date_month)
    RadioButton rbDateMonth;
    @BindView(R.id.rb_date_year)
    RadioButton rbDateYear;
    @BindView(R.id.rg_date_range)
    RadioGroup rgDateRange;
    @BindView(R.id.ll_total_yingye)
    LinearLayout llTotalYingye;
    @BindView(R.id.ll_today_yingye)
    LinearLayout llTodayYingye;
    @BindView(R.id.ll_year_yingye)
    LinearLayout llYearYingye;
    /**
     * Switches between the year block and the total block, using the listener installed in
     * finishCreateView.
     */
    @BindView(R.id.rg_yingye_this_year)
    RadioGroup rgYingYeThisYear;
    /**
     * Round progress of the today block, set to the integer part of getSaledachelv.
     */
    @BindView(R.id.pb_dacheng)
    RoundProgressBar pbDacheng;
    @BindView(R.id.custom_pb_dacheng)
    RoundProgressBar customPbDacheng;
    @BindView(R.id.ll_gk_default)
    LinearLayout llGkDefault;
    @BindView(R.id.ll_saledata)
    LinearLayout llSaledata;
    @BindView(R.id.ll_static_shoukuan)
    LinearLayout llStaticShoukuan;
    /**
     * Usual parent of llCustomnalysisingye. The scroll listener moves that bar from here into
     * llFixed and back.
     */
    @BindView(R.id.inside_fixed_bar_parent)
    LinearLayout insideFixedBarParent;
    @BindView(R.id.inside_fixed_bar_parent_head)
    LinearLayout insideFixedBarParentHead;
    /**
     * Container that holds the filter bar while the page is scrolled past topHeight, so the bar
     * stays on screen.
     */
    @BindView(R.id.ll_fixed_parent)
    LinearLayout llFixed;
    @BindView(R.id.tv_updatetip)
    TextView tvUpdatetip;
    /**
     * One row per day of the sale report. Tapping a row opens a web report for that day.
     */
    @BindView(R.id.rv_data_detail_sale_recycler)
    RecyclerView rvDataDetailSaleRecycler;
    @BindView(R.id.ll_sales_yingye_analysis)
    LinearLayout llSalesYingyeAnalysis;
    @BindView(R.id.ll_sales_shoukuan_analysis)
    LinearLayout llSalesShoukuanAnalysis;
    @BindView(R.id.ll_data_detail_shoukuan)
    LinearLayout llDataDetailShoukuan;
    @BindView(R.id.ll_two_tab_sale)
    LinearLayout llTwoTabSale;
    @BindView(R.id.ll_data_detail_sale)
    LinearLayout llDataDetailSale;
    @BindView(R.id.rb_tab_shoukuan)
    RadioButton rbTabShoukuan;
    @BindView(R.id.tv_tab_shoukuan_inter)
    TextView tvTabShoukuanInter;
    @BindView(R.id.tv_tab_shoukuan_heji)
    TextView tvTabShoukuanHeji;
    @BindView(R.id.tv_tab_shoukuan_chuzhika)
    TextView tvTabShoukuanChuzhika;

    //现金&POS刷卡
    @BindView(R.id.tv_tab_shoukuan_xianjin)
    TextView tvTabShoukuanXianjin;
    @BindView(R.id.tv_tab_shoukuan_shuaka)
    TextView tvTabShoukuanShuaka;
    @BindView(R.id.tv_tab_shoukuan_kaquan)
    TextView tvTabShoukuanKaquan;
    @BindView(R.id.tv_tab_shoukuan_weixin)
    TextView tvTabShoukuanWeixin;
    @BindView(R.id.tv_tab_shoukuan_alipay)
    TextView tvTabShoukuanAlipay;
    /**
     * Views of the total block. getTotalYingYeAnalysisList puts getSaledanshu here, getSalemoney
     * into tvNumberYingye and getKedanjia into tvTotalAverageYingyeMoney.
     */
    @BindView(R.id.count_total_yingye)
    TextView tvTotalNumberYingye;
    @BindView(R.id.number_yingye)
    TextView tvNumberYingye;
    @BindView(R.id.total_average_yingye_money)
    TextView tvTotalAverageYingyeMoney;
    @BindView(R.id.total_yingye_month)
    TextView tvTotalYingyeMonth;
    @BindView(R.id.number_yingye_month)
    TextView tvNumberYingyeMonth;
    @BindView(R.id.average_yingye_month)
    TextView tvAverageYingyeMonth;
    @BindView(R.id.tv_today_yingye_huanbi)
    TextView tvTodayHuanbi;
    @BindView(R.id.tv_today_yingye_tongbi)
    TextView tvTodayTongbi;
    @BindView(R.id.tv_today_yingye_mubiao)
    TextView tvTodayMubiao;
    @BindView(R.id.tv_today_yingye_dacheng)
    TextView tvTodayDacheng;
    @BindView(R.id.tv_today_yingye_salemoney)
    TextView tvTodaySaleMoney;
    @BindView(R.id.tv_today_yingye_storedcardmoney)
    TextView tvTodayStoredCardMoney;
    @BindView(R.id.tv_today_yingye_storedcardpaymoney)
    TextView tvTodayStoredCardPayMoney;
    @BindView(R.id.tv_custom_yingye_huanbi)
    TextView tvCustomHuanbi;
    @BindView(R.id.tv_custom_yingye_tongbi)
    TextView tvCustomTongbi;
    @BindView(R.id.tv_custom_yingye_mubiao)
    TextView tvCustomMubiao;
    @BindView(R.id.tv_custom_yingye_dacheng)
    TextView tvCustomDacheng;
    @BindView(R.id.tv_custom_yingye_salemoney)
    TextView tvCustomSaleMoney;
    @BindView(R.id.tv_custom_yingye_storedcardmoney)
    TextView tvCustomStoredCardMoney;
    @BindView(R.id.tv_custom_yingye_storedcardpaymoney)
    TextView tvCustomStoredCardPayMoney;
    @BindView(R.id.tv_custom_yingye_storedcardzhanbi)
    TextView tvCustomStoredZhanbi;
    @BindView(R.id.tv_today_yingye_storedcardzhanbi)
    TextView tvTodayStoredZhanbi;
    @BindView(R.id.tv_custom_yingye_vipzhanbi)
    TextView tvCustomVipZhanbi;
    @BindView(R.id.tv_today_yingye_vipzhanbi)
    TextView tvTodayVipZhanbi;
    @BindView(R.id.tv_custom_yingye_yushou)
    TextView tvCustomYushu;
    @BindView(R.id.tv_today_yingye_yushou)
    TextView tvTodayYushu;
    @BindView(R.id.ll_yingye)
    LinearLayout llYingye;
    @BindView(R.id.sv_scrollview)
    MyScrollView svScrollview;
    @BindView(R.id.count_total_yingye_this_year)
    TextView tvTotalYingyeYear;
    @BindView(R.id.total_average_yingye_money_this_year)
    TextView tvAverageYingyeYear;
    @BindView(R.id.number_yingye_this_year)
    TextView tvNumberYingyeYear;
    /**
     * Member rows, added one per load by getMemberAnalysisList.
     */
    @BindView(R.id.recycleview_member_analysis)
    RecyclerView recycleviewMemberAnalysis;
    /**
     * Member range, read by mRunnableMember when it runs.
     */
    @BindView(R.id.et_startdate_member)
    EditText etStartdateMember;
    @BindView(R.id.et_enddate_member)
    EditText etEnddateMember;
    /**
     * Last list delivered to getMemberAnalysisList. The reset paths clear it together with the
     * adapter and set count back to 0.
     */
    List<MemberAnalysisData> memberAnalysisList;
    @BindView(R.id.ll_sales_member_analysis)
    LinearLayout llSalesMemberAnalysis;
    /**
     * Visible while the last delivered list has more rows than count. Pressing it sets
     * clickFromMore and runs the member load again without a reset.
     */
    @BindView(R.id.member_analysis_more)
    Button memberAnalysisMore;
    @BindView(R.id.tv_gk_title)
    TextView tvGkTitle;
    /**
     * Permission map copied from MainActivity.mainActivity at the start of each mRunnable run. The
     * guide picker opens only when the map holds "1" for shopreport. Otherwise setGuideList pins
     * vs_id to the guide whose id matches BaseConfig.getSid().
     */
    Map<String, String> MenuAuthMap = new HashMap<>();
    @BindView(R.id.ll_custom_yingye)
    LinearLayout llCustomYingye;
    /**
     * Filter bar that the scroll listener moves between insideFixedBarParent and llFixed.
     */
    @BindView(R.id.ll_custom_analysis_yingye)
    LinearLayout llCustomnalysisingye;
    @BindView(R.id.yingye_shuoming)
    ImageView ivYingye_shuoming;
    /**
     * Row of scale buttons. toggleSaleTwoTabChange shows it on the shop tab only and hides it on
     * the other three.
     */
    @BindView(R.id.ll_char_scale)
    LinearLayout llCharScale;
    @BindView(R.id.rg_char_scale)
    RadioGroup rbCharScale;
    /**
     * When true, a guide change also reloads the scaled chart data.
     * When true, a shop date change also reloads the chart-scale data.
     * True after a scale button is pressed and false after a preset range. While it is true, guide
     * and source changes also reload the scaled chart.
     */
    private boolean isCharScaleSelected = false;
    /**
     * Popup that explains the metrics. initPopWindow builds it once and popOrDismiss toggles it.
     */
    private PopupWindow popwindowdialog;
    /**
     * Content view of that popup. initPopWindow fills its text views and wires its close button.
     */
    private View popwindow;
    /**
     * Sub-tab buttons checked by toggleSaleTwoTabChange. rbTabSaleYuangong.isChecked() is the test
     * every member reload path uses to decide whether the member list should restart.
     */
    @BindView(R.id.rb_tab_sale_shop)
    RadioButton rbTabSaleShop;
    @BindView(R.id.rb_tab_sale_yuangong)
    RadioButton rbTabSaleYuangong;
    //储值统计
    @BindView(R.id.rb_tab_chuzhi)
    RadioButton rbTabChuzhi;
    @BindView(R.id.tv_tab_chuzhi_money)
    TextView tvTabChuzhiMoney;
    @BindView(R.id.tv_tab_chuzhi_bishu)
    TextView tvTabChuzhiBishu;
    @BindView(R.id.chuzhi_recycleview)
    RecyclerView chuzhiecycleview;
    @BindView(R.id.tv_updatetip_chuzhi)
    TextView tvUpdatetipChuzhi;
    @BindView(R.id.ll_sales_chuzhi_analysis)
    LinearLayout llSalesChuZhiAnalysis;
    /**
     * Hour scale button. Pressing it swaps the line charts for the horizontal bar charts.
     */
    @BindView(R.id.rb_date_hour)
    RadioButton rbDateHour;
    @BindView(R.id.rb_date_month_member)
    RadioButton rbDateMonthMember;
    @BindView(R.id.rb_date_year_member)
    RadioButton rbDateYearMember;

    /**
     * Shop preset buttons. Each one writes both shop dates, clears isCharScaleSelected and checks
     * a matching scale button before it calls loadShopData.
     */
    @BindView(R.id.rb_date_zuori)
    RadioButton rbDateZuori;
    @BindView(R.id.rb_date_qitian)
    RadioButton rbDateQitian;
    @BindView(R.id.rb_date_sanshitian)
    RadioButton rbDateSanshitian;

    /**
     * chuzhi preset buttons. Each one writes both chuzhi dates and calls loadChuzhiData.
     */
    @BindView(R.id.rb_date_zuori_chuzhi)
    RadioButton rbDateZuoriChuzhi;
    @BindView(R.id.rb_date_qitian_chuzhi)
    RadioButton rbDateQitianChuzhi;
    @BindView(R.id.rb_date_sanshitian_chuzhi)
    RadioButton rbDateSanshitianChuzhi;

    /**
     * Member preset buttons, together with rbDateMonthMember and rbDateYearMember. Each one writes
     * both member dates, and on the staff tab it also resets paging and reloads.
     */
    @BindView(R.id.rb_date_jinri_member)
    RadioButton rbDateJinriMember;
    @BindView(R.id.rb_date_zuori_member)
    RadioButton rbDateZuoriMember;
    @BindView(R.id.rb_date_qitian_member)
    RadioButton rbDateQitianMember;

    /**
     * Date range of the shoukuan section. mRunnableShouKuan is the only runnable that reads it.
     */
    @BindView(R.id.et_startdate_shoukuan)
    EditText etStartdateShouKuan;
    @BindView(R.id.et_enddate_shoukuan)
    EditText etEnddateShouKuan;
    @BindView(R.id.tv_updatetip_shoukuan)
    TextView tvUpdatetipShoukan;

    /**
     * shoukuan preset buttons. Each one writes both shoukuan dates and calls loadShouKuanData.
     */
    @BindView(R.id.rb_date_zuori_shoukuan)
    RadioButton rbDateZuoriShoukuan;
    @BindView(R.id.rb_date_qitian_shoukuan)
    RadioButton rbDateQitianShoukuan;
    @BindView(R.id.rb_date_sanshitian_shoukuan)
    RadioButton rbDateSanshitianShoukuan;
    @BindView(R.id.shoukuan_recycleview)
    RecyclerView shoukuanRecycleView;

    /**
     * Scroll offset, in pixels, at which the filter bar gets pinned. finishCreateView computes it
     * from 1130 dp.
     */
    private int topHeight;

    /**
     * The more button sets this to true, and every path that restarts the member list sets it back
     * to false. While it is true, mRunnableMember leaves the scroll position alone.
     */
    private boolean clickFromMore = false;/**
 * Each section has its own Handler, so each section's runnable is posted on its own handler.
 * The no-argument Handler binds to the Looper of the thread that builds the fragment.
 * Runnables posted from the worker threads below therefore run on that thread, not on the
 * worker.
 */
//点击区别 点击按钮刷新为false.点击更多为true;

    /**
     * 获取店铺数据
     */
    private Handler mHandler = new Handler();
    /**
     * Full shop reload. It fills the model from sid, vs_id, source and the shop dates, then
     * requests the store name, the summary, the guide list, the daily report, the per-guide report
     * and the five analysis sets.
     */
    private Runnable mRunnable = new Runnable() {
        public void run() {
            // Runs before any request of this run is made, so later permission checks see the map
            // as it is now.
            MenuAuthMap = MainActivity.mainActivity.getMenuAuthMap();
            fragmentModel.setSid(sid);
            fragmentModel.setVs_id(vs_id);
            // This first setModel comes before source and dates are written. When getStoreName is
            // called, the model still holds the source and dates left by the previous run.
            fragmentPresenter.setModel(fragmentModel);
            fragmentPresenter.getStoreName();
            fragmentModel.setSource(source);
            fragmentModel.setSdate(etStartdate.getText().toString());
            fragmentModel.setEdate(etEnddate.getText().toString());
            // Second setModel with the same object, which now carries this run's source and dates,
            // ahead of the remaining requests.
            fragmentPresenter.setModel(fragmentModel);
            fragmentPresenter.getShopData();
            // The guide list comes back through setGuideList, which can start another loadShopData
            // when it pins vs_id to the user's own guide.
            fragmentPresenter.getGuideList();
            fragmentPresenter.getShopReport();
            fragmentPresenter.getShopReportDg();
            // Requests the custom, today, month, year and total analysis sets. Their results fill
            // customRadarChart, radarChart and the month, year and total text blocks.
            fragmentPresenter.getCustomYingYeAnalysisList();
            fragmentPresenter.getTodayYingYeAnalysisList();
            fragmentPresenter.getMonthYingYeAnalysisList();
            fragmentPresenter.getYearYingYeAnalysisList();
            fragmentPresenter.getTotalYingYeAnalysisList();
            // Removes any copy of this runnable still queued, so several loadShopData calls made
            // before it ran produce a single batch of requests.
            mHandler.removeCallbacks(mRunnable);
        }
    };


    /**
     * Handler for the redraw that follows a tab change.
     */
    private Handler mHandlerStatic = new Handler();
    /**
     * Redraw path that makes no report request. It asks for the store name and replays
     * ShopStaticReportDataList through getShopReportResult under the current tabType.
     */
    private Runnable mRunnableStatic = new Runnable() {
        public void run() {
            fragmentPresenter.getStoreName();
            // Direct call on this thread, so the charts are rebuilt before the scroll reset below
            // runs.
            getShopReportResult(ShopStaticReportDataList);
            mHandlerStatic.removeCallbacks(mRunnableStatic);
            // Returns the page to the top after the tab switch.
            svScrollview.scrollTo(0, 0);
        }
    };


    /**
     * Handler for the scaled sales chart.
     */
    private Handler mHandlerShopCharScale = new Handler();
    /**
     * Writes the shop filters and a groupByType into the model, then requests the scaled data that
     * getCustomYingYeCharScaleList draws.
     */
    private Runnable mRunnableShopCharScale = new Runnable() {
        public void run() {
            fragmentModel.setSid(sid);
            fragmentModel.setVs_id(vs_id);
            fragmentModel.setSource(source);
            fragmentModel.setSdate(etStartdate.getText().toString());
            fragmentModel.setEdate(etEnddate.getText().toString());
            // The first checked button in the order hour, day, week, month decides the value. When
            // none is checked, the value stays day.
            String groupByType = "day";
            if (rbDateHour.isChecked()) {
                groupByType = "time";
            } else if (rbDateDay.isChecked()) {
                groupByType = "day";
            } else if (rbDateWeek.isChecked()) {
                groupByType = "week";
            } else if (rbDateMonth.isChecked()) {
                groupByType = "month";
            }
            // No other shown runnable writes groupByType, so this value stays in the model for
            // every later request.
            fragmentModel.setGroupByType(groupByType);
            fragmentPresenter.setModel(fragmentModel);
            fragmentPresenter.getCustomYingYeCharScaleList();
            mHandlerShopCharScale.removeCallbacks(mRunnableShopCharScale);
        }
    };

    /**
     * 储值统计
     */
    private Handler mHandlerChuzhi = new Handler();
    /**
     * chuzhi reload. It does not write source, so the request carries whichever source the last
     * shop, scale or member run left in the model.
     */
    private Runnable mRunnableChuzhi = new Runnable() {
        public void run() {
            fragmentModel.setSid(sid);
            fragmentModel.setVs_id(vs_id);
            fragmentModel.setSdate(etStartdateChuzhi.getText().toString());
            fragmentModel.setEdate(etEnddateChuzhi.getText().toString());
            fragmentPresenter.setModel(fragmentModel);
            // Requests the summary, the guide list and the daily report. getShopReportResult draws
            // the chuzhi series only while tabType is chuzhireport.
            fragmentPresenter.getShopData();
            fragmentPresenter.getGuideList();
            fragmentPresenter.getShopReport();
            mHandlerChuzhi.removeCallbacks(mRunnableChuzhi);
        }
    };

    /**
     * 收款统计
     */
    private Handler mHandlerShouKuan = new Handler();
    /**
     * shoukuan reload with the shoukuan dates. Like the chuzhi run, it leaves source as it was.
     */
    private Runnable mRunnableShouKuan = new Runnable() {
        public void run() {
            fragmentModel.setSid(sid);
            fragmentModel.setVs_id(vs_id);
            fragmentModel.setSdate(etStartdateShouKuan.getText().toString());
            fragmentModel.setEdate(etEnddateShouKuan.getText().toString());
            fragmentPresenter.setModel(fragmentModel);
            fragmentPresenter.getShopData();
            fragmentPresenter.getGuideList();
            fragmentPresenter.getShopReport();
            mHandlerShouKuan.removeCallbacks(mRunnableShouKuan);
        }
    };

    /**
     * Handler for the member list.
     */
    private Handler mHandlerMember = new Handler();

    //会员分析数据加载
    private Runnable mRunnableMember = new Runnable() {
        @Override
        public void run() {
            fragmentModel.setSid(sid);
            fragmentModel.setVs_id(vs_id);
            fragmentModel.setSdate(etStartdateMember.getText().toString());
            fragmentModel.setEdate(etEnddateMember.getText().toString());
            // Groups the member analysis by guide. Only this runnable writes groupBy, so the value
            // stays in the model for every later run.
            fragmentModel.setGroupBy("guide");
            fragmentModel.setSource(source);
            fragmentPresenter.setModel(fragmentModel);
            // The result reaches getMemberAnalysisList, which adds at most one row per delivery.
            fragmentPresenter.getMemberAnalysis();
            // Drops further queued posts of this runnable, so a burst of posts adds one row.
            mHandlerMember.removeCallbacks(mRunnableMember);
            // After a more press the reader keeps their place. Every other member load returns the
            // page to the top.
            if (!clickFromMore) {
                svScrollview.scrollTo(0, 0);
            }
        }
    };

    /**
     * Reset to 0 whenever the selected guide changes on the staff tab.
     * count is the number of member-analysis rows already passed to the adapter.
     * Reset to 0 whenever the member date range changes, together with clickFromMore.
     * Reset to 0 on every path that restarts the member list, apart from the "more" button.
     */
    int count = 0;

    /**
     * Changes only the field. Nothing reloads until a runnable copies vs_id into the model on its
     * next run.
     */
    public void setVsId(String vs_id) {
        this.vs_id = vs_id;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_salas;
    }

    /**
     * Sets the default ranges, wires the lists, popup, charts and sticky bar, then posts the first
     * shop load. It reads bound views, so the binding done in onCreateView has to have run first.
     */
    @Override
    public void finishCreateView(Bundle state) {
        // Publishes this instance through the static field before any load is posted.
        reportFragment = this;
        // Each section starts with offsets -7 and -1 passed to DateUtil.getDateAdd. These are the
        // same pairs that the rb_date_qitian buttons of the shop, shoukuan, chuzhi and member
        // sections write.
        etStartdate.setText(DateUtil.getDateAdd("", -7));
        etEnddate.setText(DateUtil.getDateAdd("", -1));

        etStartdateShouKuan.setText(DateUtil.getDateAdd("", -7));
        etEnddateShouKuan.setText(DateUtil.getDateAdd("", -1));

        etStartdateMember.setText(DateUtil.getDateAdd("", -7));
        etEnddateMember.setText(DateUtil.getDateAdd("", -1));

        etStartdateChuzhi.setText(DateUtil.getDateAdd("", -7));
        etEnddateChuzhi.setText(DateUtil.getDateAdd("", -1));

        // substring(5, 10) keeps characters 5 to 9 of the end date, which is the MM-dd part for
        // text that starts with yyyy-MM-dd. The text must be at least 10 characters long, or this
        // throws StringIndexOutOfBoundsException.
        tvUpdatetip.setText("数据更新至" + etEnddate.getText().toString().substring(5, 10) + "(昨日)");
        tvUpdatetipShoukan.setText("数据更新至" + etEnddateShouKuan.getText().toString().substring(5, 10) + "(昨日)");
        tvUpdatetipChuzhi.setText("数据更新至" + etEnddateChuzhi.getText().toString().substring(5, 10) + "(昨日)");

        // Each list gets its own manager because a LayoutManager can be attached to only one
        // RecyclerView at a time. All four report that they cannot scroll vertically, so the lists
        // do not take vertical drags themselves.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                //屏蔽掉竖向滑动能力
                return false;
            }
        };
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                //屏蔽掉竖向滑动能力
                return false;
            }
        };
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                //屏蔽掉竖向滑动能力
                return false;
            }
        };
        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                //屏蔽掉竖向滑动能力
                return false;
            }
        };

        // Toggles between the year block and the total block. Any other checked id changes
        // nothing.
        rgYingYeThisYear.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_yingye_this_year:
                        /*本 年*/
                        llTotalYingye.setVisibility(View.GONE);
                        llYearYingye.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_yingye_total:
                        /* 总 计*/
                        llTotalYingye.setVisibility(View.VISIBLE);
                        llYearYingye.setVisibility(View.GONE);
                        break;
                }
            }
        });

        rvDataDetailSaleRecycler.setLayoutManager(linearLayoutManager);
        shopReportSaleAdapter = new ShopReportSaleAdapter(rvDataDetailSaleRecycler);
        rvDataDetailSaleRecycler.setAdapter(shopReportSaleAdapter);
        // A row tap builds a web report URL for that row's day. It uses the first 10 characters of
        // getRsd_date with 00:00:00 and 23:59:59, adds the current vs_id, and opens
        // WebViewActivity with the URL under the bundle key basebean.
        shopReportSaleAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            ShopStaticReportData data = shopReportSaleAdapter.getItem(position);

            String Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=saleorder&sdate=" +
                    data.getRsd_date().substring(0, 10) +
                    " 00:00:00&edate=" +
                    data.getRsd_date().substring(0, 10) + " 23:59:59&from=report&vsid=" + vs_id;
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("basebean", Url);
            intent.putExtras(bundle);
            startActivity(intent);
        });

        //会员分析
        recycleviewMemberAnalysis.setLayoutManager(linearLayoutManager2);
        // The member adapter also takes the Activity. Rows are added to it one at a time later,
        // never through setData.
        memberAnalysisAdapter = new MemberAnalysisAdapter(getActivity(), recycleviewMemberAnalysis);
        recycleviewMemberAnalysis.setAdapter(memberAnalysisAdapter);

        //收款图表
        shoukuanRecycleView.setLayoutManager(linearLayoutManager3);
        // shoukuan list. On the shoukuan tab, getShopReportResult gives it the whole report.
        shoukuanAdapter = new ShopReportShoukuanAdapter(shoukuanRecycleView);
        shoukuanRecycleView.setAdapter(shoukuanAdapter);

        //储值消费
        chuzhiecycleview.setLayoutManager(linearLayoutManager4);
        shopReportChuzhiAdapter = new ShopReportChuzhiAdapter(chuzhiecycleview);
        chuzhiecycleview.setAdapter(shopReportChuzhiAdapter);

        // Builds the same day-report link as the sale list, from the tapped chuzhi row.
        shopReportChuzhiAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            ShopStaticReportData data = shopReportChuzhiAdapter.getItem(position);
            String Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=saleorder&sdate=" +
                    data.getRsd_date().substring(0, 10) +
                    " 00:00:00&edate=" +
                    data.getRsd_date().substring(0, 10) + " 23:59:59&from=report&vsid=" + vs_id;
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("basebean", Url);
            intent.putExtras(bundle);
            startActivity(intent);
        });

        // Popup and chart styling are applied before the first load is posted, so the first
        // results land on charts that are already configured.
        initPopWindow();
        initChar();
        loadShopData();

        // The pinning threshold is fixed at 1130 dp converted to pixels. It does not follow the
        // real position of the bar in the layout.
        topHeight = Utils.dip2px(getActivity(),1130);
        // Moves the filter bar into llFixed once the vertical offset t reaches topHeight, and back
        // when t drops below it. The parent checks limit this to one move per crossing, and
        // calling addView on a view that still has a parent would throw IllegalStateException.
        svScrollview.setScrollChangeListener(new MyScrollView.ScrollChangedListener() {
            @Override
            public void onScrollChangedListener(int l, int t, int oldl, int oldt) {
                if (t >= topHeight) {
                    if(llCustomnalysisingye.getParent() != llFixed){
                        insideFixedBarParent.removeView(llCustomnalysisingye);
                        llFixed.addView(llCustomnalysisingye);
                    }
                } else{
                    if(llCustomnalysisingye.getParent() != insideFixedBarParent){
                        llFixed.removeView(llCustomnalysisingye);
                        insideFixedBarParent.addView(llCustomnalysisingye);
                    }
                }
            }
        });
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Clears the static handle only if it still points here, so a newer instance that has
        // already set it keeps it.
        if (reportFragment == this) {
            reportFragment = null;
        }
        // Runs after the base teardown. After unbind, the bound view fields are null.
        unbinder.unbind();
    }

    /**
     * Builds the explanation popup once and fills each of its text views with a label and its
     * formula as coloured HTML.
     */
    private void initPopWindow() {
        //初始化Pop
        popwindow = getLayoutInflater().inflate(R.layout.dialog_yingye_shuoming, null);
        if (popwindowdialog == null) {
            // Width and height come from PixAndDpUtil.dp2sp of 268 and 368. The last argument
            // makes the window focusable, so it takes focus while it is shown.
            popwindowdialog = new PopupWindow(popwindow, PixAndDpUtil.dp2sp(268, getActivity()), PixAndDpUtil.dp2sp(368, getActivity()), true);
            popwindowdialog.setOutsideTouchable(true);
            // Every dismissal, whether from the close button, popOrDismiss or a touch outside,
            // restores full window alpha and clears the dim flag that popOrDismiss set.
            popwindowdialog.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                    lp.alpha = 1f;
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getActivity().getWindow().setAttributes(lp);
                }
            });
        }

        //同比
        TextView tongbi = (TextView) popwindow.findViewById(R.id.tongbi);
        // Html.fromHtml turns the font tags into styled text, with the label in one colour and the
        // formula in another.
        tongbi.setText(Html.fromHtml(
                "<font color='#1389fd'>同比：</font><font color='#333333'>(本期VIP销售金额-去年同期VIP销售金额)/去年同期VIP销售金额*100%</font>"));

        //环比
        TextView huanbi = (TextView) popwindow.findViewById(R.id.huanbi);
        huanbi.setText(Html.fromHtml(
                "<font color='#1389fd'>环比：</font><font color='#333333'>(本期VIP销售金额-上期VIP销售金额)/上期VIP销售金额*100%</font>"));

        //vip占比：
        TextView viprat = (TextView) popwindow.findViewById(R.id.viprat);
        viprat.setText(Html.fromHtml(
                "<font color='#1389fd'>vip占比：</font><font color='#333333'>(按筛选条件统计销售查询中的VIP销售额/总销售额*100%</font>"));

        //充值金额：
        TextView chongzhi = (TextView) popwindow.findViewById(R.id.chongzhi);
        chongzhi.setText(Html.fromHtml(
                "<font color='#1389fd'>充值金额：</font><font color='#333333'>统计储值金额（储值卡充值明细中的充值金额）</font>"));

        //储值消费
        TextView chuzhi = (TextView) popwindow.findViewById(R.id.chuzhi);
        chuzhi.setText(Html.fromHtml(
                "<font color='#1389fd'>储值消费：</font><font color='#333333'>储值卡消费金额</font>"));

        //储消占比
        TextView chuzhirat = (TextView) popwindow.findViewById(R.id.chuzhirat);
        chuzhirat.setText(Html.fromHtml(
                "<font color='#1389fd'>储消占比：</font><font color='#333333'>储值卡消费金额/今日营业额</font>"));

        //预售定金
        TextView yushoudingjin = (TextView) popwindow.findViewById(R.id.yushoudingjin);
        yushoudingjin.setText(Html.fromHtml(
                "<font color='#1389fd'>预售定金：</font><font color='#333333'>预售商品定金</font>"));

        //目标业绩
        TextView mubiaoyeji = (TextView) popwindow.findViewById(R.id.mubiaoyeji);
        mubiaoyeji.setText(Html.fromHtml(
                "<font color='#1389fd'>目标业绩：</font><font color='#333333'>业绩指标</font>"));

        //达成率
        TextView dachenglv = (TextView) popwindow.findViewById(R.id.dachenglv);
        dachenglv.setText(Html.fromHtml(
                "<font color='#1389fd'>达成率：</font><font color='#333333'>实收合计/业绩目标合计×100%</font>"));

        //折扣率
        TextView zhekoulv = (TextView) popwindow.findViewById(R.id.zhekoulv);
        zhekoulv.setText(Html.fromHtml(
                "<font color='#1389fd'>折扣率：</font><font color='#333333'>销售查询中的实收金额/零售金额</font>"));

        //连带率
        TextView liandailv = (TextView) popwindow.findViewById(R.id.liandailv);
        liandailv.setText(Html.fromHtml(
                "<font color='#1389fd'>连带率：</font><font color='#333333'>总数量/总笔数</font>"));

        //客单价
        TextView kedanjia = (TextView) popwindow.findViewById(R.id.kedanjia);
        kedanjia.setText(Html.fromHtml(
                "<font color='#1389fd'>客单价：</font><font color='#333333'>总实收/总笔数</font>"));

        //物单价
        TextView wujiadan = (TextView) popwindow.findViewById(R.id.wujiadan);
        wujiadan.setText(Html.fromHtml(
                "<font color='#1389fd'>物单价：</font><font color='#333333'>总实收/总销售件数</font>"));

        //销售单数
        TextView xiaoshoudanshu = (TextView) popwindow.findViewById(R.id.xiaoshoudanshu);
        xiaoshoudanshu.setText(Html.fromHtml(
                "<font color='#1389fd'>销售单数：</font><font color='#333333'>销售笔数合计</font>"));

        //销售件数
        TextView xiaoshoujianshu = (TextView) popwindow.findViewById(R.id.xiaoshoujianshu);
        xiaoshoujianshu.setText(Html.fromHtml(
                "<font color='#1389fd'>销售件数：</font><font color='#333333'>销售数量合计</font>"));

        //关闭按钮
        TextView close = (TextView) popwindow.findViewById(R.id.close);
        // The close view goes through popOrDismiss. The popup is showing at that moment, so the
        // call dismisses it.
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popOrDismiss();
            }
        });
    }

    /**
     * 切换 Pop显示或隐藏
     */
    private void popOrDismiss() {
        // Dismisses the popup when it is showing. Otherwise it shows the popup centred, anchored
        // on ivYingye_shuoming, and dims the Activity window to alpha 0.3. popwindowdialog must
        // already exist, so initPopWindow has to run before the first call.
        if (null != popwindowdialog && popwindowdialog.isShowing()) {
            popwindowdialog.dismiss();
        } else {
            //参数1：父类View，参数2：位置，参数3，4：x,y偏移量
            popwindowdialog.showAtLocation(ivYingye_shuoming, Gravity.CENTER, 0, 0);
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            lp.alpha = 0.3f;
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getActivity().getWindow().setAttributes(lp);

        }
    }

    /**
     * Applies fixed styling to every chart once: no-data text, touch and zoom, no description, no
     * right axis, x labels at the bottom and a 2-second entry animation. The result methods later
     * replace data, markers and formatters on top of this styling.
     */
    private void initChar() {

        lineChar.setDrawGridBackground(false);
        lineChar.setNoDataText("还没有数据哦~");
        // enable touch gestures
        lineChar.setTouchEnabled(true);
        lineChar.setDragEnabled(true);
        lineChar.setScaleEnabled(true);
        lineChar.setPinchZoom(true);
        lineChar.setDescription(null);
        // With the right axis off, every value reads against the left axis.
        lineChar.getAxisRight().setEnabled(false);
        lineChar.setBorderColor(Color.parseColor("#ffffff"));
        lineChar.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        lineChar.getXAxis().setDrawGridLines(false);
        lineChar.getXAxis().setDrawAxisLine(false);
        lineChar.getXAxis().setGridColor(Color.TRANSPARENT);
        lineChar.getXAxis().setAxisLineColor(Color.RED);
        lineChar.getXAxis().setAxisLineWidth(0f);
        // Sets the dash pattern for x grid lines. setDrawGridLines(false) above means they are not
        // drawn.
        lineChar.getXAxis().enableGridDashedLine(10f,15f,0.0f);
        lineChar.getAxisLeft().setGridColor(Color.parseColor("#DCDCDC"));
        lineChar.setDrawBorders(false);
        // This animation plays on the empty chart. Each data update calls animateY again.
        lineChar.animateY(2000);
        lineChar.setDrawGridBackground(false);


        lineChar2.setDrawGridBackground(false);
        lineChar2.setNoDataText("还没有数据哦~");

        // enable touch gestures
        lineChar2.setTouchEnabled(true);

        // enable scaling and dragging
        lineChar2.setDragEnabled(true);
        lineChar2.setScaleEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        lineChar2.setPinchZoom(true);
        lineChar2.setDescription(null);
        lineChar2.getAxisRight().setEnabled(false);
        lineChar2.setBorderColor(Color.parseColor("#ffffff"));
        lineChar2.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        lineChar2.getXAxis().setDrawGridLines(false);
        lineChar2.getXAxis().setDrawAxisLine(false);
        lineChar2.getXAxis().setGridColor(Color.TRANSPARENT);
        lineChar2.getXAxis().setAxisLineColor(Color.RED);
        lineChar2.getXAxis().setAxisLineWidth(0f);
        lineChar2.getXAxis().enableGridDashedLine(10f,15f,0.0f);
        lineChar2.getAxisLeft().setGridColor(Color.parseColor("#DCDCDC"));
        lineChar2.setDrawBorders(false);
        lineChar2.animateY(2000);
        lineChar2.setDrawGridBackground(false);

        lineCharChuzhi.setDrawGridBackground(false);
        lineCharChuzhi.setNoDataText("还没有数据哦~");
        // enable touch gestures
        lineCharChuzhi.setTouchEnabled(true);
        lineCharChuzhi.setDragEnabled(true);
        lineCharChuzhi.setScaleEnabled(true);
        lineCharChuzhi.setPinchZoom(true);
        lineCharChuzhi.setDescription(null);
        lineCharChuzhi.getAxisRight().setEnabled(false);
        lineCharChuzhi.setBorderColor(Color.parseColor("#ffffff"));
        lineCharChuzhi.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        lineCharChuzhi.getXAxis().setDrawGridLines(false);
        lineCharChuzhi.getXAxis().setDrawAxisLine(false);
        lineCharChuzhi.getXAxis().setGridColor(Color.TRANSPARENT);
        lineCharChuzhi.getXAxis().setAxisLineColor(Color.RED);
        lineCharChuzhi.getXAxis().setAxisLineWidth(0f);
        lineCharChuzhi.getXAxis().enableGridDashedLine(10f,15f,0.0f);
        lineCharChuzhi.getAxisLeft().setGridColor(Color.parseColor("#DCDCDC"));
        lineCharChuzhi.setDrawBorders(false);
        lineCharChuzhi.animateY(2000);
        lineCharChuzhi.setDrawGridBackground(false);


        lineCharChuzhi2.setDrawGridBackground(false);
        lineCharChuzhi2.setNoDataText("还没有数据哦~");

        // enable touch gestures
        lineCharChuzhi2.setTouchEnabled(true);

        // enable scaling and dragging
        lineCharChuzhi2.setDragEnabled(true);
        lineCharChuzhi2.setScaleEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        lineCharChuzhi2.setPinchZoom(true);
        lineCharChuzhi2.setDescription(null);
        lineCharChuzhi2.getAxisRight().setEnabled(false);
        lineCharChuzhi2.setBorderColor(Color.parseColor("#ffffff"));
        lineCharChuzhi2.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        lineCharChuzhi2.getXAxis().setDrawGridLines(false);
        lineCharChuzhi2.getXAxis().setDrawAxisLine(false);
        lineCharChuzhi2.getXAxis().setGridColor(Color.TRANSPARENT);
        lineCharChuzhi2.getXAxis().setAxisLineColor(Color.RED);
        lineCharChuzhi2.getXAxis().setAxisLineWidth(0f);
        lineCharChuzhi2.getXAxis().enableGridDashedLine(10f,15f,0.0f);
        lineCharChuzhi2.getAxisLeft().setGridColor(Color.parseColor("#DCDCDC"));
        lineCharChuzhi2.setDrawBorders(false);
        lineCharChuzhi2.animateY(2000);
        lineCharChuzhi2.setDrawGridBackground(false);

        lineCharShoukuan.setDrawGridBackground(false);
        lineCharShoukuan.setNoDataText("还没有数据哦~");
        // enable touch gestures
        lineCharShoukuan.setTouchEnabled(true);
        // enable scaling and dragging
        lineCharShoukuan.setDragEnabled(true);
        lineCharShoukuan.setScaleEnabled(true);
        // if disabled, scaling can be done on x- and y-axis separately
        lineCharShoukuan.setPinchZoom(true);
        lineCharShoukuan.setDescription(null);
        lineCharShoukuan.getAxisRight().setEnabled(false);
        lineCharShoukuan.setBorderColor(Color.parseColor("#ffffff"));
        lineCharShoukuan.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

        lineCharShoukuan.getXAxis().setDrawGridLines(false);
        lineCharShoukuan.getXAxis().setDrawAxisLine(false);
        lineCharShoukuan.getXAxis().setGridColor(Color.TRANSPARENT);
        lineCharShoukuan.getXAxis().setAxisLineColor(Color.RED);
        lineCharShoukuan.getXAxis().setAxisLineWidth(0f);
        lineCharShoukuan.getXAxis().enableGridDashedLine(10f,15f,0.0f);
        lineCharShoukuan.getAxisLeft().setGridColor(Color.parseColor("#DCDCDC"));
        lineCharShoukuan.setDrawBorders(false);
        lineCharShoukuan.animateY(2000);
        lineCharShoukuan.setDrawGridBackground(false);

        barChart.setDrawGridBackground(false);
        barChart.setNoDataText("还没有数据哦~");
        // enable touch gestures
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
        barChart.getXAxis().setAxisLineWidth(0f);
        barChart.getXAxis().enableGridDashedLine(10f,15f,0.0f);
        barChart.getAxisLeft().setGridColor(Color.parseColor("#DCDCDC"));
        barChart.setDrawBorders(false);
        barChart.animateY(2000);
        barChart.setDrawGridBackground(false);


        // Legend of the per-guide bar chart, drawn inside the chart at the top right as one
        // horizontal row.
        Legend l = barChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(true);
        l.setYOffset(0f);
        l.setXOffset(10f);
        l.setYEntrySpace(0f);
        l.setTextSize(8f);


        // Same base styling as the line charts. These two charts animate along x because their
        // bars grow horizontally.
        HorizontalBarChart.setDrawGridBackground(false);
        HorizontalBarChart.setNoDataText("还没有数据哦~");
        // enable touch gestures
        HorizontalBarChart.setTouchEnabled(true);
        HorizontalBarChart.setDragEnabled(true);
        HorizontalBarChart.setScaleEnabled(true);
        HorizontalBarChart.setPinchZoom(true);
        HorizontalBarChart.getDescription().setEnabled(false);
        HorizontalBarChart.setBorderColor(Color.parseColor("#ffffff"));
        HorizontalBarChart.getAxisRight().setEnabled(false);
        HorizontalBarChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        HorizontalBarChart.getXAxis().setDrawAxisLine(false);
        HorizontalBarChart.getXAxis().setAxisLineWidth(0f);
        HorizontalBarChart.getXAxis().enableGridDashedLine(10f,15f,0.0f);
        HorizontalBarChart.getXAxis().setGridColor(Color.TRANSPARENT);
        HorizontalBarChart.setDrawBorders(false);
        // setFitBars widens the x range so that the outer bars are drawn in full.
        HorizontalBarChart.setFitBars(true);
        HorizontalBarChart.animateX(2000);


        HorizontalBarChart2.setDrawGridBackground(false);
        HorizontalBarChart2.setNoDataText("还没有数据哦~");
        // enable touch gestures
        HorizontalBarChart2.setTouchEnabled(true);
        HorizontalBarChart2.setDragEnabled(true);
        HorizontalBarChart2.setScaleEnabled(true);
        HorizontalBarChart2.setPinchZoom(true);
        HorizontalBarChart2.getDescription().setEnabled(false);
        HorizontalBarChart2.setBorderColor(Color.parseColor("#ffffff"));
        HorizontalBarChart2.getAxisRight().setEnabled(false);
        HorizontalBarChart2.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        HorizontalBarChart2.getXAxis().setDrawAxisLine(false);
        HorizontalBarChart2.getXAxis().setAxisLineWidth(0f);
        HorizontalBarChart2.getXAxis().enableGridDashedLine(10f,15f,0.0f);
        HorizontalBarChart2.getXAxis().setGridColor(Color.TRANSPARENT);
        HorizontalBarChart2.setDrawBorders(false);
        HorizontalBarChart2.setFitBars(true);
        HorizontalBarChart2.animateX(2000);

        // Both radar charts ignore touch and are rotated to 300 degrees.
        radarChart.setNoDataText("还没有数据哦~");
        radarChart.setTouchEnabled(false);
        radarChart.setRotationAngle(300f);
        radarChart.setDescription(null);
        radarChart.setWebLineWidth(1f);
        radarChart.setWebColor(Color.parseColor("#888888"));
        radarChart.setWebLineWidthInner(1f);
        radarChart.setWebColorInner(Color.parseColor("#888888"));
        radarChart.setWebAlpha(100);
        // Forces six y labels and starts the axis at 0, so every spoke begins at the centre. The
        // analysis callbacks set the maximum for each result.
        radarChart.getYAxis().setLabelCount(6,true);
        radarChart.getYAxis().setTextSize(10f);
        radarChart.getYAxis().setAxisMinimum(0f);
        radarChart.getLegend().setEnabled(false);
        radarChart.getLegend().setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        radarChart.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        radarChart.getLegend().setOrientation(Legend.LegendOrientation.HORIZONTAL);
        radarChart.getLegend().setDrawInside(false);
        radarChart.getLegend().setTextColor(Color.parseColor("#888888"));


        customRadarChart.setNoDataText("还没有数据哦~");
        customRadarChart.setTouchEnabled(false);
        customRadarChart.setRotationAngle(300f);
        customRadarChart.setDescription(null);
        customRadarChart.setWebLineWidth(1f);
        customRadarChart.setWebColor(Color.parseColor("#888888"));
        customRadarChart.setWebLineWidthInner(1f);
        customRadarChart.setWebColorInner(Color.parseColor("#888888"));
        customRadarChart.setWebAlpha(100);
        customRadarChart.getYAxis().setLabelCount(6,true);
        customRadarChart.getYAxis().setTextSize(10f);
        customRadarChart.getYAxis().setAxisMinimum(0f);
        customRadarChart.getLegend().setEnabled(false);
        customRadarChart.getLegend().setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        customRadarChart.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        customRadarChart.getLegend().setOrientation(Legend.LegendOrientation.HORIZONTAL);
        customRadarChart.getLegend().setDrawInside(false);
        customRadarChart.getLegend().setTextColor(Color.parseColor("#888888"));
    }

    /**
     * Left empty. Results of this kind are dropped on this screen, as are those of the other empty
     * callbacks below.
     */
    @Override
    public void submitUseCouponResult(int post_type, String title, Object data) {

    }

    /**
     * Fills the shoukuan breakdown and the chuzhi totals from the first element only. The list
     * must be non-null and non-empty.
     */
    @Override
    public void getShopDataResult(List<StoreStaticData> storeStaticDataList) {

        StoreStaticData storeStaticData=storeStaticDataList.get(0);

        tvTabShoukuanWeixin.setText(storeStaticData.getRsd_wexin_pay());
        tvTabShoukuanAlipay.setText(storeStaticData.getRsd_alipay_pay());
        tvTabShoukuanXianjin.setText(storeStaticData.getRsd_xianjin_pay());
        tvTabShoukuanShuaka.setText(storeStaticData.getRsd_shuaka_pay());
        tvTabShoukuanKaquan.setText(storeStaticData.getRsd_kaquan_pay());
        tvTabShoukuanChuzhika.setText(storeStaticData.getRsd_chuzhika_pay());
        // The total view shows getYesterday_money, not a sum of the fields set above.
        tvTabShoukuanHeji.setText(storeStaticData.getYesterday_money());
        tvTabShoukuanInter.setText(storeStaticData.getRsd_intermoney_pay());
        tvTabChuzhiMoney.setText(storeStaticData.getToday_chuzhi_money());
        tvTabChuzhiBishu.setText(storeStaticData.getToday_chuzhi_count());

    }

    /**
     * Rebuilds the guide dialog labels. For a user without the shopreport permission, it also pins
     * vs_id to the guide whose vs_id equals BaseConfig.getSid() and reloads when that changes the
     * selection.
     */
    @Override
    public void setGuideList(List<GuideData> guideData) {

        guideList = guideData;
        // Cleared first so that repeated deliveries do not stack labels.
        guidearrays.clear();
        guidearrays.add("所有导购");
        String tempvsids = "";
        for (int i=0;i<guideList.size();i++){
            // The permission test is repeated for each guide. A null or empty map, or a shopreport
            // value other than "1", counts as no permission. With the permission, tempvsids stays
            // empty and the selection is left as it is.
            if (MenuAuthMap==null || MenuAuthMap.size()<=0 || !"1".equals(MenuAuthMap.get("shopreport"))){
                // If several guides match, the last one decides the name shown.
                if (guideList.get(i).getVs_id().equals(BaseConfig.getSid())){
                    tempvsids = BaseConfig.getSid();
                    tvGuideName.setText(guideList.get(i).getVs_user());
                }
            }
            guidearrays.add(guideList.get(i).getVs_user());
        }

        //判断选中的导购有没有改变
        if (!tempvsids.equals("")){
            // Example: vs_id is "0", the user has no permission and a guide's vs_id matches
            // BaseConfig.getSid(). vs_id becomes that id and a reload starts. The reload delivers
            // the guide list again, but vs_id now equals tempvsids, so no further reload follows.
            if (!vs_id.equals(tempvsids)){
                vs_id = tempvsids;
                // On the staff tab, paging and the list are reset and only the member data
                // reloads.
                if (rbTabSaleYuangong.isChecked()){
                    count=0;
                    clickFromMore=false;
                    if (memberAnalysisList!=null){
                        memberAnalysisList.clear();
                    }
                    if (memberAnalysisAdapter!=null){
                        memberAnalysisAdapter.clear();
                    }
                    loadMemberData();
                }else{
                    // Other tabs reload the shop data, and also the scaled chart when
                    // isCharScaleSelected is true.
                    loadShopData();
                    if (isCharScaleSelected){
                        loadShopDataCharScale();
                    }
                    if ("chuzhireport".equals(tabType)){
                        loadChuzhiData();
                    }
                }
            }
        }


    }




    /**
     * Draws the daily report for the current tabType. It hands the list to the matching adapter,
     * caches it, converts the rows into chart entries and marker tips, and sets new data on all
     * five line charts. A null list changes nothing.
     */
    @Override
    public void getShopReportResult(List<ShopStaticReportData> list) {
        if (list!=null){
            // Only the three list tabs have an adapter here. memberreport, couponreport,
            // xcxreport, mpreport and czkreport skip this step.
            switch (tabType){
                case  "salereport":
                    shopReportSaleAdapter.setData(list);
                    break;
                case "shoukuanreport":
                    shoukuanAdapter.setData(list);
                    break;
                case "chuzhireport":
                    shopReportChuzhiAdapter.setData(list);
                    break;



            }
            // Cached for mRunnableStatic, which replays it when the tab changes.
            ShopStaticReportDataList = list;//统计数据源

            //数据集合
            ArrayList<Entry> salemoney_x = new ArrayList<Entry>();
            ArrayList<Entry> salecount_x = new ArrayList<>();


            ArrayList<Entry> membercount_x = new ArrayList<Entry>();


            ArrayList<Entry> getcouponcount_x = new ArrayList<Entry>();
            ArrayList<Entry> usecouponcount_x = new ArrayList<Entry>();


            //小程序
            ArrayList<Entry> xcx_visit_uv_x = new ArrayList<Entry>();
            ArrayList<Entry> xcx_visit_uv_new_x = new ArrayList<Entry>();
            //公众号
            ArrayList<Entry> mp_visit_uv_new_x = new ArrayList<Entry>();
            //储值卡
            ArrayList<Entry> czk_user_new_x = new ArrayList<Entry>();
            //充值金额和储值卡笔数
            ArrayList<Entry> czk_chongzhi_money = new ArrayList<Entry>();
            ArrayList<Entry> czk_chongzhi_count = new ArrayList<Entry>();


            //多条界面
            ArrayList<Entry> x_line0 = new ArrayList<Entry>();//微信
            ArrayList<Entry> x_line1 = new ArrayList<Entry>();//支付宝
            ArrayList<Entry> x_line2 = new ArrayList<Entry>();//现金
            ArrayList<Entry> x_line3 = new ArrayList<Entry>();//刷卡
            ArrayList<Entry> x_line4 = new ArrayList<Entry>();//卡券
            ArrayList<Entry> x_line5 = new ArrayList<Entry>();//储值卡
            ArrayList<Entry> x_line6 = new ArrayList<Entry>();//积分抵扣金额

            //markview
            List<String> markviewtip = new ArrayList<>();

            //X坐标集合
            List<String> sale_x_quarters = new ArrayList<>();
            List<String> member_x_quarters = new ArrayList<>();
            List<String> coupon_x_quarters = new ArrayList<>();

            //Markviewtip tip信息
            List<String> markviewtip_sale = new ArrayList<>();
            List<String> markviewtip_sale2 = new ArrayList<>();
            List<String> markviewtip_member = new ArrayList<>();
            List<String> markviewtip_coupon = new ArrayList<>();
            //小程序Markviewtip tip信息
            List<String> markviewtip_xcx = new ArrayList<>();
            //公众号Markviewtip tip信息
            List<String> markviewtip_mp = new ArrayList<>();
            //储值卡Markviewtip tip信息
            List<String> markviewtip_czk = new ArrayList<>();

            //充值金额和储值卡笔数Markviewtip tip信息
            List<String> markviewtip_chognzhimoney = new ArrayList<>();
            List<String> markviewtip_chongzhicount = new ArrayList<>();

            // Colour palette indexed by data-set position. Set j of the first chart takes entry j,
            // and set j of the second chart takes entry j + 1, so the sale-money line and the
            // sale-count line get different colours. The shoukuan tab uses entries 0 to 6.
            String[] char_colors={
                    "#7cb5ec",
                    "#f7a35c",
                    "#EF9A9A",
                    "#F48FB1",
                    "#CE93D8",
                    "#80DEEA",
                    "#80CBC4",
                    "#A5D6A7",
                    "#C5E1A5",
                    "#E6EE9C",
                    "#FFF59D",
                    "#FFE082",
                    "#FFCC80",
                    "#FFAB91",
                    "#BCAAA4",
                    "#E57373",
                    "#F06292",
                    "#BA68C8",
                    "#4DD0E1",
                    "#4DB6AC",
                    "#81C784",
                    "#AED581",
                    "#DCE775",
                    "#FFF176",
                    "#FFD54F",
                    "#FFB74D",
                    "#FF8A65",
                    "#A1887F",
                    "#EF5350",
                    "#EC407A",
                    "#AB47BC",
                    "#26C6DA",
                    "#26A69A",
                    "#66BB6A",
                    "#9CCC65",
                    "#D4E157",
                    "#FFEE58",
                    "#FFCA28",
                    "#FFA726",
                    "#FF7043",
                    "#8D6E63",
                    "#F44336",
                    "#E91E63",
                    "#9C27B0",
                    "#00BCD4",
                    "#00BCD4",
                    "#4CAF50",
                    "#8BC34A",
                    "#CDDC39",
                    "#FFEB3B",
                    "#FFC107",
                    "#FF5722",
                    "#795548"};
            // x position of the next point. It counts up from 0 while the list is walked from its
            // last element to its first. For three rows, the row at index 2 gets x = 0 and the row
            // at index 0 gets x = 2.
            int char_x_index=0;//x轴坐标记录
            /**让集合倒序处理**/
            for (Integer i = list.size()-1; i >= 0; i--) {
                ShopStaticReportData item=list.get(i);
                // The axis label is characters 5 to 9 of getRsd_date, which is MM-dd for text that
                // starts with yyyy-MM-dd. A shorter date throws StringIndexOutOfBoundsException.
                String datestr=item.getRsd_date().substring(5,10);
                sale_x_quarters.add(datestr);
                member_x_quarters.add(datestr);
                coupon_x_quarters.add(datestr);

                // Only the current tab's lists are filled, with the one exception noted in the
                // chuzhi case.
                switch (tabType){
                    case  "salereport":
                        //数据集合
                        salemoney_x.add( new  Entry(char_x_index,Float.valueOf(item.getRsd_salemoney())));
                        salecount_x.add(new  Entry(char_x_index,Float.valueOf(item.getRsd_salecount())));
                        //tip信息
                        markviewtip_sale.add(datestr+":销售额:￥"+item.getRsd_salemoney());
                        markviewtip_sale2.add(datestr+":销售"+item.getRsd_salecount()+"笔");
                        break;
                    case "memberreport":
                        //数据集合
                        membercount_x.add(new  Entry(char_x_index,Float.valueOf(item.getRsd_fanscount())));
                        //tiping
                        markviewtip_member.add(datestr+":新增会员"+item.getRsd_fanscount()+"人");
                        break;
                    case "couponreport":
                        // Coupon counts pass through StringUtils.isNull with "0" before they are
                        // parsed. The tip text uses the raw values.
                        getcouponcount_x.add(new  Entry(char_x_index,Float.valueOf(StringUtils.isNull(item.getRsd_receive_couponcount(),"0"))));
                        usecouponcount_x.add(new  Entry(char_x_index,Float.valueOf(StringUtils.isNull(item.getRsd_use_couponcount(),"0"))));
                        markviewtip_coupon.add(datestr+":领取"+item.getRsd_receive_couponcount()+"张;使用"+item.getRsd_use_couponcount()+"张");
                        break;
                    case "shoukuanreport":

                        x_line0.add( new  Entry(char_x_index,Float.valueOf(item.getRsd_wexin_pay())));
                        x_line1.add( new  Entry(char_x_index,Float.valueOf(item.getRsd_alipay_pay())));
                        x_line2.add( new  Entry(char_x_index,Float.valueOf(item.getRsd_xianjin_pay())));
                        x_line3.add( new  Entry(char_x_index,Float.valueOf(item.getRsd_shuaka_pay())));
                        x_line4.add( new  Entry(char_x_index,Float.valueOf(item.getRsd_kaquan_pay())));
                        x_line5.add( new  Entry(char_x_index,Float.valueOf(item.getRsd_chuzhika_pay())));
                        // The getRsd_intermoney_pay value parses as 0 when it is null or empty.
                        // The other six payment fields are parsed as they are, so they must hold
                        // numeric text or Float.valueOf throws NumberFormatException.
                        x_line6.add( new  Entry(char_x_index,Float.valueOf(item.getRsd_intermoney_pay()!=null&&!item.getRsd_intermoney_pay().equals("")?item.getRsd_intermoney_pay():"0")));
                        // One multi-line tip per point that lists all seven amounts. This single
                        // list feeds reportMarkerView for the shoukuan chart.
                        markviewtip.add(datestr+":微信收款"+item.getRsd_wexin_pay()+"元;\r\n"+
                                "支付宝收款"+item.getRsd_alipay_pay()+"元;\r\n"+
                                "现金收款"+item.getRsd_xianjin_pay()+"元;\r\n"+
                                "刷卡收款"+item.getRsd_shuaka_pay()+"元;\r\n"+
                                "优惠券抵扣"+item.getRsd_kaquan_pay()+"元;\r\n"+
                                "储值卡抵扣"+item.getRsd_chuzhika_pay()+"元;\r\n"+
                                "积分抵扣"+item.getRsd_intermoney_pay());
                        //继续执行储值流水的处理
                    case "chuzhireport":
                        //储值流水
                        String chongzhimoneyitem=item.getRsd_storedcard_chongzhi_money();
                        String chongzhicountitem=item.getRsd_storedcard_chongzhi_count();

                        // Null or empty chuzhi values fall back to 0.00 and 0 for both parsing and
                        // the tip text. shoukuanreport has no break, so its rows also run through
                        // this case and fill the chuzhi lists.
                        if(chongzhimoneyitem==null||chongzhimoneyitem.equals("")){chongzhimoneyitem="0.00";}
                        if(chongzhicountitem==null||chongzhicountitem.equals("")){chongzhicountitem="0";}

                        //充值金额和充值笔数
                        czk_chongzhi_money.add(new  Entry(char_x_index, Float.valueOf(chongzhimoneyitem)));
                        czk_chongzhi_count.add(new  Entry(char_x_index, Float.valueOf(chongzhicountitem)));
                        markviewtip_chognzhimoney.add(datestr+":充值金额:￥"+chongzhimoneyitem);
                        markviewtip_chongzhicount.add(datestr+":充值比数"+chongzhicountitem+"笔");
                        break;
                    case "xcxreport":
                        //小程序

                        xcx_visit_uv_x.add(new  Entry(char_x_index,Float.valueOf(item.getRxd_visit_uv())));
                        xcx_visit_uv_new_x.add(new  Entry(char_x_index,Float.valueOf(item.getRxd_visit_uv_new())));
                        markviewtip_xcx.add(datestr+"访问"+item.getRxd_visit_uv()+"人;新关注"+item.getRxd_visit_uv_new()+"人");
                        break;
                    case "mpreport":
                        //公众号
                        mp_visit_uv_new_x.add(new  Entry(char_x_index, Float.valueOf(item.getRmd_visit_uv_new())));
                        markviewtip_mp.add(datestr+"新关注"+item.getRmd_visit_uv_new()+"个粉丝");
                        break;
                    case "czkreport":
                        //储值卡
                        czk_user_new_x.add(new  Entry(char_x_index, Float.valueOf(item.getRsd_storedcardcount())));
                        markviewtip_czk.add(datestr+"新增"+item.getRsd_storedcardcount()+"个储值会员");
                        break;


                }
                // Advanced on every row, whichever case ran, so x always equals the row's position
                // in the reversed walk.
                char_x_index++;
            }
            //X坐标值轴映射
            String[] sale_quarters = sale_x_quarters.toArray(new String[0]);
            IAxisValueFormatter sale_axisFormatter = new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    String xstr="";
                    try{
                        // The float x is truncated to an index. A value outside the array, such as
                        // -1, throws, and the catch turns it into an empty label.
                        xstr= sale_quarters[(int) value];
                    }catch (Exception ex){

                    }
                    return xstr;
                }
            };
            //初始化markerview
             reportMarkerView = new ReportMarkerView(getActivity(), R.layout.custom_marker_view,sale_axisFormatter);
             reportMarkerView2 = new ReportMarkerView(getActivity(), R.layout.custom_marker_view,sale_axisFormatter);
            //共享用一个reportMarkerView
            reportMarkerView.setChartView("shoukuanreport".equals(tabType) ? lineCharShoukuan
                    : "chuzhireport".equals(tabType) ? lineCharChuzhi : lineChar);

            // The first marker is bound, according to tabType, to the shoukuan chart, the first
            // chuzhi chart or lineChar. This second marker is bound to the second chuzhi chart or
            // lineChar2. Each marker keeps inside the bounds of the chart it is bound to.
            reportMarkerView2.setChartView("chuzhireport".equals(tabType) ? lineCharChuzhi2 : lineChar2);


            // reportMarkerView is set on three charts at once and reportMarkerView2 on two, so
            // each marker's tip list serves every chart that carries it.
            lineChar.setMarker(reportMarkerView); // Set the marker to the chart
            lineChar2.setMarker(reportMarkerView2); // Set the marker to the chart
            lineCharShoukuan.setMarker(reportMarkerView); // Set the marker to the chart
            lineCharChuzhi.setMarker(reportMarkerView); // Set the marker to the chart
            lineCharChuzhi2.setMarker(reportMarkerView2); // Set the marker to the chart
            // Granularity 1 keeps labels on whole x values, one per point, so each label lines up
            // with an index of sale_quarters.
            XAxis sale_xAxis = lineChar.getXAxis();
            sale_xAxis.setGranularity(1f);
            sale_xAxis.setValueFormatter(sale_axisFormatter);

            XAxis sale_xAxis2 = lineChar2.getXAxis();
            sale_xAxis2.setGranularity(1f);
            sale_xAxis2.setValueFormatter(sale_axisFormatter);
            //收款的映射值
            XAxis sale_xAxis_shoukuan = lineCharShoukuan.getXAxis();
            sale_xAxis_shoukuan.setGranularity(1f);
            sale_xAxis_shoukuan.setValueFormatter(sale_axisFormatter);

            //储值的映射值
            XAxis sale_xAxis_chuzhi = lineCharChuzhi.getXAxis();
            sale_xAxis_chuzhi.setGranularity(1f);
            sale_xAxis_chuzhi.setValueFormatter(sale_axisFormatter);

            XAxis sale_xAxis_chuzhi2 = lineCharChuzhi2.getXAxis();
            sale_xAxis_chuzhi2.setGranularity(1f);
            sale_xAxis_chuzhi2.setValueFormatter(sale_axisFormatter);

            //把数据集合加入集合
            List<LineDataSet> listDataSet = new LinkedList<LineDataSet>();
            List<LineDataSet> listDataSet2 = new LinkedList<LineDataSet>();

            switch (tabType){
                case "xcxreport":
                    //小程序
                    listDataSet.add(new  LineDataSet(xcx_visit_uv_x,"访问人数"));
                    listDataSet.add(new  LineDataSet(xcx_visit_uv_new_x,"新用户数"));
                    reportMarkerView.setMarkTipArray(markviewtip_xcx);
                    break;
                case "mpreport":
                    //公众号
                    listDataSet.add(new  LineDataSet(mp_visit_uv_new_x,"新关注粉丝数"));
                    reportMarkerView.setMarkTipArray(markviewtip_mp);
                    break;
                case "czkreport":
                    //储值卡
                    listDataSet.add(new  LineDataSet(czk_user_new_x,"新增储值会员数"));
                    reportMarkerView.setMarkTipArray(markviewtip_czk);
                    break;
                // The sale tab puts money and count on separate charts, so each series has its own
                // y scale.
                case  "salereport":

                    //把数据集合加入集合
                    listDataSet.add(new  LineDataSet(salemoney_x,"销售额(元)"));//销售额
                     //tip信息
                    reportMarkerView.setMarkTipArray(markviewtip_sale);
                    listDataSet2.add(new  LineDataSet( salecount_x,"销售笔数(笔)"));//销售笔数
                    reportMarkerView2.setMarkTipArray(markviewtip_sale2);
                    break;
                case "memberreport":
                    listDataSet.add(new  LineDataSet(membercount_x,"新增会员数(人)"));//新增会员数
                     //tiping
                    reportMarkerView.setMarkTipArray(markviewtip_member);
                    break;
                case "couponreport":
                    listDataSet.add(new  LineDataSet(getcouponcount_x,"领取数(张)"));//领取优惠券
                    listDataSet.add(new  LineDataSet(usecouponcount_x,"已使用(张)"));
                     //tiping
                    reportMarkerView.setMarkTipArray(markviewtip_coupon);
                    break;
                case "shoukuanreport":
                    //收款详细
                    listDataSet.add(new  LineDataSet(x_line0,"微信"));
                    listDataSet.add(new  LineDataSet(x_line1,"支付宝"));
                    listDataSet.add(new  LineDataSet(x_line2,"现金"));
                    listDataSet.add(new  LineDataSet(x_line3,"刷卡"));
                    listDataSet.add(new  LineDataSet(x_line4,"卡券"));
                    listDataSet.add(new  LineDataSet(x_line5,"储值卡"));
                    listDataSet.add(new  LineDataSet(x_line6,"积分抵扣"));
                    reportMarkerView.setMarkTipArray(markviewtip);
                    break;
                case "chuzhireport":
                    //储值流水
                    //充值金额,充值笔数
                    listDataSet.add(new  LineDataSet(czk_chongzhi_money,"充值金额(元)"));
                    reportMarkerView.setMarkTipArray(markviewtip_chognzhimoney);

                    listDataSet2.add(new  LineDataSet( czk_chongzhi_count,"充值笔数(笔)"));
                    reportMarkerView2.setMarkTipArray(markviewtip_chongzhicount);
                    break;
            }


            // 创建多条折线的数据集
            LineData data = new LineData();
            // Every set gets the same styling. Only the palette entry differs.
            for( Integer j=0;j<listDataSet.size();j++){
                LineDataSet dm=listDataSet.get(j);
                dm.setColor(Color.parseColor(char_colors[j]));//线条颜色
                dm.setCircleColor(Color.parseColor(char_colors[j]));//ponit点颜色
                dm.setFillColor(Color.parseColor(char_colors[j]));//填充颜色
                dm.setDrawCircleHole(true);//圆点是否画中心孔
                dm.setDrawFilled(true);//线下半部分是否要着色
                dm.setValueTextSize(8.0f);
                dm.setValueTextColor(Color.GRAY);
                data.addDataSet(dm);//把线条集合到数据源里面
            }
            data.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) ->StringUtils.printNoMoreZero(value));

            LineData data2 = new LineData();
            for( Integer j=0;j<listDataSet2.size();j++){
                LineDataSet dm=listDataSet2.get(j);
                // Offset by one, so the first line of the second chart uses palette entry 1.
                dm.setColor(Color.parseColor(char_colors[j+1]));//线条颜色
                dm.setCircleColor(Color.parseColor(char_colors[j+1]));//ponit点颜色
                dm.setFillColor(Color.parseColor(char_colors[j+1]));//填充颜色
                dm.setDrawCircleHole(true);//圆点是否画中心孔
                dm.setDrawFilled(true);//线下半部分是否要着色
                dm.setValueTextSize(8.0f);
                dm.setValueTextColor(Color.GRAY);
                data2.addDataSet(dm);//把线条集合到数据源里面
            }

            // Labels on the second chart are whole numbers. DecimalFormat("0") prints 12.0 as 12
            // and rounds halves to even, so 2.5 prints as 2.
            data2.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> {
                DecimalFormat decimalFormat=new DecimalFormat("0");
                String p=decimalFormat.format(value);
                return p;
            });




            // clear drops the old data before the new data or the null below is set.
            lineChar.clear();//销毁lineChar
            lineChar.animateY(2000);
            // An empty list gives null data, so the chart shows the no-data text set in initChar.
            if(list.size()<=0){
                lineChar.setData(null);
            }else {
                lineChar.setData(data);
            }

            lineChar.invalidate();

            lineChar2.clear();//销毁lineChar2
            lineChar2.animateY(2000);
            if(list.size()<=0){//没数据
                lineChar2.setData(null);
            }else {//显示数据
                lineChar2.setData(data2);
            }
            lineChar2.invalidate();

            //收款
            lineCharShoukuan.clear();//销毁lineCharShoukuan
            lineCharShoukuan.animateY(2000);
            if(list.size()<=0){//没数据
                lineCharShoukuan.setData(null);
            }else {//显示数据
                // The shoukuan chart receives the same LineData object as lineChar.
                lineCharShoukuan.setData(data);
            }
            lineCharShoukuan.invalidate();
            //储值流水
            lineCharChuzhi.clear();//销毁lineCharChuzhi
            lineCharChuzhi.animateY(2000);
            if(list.size()<=0){//没数据
                lineCharChuzhi.setData(null);
            }else {//显示数据
                // lineCharChuzhi also gets that object, and lineCharChuzhi2 below shares data2
                // with lineChar2.
                lineCharChuzhi.setData(data);
            }
            lineCharChuzhi.invalidate();
            //储值流水
            lineCharChuzhi2.clear();//销毁lineCharChuzhi2
            lineCharChuzhi2.animateY(2000);
            if(list.size()<=0){//没数据
                lineCharChuzhi2.setData(null);
            }else {//显示数据
                lineCharChuzhi2.setData(data2);
            }
            lineCharChuzhi2.invalidate();


        }
    }

    //  统计数据 营业统计
    @Override
    public void getShopReportDgResult(List<ShopStaticReportData> list) {
        //预设一个柱状样式的数据源
        ArrayList<BarEntry> salemoney_x = new ArrayList<>(); //销售额
        // Per-guide bar chart. Each row gets one x slot labelled with getVs_user and carries a
        // sale-money bar, a sale-count bar and a combined tip. The list must be non-null.
        ArrayList<BarEntry> salecount_x = new ArrayList<>(); //销售笔数
        //指定一个分类的显示
        final ArrayList<String> sale_x_quarters = new ArrayList<>(); //销售额和销售笔数的x轴
        List<String> member_x_quarters = new ArrayList<>();//会员的x轴的类
        List<String> coupon_x_quarters = new ArrayList<>();//卡券的x轴的类
        List<String> markviewtip_sale = new ArrayList<>();  //进入销售额和销售笔数的点击弹出的提示窗
        //颜色组
        String[] char_colors = {"#7cb5ec", "#f7a35c", "#EF9A9A", "#F48FB1", "#CE93D8", "#80DEEA", "#80CBC4", "#A5D6A7",
                "#C5E1A5", "#E6EE9C", "#FFF59D", "#FFE082", "#FFCC80", "#FFAB91", "#BCAAA4", "#E57373",
                "#F06292", "#BA68C8", "#4DD0E1", "#4DB6AC", "#81C784", "#AED581", "#DCE775", "#FFF176",
                "#FFD54F", "#FFB74D", "#FF8A65", "#A1887F", "#EF5350", "#EC407A", "#AB47BC", "#26C6DA",
                "#26A69A", "#66BB6A", "#9CCC65", "#D4E157", "#FFEE58", "#FFCA28", "#FFA726", "#FF7043",
                "#8D6E63", "#F44336", "#E91E63", "#9C27B0", "#00BCD4", "#00BCD4", "#4CAF50", "#8BC34A",
                "#CDDC39", "#FFEB3B", "#FFC107", "#FF5722", "#795548",
        };
        // Same reversed walk as the daily report, so the last row gets x = 0.
        int char_x_index = 0;
        for (Integer i = list.size() - 1; i >= 0; i--) {
            ShopStaticReportData data = list.get(i);
            String datestr = data.getVs_user();
            sale_x_quarters.add(datestr);
            member_x_quarters.add(datestr);
            coupon_x_quarters.add(datestr);
            // One tip per guide holding both money and count, because a single marker serves the
            // bar chart.
            markviewtip_sale.add(datestr + ":销售额:￥" + data.getRsd_salemoney() + " 销售" + data.getRsd_salecount() + "笔");
            salemoney_x.add(new BarEntry(char_x_index, Float.valueOf(data.getRsd_salemoney())));
            salecount_x.add(new BarEntry(char_x_index, Float.valueOf(data.getRsd_salecount())));
            char_x_index++;
        }
        // The guide name at x = i is sale_quarters[i]. The formatter below turns an x outside the
        // array into an empty label.
        final String[] sale_quarters = sale_x_quarters.toArray(new String[0]); //设置的销售额/销售笔数数据x轴
        IAxisValueFormatter formatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String iAxisValue = "";
                try {
                    iAxisValue = sale_quarters[(int) value];
                } catch (Exception e) {
                }
                return iAxisValue;
            }
        };
        //点击x轴markerview
        reportMarkerView = new ReportMarkerView(getActivity(), R.layout.custom_marker_view, formatter);
        // The new marker is bound to barChart for its bounds. It also replaces the
        // reportMarkerView field that the line charts use.
        reportMarkerView.setChartView(barChart); // For bounds control
        barChart.setMarker(reportMarkerView); // Set the marker to the chart
        //BarChart图表的x轴
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); //设置X轴标签显示位置。
        xAxis.setDrawGridLines(false);//是否绘制网格线
        xAxis.setGranularity(1f);//用于x轴轴单位间隔
        xAxis.setValueFormatter(formatter);
        //数据源
        List<BarDataSet> lists = new LinkedList<>();
        // Only salereport adds bar sets. Any other tabType produces a chart with no data sets.
        switch (tabType) {
            case "salereport":
                lists.add(new BarDataSet(salemoney_x, "销售额(元)"));
                lists.add(new BarDataSet(salecount_x, "销售笔数(笔)"));
                reportMarkerView.setMarkTipArray(markviewtip_sale);
                break;
        }
        //存入数据
        ArrayList<IBarDataSet> threebardata = new ArrayList<>();
        for (Integer i = 0; i < lists.size(); i++) {
            lists.get(i).setColor(Color.parseColor(char_colors[i]));
            lists.get(i).setValueTextSize(8f); //设置图标顶部字体大小
            lists.get(i).setValueTextColor(Color.GRAY);    //设置图标顶部字体颜色
            threebardata.add(lists.get(i));
        }
        BarData barData = new BarData(threebardata);//需要几根柱子
        //设置柱子顶部数据的类型
        barData.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> StringUtils.printNoMoreZero(value));
        barChart.clear();
        barChart.animateY(2000);//设置柱状图动画，参数表示毫秒数
        //设置X轴数值及步长
        int YColumnsCount = list.size(); //设置x轴的数量=数据条数
        float barWidth = 0.4f; //设置柱子的宽度
        barData.setBarWidth(barWidth);
        xAxis.setAxisMaximum(YColumnsCount);//设置最大区间
        xAxis.setAxisMinimum(-1f);//设置最小区间
        barChart.getAxisLeft().setAxisMinimum(-1f);//设置最小显示区间
        // Labels tilt by -60 degrees once there are more than five guides. Six guides tilt, five
        // stay level.
        if (YColumnsCount > 5) {
            xAxis.setLabelRotationAngle(-60f);//x轴的数据源容易重叠
        } else {
            xAxis.setLabelRotationAngle(0f);
        }
        if (list.size() <= 0) {
            barChart.setData(null);
        } else {
            barChart.setData(barData);
        }
        barChart.invalidate();
    }

    /**
     * Left empty, like the other store, order, notice and config callbacks that follow.
     */
    @Override
    public void getMemberInfoResult(MemberVipData data) {

    }

    @Override
    public void getStoreOrderDataResult(int code, String msg, Object object) {

    }

    @Override
    public void getIndustryShopMallResult(int code, String msg, Object object) {

    }

    @Override
    public void getShopStoreStateResult(int code, String msg, Object object) {

    }

    @Override
    public void SubmitStoreRzPay(int code, String msg, Object object) {

    }

    @Override
    public void getNoticeListResult(List<HelpListData> data) {

    }

    @Override
    public void getStoreConfigResult(List<StoreConfigData> data) {

    }

    //营业分析——交易数据——今日数据
    @Override
    public void getTodayYingYeAnalysisList(List<YungYingAnalysisData> list) {
        // Fills the today block and radarChart from the first row. A null list changes nothing. An
        // empty list clears the radar and returns before any text is touched, so the previous
        // figures stay on screen.
        if (list != null) {
            if (list.size() == 0) {
                radarChart.clear();
                radarChart.setNoDataText("还没有数据哦~");
                radarChart.invalidate();
                return;
            }
            // Every numeric field is parsed with Double.parseDouble or Float.parseFloat, so each
            // must hold numeric text.
            YungYingAnalysisData data = list.get(0);
            tvTodaySaleMoney.setText("¥"+data.getSalemoney());
            // A positive tongbi gets an up arrow and one colour, and zero or a negative value gets
            // a down arrow and another colour. Example: "0" shows the down arrow. huanbi follows
            // the same rule.
            if (Double.parseDouble(data.getTongbi())>0) {
                tvTodayTongbi.setTextColor(Color.parseColor("#ff4444"));
                tvTodayTongbi.setText(data.getTongbi() + "%↑");
            }else{
                tvTodayTongbi.setTextColor(Color.parseColor("#0dbc4a"));
                tvTodayTongbi.setText(data.getTongbi() + "%↓");
            }
            if (Double.parseDouble(data.getHuanbi())>0){
                tvTodayHuanbi.setTextColor(Color.parseColor("#ff4444"));
                tvTodayHuanbi.setText(data.getHuanbi() + "%↑");
            }else{
                tvTodayHuanbi.setTextColor(Color.parseColor("#0dbc4a"));
                tvTodayHuanbi.setText(data.getHuanbi() + "%↓");
            }
            tvTodayVipZhanbi.setText(data.getVipzhanbi() + "%");
            tvTodayStoredCardMoney.setText(data.getStoredcardmoney());
            tvTodayStoredCardPayMoney.setText(data.getStoredcardpaymoney());
            tvTodayStoredZhanbi.setText(data.getStoredcardzhanbi() + "%");
            tvTodayYushu.setText(data.getYushoumoney());
            // The cast truncates. A getSaledachelv of 85.7 shows 85% and sets the progress to 85.
            tvTodayDacheng.setText((int) Double.parseDouble(data.getSaledachelv()) + "%");
            pbDacheng.setProgress((int) Double.parseDouble(data.getSaledachelv()));
            tvTodayMubiao.setText(data.getSalemubiao());
            //雷达图
            String liandailv = data.getLiandailv();
            // Pads the liandailv text to two decimals, which changes only the spoke label: "2"
            // becomes "2.00" and "1.5" becomes "1.50". Any other length is kept. The parsed float
            // is the same either way.
            if (liandailv.length() == 1)
                liandailv = liandailv + ".00";
            else if (liandailv.length() == 3)
                liandailv = liandailv + "0";
            float liandailvf = Float.parseFloat(liandailv);
            final String kedanjia = data.getKedanjia();
            float kedanjiaf = Float.parseFloat(kedanjia);
            final String wudanjia = data.getWudanjia();
            float wudanjiaf = Float.parseFloat(wudanjia);
            final String saleDanshu = data.getSaledanshu();
            float saleDanshuf = Float.parseFloat(saleDanshu);
            final String saleJianshu = data.getSalejianshu();
            float saleJianshuf = Float.parseFloat(saleJianshu);
            final String zhekoulv = data.getZhekoulv();
            float zhekoulvf = Float.parseFloat(zhekoulv);
            // A final copy is needed because the anonymous formatter below can capture only
            // effectively final locals.
            final String finalLiandailv = liandailv;
            //比较大小
            float max = findMax(liandailvf, kedanjiaf, wudanjiaf,
                    saleDanshuf, saleJianshuf, zhekoulvf);
            // findMax never returns less than 0. When every value is 0 or below, the maximum would
            // equal the axis minimum of 0, so 6 is used instead.
            if (max == 0) {
                max = 6f;
            }
            // The axis maximum equals the largest value, so the largest spoke reaches the outer
            // web. Example: values 1.5, 120, 60, 8, 12 and 0.9 give a maximum of 120, and the 1.5
            // spoke stays close to the centre.
            YAxis yAxis = radarChart.getYAxis();
            yAxis.setAxisMaximum(max);//雷达图顶点宽度
            // Here the legend entry space is kedanjia / 6. The custom radar uses max / 6 instead.
            float average = kedanjiaf / 6;//平均值
            yAxis.setDrawLabels(false);//设置顶点不显示坐标的具体值

            Legend radarChartLegend = radarChart.getLegend();
            radarChartLegend.setYEntrySpace(average);

            //准备雷达图
            ArrayList<RadarEntry> entries1 = new ArrayList<>();
            // Spoke order is liandailv, kedanjia, wudanjia, saledanshu, salejianshu, zhekoulv, and
            // the label array below follows the same order.
            entries1.add(new RadarEntry(liandailvf));
            entries1.add(new RadarEntry(kedanjiaf));
            entries1.add(new RadarEntry(wudanjiaf));
            entries1.add(new RadarEntry(saleDanshuf));
            entries1.add(new RadarEntry(saleJianshuf));
            entries1.add(new RadarEntry(zhekoulvf));
            // Values are drawn as a filled shape without numbers on the vertices. The axis labels
            // carry the numbers instead.
            RadarDataSet set1 = new RadarDataSet(entries1, "");
            //设置雷达图顶点显示的值
            set1.setDrawValues(false);
            set1.setColor(Color.parseColor("#ff9018"));
            set1.setFillColor(Color.parseColor("#ff9018"));
            set1.setDrawFilled(true);
            set1.setFillAlpha(100);
            set1.setLineWidth(1f);
            set1.setDrawHighlightCircleEnabled(true);
            set1.setDrawHighlightIndicators(false);
            ArrayList<IRadarDataSet> sets = new ArrayList<>();
            sets.add(set1);
            RadarData redarData = new RadarData(sets);
            redarData.setValueTextSize(12f);
            redarData.setDrawValues(false);
            redarData.setValueTextColor(Color.parseColor("#888888"));

            XAxis xAxis = radarChart.getXAxis();
            xAxis.setTextSize(12f);//字体大小
            xAxis.setXOffset(0f);
            xAxis.setYOffset(0f);//xy偏移量
            // Each spoke is labelled with its raw value text rather than a name. x value i maps to
            // mActivities[i % 6], so an x of 7 would read the label at index 1.
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                private String[] mActivities = new String[]
                        {finalLiandailv, kedanjia, wudanjia, saleDanshu, saleJianshu, zhekoulv};

                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    axis.setAxisLineColor(Color.parseColor("#888888"));//轴线颜色
                    axis.setTextSize(12f);//x轴字体大小
                    return mActivities[(int) value % mActivities.length];
                }
            });
            xAxis.setTextColor(Color.parseColor("#888888"));//顶点字体颜色
            // clear drops the previous radar data before the new set is shown.
            radarChart.clear();
            if (list.size() == 0) {
                radarChart.setNoDataText("还没有数据哦~");
            } else {
                radarChart.animateY(2000);
                radarChart.setData(redarData);
            }
            radarChart.invalidate();
        }
    }

    //营业分析——交易数据——本月数据
    @Override
    public void getMonthYingYeAnalysisList(List<YungYingAnalysisData> list) {
        // Copies the first row into the month block: getSalemoney into tvNumberYingyeMonth,
        // getSaledanshu into tvTotalYingyeMonth and getKedanjia into tvAverageYingyeMonth. A
        // non-null list needs at least one row, or get(0) throws.
        if (list != null) {
            YungYingAnalysisData data = list.get(0);
            tvNumberYingyeMonth.setText(data.getSalemoney());
            tvTotalYingyeMonth.setText(data.getSaledanshu());
            tvAverageYingyeMonth.setText(data.getKedanjia());
        }
    }

    //营业分析——交易数据——本年数据
    @Override
    public void getYearYingYeAnalysisList(List<YungYingAnalysisData> list) {
        // Same mapping and same non-empty rule for the year block.
        if (list != null) {
            YungYingAnalysisData data = list.get(0);
            tvNumberYingyeYear.setText(data.getSalemoney());
            tvTotalYingyeYear.setText(data.getSaledanshu());
            tvAverageYingyeYear.setText(data.getKedanjia());
        }
    }

    //营业分析——交易数据——总数据
    @Override
    public void getTotalYingYeAnalysisList(List<YungYingAnalysisData> list) {
        // Same mapping and same non-empty rule for the total block.
        if (list != null) {
            YungYingAnalysisData data = list.get(0);
            tvNumberYingye.setText(data.getSalemoney());
            tvTotalNumberYingye.setText(data.getSaledanshu());
            tvTotalAverageYingyeMoney.setText(data.getKedanjia());
        }
    }

    /**
     * Draws the scaled sales data. When the hour scale is checked it uses the two horizontal bar
     * charts, otherwise lineChar and lineChar2. A null list changes nothing.
     */
    @Override
    public void getCustomYingYeCharScaleList(List<CharScaleData> customYingYeCharScaleData) {
        if(customYingYeCharScaleData!=null){
            if(rbDateHour.isChecked()){//按小时显示销售额统计图表
                ArrayList<BarEntry> salemoney_x = new ArrayList<>();
                ArrayList<BarEntry> salecount_x = new ArrayList<>();
                List<String> sale_x_quarters = new ArrayList<>();

                // The hourly bar charts are padded with an empty label and a zero bar before the
                // data and another at the end, so the real bars do not sit on the chart edges. For
                // three records the labels become ["", third, second, first, ""], label x belongs
                // to the bar at x, and the real bars sit at x = 1, 2, 3.
                sale_x_quarters.add("");
                salemoney_x.add(new BarEntry(-1,Float.valueOf("0.00")));
                salecount_x.add(new BarEntry(-1,Float.valueOf("0")));

                // Money bars use palette entry 0 and count bars use entry 1.
                String[] char_colors = {"#7cb5ec","#f7a35c"};
                int char_x_index = 1;
                // The hourly list is walked from its last element to its first, so the last record
                // gets x = 1.
                for ( Integer i = customYingYeCharScaleData.size()-1 ; i >= 0 ; i--) {
                    CharScaleData data = customYingYeCharScaleData.get(i);
                    String datestr;
                    // Dates longer than five characters are cut to characters 5 to 9 and must then
                    // be at least 10 characters long. Shorter values are used as they are, except
                    // 凌晨, which becomes 0点.
                    if(data.getRsd_date().length()>5){
                        datestr = data.getRsd_date().substring(5,10);
                    }else{
                        if(data.getRsd_date().equalsIgnoreCase("凌晨")){
                            datestr = "0点";
                        }else {
                            datestr = data.getRsd_date();
                        }
                    }
                    // Empty counts parse as 0 and empty money as 0.00. A null value would throw at
                    // equals, so both fields must be non-null.
                    String salecount = data.getRsd_salecount();
                    String salemoney = data.getRsd_salemoney();
                    if(salecount.equals("")){
                        salecount = "0";
                    }
                    if(salemoney.equals("")){
                        salemoney = "0.00";
                    }
                    sale_x_quarters.add(datestr);
                    salemoney_x.add(new BarEntry(char_x_index,Float.valueOf(salemoney)));
                    salecount_x.add(new BarEntry(char_x_index,Float.valueOf(salecount)));

                    char_x_index++;
                }
                sale_x_quarters.add("");
                salemoney_x.add(new BarEntry(char_x_index,Float.valueOf("0.00")));
                salecount_x.add(new BarEntry(char_x_index,Float.valueOf("0")));

                String[] sale_quarters = sale_x_quarters.toArray(new String[0]);
                IAxisValueFormatter formatter = new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        String s = "";
                        try {
                            s = sale_quarters[(int) value];
                        }catch (Exception e){

                        }
                        return s;
                    }
                };




                XAxis xAxis = HorizontalBarChart.getXAxis();
                // The label count covers every entry, including both pads, so n rows ask for n + 2
                // labels.
                xAxis.setLabelCount(salemoney_x.size());
                xAxis.setGranularity(1f);
                // A minimum of 0.5 keeps the leading pad bar at -1 out of view, so the visible
                // range starts half a slot before the first real bar at 1.
                xAxis.setAxisMinimum(0.5f);
                xAxis.setValueFormatter(formatter);
                XAxis xAxis2 = HorizontalBarChart2.getXAxis();
                xAxis2.setLabelCount(salemoney_x.size());
                xAxis2.setGranularity(1f);
                xAxis2.setAxisMinimum(0.5f);
                xAxis2.setValueFormatter(formatter);


                List<BarDataSet> BarDataSet1 = new LinkedList<>();
                List<BarDataSet> BarDataSet2 = new LinkedList<>();

                // Money and count go to separate charts, so each series has its own value scale.
                BarDataSet1.add(new BarDataSet(salemoney_x,"销售额(元)"));
                BarDataSet2.add(new BarDataSet(salecount_x,"销售笔数(笔)"));


                BarData barData = new BarData();
                for (Integer i = 0; i < BarDataSet1.size(); i++) {

                    BarDataSet1.get(i).setColor(Color.parseColor(char_colors[i]));
                    BarDataSet1.get(i).setValueTextSize(8f);
                    BarDataSet1.get(i).setValueTextColor(Color.GRAY);

                    barData.addDataSet(BarDataSet1.get(i));
                }
                barData.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) ->{
                    String s =  StringUtils.printNoMoreZero(value);
                    return s;
                });


                BarData barData2 = new BarData();
                for (Integer i = 0; i < BarDataSet2.size(); i++) {

                    BarDataSet2.get(i).setColor(Color.parseColor(char_colors[i+1]));
                    BarDataSet2.get(i).setValueTextSize(8f);
                    BarDataSet2.get(i).setValueTextColor(Color.GRAY);

                    barData2.addDataSet(BarDataSet2.get(i));
                }
                // Count bars print whole numbers through DecimalFormat("0"), which rounds halves
                // to even.
                barData2.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) ->{
                    DecimalFormat decimalFormat = new  DecimalFormat("0");
                    String s =  decimalFormat.format(value);
                    return s;
                });

                HorizontalBarChart.clear();
                HorizontalBarChart.animateY(2000);
                // With no rows, both charts get null data and show the no-data text, even though
                // the pads were built.
                if (customYingYeCharScaleData.size() <= 0) {
                    HorizontalBarChart.setData(null);
                }else {
                    HorizontalBarChart.setData(barData);
                }
                HorizontalBarChart.invalidate();

                HorizontalBarChart2.clear();
                HorizontalBarChart2.animateY(2000);
                if (customYingYeCharScaleData.size() <= 0) {
                    HorizontalBarChart2.setData(null);
                }else {
                    HorizontalBarChart2.setData(barData2);
                }
                HorizontalBarChart2.invalidate();




            }else {//按日期显示销售额统计图表

                // Line branch for the day, week and month scales.
                ArrayList<Entry> salemoney_x = new ArrayList<>();
                ArrayList<Entry> salecount_x = new ArrayList<>();
                List<String> sale_x_quarters = new ArrayList<>();
                List<String> markviewtip_sale = new ArrayList<>();
                List<String> markviewtip_sale2 = new ArrayList<>();
                String[] char_colors = {"#7cb5ec","#f7a35c"};
                // Unlike the hour branch, this walk goes from the first row to the last and adds
                // no pads, so the first row sits at x = 0.
                int char_x_index = 0;
                for (int i = 0; i < customYingYeCharScaleData.size(); i++) {
                    CharScaleData data = customYingYeCharScaleData.get(i);
                    String datestr;
                    // The day scale cuts labels to characters 5 to 9 of the date. Week and month
                    // labels show the date text as delivered.
                    if(rbDateDay.isChecked()){
                        datestr = data.getRsd_date().substring(5,10);
                    }else{
                        datestr = data.getRsd_date();
                    }

                    sale_x_quarters.add(datestr);
                    // Money and count are parsed with no fallback for empty text, so both must
                    // hold numeric text.
                    salemoney_x.add(new Entry(char_x_index,Float.valueOf(data.getRsd_salemoney())));
                    salecount_x.add(new Entry(char_x_index,Float.valueOf(data.getRsd_salecount())));
                    markviewtip_sale.add(datestr+":销售额:￥"+data.getRsd_salemoney());
                    markviewtip_sale2.add(datestr+":销售"+data.getRsd_salecount()+"笔");
                    char_x_index++;

                }

                String[] sale_quarters =  sale_x_quarters.toArray(new String[0]);
                IAxisValueFormatter formatter = new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        String s = "";
                        try {
                            s = sale_quarters[(int) value];
                        }catch (Exception e){

                        }
                        return s;
                    }
                };



                // New markers replace those from getShopReportResult. They are bound to lineChar
                // and lineChar2 and set only on those two charts.
                reportMarkerView = new ReportMarkerView(getActivity(), R.layout.custom_marker_view,formatter);
                reportMarkerView2 = new ReportMarkerView(getActivity(), R.layout.custom_marker_view,formatter);
                reportMarkerView.setChartView(lineChar);
                reportMarkerView2.setChartView(lineChar2);
                lineChar.setMarker(reportMarkerView);
                lineChar2.setMarker(reportMarkerView2);

                XAxis xAxis = lineChar.getXAxis();
                xAxis.setGranularity(1f);
                xAxis.setValueFormatter(formatter);
                XAxis xAxis2 = lineChar2.getXAxis();
                xAxis2.setGranularity(1f);
                xAxis2.setValueFormatter(formatter);

                // The formatter is also installed on the shoukuan and chuzhi charts, whose data
                // this method leaves alone. Their labels come from this scaled list until
                // getShopReportResult sets its own formatter again.
                XAxis payazis = lineCharShoukuan.getXAxis();
                payazis.setGranularity(1f);
                payazis.setValueFormatter(formatter);

                XAxis yushouxis = lineCharChuzhi.getXAxis();
                yushouxis.setGranularity(1f);
                yushouxis.setValueFormatter(formatter);
                XAxis yushouxis2 = lineCharChuzhi2.getXAxis();
                yushouxis2.setGranularity(1f);
                yushouxis2.setValueFormatter(formatter);

                List<LineDataSet> listDataSet = new LinkedList<>();
                List<LineDataSet> listDataSet2 = new LinkedList<>();

                listDataSet.add(new LineDataSet(salemoney_x,"销售额(元)"));
                reportMarkerView.setMarkTipArray(markviewtip_sale);

                listDataSet2.add(new LineDataSet(salecount_x,"销售笔数(笔)"));
                reportMarkerView2.setMarkTipArray(markviewtip_sale2);


                LineData lineData = new LineData();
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
                lineData.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) ->{
                    String s =  StringUtils.printNoMoreZero(value);
                    return s;
                });


                LineData lineData2 = new LineData();
                for (Integer i = 0; i < listDataSet2.size(); i++) {

                    // The second chart's colours are shifted by one palette entry, as in the daily
                    // report.
                    listDataSet2.get(i).setColor(Color.parseColor(char_colors[i+1]));
                    listDataSet2.get(i).setCircleColor(Color.parseColor(char_colors[i+1]));
                    listDataSet2.get(i).setFillColor(Color.parseColor(char_colors[i+1]));
                    listDataSet2.get(i).setDrawCircleHole(true);
                    listDataSet2.get(i).setDrawFilled(true);
                    listDataSet2.get(i).setValueTextSize(8f);
                    listDataSet2.get(i).setValueTextColor(Color.GRAY);

                    lineData2.addDataSet(listDataSet2.get(i));
                }
                lineData2.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) ->{
                    DecimalFormat decimalFormat = new  DecimalFormat("0");
                    String s =  decimalFormat.format(value);
                    return s;
                });



                // In this branch only lineChar and lineChar2 receive new data.
                lineChar.clear();
                lineChar.animateY(2000);
                if (customYingYeCharScaleData.size() <= 0) {
                    lineChar.setData(null);
                }else {
                    lineChar.setData(lineData);
                }
                lineChar.invalidate();

                lineChar2.clear();
                lineChar2.animateY(2000);
                if (customYingYeCharScaleData.size() <= 0) {
                    lineChar2.setData(null);
                }else {
                    lineChar2.setData(lineData2);
                }
                lineChar2.invalidate();

            }
        }
    }

    /**
     * Adds at most one row per call. When the list has more rows than count, the row at index
     * count is inserted at adapter position count and count goes up by one. Otherwise the more
     * button is hidden.
     */
    @Override
    public void getMemberAnalysisList(List<MemberAnalysisData> list) {
        if(list!=null){
            // Replaces the stored list with the newest delivery. The index count refers to this
            // list.
            memberAnalysisList = list;
            // Example with three rows: the first load adds row 0 and each more press adds the next
            // row. After row 2 is added, count is 3 and the button is still shown. The press after
            // that finds 3 is not greater than 3 and hides it.
            if (memberAnalysisList.size() > count) {
                memberAnalysisMore.setVisibility(View.VISIBLE);
                if(count<memberAnalysisList.size()){
                    memberAnalysisAdapter.addItem(count,memberAnalysisList.get(count));
                    count++;
                }
            }else {
                memberAnalysisMore.setVisibility(View.GONE);
            }

        }


    }

    /**
     * Puts the store name into the title, replacing any title a tab switch set before the result
     * arrived.
     */
    @Override
    public void getStoreNameResult(StoreListData result) {
        if(result!=null){
            String storename = result.getStore_Name();
            tvGkTitle.setText(storename);

        }

    }

    /**
     * Fills the custom block and customRadarChart from the first row. The sign colouring, label
     * padding and maximum rule are the same as in the today block.
     */
    @Override
    public void getCustomYingYeAnalysisList(List<YungYingAnalysisData> list) {
        if(list!=null){
            if (list.size() == 0) {
                customRadarChart.clear();
                customRadarChart.setNoDataText("还没有数据哦~");
                customRadarChart.invalidate();
                return;
            }
            YungYingAnalysisData data = list.get(0);
            tvCustomSaleMoney.setText("¥"+data.getSalemoney());
            // Same sign rule as the today block, with the arrows written as Unicode escapes.
            if(Double.parseDouble(data.getTongbi())>0){
                tvCustomTongbi.setTextColor(Color.parseColor("#ff4444"));
                tvCustomTongbi.setText(data.getTongbi()+"%\u2191");
            }else{
                tvCustomTongbi.setTextColor(Color.parseColor("#0dbc4a"));
                tvCustomTongbi.setText(data.getTongbi()+"%\u2193");
            }
            if(Double.parseDouble(data.getHuanbi())>0){
                tvCustomHuanbi.setTextColor(Color.parseColor("#ff4444"));
                tvCustomHuanbi.setText(data.getHuanbi()+"%\u2191");
            }else{
                tvCustomHuanbi.setTextColor(Color.parseColor("#0dbc4a"));
                tvCustomHuanbi.setText(data.getHuanbi()+"%\u2193");
            }
            tvCustomVipZhanbi.setText(data.getVipzhanbi()+"%");
            tvCustomStoredCardMoney.setText(data.getStoredcardmoney());
            tvCustomStoredCardPayMoney.setText(data.getStoredcardpaymoney());
            tvCustomStoredZhanbi.setText(data.getStoredcardzhanbi()+"%");
            tvCustomYushu.setText(data.getYushoumoney());
            tvCustomDacheng.setText(((int)Double.parseDouble(data.getSaledachelv())) + "%");
            customPbDacheng.setProgress((int)Double.parseDouble(data.getSaledachelv()));
            tvCustomMubiao.setText(data.getSalemubiao());
            final String kedanjia = data.getKedanjia();
            final String wudanjia = data.getWudanjia();
            final String saleDanshu = data.getSaledanshu();
            final String saleJianshu = data.getSalejianshu();
            String zhekoulv = data.getZhekoulv();
            String liandailv = data.getLiandailv();
            // Same padding of the liandailv label text as in the today radar.
            if (liandailv.length() == 1) {
                liandailv = liandailv + ".00";
            } else if (liandailv.length() == 3) {
                liandailv = liandailv + "0";
            }
            float liandailvf = Float.parseFloat(liandailv);
            float kedanjiaf = Float.parseFloat(kedanjia);
            float wudanjiaf = Float.parseFloat(wudanjia);
            float saleDanshuf = Float.parseFloat(saleDanshu);
            float saleJianshuf = Float.parseFloat(saleJianshu);
            float zhekoulvf = Float.parseFloat(zhekoulv);
            // The axis maximum is the largest of the six values, or 6 when none is above 0.
            float max = findMax(liandailvf, kedanjiaf, wudanjiaf, saleDanshuf, saleJianshuf, zhekoulvf);
            if (max == 0f) {
                max = 6f;
            }
            //x轴标题
            final String finalLiandailv = liandailv;
            YAxis yAxis = customRadarChart.getYAxis();
            yAxis.setAxisMaximum(max);
            // Here the legend entry space is max / 6. Example: a maximum of 120 gives 20.
            float space = max / 6.0f;
            yAxis.setDrawLabels(false);
            Legend l = customRadarChart.getLegend();
            l.setYEntrySpace(space);


            ArrayList<RadarEntry> entries1 = new ArrayList<RadarEntry>();
            entries1.add(new RadarEntry(liandailvf));
            entries1.add(new RadarEntry(kedanjiaf));
            entries1.add(new RadarEntry(wudanjiaf));
            entries1.add(new RadarEntry(saleDanshuf));
            entries1.add(new RadarEntry(saleJianshuf));
            entries1.add(new RadarEntry(zhekoulvf));

            RadarDataSet set1 = new RadarDataSet(entries1, "");
            set1.setDrawValues(false);
            set1.setColor(Color.parseColor("#ff9018"));//设置颜色
            set1.setFillColor(Color.parseColor("#ff9018"));//设置填充颜色
            set1.setDrawFilled(true);//设置边界绘制填充
            set1.setFillAlpha(100);//设置填充透明度
            set1.setLineWidth(1f);//设置线宽
            set1.setDrawHighlightCircleEnabled(true);//设置绘制亮点
            set1.setDrawHighlightIndicators(false);//不绘制高亮指示线
            ArrayList<IRadarDataSet> sets = new ArrayList<>();
            sets.add(set1);

            RadarData redarData = new RadarData(sets);
            redarData.setValueTextSize(12f);
            redarData.setDrawValues(false);
            redarData.setValueTextColor(Color.parseColor("#888888"));

            XAxis xAxis = customRadarChart.getXAxis();
            xAxis.setTextSize(12f);
            xAxis.setXOffset(0f);
            xAxis.setYOffset(0f);
            // Spokes are labelled with the raw value strings, in entry order.
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                private String[] mActivities = new String[]{finalLiandailv, kedanjia, wudanjia, saleDanshu, saleJianshu, zhekoulv};

                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    axis.setAxisLineColor(Color.parseColor("#888888"));
                    axis.setTextSize(12f);
                    return mActivities[(int) value % mActivities.length];
                }
            });

            xAxis.setTextColor(Color.parseColor("#888888"));
            customRadarChart.clear();
            if (list.size() == 0) {
                customRadarChart.setNoDataText("还没有数据哦~");
            } else {
                customRadarChart.animateY(2000);
                customRadarChart.setData(redarData);

            }
            customRadarChart.invalidate();
        }

    }

    /**
     * Returns the largest of the six values, starting from 0, so negative values never win and an
     * input that is all zero or all negative returns 0. A NaN argument fails every comparison and
     * is skipped. Example: (1.5, 120, 60, 8, 12, 0.9) returns 120.
     */
    private float findMax(float liandailvf, float kedanjiaf, float wudanjiaf, float saleDanshuf, float saleJianshuf, float zhekoulvf) {
        float max = 0.0f;
        if (max < liandailvf) {
            max = liandailvf;
        }
        if (max < kedanjiaf) {
            max = kedanjiaf;
        }
        if (max < wudanjiaf) {
            max = wudanjiaf;
        }
        if (max < saleDanshuf) {
            max = saleDanshuf;
        }
        if (max < saleJianshuf) {
            max = saleJianshuf;
        }
        if (max < zhekoulvf) {
            max = zhekoulvf;
        }
        return max;
    }

    /**
     * Returns at once. The posted mRunnable does the work later, after the new thread has posted
     * it.
     */
    public void loadShopData() {
        new Thread(new Runnable() {
            public void run() {
                mHandler.post(mRunnable);
            }
        }).start();
    }

    /**
     * Same posting pattern for the shoukuan runnable.
     */
    public void loadShouKuanData() {
        new Thread(new Runnable() {
            public void run() {
                mHandlerShouKuan.post(mRunnableShouKuan);
            }
        }).start();
    }

    /**
     * Same posting pattern for the scaled-chart runnable.
     */
    public void loadShopDataCharScale() {
        new Thread(new Runnable() {
            public void run() {
                mHandlerShopCharScale.post(mRunnableShopCharScale);
            }
        }).start();
    }

    /**
     * Same posting pattern for the member runnable. Callers reset count first when the list should
     * start over, and the more button does not.
     */
    public void loadMemberData() {
        new Thread(new Runnable() {
            public void run() {
                mHandlerMember.post(mRunnableMember);
            }
        }).start();
    }

    /**
     * Same posting pattern for the chuzhi runnable.
     */
    public void loadChuzhiData() {
        new Thread(new Runnable() {
            public void run() {
                mHandlerChuzhi.post(mRunnableChuzhi);
            }
        }).start();
    }

    /**
     * Opens a date picker for one of the eight date fields, starting at that field's current date.
     * On confirm it writes the chosen date back, clears that section's preset buttons, and reloads
     * the section if the date changed.
     */
    private void showDatePickerDialog(final int id) {
        // Starts at the current date. The switch replaces it with the field's date when that text
        // parses.
        Calendar c = Calendar.getInstance();
        // This is the pattern the confirm handler writes, so a date chosen here parses again on
        // the next open.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        switch (id) {
            case R.id.et_startdate:
                Date dates = null;
                // A parse failure is printed and leaves the calendar at the current date.
                try {
                    dates = sdf.parse(etStartdate.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (dates != null)
                    c.setTime(dates);
                break;
            // The end-date icon opens the same picker as the end-date field.
            case R.id.et_enddate:
            case R.id.iv_icon_edate:
                Date datee = null;
                try {
                    datee = sdf.parse(etEnddate.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (datee != null)
                    c.setTime(datee);
                break;
            case R.id.et_startdate_chuzhi:
                Date datesc = null;
                try {
                    datesc = sdf.parse(etStartdateChuzhi.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (datesc != null)
                    c.setTime(datesc);
                break;
            case R.id.et_enddate_chuzhi:
                Date datesd = null;
                try {
                    datesd = sdf.parse(etEnddateChuzhi.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (datesd != null)
                    c.setTime(datesd);
                break;
            case R.id.et_startdate_member:
                Date datesme = null;
                try {
                    datesme = sdf.parse(etStartdateMember.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (datesme != null)
                    c.setTime(datesme);
                break;
            case R.id.et_enddate_member:
                Date datesmde = null;
                try {
                    datesmde = sdf.parse(etEnddateMember.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (datesmde != null)
                    c.setTime(datesmde);
                break;
            case R.id.et_startdate_shoukuan:
                Date datesk = null;
                try {
                    datesk = sdf.parse(etStartdateShouKuan.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (datesk != null)
                    c.setTime(datesk);
                break;
            case R.id.et_enddate_shoukuan:
                Date datesdj = null;
                try {
                    datesdj = sdf.parse(etEnddateShouKuan.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (datesdj != null)
                    c.setTime(datesdj);
                break;
        }
        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                String Smonth;
                // DatePicker months are 0-based, so monthOfYear 2 becomes "03". Days below 10 get
                // a leading zero, so day 5 becomes "05".
                if (monthOfYear + 1 >= 10) {
                    Smonth = monthOfYear + 1 + "";
                } else {
                    Smonth = "0" + (monthOfYear + 1);
                }
                String SDay;
                if (dayOfMonth >= 10) {
                    SDay = dayOfMonth + "";
                } else {
                    SDay = "0" + dayOfMonth;
                }
                // A reload happens only when the chosen date differs from the field's current
                // text. Picking the same date still rewrites the field and clears the presets.
                boolean loaddata;
                String thisDay = year + "-" + Smonth + "-" + SDay;
                switch (id) {
                    case R.id.et_startdate:
                        if (thisDay.equals(etStartdate.getText().toString())) {
                            loaddata = false;
                        } else {
                            loaddata = true;
                        }
                        etStartdate.setText(year + "-" + Smonth + "-" + SDay);
                        // A hand-picked date matches no preset, so the preset buttons lose their
                        // check mark, their button drawable and their highlighted background.
                        rbDateZuori.setBackgroundResource(R.drawable.radio_button_style);
                        rbDateQitian.setBackgroundResource(R.drawable.radio_button_style);
                        rbDateSanshitian.setBackgroundResource(R.drawable.radio_button_style);
                        rbDateYear.setBackgroundResource(R.drawable.radio_button_style);
                        rbDateZuori.setChecked(false);
                        rbDateQitian.setChecked(false);
                        rbDateSanshitian.setChecked(false);
                        rbDateYear.setChecked(false);
                        //取消按钮圆点
                        rbDateZuori.setButtonDrawable(null);
                        rbDateQitian.setButtonDrawable(null);
                        rbDateSanshitian.setButtonDrawable(null);
                        rbDateYear.setButtonDrawable(null);
                        // A change to a shop field triggers a full shop reload, plus the scaled
                        // chart when isCharScaleSelected is true.
                        if (loaddata) {
                            loadShopData();
                            if (isCharScaleSelected)
                                loadShopDataCharScale();
                        }
                        break;
                    case R.id.et_enddate:
                    case R.id.iv_icon_edate:
                        if (thisDay.equals(etEnddate.getText().toString())) {
                            loaddata = false;
                        } else {
                            loaddata = true;
                        }
                        etEnddate.setText(year + "-" + Smonth + "-" + SDay);
                        rbDateZuori.setBackgroundResource(R.drawable.radio_button_style);
                        rbDateQitian.setBackgroundResource(R.drawable.radio_button_style);
                        rbDateSanshitian.setBackgroundResource(R.drawable.radio_button_style);
                        rbDateYear.setBackgroundResource(R.drawable.radio_button_style);
                        rbDateZuori.setChecked(false);
                        rbDateQitian.setChecked(false);
                        rbDateSanshitian.setChecked(false);
                        rbDateYear.setChecked(false);
                        //取消按钮圆点
                        rbDateZuori.setButtonDrawable(null);
                        rbDateQitian.setButtonDrawable(null);
                        rbDateSanshitian.setButtonDrawable(null);
                        rbDateYear.setButtonDrawable(null);
                        if (loaddata) {
                            loadShopData();
                            if (isCharScaleSelected)
                                loadShopDataCharScale();
                        }
                        break;
                    case R.id.et_startdate_chuzhi:
                        if (thisDay.equals(etStartdateChuzhi.getText().toString())) {
                            loaddata = false;
                        } else {
                            loaddata = true;
                        }
                        etStartdateChuzhi.setText(year + "-" + Smonth + "-" + SDay);
                        rbDateZuoriChuzhi.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        rbDateQitianChuzhi.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        rbDateSanshitianChuzhi.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        rbDateZuoriChuzhi.setChecked(false);
                        rbDateQitianChuzhi.setChecked(false);
                        rbDateSanshitianChuzhi.setChecked(false);
                        //取消按钮圆点
                        rbDateZuoriChuzhi.setButtonDrawable(null);
                        rbDateQitianChuzhi.setButtonDrawable(null);
                        rbDateSanshitianChuzhi.setButtonDrawable(null);
                        // A change to a chuzhi field reloads only the chuzhi section.
                        if (loaddata) {
                            loadChuzhiData();
                        }
                        break;
                    case R.id.et_enddate_chuzhi:
                        if (thisDay.equals(etEnddateChuzhi.getText().toString())) {
                            loaddata = false;
                        } else {
                            loaddata = true;
                        }
                        etEnddateChuzhi.setText(year + "-" + Smonth + "-" + SDay);
                        rbDateZuoriChuzhi.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        rbDateQitianChuzhi.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        rbDateSanshitianChuzhi.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        rbDateZuoriChuzhi.setChecked(false);
                        rbDateQitianChuzhi.setChecked(false);
                        rbDateSanshitianChuzhi.setChecked(false);
                        //取消按钮圆点
                        rbDateZuoriChuzhi.setButtonDrawable(null);
                        rbDateQitianChuzhi.setButtonDrawable(null);
                        rbDateSanshitianChuzhi.setButtonDrawable(null);
                        if (loaddata) {
                            loadChuzhiData();
                        }
                        break;
                    case R.id.et_startdate_shoukuan:
                        if (thisDay.equals(etStartdateShouKuan.getText().toString())) {
                            loaddata = false;
                        } else {
                            loaddata = true;
                        }
                        etStartdateShouKuan.setText(year + "-" + Smonth + "-" + SDay);
                        rbDateZuoriShoukuan.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        rbDateQitianShoukuan.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        rbDateSanshitianShoukuan.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        rbDateZuoriShoukuan.setChecked(false);
                        rbDateQitianShoukuan.setChecked(false);
                        rbDateSanshitianShoukuan.setChecked(false);
                        //取消按钮圆点
                        rbDateZuoriShoukuan.setButtonDrawable(null);
                        rbDateQitianShoukuan.setButtonDrawable(null);
                        rbDateSanshitianShoukuan.setButtonDrawable(null);
                        // A change to a shoukuan field reloads only the shoukuan section.
                        if (loaddata) {
                            loadShouKuanData();
                        }
                        break;
                    case R.id.et_enddate_shoukuan:
                        if (thisDay.equals(etEnddateShouKuan.getText().toString())) {
                            loaddata = false;
                        } else {
                            loaddata = true;
                        }
                        etEnddateShouKuan.setText(year + "-" + Smonth + "-" + SDay);
                        rbDateZuoriShoukuan.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        rbDateQitianShoukuan.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        rbDateSanshitianShoukuan.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        rbDateZuoriShoukuan.setChecked(false);
                        rbDateQitianShoukuan.setChecked(false);
                        rbDateSanshitianShoukuan.setChecked(false);
                        //取消按钮圆点
                        rbDateZuoriShoukuan.setButtonDrawable(null);
                        rbDateQitianShoukuan.setButtonDrawable(null);
                        rbDateSanshitianShoukuan.setButtonDrawable(null);
                        if (loaddata) {
                            loadShouKuanData();
                        }
                        break;
                    case R.id.et_startdate_member:
                        if (thisDay.equals(etStartdateMember.getText().toString())) {
                            loaddata = false;
                        } else {
                            loaddata = true;
                        }
                        etStartdateMember.setText(year + "-" + Smonth + "-" + SDay);
                        rbDateJinriMember.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        rbDateZuoriMember.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        rbDateQitianMember.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        rbDateMonthMember.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        rbDateYearMember.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        rbDateJinriMember.setChecked(false);
                        rbDateZuoriMember.setChecked(false);
                        rbDateQitianMember.setChecked(false);
                        rbDateMonthMember.setChecked(false);
                        rbDateYearMember.setChecked(false);
                        //取消按钮圆点
                        rbDateJinriMember.setButtonDrawable(null);
                        rbDateZuoriMember.setButtonDrawable(null);
                        rbDateQitianMember.setButtonDrawable(null);
                        rbDateMonthMember.setButtonDrawable(null);
                        rbDateYearMember.setButtonDrawable(null);
                        // A change to a member field restarts the list only on the staff tab. On
                        // any other tab the new range is used by the next member load.
                        if (loaddata) {
                            if (rbTabSaleYuangong.isChecked()) {
                                count = 0;
                                clickFromMore = false;
                                if (memberAnalysisList != null)
                                    memberAnalysisList.clear();
                                if (memberAnalysisAdapter != null)
                                    memberAnalysisAdapter.clear();
                                loadMemberData();
                            }
                        }
                        break;
                    case R.id.et_enddate_member:
                        if (thisDay.equals(etEnddateMember.getText().toString())) {
                            loaddata = false;
                        } else {
                            loaddata = true;
                        }
                        etEnddateMember.setText(year + "-" + Smonth + "-" + SDay);
                        rbDateJinriMember.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        rbDateZuoriMember.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        rbDateQitianMember.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        rbDateMonthMember.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        rbDateYearMember.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        rbDateJinriMember.setChecked(false);
                        rbDateZuoriMember.setChecked(false);
                        rbDateQitianMember.setChecked(false);
                        rbDateMonthMember.setChecked(false);
                        rbDateYearMember.setChecked(false);
                        //取消按钮圆点
                        rbDateJinriMember.setButtonDrawable(null);
                        rbDateZuoriMember.setButtonDrawable(null);
                        rbDateQitianMember.setButtonDrawable(null);
                        rbDateMonthMember.setButtonDrawable(null);
                        rbDateYearMember.setButtonDrawable(null);
                        if (loaddata) {
                            if (rbTabSaleYuangong.isChecked()) {
                                count = 0;
                                clickFromMore = false;
                                if (memberAnalysisList != null)
                                    memberAnalysisList.clear();
                                if (memberAnalysisAdapter != null)
                                    memberAnalysisAdapter.clear();
                                loadMemberData();
                            }
                        }
                        break;
                }
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Sets tabType, the title and the guide-picker visibility for the member-side tabs, then
     * redraws the cached report under the new tabType. If several flags are true, the last true
     * one decides tabType and the title.
     */
    private void toggleTwoTabChange(boolean tab_shop, boolean tab_xcx, boolean tab_mp, boolean tab_czk) {
        if (tab_shop) {
            tabType = "memberreport";
            // getContext() is null while the fragment is detached, and this line would then throw.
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

        // Makes no report request. The static runnable replays ShopStaticReportDataList and
        // fetches the store name.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandlerStatic.post(mRunnableStatic);
            }
        }).start();
    }

    /**
     * Switches the sales area between the shop, staff, shoukuan and chuzhi sub-tabs. It sets the
     * four tab checks, tabType, the data-source row and panel visibility, then posts the load that
     * suits the sub-tab.
     */
    public void toggleSaleTwoTabChange(boolean tab_shop, boolean tab_yuangong, boolean tab_shoukuan, boolean tab_chuzhi) {

        if (tab_shop) {
            tvdataSource.setText("数据来源：");
            tvdataSource.setVisibility(View.VISIBLE);
            rgDataSource.setVisibility(View.VISIBLE);

            rbTabSaleShop.setChecked(true);
            rbTabSaleYuangong.setChecked(false);
            rbTabShoukuan.setChecked(false);
            rbTabChuzhi.setChecked(false);
            tabType = "salereport";
            llSalesYingyeAnalysis.setVisibility(View.VISIBLE);
            llSalesMemberAnalysis.setVisibility(View.GONE);
            llSalesShoukuanAnalysis.setVisibility(View.GONE);
            llSalesChuZhiAnalysis.setVisibility(View.GONE);
            llDataDetailSale.setVisibility(View.VISIBLE);
            llDataDetailShoukuan.setVisibility(View.GONE);
            tvGuideName.setVisibility(View.VISIBLE);
            ivIconGuide.setVisibility(View.VISIBLE);
            barChart.setVisibility(View.GONE);
            lineChar2.setVisibility(View.VISIBLE);
            // The scale buttons are shown only on the shop sub-tab.
            llCharScale.setVisibility(View.VISIBLE);
            llYingye.setVisibility(View.VISIBLE);
        }
        if (tab_yuangong) {
            tvdataSource.setText("数据来源：");
            tvdataSource.setVisibility(View.VISIBLE);
            rgDataSource.setVisibility(View.VISIBLE);
            rbTabSaleShop.setChecked(false);
            rbTabSaleYuangong.setChecked(true);
            rbTabShoukuan.setChecked(false);
            rbTabChuzhi.setChecked(false);
            // The staff sub-tab keeps tabType salereport, but it shows the per-guide bar chart and
            // the member panel in place of the scale row and the figures.
            tabType = "salereport";
            llSalesYingyeAnalysis.setVisibility(View.GONE);
            llSalesMemberAnalysis.setVisibility(View.VISIBLE);
            llSalesShoukuanAnalysis.setVisibility(View.GONE);
            llSalesChuZhiAnalysis.setVisibility(View.GONE);
            llDataDetailSale.setVisibility(View.VISIBLE);
            llDataDetailShoukuan.setVisibility(View.GONE);
            tvGuideName.setVisibility(View.VISIBLE);
            ivIconGuide.setVisibility(View.VISIBLE);
            barChart.setVisibility(View.VISIBLE);
            lineChar2.setVisibility(View.VISIBLE);
            llCharScale.setVisibility(View.GONE);
            llYingye.setVisibility(View.GONE);
        }
        if (tab_shoukuan) {
            tvdataSource.setText("昨日概况");
            tvdataSource.setVisibility(View.VISIBLE);
            // INVISIBLE hides the data-source buttons but keeps their space in the layout.
            rgDataSource.setVisibility(View.INVISIBLE);
            rbTabSaleShop.setChecked(false);
            rbTabSaleYuangong.setChecked(false);
            rbTabShoukuan.setChecked(true);
            rbTabChuzhi.setChecked(false);
            tabType = "shoukuanreport";
            llSalesYingyeAnalysis.setVisibility(View.GONE);
            llSalesMemberAnalysis.setVisibility(View.GONE);
            llSalesShoukuanAnalysis.setVisibility(View.VISIBLE);
            llSalesChuZhiAnalysis.setVisibility(View.GONE);
            llDataDetailSale.setVisibility(View.GONE);
            llDataDetailShoukuan.setVisibility(View.VISIBLE);
            tvGuideName.setVisibility(View.VISIBLE);
            ivIconGuide.setVisibility(View.VISIBLE);
            barChart.setVisibility(View.GONE);
            lineChar2.setVisibility(View.GONE);
            llCharScale.setVisibility(View.GONE);
            llYingye.setVisibility(View.GONE);
        }
        // When tab_shoukuan and tab_chuzhi are both true, as the chuzhi button passes them, this
        // block runs second and its settings are the ones that remain.
        if (tab_chuzhi) {
            tvdataSource.setText("基础数据");
            tvdataSource.setVisibility(View.VISIBLE);
            rgDataSource.setVisibility(View.INVISIBLE);
            rbTabSaleShop.setChecked(false);
            rbTabSaleYuangong.setChecked(false);
            rbTabShoukuan.setChecked(false);
            rbTabChuzhi.setChecked(true);
            tabType = "chuzhireport";
            llSalesYingyeAnalysis.setVisibility(View.GONE);
            llSalesMemberAnalysis.setVisibility(View.GONE);
            llSalesShoukuanAnalysis.setVisibility(View.GONE);
            llSalesChuZhiAnalysis.setVisibility(View.VISIBLE);
            llDataDetailSale.setVisibility(View.GONE);
            llDataDetailShoukuan.setVisibility(View.VISIBLE);
            tvGuideName.setVisibility(View.VISIBLE);
            ivIconGuide.setVisibility(View.VISIBLE);
            barChart.setVisibility(View.GONE);
            lineChar2.setVisibility(View.GONE);
            llCharScale.setVisibility(View.GONE);
            llYingye.setVisibility(View.GONE);
        }

        // Employee tab loads member data, shop tab loads sales data, the rest load the static report
        if (tab_yuangong) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandlerMember.post(mRunnableMember);
                }
            }).start();
        } else {
            if (tab_shop) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.post(mRunnable);
                    }
                }).start();
            } else {
                // The static runnable makes no report request. New shoukuan or chuzhi figures come
                // from those sections' own date and preset actions.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mHandlerStatic.post(mRunnableStatic);
                    }
                }).start();
            }

        }
    }

    /**
     * Top-level switch between the sale, member and coupon views. It hides the bar chart, sets
     * tabType, the title and the panels, and finally posts the static redraw.
     */
    public void toggleTabChange(boolean tab_sale, boolean tab_member, boolean tab_coupon) {
        // The bar chart is hidden first, and only the staff sub-tab shows it again.
        barChart.setVisibility(View.GONE);
        if (tab_sale) {
            tabType = "salereport";
            tvGkTitle.setText(getContext().getResources().getString(R.string.salas_data));

            llDataDetailSale.setVisibility(View.VISIBLE);
            tvGuideName.setVisibility(View.VISIBLE);
            ivIconGuide.setVisibility(View.VISIBLE);
            llTwoTabSale.setVisibility(View.VISIBLE);

            lineChar2.setVisibility(View.VISIBLE);
            llCharScale.setVisibility(View.VISIBLE);
            llYingye.setVisibility(View.VISIBLE);

            // The sale view also selects the shop sub-tab, which posts a full shop load in
            // addition to the static redraw at the end.
            toggleSaleTwoTabChange(true, false, false, false);
        }
        if (tab_member) {
            tabType = "memberreport";
            tvGkTitle.setText(getContext().getResources().getString(R.string.base_data));

            llDataDetailSale.setVisibility(View.GONE);
            tvGuideName.setVisibility(View.VISIBLE);
            ivIconGuide.setVisibility(View.VISIBLE);
            llTwoTabSale.setVisibility(View.GONE);

            lineChar2.setVisibility(View.GONE);
            llCharScale.setVisibility(View.GONE);
            llYingye.setVisibility(View.GONE);

            // The member view also runs toggleTwoTabChange, which posts the static redraw a second
            // time. If both copies are still queued when the first one runs, the removeCallbacks
            // in mRunnableStatic drops the other.
            toggleTwoTabChange(true, false, false, false);
        }
        // The coupon view calls no sub-tab method, so only the final static redraw runs.
        if (tab_coupon) {
            tabType = "couponreport";
            tvGkTitle.setText(getContext().getResources().getString(R.string.base_data));

            llDataDetailSale.setVisibility(View.GONE);
            tvGuideName.setVisibility(View.VISIBLE);
            ivIconGuide.setVisibility(View.VISIBLE);
            llTwoTabSale.setVisibility(View.GONE);

            lineChar2.setVisibility(View.GONE);
            llCharScale.setVisibility(View.GONE);
            llYingye.setVisibility(View.GONE);
        }


        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandlerStatic.post(mRunnableStatic);
            }
        }).start();
    }
    /**
     * Click handler that ButterKnife binds to the listed ids. An id with no case in the switch
     * does nothing apart from the URL check at the end.
     */
    @OnClick({R.id.rb_date_hour,R.id.rb_date_week, R.id.rb_date_day, R.id.rb_date_month
            , R.id.tv_guide_name
            , R.id.rb_date_qitian, R.id.rb_date_sanshitian, R.id.rb_date_zuori, R.id.rb_date_year
            , R.id.rb_date_zuori_member, R.id.rb_date_jinri_member, R.id.rb_date_qitian_member, R.id.rb_date_month_member, R.id.rb_date_year_member
            , R.id.yingye_shuoming, 2131231151, 2131231309, 2131231372
            , R.id.rb_date_sanshitian_shoukuan, R.id.rb_date_qitian_shoukuan, R.id.rb_date_zuori_shoukuan
            , R.id.rb_date_sanshitian_chuzhi, R.id.rb_date_qitian_chuzhi, R.id.rb_date_zuori_chuzhi,
            R.id.et_startdate, R.id.et_enddate, R.id.et_startdate_member, R.id.et_enddate_member
            , R.id.et_startdate_shoukuan, R.id.et_enddate_shoukuan, R.id.et_startdate_chuzhi, R.id.et_enddate_chuzhi
            , R.id.rb_all_data_source, R.id.rb_offline_source, R.id.rb_online_source
            ,R.id.rb_tab_shoukuan,R.id.rb_tab_sale_yuangong,R.id.rb_tab_sale_shop,R.id.rb_tab_chuzhi,R.id.iv_icon_guide})
    public void onViewClicked(View view) {
        // Cases that open a web page only set Url. The check after the switch starts the activity.
        String Url = "";
        switch (view.getId()) {
            // All eight date fields open the picker with their own id, and that id decides which
            // field it edits.
            case R.id.et_enddate:
            case R.id.et_startdate:
            case R.id.et_startdate_member:
            case R.id.et_enddate_member:
            case R.id.et_startdate_shoukuan:
            case R.id.et_enddate_shoukuan:
            case R.id.et_startdate_chuzhi:
            case R.id.et_enddate_chuzhi:
                showDatePickerDialog(view.getId());
                break;
            case R.id.ll_custom_yingye:
                // Shop-range report link built from the shop start and end dates with full-day
                // times.
                Url = "https://portal.example/mobile/dgAppCarousel.ashx?refType=saleorder&sdate=" + etStartdate.getText().toString() + " 00:00:00&edate=" + etEnddate.getText().toString() + " 23:59:59&from=report&vsid=" + (vs_id == "0" ? "" : vs_id);
                break;
            case R.id.ll_coupon_total:
                Url = "https://portal.example/mobile/dgAppCarousel.ashx?refType=couponyy&from=report";
                break;
            case R.id.ll_use_couponcount:
                Url = "https://portal.example/mobile/dgAppCarousel.ashx?refType=couponyy&from=report";
                break;
            case R.id.ll_today_yingye:
                Url = "https://portal.example/mobile/dgAppCarousel.ashx?refType=saleorder&sdate=" + todayDate + " 00:00:00&edate=" + todayDate + " 23:59:59&from=report&vsid=" + (vs_id == "0" ? "" : vs_id);
                break;
            case R.id.ll_rec_couponcount:
                Url = "https://portal.example/mobile/dgAppCarousel.ashx?refType=couponyy&from=report";
                break;
            case R.id.ll_membercount_today:
                Url = "https://portal.example/mobile/dgAppCarousel.ashx?refType=memberlist&sdate=" + todayDate + " 00:00:00&edate=" + todayDate + " 23:59:59&from=report&vsid=" + (vs_id == "0" ? "" : vs_id);
                break;
            case R.id.ll_membercount_total:
                Url = "https://portal.example/mobile/dgAppCarousel.ashx?refType=memberlist";
                break;
            // chuzhi presets reset the style of all three buttons, check the pressed one, write
            // both dates and reload chuzhi. The offsets passed to DateUtil.getDateAdd are -1/-1,
            // -7/-1 and -30/-1.
            case R.id.rb_date_zuori_chuzhi:
                rbDateZuoriChuzhi.setBackgroundResource(R.drawable.radio_button_style);
                rbDateQitianChuzhi.setBackgroundResource(R.drawable.radio_button_style);
                rbDateSanshitianChuzhi.setBackgroundResource(R.drawable.radio_button_style);
                rbDateZuoriChuzhi.setButtonDrawable(null);
                rbDateQitianChuzhi.setButtonDrawable(null);
                rbDateSanshitianChuzhi.setButtonDrawable(null);

                rbDateZuoriChuzhi.setChecked(true);
                rbDateQitianChuzhi.setChecked(false);
                rbDateSanshitianChuzhi.setChecked(false);
                etStartdateChuzhi.setText(DateUtil.getDateAdd("", -1));
                etEnddateChuzhi.setText(DateUtil.getDateAdd("", -1));
                loadChuzhiData();
                break;
            case R.id.rb_date_qitian_chuzhi:
                rbDateZuoriChuzhi.setBackgroundResource(R.drawable.radio_button_style);
                rbDateQitianChuzhi.setBackgroundResource(R.drawable.radio_button_style);
                rbDateSanshitianChuzhi.setBackgroundResource(R.drawable.radio_button_style);
                rbDateZuoriChuzhi.setButtonDrawable(null);
                rbDateQitianChuzhi.setButtonDrawable(null);
                rbDateSanshitianChuzhi.setButtonDrawable(null);

                rbDateZuoriChuzhi.setChecked(false);
                rbDateQitianChuzhi.setChecked(true);
                rbDateSanshitianChuzhi.setChecked(false);
                etStartdateChuzhi.setText(DateUtil.getDateAdd("", -7));
                etEnddateChuzhi.setText(DateUtil.getDateAdd("", -1));
                loadChuzhiData();
                break;
            case R.id.rb_date_sanshitian_chuzhi:
                rbDateZuoriChuzhi.setBackgroundResource(R.drawable.radio_button_style);
                rbDateQitianChuzhi.setBackgroundResource(R.drawable.radio_button_style);
                rbDateSanshitianChuzhi.setBackgroundResource(R.drawable.radio_button_style);
                rbDateZuoriChuzhi.setButtonDrawable(null);
                rbDateQitianChuzhi.setButtonDrawable(null);
                rbDateSanshitianChuzhi.setButtonDrawable(null);

                rbDateZuoriChuzhi.setChecked(false);
                rbDateQitianChuzhi.setChecked(false);
                rbDateSanshitianChuzhi.setChecked(true);
                etStartdateChuzhi.setText(DateUtil.getDateAdd("", -30));
                etEnddateChuzhi.setText(DateUtil.getDateAdd("", -1));
                loadChuzhiData();
                break;
            // Member presets follow the same steps with offsets 0/0, -1/-1, -7/-1, -30/-1 and
            // -365/-1. They reset paging and reload only on the staff tab.
            case R.id.rb_date_jinri_member:
                rbDateJinriMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateZuoriMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateQitianMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateMonthMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateYearMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateJinriMember.setButtonDrawable(null);
                rbDateZuoriMember.setButtonDrawable(null);
                rbDateQitianMember.setButtonDrawable(null);
                rbDateMonthMember.setButtonDrawable(null);
                rbDateYearMember.setButtonDrawable(null);

                rbDateJinriMember.setChecked(true);
                rbDateZuoriMember.setChecked(false);
                rbDateQitianMember.setChecked(false);
                rbDateMonthMember.setChecked(false);
                rbDateYearMember.setChecked(false);
                etStartdateMember.setText(DateUtil.getDateAdd("", 0));
                etEnddateMember.setText(DateUtil.getDateAdd("", 0));
                if (rbTabSaleYuangong.isChecked()) {
                    count = 0;
                    clickFromMore = false;
                    if (memberAnalysisList != null) {
                        memberAnalysisList.clear();
                    }
                    if (memberAnalysisAdapter != null) {
                        memberAnalysisAdapter.clear();
                    }
                    loadMemberData();
                }
                break;
            case R.id.rb_date_zuori_member:
                rbDateJinriMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateZuoriMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateQitianMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateMonthMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateYearMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateJinriMember.setButtonDrawable(null);
                rbDateZuoriMember.setButtonDrawable(null);
                rbDateQitianMember.setButtonDrawable(null);
                rbDateMonthMember.setButtonDrawable(null);
                rbDateYearMember.setButtonDrawable(null);

                rbDateJinriMember.setChecked(false);
                rbDateZuoriMember.setChecked(true);
                rbDateQitianMember.setChecked(false);
                rbDateMonthMember.setChecked(false);
                rbDateYearMember.setChecked(false);
                etStartdateMember.setText(DateUtil.getDateAdd("", -1));
                etEnddateMember.setText(DateUtil.getDateAdd("", -1));
                if (rbTabSaleYuangong.isChecked()) {
                    count = 0;
                    clickFromMore = false;
                    if (memberAnalysisList != null) {
                        memberAnalysisList.clear();
                    }
                    if (memberAnalysisAdapter != null) {
                        memberAnalysisAdapter.clear();
                    }
                    loadMemberData();
                }
                break;
            case R.id.rb_date_qitian_member:
                rbDateJinriMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateZuoriMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateQitianMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateMonthMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateYearMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateJinriMember.setButtonDrawable(null);
                rbDateZuoriMember.setButtonDrawable(null);
                rbDateQitianMember.setButtonDrawable(null);
                rbDateMonthMember.setButtonDrawable(null);
                rbDateYearMember.setButtonDrawable(null);

                rbDateJinriMember.setChecked(false);
                rbDateZuoriMember.setChecked(false);
                rbDateQitianMember.setChecked(true);
                rbDateMonthMember.setChecked(false);
                rbDateYearMember.setChecked(false);
                etStartdateMember.setText(DateUtil.getDateAdd("", -7));
                etEnddateMember.setText(DateUtil.getDateAdd("", -1));
                if (rbTabSaleYuangong.isChecked()) {
                    count = 0;
                    clickFromMore = false;
                    if (memberAnalysisList != null) {
                        memberAnalysisList.clear();
                    }
                    if (memberAnalysisAdapter != null) {
                        memberAnalysisAdapter.clear();
                    }
                    loadMemberData();
                }
                break;
            case R.id.rb_date_month_member:
                rbDateJinriMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateZuoriMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateQitianMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateMonthMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateYearMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateJinriMember.setButtonDrawable(null);
                rbDateZuoriMember.setButtonDrawable(null);
                rbDateQitianMember.setButtonDrawable(null);
                rbDateMonthMember.setButtonDrawable(null);
                rbDateYearMember.setButtonDrawable(null);

                rbDateJinriMember.setChecked(false);
                rbDateZuoriMember.setChecked(false);
                rbDateQitianMember.setChecked(false);
                rbDateMonthMember.setChecked(true);
                rbDateYearMember.setChecked(false);
                etStartdateMember.setText(DateUtil.getDateAdd("", -30));
                etEnddateMember.setText(DateUtil.getDateAdd("", -1));
                if (rbTabSaleYuangong.isChecked()) {
                    count = 0;
                    clickFromMore = false;
                    if (memberAnalysisList != null) {
                        memberAnalysisList.clear();
                    }
                    if (memberAnalysisAdapter != null) {
                        memberAnalysisAdapter.clear();
                    }
                    loadMemberData();
                }
                break;
            case R.id.rb_date_year_member:
                rbDateJinriMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateZuoriMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateQitianMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateMonthMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateYearMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateJinriMember.setButtonDrawable(null);
                rbDateZuoriMember.setButtonDrawable(null);
                rbDateQitianMember.setButtonDrawable(null);
                rbDateMonthMember.setButtonDrawable(null);
                rbDateYearMember.setButtonDrawable(null);

                rbDateJinriMember.setChecked(false);
                rbDateZuoriMember.setChecked(false);
                rbDateQitianMember.setChecked(false);
                rbDateMonthMember.setChecked(false);
                rbDateYearMember.setChecked(true);
                etStartdateMember.setText(DateUtil.getDateAdd("", -365));
                etEnddateMember.setText(DateUtil.getDateAdd("", -1));
                if (rbTabSaleYuangong.isChecked()) {
                    count = 0;
                    clickFromMore = false;
                    if (memberAnalysisList != null) {
                        memberAnalysisList.clear();
                    }
                    if (memberAnalysisAdapter != null) {
                        memberAnalysisAdapter.clear();
                    }
                    loadMemberData();
                }
                break;
            // The more button marks the load as a paging step and runs the member load without
            // resetting count, so the next row is appended.
            case R.id.member_analysis_more:
                clickFromMore = true;
                loadMemberData();
                break;
            case R.id.tv_guide_name:
            case R.id.iv_icon_guide:

                //如果是权限没有查看权限，那么点击空吐司提示
                if (MenuAuthMap == null || MenuAuthMap.size() <= 0 || !"1".equals(MenuAuthMap.get("shopreport"))) {
                    // Without the permission a toast is shown and the picker does not open.
                    showToast("您还没有查看报表的权限哦!");
                    return;
                }

                // Dialog rows are the guidearrays labels, so a row i above 0 maps to guideList
                // entry i - 1.
                String[] guideNames = guidearrays.toArray(new String[]{});
                DialogUtil.showDialogList(getActivity(), guideNames, (dialog, which) -> {
                    String sel_vs_id = "";
                    if (which == 0) {
                        sel_vs_id = "0";
                        tvGuideName.setText("所有导购");
                    } else {
                        sel_vs_id = guideList.get(which - 1).getVs_id();
                        tvGuideName.setText(guideList.get(which - 1).getVs_user());
                    }
                    // Picking the guide that is already selected reloads nothing. A new guide
                    // always triggers a shop load, even on the staff tab, followed by whichever of
                    // the member, scaled-chart and chuzhi reloads apply.
                    if (!vs_id.equals(sel_vs_id)) {
                        vs_id = sel_vs_id;
                            loadShopData();
                        if (rbTabSaleYuangong.isChecked()){
                            count = 0;
                            clickFromMore = false;
                            if(memberAnalysisList!=null){
                                memberAnalysisList.clear();
                            }
                            if (memberAnalysisAdapter!=null){
                                memberAnalysisAdapter.clear();
                            }
                            loadMemberData();
                        }
                        if (isCharScaleSelected) {
                            loadShopDataCharScale();
                        }

                        if (tabType == "chuzhireport") {
                            loadChuzhiData();
                        }
                    }
                }).show();
                break;
            // The member-side sub-tabs only change tabType and the header, then redraw the cached
            // report.
            case R.id.rb_tab_xcx:
               toggleTwoTabChange(false,true,false,false);
                break;
            case R.id.rb_tab_mp:
                toggleTwoTabChange(false,false,true,false);
                break;
            case R.id.rb_tab_shop:
                toggleTwoTabChange(true,false,false,false);
                break;
            case R.id.rb_tab_czk:
                toggleTwoTabChange(false,false,false,true);
                break;
            case R.id.rb_tab_sale_yuangong:
                // The staff sub-tab starts its list from scratch before the switch posts the
                // member load.
                count = 0;
                clickFromMore = false;
                if(memberAnalysisList!=null){
                    memberAnalysisList.clear();
                }
                if (memberAnalysisAdapter!=null){
                    memberAnalysisAdapter.clear();
                }
                toggleSaleTwoTabChange(false,true,false,false);
                break;
            case R.id.rb_tab_sale_shop:
                toggleSaleTwoTabChange(true,false,false,false);
                break;
            case R.id.rb_tab_chuzhi:
                // The chuzhi button passes both the shoukuan and the chuzhi flag, so both blocks
                // of toggleSaleTwoTabChange run.
                toggleSaleTwoTabChange(false,false,true,true);
                break;
            case R.id.rb_tab_shoukuan:
                toggleSaleTwoTabChange(false,false,true,false);
                break;
            // shoukuan presets mirror the chuzhi ones, with offsets -30/-1, -7/-1 and -1/-1.
            case R.id.rb_date_sanshitian_shoukuan:
                rbDateZuoriShoukuan.setBackgroundResource(R.drawable.radio_button_style);
                rbDateQitianShoukuan.setBackgroundResource(R.drawable.radio_button_style);
                rbDateSanshitianShoukuan.setBackgroundResource(R.drawable.radio_button_style);
                rbDateZuoriShoukuan.setButtonDrawable(null);
                rbDateQitianShoukuan.setButtonDrawable(null);
                rbDateSanshitianShoukuan.setButtonDrawable(null);

                rbDateZuoriShoukuan.setChecked(false);
                rbDateQitianShoukuan.setChecked(false);
                rbDateSanshitianShoukuan.setChecked(true);
                etStartdateShouKuan.setText(DateUtil.getDateAdd("", -30));
                etEnddateShouKuan.setText(DateUtil.getDateAdd("", -1));
                loadShouKuanData();
                break;
            case R.id.rb_date_qitian_shoukuan:
                rbDateZuoriShoukuan.setBackgroundResource(R.drawable.radio_button_style);
                rbDateQitianShoukuan.setBackgroundResource(R.drawable.radio_button_style);
                rbDateSanshitianShoukuan.setBackgroundResource(R.drawable.radio_button_style);
                rbDateZuoriShoukuan.setButtonDrawable(null);
                rbDateQitianShoukuan.setButtonDrawable(null);
                rbDateSanshitianShoukuan.setButtonDrawable(null);

                rbDateZuoriShoukuan.setChecked(false);
                rbDateQitianShoukuan.setChecked(true);
                rbDateSanshitianShoukuan.setChecked(false);
                etStartdateShouKuan.setText(DateUtil.getDateAdd("", -7));
                etEnddateShouKuan.setText(DateUtil.getDateAdd("", -1));
                loadShouKuanData();
                break;
            case R.id.rb_date_zuori_shoukuan:
                rbDateZuoriShoukuan.setBackgroundResource(R.drawable.radio_button_style);
                rbDateQitianShoukuan.setBackgroundResource(R.drawable.radio_button_style);
                rbDateSanshitianShoukuan.setBackgroundResource(R.drawable.radio_button_style);
                rbDateZuoriShoukuan.setButtonDrawable(null);
                rbDateQitianShoukuan.setButtonDrawable(null);
                rbDateSanshitianShoukuan.setButtonDrawable(null);

                rbDateZuoriShoukuan.setChecked(true);
                rbDateQitianShoukuan.setChecked(false);
                rbDateSanshitianShoukuan.setChecked(false);
                etStartdateShouKuan.setText(DateUtil.getDateAdd("", -1));
                etEnddateShouKuan.setText(DateUtil.getDateAdd("", -1));
                loadShouKuanData();
                break;
            // Scale buttons check one scale, swap between the bar charts and the line charts, and
            // request only the scaled data. The daily report is not reloaded.
            case R.id.rb_date_hour:
                isCharScaleSelected = true;
                rbDateHour.setChecked(true);
                rbDateDay.setChecked(false);
                rbDateWeek.setChecked(false);
                rbDateMonth.setChecked(false);
                HorizontalBarChart.setVisibility(View.VISIBLE);
                HorizontalBarChart2.setVisibility(View.VISIBLE);
                lineChar.setVisibility(View.GONE);
                lineChar2.setVisibility(View.GONE);
                loadShopDataCharScale();
                break;
            case R.id.rb_date_day:
                isCharScaleSelected = true;
                rbDateHour.setChecked(false);
                rbDateDay.setChecked(true);
                rbDateWeek.setChecked(false);
                rbDateMonth.setChecked(false);

                // The day scale is refused while rbDateZuori is checked. A toast is shown and the
                // method returns before the charts swap or any load starts, although the flag and
                // the scale checks above have already changed.
                if(rbDateZuori.isChecked()){
                    Toast.makeText(getActivity(), "此选项无对应符合数据", Toast.LENGTH_SHORT).show();
                    return;
                }
                HorizontalBarChart.setVisibility(View.GONE);
                HorizontalBarChart2.setVisibility(View.GONE);
                lineChar.setVisibility(View.VISIBLE);
                lineChar2.setVisibility(View.VISIBLE);
                loadShopDataCharScale();

                break;
            case R.id.rb_date_week:
                isCharScaleSelected = true;
                rbDateHour.setChecked(false);
                rbDateDay.setChecked(false);
                rbDateWeek.setChecked(true);
                rbDateMonth.setChecked(false);
                HorizontalBarChart.setVisibility(View.GONE);
                HorizontalBarChart2.setVisibility(View.GONE);
                lineChar.setVisibility(View.VISIBLE);
                lineChar2.setVisibility(View.VISIBLE);
                loadShopDataCharScale();
                break;
            case R.id.rb_date_month:
                isCharScaleSelected = true;
                rbDateHour.setChecked(false);
                rbDateDay.setChecked(false);
                rbDateWeek.setChecked(false);
                rbDateMonth.setChecked(true);
                HorizontalBarChart.setVisibility(View.GONE);
                HorizontalBarChart2.setVisibility(View.GONE);
                lineChar.setVisibility(View.VISIBLE);
                lineChar2.setVisibility(View.VISIBLE);
                loadShopDataCharScale();
                break;
            case R.id.rb_date_qitian:
                isCharScaleSelected = false;
                rbDateZuori.setBackgroundResource(R.drawable.radio_button_style);
                rbDateQitian.setBackgroundResource(R.drawable.radio_button_style);
                rbDateSanshitian.setBackgroundResource(R.drawable.radio_button_style);
                rbDateYear.setBackgroundResource(R.drawable.radio_button_style);
                rbDateZuori.setButtonDrawable(null);
                rbDateQitian.setButtonDrawable(null);
                rbDateSanshitian.setButtonDrawable(null);
                rbDateYear.setButtonDrawable(null);

                rbDateQitian.setChecked(true);
                rbDateZuori.setChecked(false);
                rbDateSanshitian.setChecked(false);
                rbDateYear.setChecked(false);
                rbDateHour.setChecked(false);
                // Each shop preset also checks a matching scale button: day for the -7 and -30
                // ranges, week for the yearly range and hour for rbDateZuori. The line charts are
                // shown in every case.
                rbDateDay.setChecked(true);
                rbDateWeek.setChecked(false);
                rbDateMonth.setChecked(false);
                HorizontalBarChart.setVisibility(View.GONE);
                HorizontalBarChart2.setVisibility(View.GONE);
                lineChar.setVisibility(View.VISIBLE);
                lineChar2.setVisibility(View.VISIBLE);
                etStartdate.setText(DateUtil.getDateAdd("", -7));
                etEnddate.setText(DateUtil.getDateAdd("", -1));
                loadShopData();
                break;
            case R.id.rb_date_sanshitian:
                isCharScaleSelected = false;
                rbDateZuori.setBackgroundResource(R.drawable.radio_button_style);
                rbDateQitian.setBackgroundResource(R.drawable.radio_button_style);
                rbDateSanshitian.setBackgroundResource(R.drawable.radio_button_style);
                rbDateYear.setBackgroundResource(R.drawable.radio_button_style);
                rbDateZuori.setButtonDrawable(null);
                rbDateQitian.setButtonDrawable(null);
                rbDateSanshitian.setButtonDrawable(null);
                rbDateYear.setButtonDrawable(null);

                rbDateSanshitian.setChecked(true);
                rbDateQitian.setChecked(false);
                rbDateZuori.setChecked(false);
                rbDateYear.setChecked(false);
                rbDateHour.setChecked(false);
                rbDateDay.setChecked(true);
                rbDateWeek.setChecked(false);

                rbDateMonth.setChecked(false);
                HorizontalBarChart.setVisibility(View.GONE);
                HorizontalBarChart2.setVisibility(View.GONE);
                lineChar.setVisibility(View.VISIBLE);
                lineChar2.setVisibility(View.VISIBLE);
                etStartdate.setText(DateUtil.getDateAdd("", -30));
                etEnddate.setText(DateUtil.getDateAdd("", -1));
                loadShopData();
                break;
            case R.id.rb_date_year:
                isCharScaleSelected = false;
                rbDateZuori.setBackgroundResource(R.drawable.radio_button_style);
                rbDateQitian.setBackgroundResource(R.drawable.radio_button_style);
                rbDateSanshitian.setBackgroundResource(R.drawable.radio_button_style);
                rbDateYear.setBackgroundResource(R.drawable.radio_button_style);
                rbDateZuori.setButtonDrawable(null);
                rbDateQitian.setButtonDrawable(null);
                rbDateSanshitian.setButtonDrawable(null);
                rbDateYear.setButtonDrawable(null);

                rbDateSanshitian.setChecked(false);
                rbDateQitian.setChecked(false);
                rbDateZuori.setChecked(false);
                rbDateYear.setChecked(true);
                rbDateHour.setChecked(false);
                rbDateDay.setChecked(false);
                rbDateWeek.setChecked(true);
                rbDateMonth.setChecked(false);
                HorizontalBarChart.setVisibility(View.GONE);
                HorizontalBarChart2.setVisibility(View.GONE);
                lineChar.setVisibility(View.VISIBLE);
                lineChar2.setVisibility(View.VISIBLE);
                Calendar cal = Calendar.getInstance();
                Date date = cal.getTime();
                // Only yyyy is a pattern letter here and -01-01 is literal text, so the start date
                // is 1 January of the current year.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-01-01");
                String startDateString = format.format(date);
                etStartdate.setText(startDateString);
                etEnddate.setText(DateUtil.getDateAdd("", -1));
                loadShopData();
                break;
            case R.id.rb_date_zuori:
                isCharScaleSelected = false;
                rbDateZuori.setBackgroundResource(R.drawable.radio_button_style);
                rbDateQitian.setBackgroundResource(R.drawable.radio_button_style);
                rbDateSanshitian.setBackgroundResource(R.drawable.radio_button_style);
                rbDateYear.setBackgroundResource(R.drawable.radio_button_style);
                rbDateZuori.setButtonDrawable(null);
                rbDateQitian.setButtonDrawable(null);
                rbDateSanshitian.setButtonDrawable(null);
                rbDateYear.setButtonDrawable(null);

                rbDateZuori.setChecked(true);
                rbDateQitian.setChecked(false);
                rbDateSanshitian.setChecked(false);
                rbDateYear.setChecked(false);
                // rbDateZuori checks the hour scale but keeps the line charts, and no scaled
                // request is made until a scale button is pressed.
                rbDateHour.setChecked(true);
                rbDateDay.setChecked(false);
                rbDateWeek.setChecked(false);
                rbDateMonth.setChecked(false);
                HorizontalBarChart.setVisibility(View.GONE);
                HorizontalBarChart2.setVisibility(View.GONE);
                lineChar.setVisibility(View.VISIBLE);
                lineChar2.setVisibility(View.VISIBLE);
                etStartdate.setText(DateUtil.getDateAdd("", -1));
                etEnddate.setText(DateUtil.getDateAdd("", -1));
                loadShopData();
                break;
            case R.id.yingye_shuoming:
                popOrDismiss();
                break;
            // Source buttons store the filter. On the staff tab they then restart the member list.
            // Otherwise they reload the shop data, and also the scaled chart when
            // isCharScaleSelected is true.
            case R.id.rb_all_data_source:
                source = "";
                if (rbTabSaleYuangong.isChecked()){
                    count = 0;
                    clickFromMore = false;
                    if(memberAnalysisList!=null){
                        memberAnalysisList.clear();
                    }
                    if (memberAnalysisAdapter!=null){
                        memberAnalysisAdapter.clear();
                    }
                    loadMemberData();
                    // This break leaves the switch, so the staff tab skips the shop reload below.
                    break;
                }
                loadShopData();
                if(isCharScaleSelected) {
                    loadShopDataCharScale();
                }
                break;
            case R.id.rb_offline_source:
                source = "offline";
                if (rbTabSaleYuangong.isChecked()){
                    count = 0;
                    clickFromMore = false;
                    if(memberAnalysisList!=null){
                        memberAnalysisList.clear();
                    }
                    if (memberAnalysisAdapter!=null){
                        memberAnalysisAdapter.clear();
                    }
                    loadMemberData();
                    break;
                }
                loadShopData();
                if(isCharScaleSelected) {
                    loadShopDataCharScale();
                }
                break;
            case R.id.rb_online_source:
                source = "online";
                if (rbTabSaleYuangong.isChecked()){
                    count = 0;
                    clickFromMore = false;
                    if(memberAnalysisList!=null){
                        memberAnalysisList.clear();
                    }
                    if (memberAnalysisAdapter!=null){
                        memberAnalysisAdapter.clear();
                    }
                    loadMemberData();
                    break;
                }
                loadShopData();
                if(isCharScaleSelected) {
                    loadShopDataCharScale();
                }

                break;
        }
        // Any case that set Url opens WebViewActivity with it under the bundle key basebean.
        if (Url != "") {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("basebean", Url);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Only the field changes. The next runnable run copies it into the model.
     */
    public void setSid(String sid) {
        this.sid = sid;
    }}
