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

/**
 * Report screen with sales, stored-value, collection and member sections. Each reload is a
 * Runnable posted to its own Handler, and all of them write into the single fragmentModel before
 * calling the presenter. Any field a runnable does not set carries over from the previous run.
 */
public class ReportSalasFragment extends BaseFragmentPresenter<FragmentPresenter> implements FragmentContract.View {

    private static final String TAG = "ReportSalasFragment";
    /**
     * Shared by every runnable. Each one overwrites sid, vs_id and the dates before it calls the
     * presenter.
     */
    FragmentModel fragmentModel = new FragmentModel();
    /**
     * Created during field initialisation with this as its view, which happens before the views
     * are bound.
     */
    FragmentPresenter fragmentPresenter = new FragmentPresenter(this);

    private ShopReportSaleAdapter shopReportSaleAdapter;
    private ShopReportChuzhiAdapter shopReportChuzhiAdapter;
    private ShopReportShoukuanAdapter shoukuanAdapter;
    private MemberAnalysisAdapter memberAnalysisAdapter;

    public static ReportSalasFragment reportFragment;
    List<String> guidearrays = new ArrayList<String>();
    List<GuideData> guideList;
    List<ShopStaticReportData> ShopStaticReportDataList;
    @BindView(R.id.et_startdate)
    EditText etStartdate;
    @BindView(R.id.et_enddate)
    EditText etEnddate;
    String source = "";
    /**
     * Copied from BaseConfig.Sid once, when the fragment is constructed. A later change to
     * BaseConfig.Sid does not reach this field.
     */
    String sid = BaseConfig.Sid;
    String vs_id = "0";
    String tabType = "salereport";
    /**
     * Computed once, when the fragment is constructed, and never refreshed afterwards.
     */
    String todayDate = DateUtil.getDateAdd("", 0);
    @BindView(R.id.et_startdate_chuzhi)
    EditText etStartdateChuzhi;
    @BindView(R.id.et_enddate_chuzhi)
    EditText etEnddateChuzhi;
    @BindView(R.id.radarChart)
    RadarChart radarChart;
    @BindView(R.id.barChart)
    BarChart barChart;
    @BindView(R.id.HorizontalBarChart)
    HorizontalBarChart HorizontalBarChart;
    @BindView(R.id.HorizontalBarChart2)
    HorizontalBarChart HorizontalBarChart2;
    @BindView(R.id.customRadarChart)
    RadarChart customRadarChart;
    @BindView(R.id.iv_bg_rader)
    ImageView ivBgRader;
    @BindView(R.id.iv_bg_customRader)
    ImageView ivBgCustomRader;
    @BindView(R.id.lineChar)
    LineChart lineChar;
    @BindView(R.id.lineChar2)
    LineChart lineChar2;

    @BindView(R.id.lineChar_chuzhi)
    LineChart lineCharChuzhi;
    @BindView(R.id.lineChar2_chuzhi)
    LineChart lineCharChuzhi2;
    @BindView(R.id.lineChar_shoukuan)
    LineChart lineCharShoukuan;
    ReportMarkerView reportMarkerView;
    ReportMarkerView reportMarkerView2;
    Unbinder unbinder;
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
    @BindView(R.id.rg_yingye_this_year)
    RadioGroup rgYingYeThisYear;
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
    @BindView(R.id.inside_fixed_bar_parent)
    LinearLayout insideFixedBarParent;
    @BindView(R.id.inside_fixed_bar_parent_head)
    LinearLayout insideFixedBarParentHead;
    @BindView(R.id.ll_fixed_parent)
    LinearLayout llFixed;
    @BindView(R.id.tv_updatetip)
    TextView tvUpdatetip;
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
    @BindView(R.id.recycleview_member_analysis)
    RecyclerView recycleviewMemberAnalysis;
    @BindView(R.id.et_startdate_member)
    EditText etStartdateMember;
    @BindView(R.id.et_enddate_member)
    EditText etEnddateMember;
    List<MemberAnalysisData> memberAnalysisList;
    @BindView(R.id.ll_sales_member_analysis)
    LinearLayout llSalesMemberAnalysis;
    @BindView(R.id.member_analysis_more)
    Button memberAnalysisMore;
    @BindView(R.id.tv_gk_title)
    TextView tvGkTitle;
    Map<String, String> MenuAuthMap = new HashMap<>();
    @BindView(R.id.ll_custom_yingye)
    LinearLayout llCustomYingye;
    @BindView(R.id.ll_custom_analysis_yingye)
    LinearLayout llCustomnalysisingye;
    @BindView(R.id.yingye_shuoming)
    ImageView ivYingye_shuoming;
    @BindView(R.id.ll_char_scale)
    LinearLayout llCharScale;
    @BindView(R.id.rg_char_scale)
    RadioGroup rbCharScale;
    private boolean isCharScaleSelected = false;
    private PopupWindow popwindowdialog;
    private View popwindow;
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
    @BindView(R.id.rb_date_hour)
    RadioButton rbDateHour;
    @BindView(R.id.rb_date_month_member)
    RadioButton rbDateMonthMember;
    @BindView(R.id.rb_date_year_member)
    RadioButton rbDateYearMember;

    @BindView(R.id.rb_date_zuori)
    RadioButton rbDateZuori;
    @BindView(R.id.rb_date_qitian)
    RadioButton rbDateQitian;
    @BindView(R.id.rb_date_sanshitian)
    RadioButton rbDateSanshitian;

    @BindView(R.id.rb_date_zuori_chuzhi)
    RadioButton rbDateZuoriChuzhi;
    @BindView(R.id.rb_date_qitian_chuzhi)
    RadioButton rbDateQitianChuzhi;
    @BindView(R.id.rb_date_sanshitian_chuzhi)
    RadioButton rbDateSanshitianChuzhi;

    @BindView(R.id.rb_date_jinri_member)
    RadioButton rbDateJinriMember;
    @BindView(R.id.rb_date_zuori_member)
    RadioButton rbDateZuoriMember;
    @BindView(R.id.rb_date_qitian_member)
    RadioButton rbDateQitianMember;

    @BindView(R.id.et_startdate_shoukuan)
    EditText etStartdateShouKuan;
    @BindView(R.id.et_enddate_shoukuan)
    EditText etEnddateShouKuan;
    @BindView(R.id.tv_updatetip_shoukuan)
    TextView tvUpdatetipShoukan;

    @BindView(R.id.rb_date_zuori_shoukuan)
    RadioButton rbDateZuoriShoukuan;
    @BindView(R.id.rb_date_qitian_shoukuan)
    RadioButton rbDateQitianShoukuan;
    @BindView(R.id.rb_date_sanshitian_shoukuan)
    RadioButton rbDateSanshitianShoukuan;
    @BindView(R.id.shoukuan_recycleview)
    RecyclerView shoukuanRecycleView;

    private int topHeight;

    private boolean clickFromMore = false;//点击区别 点击按钮刷新为false.点击更多为true;

    /**
     * 获取店铺数据
     */
    private Handler mHandler = new Handler();
    /**
     * Refreshes the main report. The first setModel is made with only sid and vs_id filled in, and
     * then getStoreName is requested. Source and the dates are set afterwards, and the same
     * fragmentModel instance is handed over a second time before the report requests go out.
     */
    private Runnable mRunnable = new Runnable() {
        public void run() {
            // Replaces MenuAuthMap on every run, so the empty map it starts with lasts only until
            // the first refresh.
            MenuAuthMap = MainActivity.mainActivity.getMenuAuthMap();
            fragmentModel.setSid(sid);
            fragmentModel.setVs_id(vs_id);
            fragmentPresenter.setModel(fragmentModel);
            fragmentPresenter.getStoreName();
            fragmentModel.setSource(source);
            // The date text is read when the runnable runs, not when it is posted. Edits made in
            // between are therefore included.
            fragmentModel.setSdate(etStartdate.getText().toString());
            fragmentModel.setEdate(etEnddate.getText().toString());
            fragmentPresenter.setModel(fragmentModel);
            fragmentPresenter.getShopData();
            fragmentPresenter.getGuideList();
            fragmentPresenter.getShopReport();
            fragmentPresenter.getShopReportDg();
            fragmentPresenter.getCustomYingYeAnalysisList();
            fragmentPresenter.getTodayYingYeAnalysisList();
            fragmentPresenter.getMonthYingYeAnalysisList();
            fragmentPresenter.getYearYingYeAnalysisList();
            fragmentPresenter.getTotalYingYeAnalysisList();
            // The entry that is running has already left the queue. This call drops any other
            // copies of the runnable still waiting, so a burst of posts sends the batch of
            // requests only once.
            mHandler.removeCallbacks(mRunnable);
        }
    };


    private Handler mHandlerStatic = new Handler();
    private Runnable mRunnableStatic = new Runnable() {
        public void run() {
            fragmentPresenter.getStoreName();
            // Passes the list already held in ShopStaticReportDataList, which is null until
            // something assigns it.
            getShopReportResult(ShopStaticReportDataList);
            mHandlerStatic.removeCallbacks(mRunnableStatic);
            // Scrolls back to the top after the report is redrawn.
            svScrollview.scrollTo(0, 0);
        }
    };


    private Handler mHandlerShopCharScale = new Handler();
    private Runnable mRunnableShopCharScale = new Runnable() {
        public void run() {
            fragmentModel.setSid(sid);
            fragmentModel.setVs_id(vs_id);
            fragmentModel.setSource(source);
            fragmentModel.setSdate(etStartdate.getText().toString());
            fragmentModel.setEdate(etEnddate.getText().toString());
            // Starts at "day". If none of the hour, day, week or month buttons is checked, the
            // value stays "day", and that includes the case where rbDateYear is the one selected.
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
            fragmentModel.setGroupByType(groupByType);
            fragmentPresenter.setModel(fragmentModel);
            fragmentPresenter.getCustomYingYeCharScaleList();
            // Clears any further queued posts of this runnable so repeated taps collapse into a
            // single chart request.
            mHandlerShopCharScale.removeCallbacks(mRunnableShopCharScale);
        }
    };

    /**
     * 储值统计
     */
    private Handler mHandlerChuzhi = new Handler();
    private Runnable mRunnableChuzhi = new Runnable() {
        public void run() {
            fragmentModel.setSid(sid);
            fragmentModel.setVs_id(vs_id);
            fragmentModel.setSdate(etStartdateChuzhi.getText().toString());
            fragmentModel.setEdate(etEnddateChuzhi.getText().toString());
            fragmentPresenter.setModel(fragmentModel);
            fragmentPresenter.getShopData();
            fragmentPresenter.getGuideList();
            fragmentPresenter.getShopReport();
            // This runnable still reuses fragmentModel, so source and groupByType keep whatever
            // value an earlier run left in them. Only the dates come from the stored-value date
            // fields.
            mHandlerShouKuan.removeCallbacks(mRunnableChuzhi);
        }
    };

    /**
     * 收款统计
     */
    private Handler mHandlerShouKuan = new Handler();
    /**
     * Reloads the collection statistics using the collection start and end fields. This runnable
     * also sets no source, so the last value stored on fragmentModel is still in effect.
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
            // Drops any further pending posts of this runnable so queued duplicates don't repeat
            // the requests.
            mHandlerShouKuan.removeCallbacks(mRunnableShouKuan);
        }
    };

    private Handler mHandlerMember = new Handler();


}
