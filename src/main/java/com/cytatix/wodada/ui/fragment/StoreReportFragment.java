/*
 * Drives a multi-store report screen. On creation it reads the login identity from the "logininfo"
 * preferences and branches: a "shopnode" login loads organisation nodes first, and any other login
 * asks ReportStorePresenter for the store list straight away. Each loaded store list ends in
 * loadShopData. That method posts mRunnable, which copies the date range, vs_id and selected store
 * ids into the shared reportStoreModel and starts four presenter requests. Their results come back
 * through the ReportStoreContract.View callbacks. Those callbacks fill the summary text views, the
 * list adapter of the active tab, the line chart, and the shared bar chart. The string tabType,
 * set by the three toggle methods, decides which series, labels and tooltips each callback builds.
 * Cached result lists let a tab switch redraw the charts without a new request.
 */
package com.cytatix.wodada.ui.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cytatix.wodada.MainActivity;
import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseConfig;
import com.cytatix.wodada.base.BaseEntity;
import com.cytatix.wodada.base.BaseFragmentPresenter;
import com.cytatix.wodada.bean.GuideData;
import com.cytatix.wodada.bean.NodeListData;
import com.cytatix.wodada.bean.ShopStaticReportData;
import com.cytatix.wodada.bean.StoreListData;
import com.cytatix.wodada.bean.StoreReportData;
import com.cytatix.wodada.bean.StoreStaticData;
import com.cytatix.wodada.http.APIFunction;
import com.cytatix.wodada.http.ApiConstant;
import com.cytatix.wodada.http.RxService;
import com.cytatix.wodada.mvp.contract.ReportStoreContract;
import com.cytatix.wodada.mvp.model.ReportStoreModel;
import com.cytatix.wodada.mvp.presenter.ReportStorePresenter;
import com.cytatix.wodada.ui.Adapter.ReportStoreListAdapter;
import com.cytatix.wodada.ui.Adapter.ReportStoreNodeListAdapter;
import com.cytatix.wodada.ui.Adapter.ShopReportCouponAdapter;
import com.cytatix.wodada.ui.Adapter.ShopReportCzkAdapter;
import com.cytatix.wodada.ui.Adapter.ShopReportMemberAdapter;
import com.cytatix.wodada.ui.Adapter.ShopReportMpAdapter;
import com.cytatix.wodada.ui.Adapter.ShopReportSaleAdapter;
import com.cytatix.wodada.ui.Adapter.ShopReportShoukuanAdapter;
import com.cytatix.wodada.ui.Adapter.ShopReportXcxAdapter;
import com.cytatix.wodada.ui.activity.ReportMarkerView;
import com.cytatix.wodada.ui.activity.WebViewActivity;
import com.cytatix.wodada.ui.activity.store.ReportStoreActivity;
import com.cytatix.wodada.util.DateUtil;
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

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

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
 * View side of ReportStoreContract: reportStorePresenter is built with this fragment as its view,
 * and its results arrive through getShopDataResult, getShopReportResult, getStoreReportResult,
 * getShopReportDgResult, setGuideList and getStoreListResult.
 */
public class StoreReportFragment extends BaseFragmentPresenter<ReportStorePresenter> implements ReportStoreContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_data_detail_xcx_recycler)
    RecyclerView rvDataDetailXcxRecycler;
    @BindView(R.id.rv_data_detail_mp_recycler)
    RecyclerView rvDataDetailMpRecycler;
    @BindView(R.id.rv_data_detail_czk_recycler)
    RecyclerView rvDataDetailCzkRecycler;
    @BindView(R.id.rv_data_detail_shoukuan_recycler)
    RecyclerView rvDataDetailShoukuanRecycler;
    @BindView(R.id.rv_data_detail_coupon_recycler)
    RecyclerView rvDataDetailCouponRecycler;
    @BindView(R.id.rv_data_detail_member_recycler)
    RecyclerView rvDataDetailMemberRecycler;
    @BindView(R.id.rv_data_detail_sale_recycler)
    RecyclerView rvDataDetailSaleRecycler;
    @BindView(R.id.tv_today_money)
    TextView tvTodayMoney;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_today_count)
    TextView tvTodayCount;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.tv_user_today_czk)
    TextView tvUserTodayCzk;
    @BindView(R.id.tv_total_member)
    TextView tvTotalMember;
    @BindView(R.id.tv_today_member)
    TextView tvTodayMember;
    @BindView(R.id.tv_total_coupon)
    TextView tvTotalCoupon;
    @BindView(R.id.tv_coupon_rec_count)
    TextView tvCouponRecCount;
    @BindView(R.id.tv_coupon_use_count)
    TextView tvCouponUseCount;
    @BindView(R.id.tv_updatetip)
    TextView tvUpdatetip;

    @BindView(R.id.tv_visit_total)
    TextView tvVisitTotal;
    @BindView(R.id.tv_visit_uv)
    TextView tvVisitUv;
    @BindView(R.id.tv_visit_uv_new)
    TextView tvVisitUvNew;
    @BindView(R.id.tv_visit_total_mp)
    TextView tvVisitTotalMp;
    @BindView(R.id.tv_visit_uv_new_mp)
    TextView tvVisitUvNewMp;


    @BindView(R.id.tv_user_total_czk)
    TextView tvUserTotalCzk;
    @BindView(R.id.tv_tab_shoukuan_heji)
    TextView tvTabShoukuanHeji;
    @BindView(R.id.tv_tab_shoukuan_weixin)
    TextView tvTabShoukuanWeixin;
    @BindView(R.id.tv_tab_shoukuan_alipay)
    TextView tvTabShoukuanAlipay;
    @BindView(R.id.tv_tab_shoukuan_xianjin)
    TextView tvTabShoukuanXianjin;
    @BindView(R.id.tv_tab_shoukuan_shuaka)
    TextView tvTabShoukuanShuaka;
    @BindView(R.id.tv_tab_shoukuan_kaquan)
    TextView tvTabShoukuanKaquan;
    @BindView(R.id.tv_tab_shoukuan_chuzhika)
    TextView tvTabShoukuanChuzhika;
    @BindView(R.id.tv_tab_shoukuan_inter)
    TextView tvTabShoukuanInter;

    /**
     * Bound line chart view; initChar also fetches the same id through the activity into mChart,
     * which is the field the report callbacks draw through, while this field is only used for the
     * final pinch-zoom setting.
     */
    @BindView(R.id.lineChar)
    LineChart lineChar;
    /**
     * Bound bar chart view; drawing goes through barChart, which initChar looks up by this same id
     * via the activity.
     */
    @BindView(R.id.barChar)
    BarChart barChar;

    @BindView(R.id.rl_view_store)
    RecyclerView rlViewStore;
    @BindView(R.id.rc_nodelist)
    RecyclerView rcNodelist;
    @BindView(R.id.tv_dialog_cancle)
    TextView tvDialogCancle;
    @BindView(R.id.tv_dialog_ok)
    TextView tvDialogOk;
    @BindView(R.id.tv_dialog_cancle_node)
    TextView tvDialogCancleNode;
    @BindView(R.id.tv_dialog_ok_node)
    TextView tvDialogOkNode;


    @BindView(R.id.llBarChar)
    LinearLayout llBarChar;



    @BindView(R.id.ll_data_detail_xcx)
    LinearLayout llDataDetailXcx;
    @BindView(R.id.ll_data_detail_mp)
    LinearLayout llDataDetailMp;
    @BindView(R.id.ll_data_detail_czk)
    LinearLayout llDataDetailCzk;
    @BindView(R.id.ll_data_detail_shoukuan)
    LinearLayout llDataDetailShoukuan;
    @BindView(R.id.ll_data_detail_member)
    LinearLayout llDataDetailMember;
    @BindView(R.id.ll_data_detail_coupon)
    LinearLayout llDataDetailCoupon;
    @BindView(R.id.ll_data_detail_sale)
    LinearLayout llDataDetailSale;
    @BindView(R.id.ll_two_tab)
    LinearLayout llTwoTab;
    @BindView(R.id.ll_static_xcx)
    LinearLayout llStaticXcx;
    @BindView(R.id.ll_static_mp)
    LinearLayout llStaticMp;
    @BindView(R.id.ll_static_czk)
    LinearLayout llStaticCzk;
    @BindView(R.id.ll_static_shoukuan)
    LinearLayout llStaticShoukuan;
    @BindView(R.id.ll_static_member)
    LinearLayout llStaticMember;
    @BindView(R.id.ll_static_coupon)
    LinearLayout llStaticCoupon;
    @BindView(R.id.ll_static_sale)
    LinearLayout llStaticSale;
    @BindView(R.id.tv_gk_title)
    TextView tvGkTitle;
    @BindView(R.id.rl_store_dialog)
    RelativeLayout rlStoreDialog;

    @BindView(R.id.rb_sale)
    RadioButton rbSale;
    @BindView(R.id.rb_member)
    RadioButton rbMember;
    @BindView(R.id.rb_coupon)
    RadioButton rbCoupon;
    @BindView(R.id.rb_xcx)
    RadioButton rbXcx;
    @BindView(R.id.ve_sale)
    View veSale;
    @BindView(R.id.ve_member)
    View veMember;
    @BindView(R.id.ve_coupon)
    View veCoupon;
    @BindView(R.id.ve_xcx)
    View veXcx;
    @BindView(R.id.fl_sale)
    FrameLayout flSale;
    @BindView(R.id.fl_member)
    FrameLayout flMember;
    @BindView(R.id.fl_coupon)
    FrameLayout flCoupon;
    @BindView(R.id.fl_xcx)
    FrameLayout flXcx;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.rl_tabbar)
    RelativeLayout rlTabbar;

    @BindView(R.id.et_startdate)
    EditText etStartdate;
    @BindView(R.id.et_enddate)
    EditText etEnddate;
    @BindView(R.id.rb_date_qitian)
    RadioButton rbDateQitian;
    @BindView(R.id.rb_date_sanshitian)
    RadioButton rbDateSanshitian;
    @BindView(R.id.rb_date_zuori)
    RadioButton rbDateZuori;


    @BindView(R.id.tv_top_right_btn)
    TextView tvTopRightBtn;

    @BindView(R.id.iv_icon_sdate)
    ImageView ivIconSdate;
    @BindView(R.id.iv_icon_edate)
    ImageView ivIconEdate;
    @BindView(R.id.iv_icon_guide)
    ImageView ivIconGuide;
    @BindView(R.id.tv_guide_name)
    TextView tvGuideName;
    @BindView(R.id.rl_node_dialog)
    RelativeLayout rlNodeDialog;

    @BindView(R.id.ll_visit_uv)
    LinearLayout llVisitUv;
    @BindView(R.id.ll_visit_uv_new)
    LinearLayout llVisitUvNew;
    @BindView(R.id.ll_visit_total)
    LinearLayout llVisitTotal;
    @BindView(R.id.ll_visit_total_mp)
    LinearLayout llVisitTotalMp;
    @BindView(R.id.ll_visit_uv_new_mp)
    LinearLayout llVisitUvNewMp;


    @BindView(R.id.ll_membercount_total)
    LinearLayout llMembercountTotal;
    @BindView(R.id.ll_membercount_today)
    LinearLayout llMembercountToday;
    @BindView(R.id.ll_salecount)
    LinearLayout llSalecount;
    @BindView(R.id.ll_salemoney)
    LinearLayout llSalemoney;

    @BindView(R.id.ll_saledata)
    LinearLayout llSaledata;
    @BindView(R.id.ll_salecount_today)
    LinearLayout llSalecountToday;
    @BindView(R.id.ll_salemoney_today)
    LinearLayout llSalemoneyToday;



    @BindView(R.id.ll_coupon_total)
    LinearLayout llCouponTotal;
    @BindView(R.id.ll_rec_couponcount)
    LinearLayout llRecCouponcount;
    @BindView(R.id.ll_use_couponcount)
    LinearLayout llUseCouponcount;
    /**
     * Holds the ButterKnife binding made in onCreateView so onDestroyView can release every bound
     * view.
     */
    Unbinder unbinder;



    @BindView(R.id.rb_tab_shop)
    RadioButton rbTabShop;
    @BindView(R.id.rb_tab_xcx)
    RadioButton rbTabXcx;
    @BindView(R.id.rb_tab_mp)
    RadioButton rbTabMp;
    @BindView(R.id.rb_tab_czk)
    RadioButton rbTabCzk;

    @BindView(R.id.ll_two_tab_sale)
    LinearLayout llTwoTabSale;
    @BindView(R.id.rb_tab_sale_shop)
    RadioButton rbTabSaleShop;
    @BindView(R.id.rb_tab_sale_yuangong)
    RadioButton rbTabSaleYuangong;
    @BindView(R.id.rb_tab_shoukuan)
    RadioButton rbTabShoukuan;
    @BindView(R.id.ll_gk_default)
    LinearLayout llGkDefault;

    /**
     * Recreated by each chart-drawing callback and attached to the chart it draws, so it holds
     * whichever marker was built last, together with that call's tooltip list.
     */
    ReportMarkerView reportMarkerView;

    /**
     * Both charts are assigned in initChar and then reused by every drawing callback, which clears
     * and refills them instead of creating new charts.
     */
    LineChart mChart;
    BarChart barChart;

    /**
     * Created in finishCreateView; getShopReportResult hands the static report list to just one of
     * these seven adapters, picked by the current tabType.
     */
    ShopReportSaleAdapter shopReportSaleAdapter;//销售表
    ShopReportMemberAdapter shopReportMemberAdapter;//会员表
    ShopReportCouponAdapter shopReportCouponAdapter;//优惠券表
    ShopReportXcxAdapter shopReportXcxAdapter;//小程序
    ShopReportMpAdapter shopReportMpAdapter;//公众号
    ShopReportCzkAdapter shopReportCzkAdapter;//储值卡
    ShopReportShoukuanAdapter shopReportShoukuanAdapter;//收款




    /**
     * Store list shown in the store selection dialog; its items' check flags are the pending
     * selection until tv_dialog_ok commits them into reportStoreModel.
     */
    ReportStoreListAdapter reportStoreListAdapter;//门店列表
    ReportStoreNodeListAdapter reportStoreNodeListAdapter;
    /**
     * Single request model shared by all requests: store_ids, ss_ids, vs_id, sdate and edate are
     * set at different points, and the model is passed to the presenter again with setModel before
     * each batch of requests.
     */
    ReportStoreModel reportStoreModel=new ReportStoreModel();
    /**
     * Constructed at field initialisation with this fragment as its view; every request in this
     * class goes through this instance.
     */
    ReportStorePresenter reportStorePresenter=new ReportStorePresenter(this);



    /**
     * Filled by setGuideList; guidearrays always starts with the all-guides entry, followed by
     * each guide's vs_user in list order.
     */
    List<GuideData> guideList;
    List<String> guidearrays=new ArrayList<>();

    /**
     * Sent as vs_id on every load; starts at "0" and is replaced by the logged-in sid when
     * setGuideList finds the user lacks the "shopreport" permission.
     */
    String vs_id="0";
    /**
     * Current report key, one of salereport, memberreport, couponreport, xcxreport, mpreport,
     * czkreport or shoukuanreport; every drawing callback switches on it, and the toggle methods
     * are the only code that changes it.
     */
    String tabType="salereport";
    /**
     * True only after the staff sub-tab is chosen; getShopReportDgResult draws the bar chart only
     * while it is true and getStoreReportResult only while it is false, so the two never overwrite
     * each other's bars.
     */
    boolean showygbarchar=false;


    /**
     * Set to the live instance in finishCreateView so that code elsewhere can reach the fragment;
     * a newer instance replaces an older one.
     */
    static public StoreReportFragment storeReportFragment;

    /**
     * Computed once when the fragment is constructed and used as the single day for the "today"
     * links in onViewClicked.
     */
    String todayDate= DateUtil.getDateAdd("",0);
    /**
     * Replaced from MainActivity each time mRunnable runs; setGuideList checks its "shopreport"
     * entry for "1".
     */
    Map<String,String> MenuAuthMap=new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_report;
    }

    /**
     * 组织架构节点选择
     */
    public static Map<String,String> nodeListSelector=new HashMap<>();
    /**
     * Both node collections are static, so they outlive any single fragment; nodeListSelector
     * (ss_id to ss_name) only ever gains keys in getNodeListData, and its keys become ss_ids when
     * the node dialog is confirmed.
     */
    public static List<NodeListData> nodeListData=new ArrayList<>();

    /**
     * Root organisation node id read from preferences for "shopnode" logins and sent as ss_fid
     * when node data is fetched.
     */
    String ss_id="";



    /**
     * Wires up toolbar, default dates, every list and its click handlers and the charts, then
     * starts the first load; initChar must run before any result callback so mChart and barChart
     * are set.
     */
    @Override
    public void finishCreateView(Bundle state) {

        // Publishes this instance through the static field before any request can call back.
        storeReportFragment=this;

        // The back arrow is kept only when the hosting activity was started with fromType "my"; a
        // missing extra (null) also removes it.
        String fromType=getActivity().getIntent().getStringExtra("fromType");
        if (fromType==null || !fromType.equals("my"))
            toolbar.setNavigationIcon(null);

        tvTitle.setText("门店报表");

        // Closes ReportStoreActivity through its static reference.
        toolbar.setNavigationOnClickListener(v -> {
            ReportStoreActivity.reportStoreActivity.finish();
        });

        // Default range is the seven days ending yesterday (offsets -7 and -1), the same range the
        // seven-day preset button sets.
        etStartdate.setText(DateUtil.getDateAdd("",-7));
        etEnddate.setText(DateUtil.getDateAdd("",-1));
        // substring(5,10) takes the MM-dd part of a yyyy-MM-dd end date, so it needs DateUtil to
        // return at least ten characters in that layout.
        tvUpdatetip.setText("数据更新至"+etEnddate.getText().toString().substring(5,10)+"(昨日)");

        // Each list sits inside a page that scrolls by itself, so vertical scrolling is switched
        // off and the outer page scrolls instead; each RecyclerView gets its own manager because a
        // LayoutManager can be attached to just one RecyclerView.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        LinearLayoutManager linearLayoutManager_1=new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        LinearLayoutManager linearLayoutManager_2=new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        LinearLayoutManager linearLayoutManager_3=new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        LinearLayoutManager linearLayoutManager_4=new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager linearLayoutManager_5=new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager linearLayoutManager_6=new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        LinearLayoutManager linearLayoutManager_7=new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // One vertical span makes the staggered grid a single column of stores.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rlViewStore.setLayoutManager(layoutManager);
        rlViewStore.setAdapter(reportStoreListAdapter = new ReportStoreListAdapter(rlViewStore));



        rvDataDetailSaleRecycler.setLayoutManager(linearLayoutManager);//销售总览
        rvDataDetailSaleRecycler.setAdapter(shopReportSaleAdapter=new ShopReportSaleAdapter(rvDataDetailSaleRecycler));

        rvDataDetailMemberRecycler.setLayoutManager(linearLayoutManager_1);//会员
        rvDataDetailMemberRecycler.setAdapter(shopReportMemberAdapter=new ShopReportMemberAdapter(rvDataDetailMemberRecycler));

        rvDataDetailCouponRecycler.setLayoutManager(linearLayoutManager_2);//优惠券总览
        rvDataDetailCouponRecycler.setAdapter(shopReportCouponAdapter=new ShopReportCouponAdapter(rvDataDetailCouponRecycler));

        rvDataDetailXcxRecycler.setLayoutManager(linearLayoutManager_3);
        rvDataDetailXcxRecycler.setAdapter(shopReportXcxAdapter=new ShopReportXcxAdapter(rvDataDetailXcxRecycler));

        rvDataDetailMpRecycler.setLayoutManager(linearLayoutManager_4);
        rvDataDetailMpRecycler.setAdapter(shopReportMpAdapter=new ShopReportMpAdapter(rvDataDetailMpRecycler));

        rvDataDetailCzkRecycler.setLayoutManager(linearLayoutManager_5);
        rvDataDetailCzkRecycler.setAdapter(shopReportCzkAdapter=new ShopReportCzkAdapter(rvDataDetailCzkRecycler));

        rvDataDetailShoukuanRecycler.setLayoutManager(linearLayoutManager_6);
        rvDataDetailShoukuanRecycler.setAdapter(shopReportShoukuanAdapter=new ShopReportShoukuanAdapter(rvDataDetailShoukuanRecycler));


        // Tapping a store flips its check flag in place; the choice only takes effect when
        // tv_dialog_ok reads the flags, and tv_dialog_cancle can reset them.
        reportStoreListAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            StoreListData data=reportStoreListAdapter.getItem(position);
            if (data.isIschecked())
                data.setIschecked(false);
            else
                data.setIschecked(true);
            reportStoreListAdapter.setItem(position,data);
        });

        // Opens a web page for the tapped row's day: the first ten characters of rsd_date become
        // the date of a range from 00:00:00 to 23:59:59, passed under the "basebean" key.
        shopReportSaleAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            ShopStaticReportData data=shopReportSaleAdapter.getItem(position);
            String Url = "https://reports.example/mobile/dgAppCarousel.ashx?refType=saleorder&sdate="+data.getRsd_date().substring(0,10)+" 00:00:00&edate="+data.getRsd_date().substring(0,10)+" 23:59:59";
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("basebean", Url);
            intent.putExtras(bundle);
            startActivity(intent);
        });

        // Same day-range link as the sales list, but with refType memberlist for the tapped member
        // row.
        shopReportMemberAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            ShopStaticReportData data=shopReportMemberAdapter.getItem(position);
            String Url = "https://reports.example/mobile/dgAppCarousel.ashx?refType=memberlist&sdate="+data.getRsd_date().substring(0,10)+" 00:00:00&edate="+data.getRsd_date().substring(0,10)+" 23:59:59";
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("basebean", Url);
            intent.putExtras(bundle);
            startActivity(intent);
        });



        // The node tree list gets the last of the non-scrolling layout managers.
        rcNodelist.setLayoutManager(linearLayoutManager_7);//架构列表
        rcNodelist.setAdapter(reportStoreNodeListAdapter = new ReportStoreNodeListAdapter(rcNodelist));

        // Child clicks change the adapter's own items in place: ll_check flips the checked flag
        // and ll_itemsub flips the expanded flag; notifyItemChanged then redraws only that row.
        reportStoreNodeListAdapter.setOnItemChildClickListener((parent, childView, position) -> {
            switch (childView.getId()) {
                case R.id.ll_check:
                    List<NodeListData> listData_check=reportStoreNodeListAdapter.getData();
                    if (listData_check.get(position).isIschecked())
                        listData_check.get(position).setIschecked(false);
                    else
                        listData_check.get(position).setIschecked(true);
                    break;

                case R.id.ll_itemsub:
                    List<NodeListData> listData=reportStoreNodeListAdapter.getData();
                    if (listData.get(position).isIsopen())
                        listData.get(position).setIsopen(false);
                    else
                        listData.get(position).setIsopen(true);
                    break;

            }

            reportStoreNodeListAdapter.notifyItemChanged(position);
        });

        // Charts are configured before data arrives; initChar looks them up through getActivity(),
        // so the fragment's views must already be attached to the activity.
        initChar();

        // A "shopnode" login first loads its node tree, whose response calls getStoreList with the
        // collected ss_ids; any other identity requests the store list directly, and both paths
        // end in getStoreListResult.
        SharedPreferences sp=getActivity().getSharedPreferences("logininfo", Context.MODE_PRIVATE);
        if (sp.getString("loginidentity","").equals("shopnode")){
            ss_id=sp.getString("ss_id","");
            getNodeListData();
        }else{
            reportStorePresenter.getStoreList();
        }

    }

    /**
     * Fetches the organisation nodes under ss_id, records every node in nodeListSelector, sends
     * their ids as ss_ids to the store-list request, and shows the root nodes in the node dialog.
     */
    public void getNodeListData() {
        Map<String, String> param = new HashMap<>();
        param.put("method", "get.store.nodes");
        param.put("platform", "android");
        param.put("mid", BaseConfig.Mid);
        param.put("sid",BaseConfig.Sid);
        param.put("ss_fid",ss_id);
        RxService.createApi(APIFunction.class)
                .getNodeList(param)
                .compose(ApiConstant.setThread())
                .subscribe(new Observer<BaseEntity<List<NodeListData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<List<NodeListData>> listBaseEntity) {
                        // Flattens three levels into listDataList. Example: root A with children B
                        // and C, where B has child D, gives [[A],[D],[],[B,C]]: each child's
                        // sub-list is added first, then the child list itself.
                        List<NodeListData> listData=listBaseEntity.getResult();
                        List<List<NodeListData>> listDataList=new ArrayList<>();
                        listDataList.add(listData);
                        String ss_ids="";
                        for (int i=0;i<listData.size();i++) {
                            // Root nodes start checked; the roots' ids are appended here and again
                            // when listDataList is walked, because the root list is its first
                            // element.
                            listData.get(i).setIschecked(true);
                            ss_ids+=listData.get(i).getSs_id()+",";
                            if (listData.get(i).getSubjson().size() > 0) {
                                List<NodeListData> listData2 = listData.get(i).getSubjson();
                                for (int j = 0; j < listData2.size(); j++) {
                                    List<NodeListData> listData3 = listData.get(i).getSubjson().get(j).getSubjson();
                                    listDataList.add(listData3);
                                }
                                listDataList.add(listData2);
                            }
                        }

                        for (int i=0;i<listDataList.size();i++){
                            for (int j=0;j<listDataList.get(i).size();j++){
                                ss_ids+=listDataList.get(i).get(j).getSs_id()+",";
                                // An ss_id already present keeps the name stored first, so
                                // repeated loads never rename or drop entries.
                                if (!nodeListSelector.containsKey(listDataList.get(i).get(j).getSs_id()))
                                    nodeListSelector.put(listDataList.get(i).get(j).getSs_id(),listDataList.get(i).get(j).getSs_name());
                            }
                        }

                        // The model must hold ss_ids before setModel and getStoreList, because the
                        // store request reads them from the model.
                        reportStoreModel.setSs_ids(ss_ids);
                        reportStorePresenter.setModel(reportStoreModel);
                        reportStorePresenter.getStoreList();
                        reportStoreNodeListAdapter.setData(listData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast is shown; the store list is not requested, so no
                        // report loads on this path.
                        showToast("加载失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Binds ButterKnife to the view that the base class inflates, using getLayoutId;
     * finishCreateView uses bound fields, so it depends on this binding.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewRoot = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, viewRoot);
        return viewRoot;
    }

    /**
     * Releases the bindings so that bound fields no longer point at the destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Sets up the look of both charts once: touch, drag and scale are on, the right axis is off,
     * the X axis sits at the bottom, the borders are off, and a 2000 ms Y animation runs.
     */
    private void initChar(){

        mChart= getActivity().findViewById(R.id.lineChar);
        mChart.setDrawGridBackground(false);
        mChart.setNoDataText("还没有数据哦~");//没有数据时显示的文字

        mChart.setTouchEnabled(true);
        // enable scaling and dragging
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        mChart.setPinchZoom(true);
        mChart.setDescription(null);

        // Only the left Y axis is drawn; its grid lines use a light grey.
        mChart.getAxisRight().setEnabled(false);
        mChart.setBorderColor(Color.parseColor("#ffffff"));

        mChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);//X轴位置

        mChart.getXAxis().setDrawGridLines(false);//不显示网格
        mChart.getXAxis().setDrawAxisLine(false);//不绘制X轴线
        mChart.getXAxis().setGridColor(Color.TRANSPARENT );
        mChart.getXAxis().setAxisLineColor(Color.RED);//设置x坐标轴颜色
        mChart.getXAxis().setAxisLineWidth(0);//X轴线的宽带
        //设置x轴虚线
        mChart.getXAxis().enableGridDashedLine(10f, 15f, 0f);

        mChart.getAxisLeft().setGridColor(Color.parseColor("#DCDCDC"));;

        mChart.setDrawBorders(false);//不绘制边框

        // Animates the Y values over 2000 ms; each drawing callback also runs animateY again after
        // clearing the chart.
        mChart.animateY(2000);//数据刷新动画



        mChart.setDrawGridBackground(false);

        // The bar chart gets the same basic setup as the line chart, and also a legend because it
        // shows grouped series.
        barChart= getActivity().findViewById(R.id.barChar);
        barChart.setDrawGridBackground(false);
        barChart.setNoDataText("还没有数据哦~");//没有数据时显示的文字


        barChart.setTouchEnabled(true);
        // enable scaling and dragging
        barChart.setDragEnabled(true);
        barChart.setScaleEnabled(true);
        barChart.setPinchZoom(true);
        barChart.setDescription(null);

        barChart.getAxisRight().setEnabled(false);
        barChart.setBorderColor(Color.parseColor("#ffffff"));

        barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

        barChart.getXAxis().setGridColor(Color.TRANSPARENT );
        barChart.getXAxis().setAxisLineColor(Color.RED);//设置x坐标轴颜色
        barChart.getXAxis().setAxisLineWidth(0);//X轴线的宽带
        barChart.getXAxis().enableGridDashedLine(10f, 15f, 0f);

        barChart.getAxisLeft().setGridColor(Color.parseColor("#DCDCDC"));;

        barChart.setDrawBorders(false);//不绘制边框

        barChart.animateY(2000);//数据刷新动画

        barChart.setDrawGridBackground(false);

        // The legend is drawn inside the chart, at the top right, in one horizontal row with small
        // 8f text, so it does not take space from the plot.
        Legend l = barChart.getLegend();

        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(true);
        l.setYOffset(0f);
        l.setXOffset(10f);
        l.setYEntrySpace(0f);
        l.setTextSize(8f);

        // Turns pinch zoom off again after it was set true above; in MPAndroidChart this lets the
        // X and Y axes be scaled separately.
        barChart.setPinchZoom(false);
        lineChar.setPinchZoom(false);

    }

    /**
     * 门店通用数据返回
     * @param list
     */
    @Override
    public void getShopDataResult(List<StoreStaticData> list) {
        // Reads only the first element, so the presenter must deliver a list with at least one
        // entry.
        StoreStaticData data=list.get(0);
        // Money values get a yuan prefix; count values are shown as the raw strings the bean
        // returns.
        tvTodayMoney.setText("￥"+data.getToday_money());
        tvTotalMoney.setText("￥"+data.getTotal_money());
        tvTodayCount.setText(data.getToday_count());
        tvTotalCount.setText(data.getTotal_count());
        tvTotalMember.setText(data.getTotal_usercount());
        tvTodayMember.setText(data.getToday_usercount());
        tvTotalCoupon.setText(data.getTotal_couponcount());
        tvCouponRecCount.setText(data.getTotal_receive_couponcount());
        tvCouponUseCount.setText(data.getTotal_use_couponcount());

        tvVisitTotal.setText(data.getRxd_visit_total());
        tvVisitUv.setText(data.getRxd_visit_uv());
        tvVisitUvNew.setText(data.getRxd_visit_uv_new());
        tvVisitTotalMp.setText(data.getRmd_visit_total());
        tvVisitUvNewMp.setText(data.getRmd_visit_uv_new());

        tvUserTodayCzk.setText(data.getRsd_storedcardcount());
        tvUserTotalCzk.setText(data.getRsd_total_storedcardcount());

        tvTabShoukuanWeixin.setText(data.getRsd_wexin_pay());
        tvTabShoukuanAlipay.setText(data.getRsd_alipay_pay());
        tvTabShoukuanXianjin.setText(data.getRsd_xianjin_pay());

        tvTabShoukuanShuaka.setText(data.getRsd_shuaka_pay());
        tvTabShoukuanKaquan.setText(data.getRsd_kaquan_pay());
        tvTabShoukuanChuzhika.setText(data.getRsd_chuzhika_pay());

        // The total field shows yesterday_money as given and does not add up the payment channel
        // fields shown above it.
        tvTabShoukuanHeji.setText(data.getYesterday_money());
        tvTabShoukuanInter.setText(data.getRsd_intermoney_pay());
    }

    /**
     * 导购报表
     * @param list
     */
    @Override
    public void getShopReportDgResult(List<ShopStaticReportData> list) {
        // The staff list is cached before the showygbarchar check, so toggleSaleTwoTabChange can
        // draw it later without a new request.
        shopStaticReportDataList=list;
        if (!showygbarchar){
            return;
        }
        ArrayList<BarEntry> salemoney_x=new ArrayList<>();
        ArrayList<BarEntry> salecount_x=new ArrayList<>();
        ArrayList<BarEntry> membercount_x=new ArrayList<>();
        ArrayList<BarEntry> getcouponcount_x=new ArrayList<>();
        ArrayList<BarEntry> usecouponcount_x=new ArrayList<>();

        List<String> sale_x_quarters = new ArrayList<>();//柱状图X轴坐标名称
        List<String> member_x_quarters = new ArrayList<>();
        List<String> coupon_x_quarters = new ArrayList<>();

        List<String> markviewtip_sale=new ArrayList<>();
        List<String> markviewtip_member=new ArrayList<>();
        List<String> markviewtip_coupon=new ArrayList<>();

        String[] char_colors=new String[]{"#7cb5ec","#f7a35c","#EF9A9A","#F48FB1","#CE93D8","#80DEEA","#80CBC4","#A5D6A7"
                ,"#C5E1A5","#E6EE9C","#FFF59D","#FFE082","#FFCC80","#FFAB91","#BCAAA4","#E57373","#F06292","#BA68C8"
                ,"#4DD0E1","#4DB6AC","#81C784","#AED581","#DCE775","#FFF176","#FFD54F","#FFB74D","#FF8A65","#A1887F"
                ,"#EF5350","#EC407A","#AB47BC","#26C6DA","#26A69A","#66BB6A","#9CCC65","#D4E157","#FFEE58"
                ,"#FFCA28","#FFA726","#FF7043","#8D6E63","#F44336","#E91E63","#9C27B0","#00BCD4","#00BCD4"
                ,"#4CAF50","#8BC34A","#CDDC39","#FFEB3B","#FFC107","#FF5722","#795548"};

        int char_x_index = 0;
        // Walks the list backwards, so the last element gets x 0; e.g. staff [a,b,c] end up at x
        // 0=c, 1=b, 2=a, and labels and tooltips follow the same order.
        for (Integer i = list.size() - 1; i >= 0; i--) {
            ShopStaticReportData data = list.get(i);
            String datestr = data.getVs_user();
            sale_x_quarters.add(datestr);
            member_x_quarters.add(datestr);
            coupon_x_quarters.add(datestr);

            markviewtip_sale.add(datestr+":销售额:￥"+data.getRsd_salemoney()+" 销售"+data.getRsd_salecount()+"笔");

            // Float.valueOf parses the bean strings, so each sale amount and count must be numeric
            // text; a null or non-numeric value throws here.
            salemoney_x.add(new BarEntry(char_x_index, Float.valueOf(data.getRsd_salemoney())));
            salecount_x.add(new BarEntry(char_x_index, Float.valueOf(data.getRsd_salecount())));

            char_x_index++;
        }


        String[] sale_quarters = (String[]) sale_x_quarters.toArray(new String[0]);//x坐标名称数组
        String[] ss=(String[]) member_x_quarters.toArray(new String[0]);

        // Maps an axis position to a label by truncating to int; a position outside the array,
        // such as -1 from the axis minimum, throws inside the try and yields an empty label.
        IAxisValueFormatter formatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String str="";
                try
                {
                    str =  sale_quarters[(int) value];
                }
                catch(Exception x)
                {}

                return str;
            }
        };

        // The marker gets the same formatter and, in the switch below, the tooltip strings built
        // in the same reversed order as the bars.
        reportMarkerView= new ReportMarkerView(getActivity(), R.layout.custom_marker_view,formatter);
        reportMarkerView.setChartView(barChart);  // For bounds control
        barChart.setMarker(reportMarkerView);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(formatter);

        List<BarDataSet> listDataSet=new LinkedList<>();

        // Only salereport is handled; that is the only possible value here, because showygbarchar
        // is set true only by the staff branch, which sets tabType to salereport, and every toggle
        // resets it first.
        switch (tabType){
            case "salereport"://销售报表
                listDataSet.add(new BarDataSet(salemoney_x,"销售额(元)"));
                listDataSet.add(new BarDataSet(salecount_x,"销售笔数(笔)"));
                reportMarkerView.setMarkTipArray(markviewtip_sale);
                break;
        }

        ArrayList<IBarDataSet> threebardata = new ArrayList<>();
        for (Integer i=0;i<listDataSet.size();i++){
            // Series colours come from char_colors by series index, so the two staff series use
            // the first two entries.
            listDataSet.get(i).setColor(Color.parseColor(char_colors[i]));
            listDataSet.get(i).setValueTextSize(8f);
            listDataSet.get(i).setValueTextColor(0xFF888888);
            threebardata.add(listDataSet.get(i));
        }

        BarData barData=new BarData(threebardata);
        barChart.clear();
        //add animation
        barChart.animateY(2000);

        // Bar value labels go through printNoMoreZero instead of the default float text.
        barData.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> StringUtils.printNoMoreZero(value));

        // The X axis runs from -1 to the row count, so with three staff the axis spans -1..3 and
        // the first group is not cut off at the left edge.
        int YColumnsCount=list.size();
        float barWidth = 0.40f;
        barData.setBarWidth(barWidth);
// restrict the x-axis range
        xAxis.setAxisMaximum(YColumnsCount);//设置x轴最大坐标
        // 设置x坐标轴最小值，否则第一个数据，不能显示在barCahrt里面
        xAxis.setAxisMinimum(-1f);
        barChart.getAxisLeft().setAxisMinimum(-1f);

        // More than five groups rotates the labels by -60 degrees so that long names do not
        // overlap.
        if (YColumnsCount>5){
            xAxis.setLabelRotationAngle(-60f);
        }

        // With two series, each group is 2 × (0.40 + 0.06) + 0.08 = 1.0 units wide, so every staff
        // member's pair of bars fills exactly one X unit starting at 0.
        if (listDataSet.size()>1)
            barData.groupBars(0,0.08f,0.06f);

        // An empty list sets null data, so the chart shows its no-data text instead of the old
        // bars.
        if (list.size()<=0)//数据为零时，清空图表，否则会盖上原来的图表上
        {
            barChart.setData(null);
        }
        else{
            barChart.setData(barData);
        }

        barChart.invalidate();



    }

    @Override
    public void setGuideList(List<GuideData> list) {
        // Rebuilds the guide name list; when MenuAuthMap is empty or its "shopreport" entry is not
        // "1", it also looks for the logged-in sid among the guides and shows that guide's name.
        guideList=list;
        guidearrays.clear();
        guidearrays.add("所有导购");
        String sid="";
        for (int i=0;i<list.size();i++) {
            if ((this.MenuAuthMap == null || this.MenuAuthMap.size() <= 0) || !"1".equals(this.MenuAuthMap.get("shopreport"))) //没有报表权限时只选中当前登录者自己
            {
                if (list.get(i).getVs_id().equals(BaseConfig.getSid())) {
                    sid = BaseConfig.getSid();
                    tvGuideName.setText(list.get(i).getVs_user());
                }
            }
            guidearrays.add(list.get(i).getVs_user());
        }

        // Reloads only when a matching guide was found and vs_id differs; e.g. vs_id "0" and sid
        // "15" switch to "15" and load, and a later call with the same sid does nothing.
        if (!sid.equals("") && !this.vs_id.equals(sid)) {
            vs_id = sid;
            loadShopData();
        }
    }

    /**
     * 静态报表返回
     * @param list
     */
    @Override
    public void getShopReportResult(List<ShopStaticReportData> list) {
        // Only the adapter belonging to the current tabType receives the rows; the other adapters
        // keep whatever they last showed.
        switch (tabType){
            case "xcxreport":
                shopReportXcxAdapter.setData(list);
                break;
            case "mpreport":
                shopReportMpAdapter.setData(list);
                break;
            case "czkreport":
                shopReportCzkAdapter.setData(list);
                break;
            case "salereport":
                shopReportSaleAdapter.setData(list);
                break;
            case "memberreport":
                shopReportMemberAdapter.setData(list);
                break;
            case "couponreport":
                shopReportCouponAdapter.setData(list);
                break;
            case "shoukuanreport":
                shopReportShoukuanAdapter.setData(list);
                break;
        }

        // Cached so that mRunnableStatic can redraw the line chart for a new tab; note the capital
        // S, which keeps it separate from the staff list shopStaticReportDataList.
        ShopStaticReportDataList=list;

        ArrayList<Entry> salemoney_x=new ArrayList<>();
        ArrayList<Entry> salecount_x=new ArrayList<>();
        ArrayList<Entry> membercount_x=new ArrayList<>();
        ArrayList<Entry> getcouponcount_x=new ArrayList<>();
        ArrayList<Entry> usecouponcount_x=new ArrayList<>();
        ArrayList<Entry> xcx_visit_uv_x=new ArrayList<>();
        ArrayList<Entry> xcx_visit_uv_new_x=new ArrayList<>();
        ArrayList<Entry> xcx_visit_total_x=new ArrayList<>();
        ArrayList<Entry> mp_visit_uv_new_x=new ArrayList<>();
        ArrayList<Entry> czk_user_new_x=new ArrayList<>();

        ArrayList<Entry> x_line0 = new ArrayList<>();//微信
        ArrayList<Entry> x_line1 = new ArrayList<>();//支付宝
        ArrayList<Entry> x_line2 = new ArrayList<>();//现金
        ArrayList<Entry> x_line3 = new ArrayList<>();//刷卡
        ArrayList<Entry> x_line4= new ArrayList<>();
        ArrayList<Entry> x_line5= new ArrayList<>();
        ArrayList<Entry> x_line6= new ArrayList<>();


        List<String> markviewtip=new ArrayList<>();//收款数据提示
        List<String> sale_x_quarters = new ArrayList<>();//线条图X轴坐标名称
        List<String> member_x_quarters = new ArrayList<>();
        List<String> coupon_x_quarters = new ArrayList<>();

        List<String> markviewtip_sale=new ArrayList<>();
        List<String> markviewtip_member=new ArrayList<>();
        List<String> markviewtip_coupon=new ArrayList<>();
        List<String> markviewtip_xcx=new ArrayList<>();
        List<String> markviewtip_mp=new ArrayList<>();
        List<String> markviewtip_czk=new ArrayList<>();

        String[] char_colors=new String[]{"#7cb5ec","#f7a35c","#EF9A9A","#F48FB1","#CE93D8","#80DEEA","#80CBC4","#A5D6A7"
                ,"#C5E1A5","#E6EE9C","#FFF59D","#FFE082","#FFCC80","#FFAB91","#BCAAA4","#E57373","#F06292","#BA68C8"
                ,"#4DD0E1","#4DB6AC","#81C784","#AED581","#DCE775","#FFF176","#FFD54F","#FFB74D","#FF8A65","#A1887F"
        ,"#EF5350","#EC407A","#AB47BC","#26C6DA","#26A69A","#66BB6A","#9CCC65","#D4E157","#FFEE58"
                ,"#FFCA28","#FFA726","#FF7043","#8D6E63","#F44336","#E91E63","#9C27B0","#00BCD4","#00BCD4"
        ,"#4CAF50","#8BC34A","#CDDC39","#FFEB3B","#FFC107","#FF5722","#795548"};


        int char_x_index = 0;
        // Rows are walked backwards like the bar charts, and each label is the MM-dd part
        // (characters 5 to 9) of rsd_date.
        for (Integer i = list.size() - 1; i >= 0; i--) {
            ShopStaticReportData data = list.get(i);
            String datestr = data.getRsd_date().substring(5, 10);
            sale_x_quarters.add(datestr);
            member_x_quarters.add(datestr);
            coupon_x_quarters.add(datestr);
            // Only the series of the current tab are filled; for each row, the other tabs' lists
            // stay empty.
            switch (tabType){
                case "xcxreport"://小程序
                    xcx_visit_uv_x.add(new Entry(char_x_index, Float.valueOf(data.getRxd_visit_uv())));
                    xcx_visit_uv_new_x.add(new Entry(char_x_index, Float.valueOf(data.getRxd_visit_uv_new())));
                    markviewtip_xcx.add(datestr+"访问"+data.getRxd_visit_uv()+"人;新关注"+data.getRxd_visit_uv_new()+"人");
                    break;

                case "mpreport"://公众号
                    mp_visit_uv_new_x.add(new Entry(char_x_index, Float.valueOf(data.getRmd_visit_uv_new())));
                    markviewtip_mp.add(datestr+"新关注"+data.getRmd_visit_uv_new()+"个粉丝");
                    break;

                case "czkreport"://储值卡
                    czk_user_new_x.add(new Entry(char_x_index, Float.valueOf(data.getRsd_storedcardcount())));
                    markviewtip_czk.add(datestr+"新增"+data.getRsd_storedcardcount()+"个储值会员");
                    break;

                case "salereport"://销售报表
                    salemoney_x.add(new Entry(char_x_index, Float.valueOf(data.getRsd_salemoney())));
                    salecount_x.add(new Entry(char_x_index, Float.valueOf(data.getRsd_salecount())));
                    markviewtip_sale.add(datestr+":销售额:￥"+data.getRsd_salemoney()+" 销售"+data.getRsd_salecount()+"笔");
                    break;

                case "memberreport"://会员报表
                    membercount_x.add(new Entry(char_x_index, Float.valueOf(data.getRsd_fanscount())));
                    markviewtip_member.add(datestr+":新增会员"+data.getRsd_fanscount()+"人");
                    break;

                case "couponreport"://优惠券报表
                    // StringUtils.isNull replaces a missing coupon count with "0" before parsing,
                    // so empty coupon days plot as zero.
                    getcouponcount_x.add(new Entry(char_x_index, Float.valueOf(StringUtils.isNull(data.getRsd_receive_couponcount(),"0"))));
                    usecouponcount_x.add(new Entry(char_x_index, Float.valueOf(StringUtils.isNull(data.getRsd_use_couponcount(),"0"))));
                    markviewtip_coupon.add(datestr+":领取"+data.getRsd_receive_couponcount()+"张;使用"+data.getRsd_use_couponcount()+"张");

                    break;

                case "shoukuanreport"://收款报表
                    x_line0.add(new Entry(char_x_index, Float.valueOf(data.getRsd_wexin_pay())));
                    x_line1.add(new Entry(char_x_index, Float.valueOf(data.getRsd_alipay_pay())));
                    x_line2.add(new Entry(char_x_index, Float.valueOf(data.getRsd_xianjin_pay())));
                    x_line3.add(new Entry(char_x_index, Float.valueOf(data.getRsd_shuaka_pay())));
                    x_line4.add(new Entry(char_x_index, Float.valueOf(data.getRsd_kaquan_pay())));
                    x_line5.add(new Entry(char_x_index, Float.valueOf(data.getRsd_chuzhika_pay())));
                    // A null or empty points value becomes "0"; the other six channel values are
                    // parsed as they come.
                    x_line6.add(new Entry(char_x_index,Float.valueOf((data.getRsd_intermoney_pay()!=null && !data.getRsd_intermoney_pay().equals(""))?data.getRsd_intermoney_pay():"0")));

                    // The tooltip has one line per payment channel, separated by \r\n, in the same
                    // order as the seven series below.
                    markviewtip.add(datestr+":微信收款"+data.getRsd_wexin_pay()+"元;\r\n支付宝收款"+data.getRsd_alipay_pay()
                            +"元;\r\n现金收款"+data.getRsd_xianjin_pay()+"元;\r\n刷卡收款"
                            +data.getRsd_shuaka_pay() +"元;\r\n优惠券抵扣"
                            +data.getRsd_kaquan_pay()+"元;\r\n储值卡抵扣"
                            +data.getRsd_chuzhika_pay()+"元;\r\n积分抵扣"
                            +data.getRsd_intermoney_pay());

                    break;
            }

            char_x_index++;
        }


        String[] sale_quarters = (String[]) sale_x_quarters.toArray(new String[0]);//x坐标日期名称数组
        String[] ss=(String[]) member_x_quarters.toArray(new String[0]);

        IAxisValueFormatter formatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String str="";
                try
                {
                    str =  sale_quarters[(int) value];
                }
                catch(Exception x)
                {}

                return str;
            }
        };

        // The line chart gets its own marker, which uses the date formatter and the tooltip list
        // picked in the switch below.
        reportMarkerView= new ReportMarkerView(getActivity(), R.layout.custom_marker_view,formatter);
        reportMarkerView.setChartView(mChart);  // For bounds control
        mChart.setMarker(reportMarkerView);

        // Granularity 1 stops the axis from placing labels between days, so each label lines up
        // with one formatter index.
        XAxis xAxis = mChart.getXAxis();
        xAxis.setGranularity(1f);

        xAxis.setValueFormatter(formatter);

        List<LineDataSet> listDataSet=new LinkedList<>();

        // Series count per tab: xcxreport, salereport and couponreport have two, mpreport,
        // czkreport and memberreport have one, and shoukuanreport has seven, which take the first
        // seven colours.
        switch (tabType){
            case "xcxreport"://小程序
                listDataSet.add(new LineDataSet(xcx_visit_uv_x,"访问人数"));
                listDataSet.add(new LineDataSet(xcx_visit_uv_new_x,"新用户数"));
                reportMarkerView.setMarkTipArray(markviewtip_xcx);
                break;

            case "mpreport"://公众号
                listDataSet.add(new LineDataSet(mp_visit_uv_new_x,"新关注粉丝数"));
                reportMarkerView.setMarkTipArray(markviewtip_mp);
                break;

            case "czkreport"://储值卡
                listDataSet.add(new LineDataSet(czk_user_new_x,"新增储值会员数"));
                reportMarkerView.setMarkTipArray(markviewtip_czk);
                break;

            case "salereport"://销售报表
                listDataSet.add(new LineDataSet(salemoney_x,"销售额(元)"));
                listDataSet.add(new LineDataSet(salecount_x,"销售笔数(笔)"));
                reportMarkerView.setMarkTipArray(markviewtip_sale);
                break;

            case "memberreport"://会员报表
                listDataSet.add(new LineDataSet(membercount_x,"新增会员数(人)"));
                reportMarkerView.setMarkTipArray(markviewtip_member);
                break;

            case "couponreport"://优惠券报表
                listDataSet.add(new LineDataSet(getcouponcount_x,"领取数(张)"));
                listDataSet.add(new LineDataSet(usecouponcount_x,"已使用(张)"));
                reportMarkerView.setMarkTipArray(markviewtip_coupon);
                break;
            case "shoukuanreport"://收款报表
                listDataSet.add(new LineDataSet(x_line0,"微信"));
                listDataSet.add(new LineDataSet(x_line1,"支付宝"));
                listDataSet.add(new LineDataSet(x_line2,"现金"));
                listDataSet.add(new LineDataSet(x_line3,"刷卡"));
                listDataSet.add(new LineDataSet(x_line4,"卡券"));
                listDataSet.add(new LineDataSet(x_line5,"储值卡"));
                listDataSet.add(new LineDataSet(x_line6,"积分抵扣"));
                reportMarkerView.setMarkTipArray(markviewtip);
                break;
        }
        LineData lineData = new LineData();
        // Line, circle and fill of each series share one colour from char_colors, so a filled area
        // always matches its line.
        for (Integer i=0;i<listDataSet.size();i++){
            listDataSet.get(i).setColor(Color.parseColor(char_colors[i]));
            listDataSet.get(i).setCircleColor(Color.parseColor(char_colors[i]));
            listDataSet.get(i).setFillColor(Color.parseColor(char_colors[i]));
            listDataSet.get(i).setDrawCircleHole(true);
            listDataSet.get(i).setDrawFilled(true);
            listDataSet.get(i).setValueTextSize(8f);
            listDataSet.get(i).setValueTextColor(0xFF888888);
            lineData.addDataSet(listDataSet.get(i));
        }

        lineData.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> StringUtils.printNoMoreZero(value));

        // The old chart is cleared first; an empty list then leaves null data and the no-data
        // text, instead of drawing the new axis labels over old lines.
        mChart.clear();
        //add animation
        mChart.animateY(2000);
        if (list.size()<=0)//数据为零时，清空图表，否则会盖上原来的图表上
        {
            mChart.setData(null);
        }
        else{
            mChart.setData(lineData);
        }

    }

    List<ShopStaticReportData> ShopStaticReportDataList;

    /**
     * 门店对比报表返回
     * @param list
     */
    @Override
    public void getStoreReportResult(List<StoreReportData> list) {
        // Cached before the showygbarchar check, so switching back to the store sub-tab or a top
        // tab can redraw it without a new request.
        storeReportDataList=list;

        if (showygbarchar){
            return;
        }
        ArrayList<BarEntry> salemoney_x=new ArrayList<>();
        ArrayList<BarEntry> salecount_x=new ArrayList<>();
        ArrayList<BarEntry> membercount_x=new ArrayList<>();
        ArrayList<BarEntry> getcouponcount_x=new ArrayList<>();
        ArrayList<BarEntry> usecouponcount_x=new ArrayList<>();


        List<String> sale_x_quarters = new ArrayList<>();//柱状图X轴坐标名称
        List<String> member_x_quarters = new ArrayList<>();
        List<String> coupon_x_quarters = new ArrayList<>();

        List<String> markviewtip_sale=new ArrayList<>();
        List<String> markviewtip_member=new ArrayList<>();
        List<String> markviewtip_coupon=new ArrayList<>();

        String[] char_colors=new String[]{"#7cb5ec","#f7a35c","#EF9A9A","#F48FB1","#CE93D8","#80DEEA","#80CBC4","#A5D6A7"
                ,"#C5E1A5","#E6EE9C","#FFF59D","#FFE082","#FFCC80","#FFAB91","#BCAAA4","#E57373","#F06292","#BA68C8"
                ,"#4DD0E1","#4DB6AC","#81C784","#AED581","#DCE775","#FFF176","#FFD54F","#FFB74D","#FF8A65","#A1887F"
                ,"#EF5350","#EC407A","#AB47BC","#26C6DA","#26A69A","#66BB6A","#9CCC65","#D4E157","#FFEE58"
                ,"#FFCA28","#FFA726","#FF7043","#8D6E63","#F44336","#E91E63","#9C27B0","#00BCD4","#00BCD4"
                ,"#4CAF50","#8BC34A","#CDDC39","#FFEB3B","#FFC107","#FF5722","#795548"};


        int char_x_index = 0;
        // Builds all three metric pairs for every store whatever the tab, labelled by store name
        // in reverse list order; only the switch below decides which are drawn.
        for (Integer i = list.size() - 1; i >= 0; i--) {
            StoreReportData data = list.get(i);
            String datestr = data.getStore_name();
            sale_x_quarters.add(datestr);
            member_x_quarters.add(datestr);
            coupon_x_quarters.add(datestr);

            markviewtip_sale.add(datestr+":销售额:￥"+data.getRsd_salemoney()+" 销售"+data.getRsd_salecount()+"笔");

            markviewtip_member.add(datestr+":新增会员"+data.getRsd_fanscount()+"人");

            markviewtip_coupon.add(datestr+":领取"+data.getRsd_receive_couponcount()+"张;使用"+data.getRsd_use_couponcount()+"张");

            salemoney_x.add(new BarEntry(char_x_index, Float.valueOf(data.getRsd_salemoney())));
            salecount_x.add(new BarEntry(char_x_index, Float.valueOf(data.getRsd_salecount())));

            membercount_x.add(new BarEntry(char_x_index, Float.valueOf(data.getRsd_fanscount())));

            getcouponcount_x.add(new BarEntry(char_x_index, Float.valueOf(StringUtils.isNull(data.getRsd_receive_couponcount(),"0"))));
            usecouponcount_x.add(new BarEntry(char_x_index, Float.valueOf(StringUtils.isNull(data.getRsd_use_couponcount(),"0"))));

            char_x_index++;
        }


        String[] sale_quarters = (String[]) sale_x_quarters.toArray(new String[0]);//x坐标门店名称数组
        String[] ss=(String[]) member_x_quarters.toArray(new String[0]);

        IAxisValueFormatter formatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String str="";
                try
                {
                    str =  sale_quarters[(int) value];
                }
                catch(Exception x)
                {}

                return str;
            }
        };

        reportMarkerView= new ReportMarkerView(getActivity(), R.layout.custom_marker_view,formatter);
        reportMarkerView.setChartView(barChart);  // For bounds control
        barChart.setMarker(reportMarkerView);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(formatter);

        List<BarDataSet> listDataSet=new LinkedList<>();

        // Only the sale, member and coupon tabs produce bar series; for any other tabType,
        // listDataSet stays empty and the BarData has no sets.
        switch (tabType){
            case "salereport"://销售报表
                listDataSet.add(new BarDataSet(salemoney_x,"销售额(元)"));
                listDataSet.add(new BarDataSet(salecount_x,"销售笔数(笔)"));
                reportMarkerView.setMarkTipArray(markviewtip_sale);
                break;

            case "memberreport"://会员报表
                listDataSet.add(new BarDataSet(membercount_x,"新增会员数(人)"));
                reportMarkerView.setMarkTipArray(markviewtip_member);
                break;

            case "couponreport"://优惠券报表
                listDataSet.add(new BarDataSet(getcouponcount_x,"领取数(张)"));
                listDataSet.add(new BarDataSet(usecouponcount_x,"已使用(张)"));
                reportMarkerView.setMarkTipArray(markviewtip_coupon);
                break;
        }

        ArrayList<IBarDataSet> threebardata = new ArrayList<>();
        for (Integer i=0;i<listDataSet.size();i++){
            listDataSet.get(i).setColor(Color.parseColor(char_colors[i]));
            listDataSet.get(i).setValueTextSize(8f);
            listDataSet.get(i).setValueTextColor(0xFF888888);
            threebardata.add(listDataSet.get(i));
        }

        BarData barData=new BarData(threebardata);
        barChart.clear();
        //add animation
        barChart.animateY(2000);

        barData.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> StringUtils.printNoMoreZero(value));

        // The axis runs from -1 to the store count, like the staff chart; unlike it, this one also
        // resets the label angle to 0 for five stores or fewer.
        int YColumnsCount=list.size();
        float groupSpace = 0.08f;
        float barSpace = 0.06f;
        float barWidth = 0.40f;
        barData.setBarWidth(barWidth);
// restrict the x-axis range
        xAxis.setAxisMaximum(YColumnsCount);//设置x轴最大坐标
        // 设置x坐标轴最小值，否则第一个数据，不能显示在barCahrt里面
        xAxis.setAxisMinimum(-1f);
        barChart.getAxisLeft().setAxisMinimum(-1f);

        if (YColumnsCount>5){
            xAxis.setLabelRotationAngle(-60);
        } else{
            xAxis.setLabelRotationAngle(0f);
        }

        // Sale and coupon give two series, which are grouped to exactly one unit each, since 2 ×
        // (0.40 + 0.06) + 0.08 = 1.0; member gives one series, which is left ungrouped.
        if (listDataSet.size()>1)
            barData.groupBars(0,groupSpace,barSpace);
        if (list.size()<=0)//数据为零时，清空图表，否则会盖上原来的图表上
        {
            barChart.setData(null);
        }
        else{
            barChart.setData(barData);
        }

        barChart.invalidate();

    }

    List<StoreReportData> storeReportDataList;


    /**
     * On the first load (empty store_ids) every store is checked and becomes the selection; later
     * loads only check stores in the committed selection, and both paths then reload the reports.
     */
    @Override
    public void getStoreListResult(List<StoreListData> list) {
        String store_ids="";
        if (reportStoreModel.getStore_ids().equals("")){
            for (int i=0;i<list.size();i++){
                store_ids += list.get(i).getStore_ID()+",";
                list.get(i).setIschecked(true);
            }
            reportStoreListAdapter.setData(list);
            reportStoreModel.setStore_ids(store_ids);
            loadShopData();

        }else{
            // Commas are added on both sides so that matching is by whole id: for store_ids "3,7,"
            // the text is ",3,7,,", which contains ",7," but not ",17,".
            String storeids="," + reportStoreModel.getStore_ids() + ",";
            for (int i=0;i<list.size();i++){
                if (storeids.indexOf("," + list.get(i).getStore_ID() + ",")>-1){
                    list.get(i).setIschecked(true);
                }
            }
            reportStoreListAdapter.setData(list);
            loadShopData();
        }
    }

    /**
     * 通知主线程加载报表数据
     */
    public void loadShopData() {


        // Defers the load to the handler; because mRunnable removes its own pending copies when it
        // runs, several calls in one UI pass cause one round of requests.
        mHandler.post(mRunnable);


    }

    /**
     * 按当前门店选择过滤，获取相关数据
     */

    private Handler mHandler = new Handler();
    /**
     * Runs on the handler's thread. It sets the top-right button and the cancel label from the
     * login identity, refreshes MenuAuthMap, writes vs_id and the dates into the model, and then
     * starts the four report requests with that model.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            SharedPreferences sp=getActivity().getSharedPreferences("logininfo", Context.MODE_PRIVATE);
            // The single-store switch button is shown only for "shopmanage" and "shopnode" logins
            // and is hidden for every other identity.
            if (sp != null && (sp.getString("loginidentity","").equals("shopmanage")
                    || sp.getString("loginidentity","").equals("shopnode"))){
                tvTopRightBtn.setText("单店报表");
                tvTopRightBtn.setVisibility(View.VISIBLE);
            } else {
                tvTopRightBtn.setVisibility(View.INVISIBLE);
            }

            // For node logins the store dialog's cancel button becomes a step back, matching the
            // shopnode branch of tv_dialog_cancle, which reopens the node dialog.
            if (sp.getString("loginidentity","").equals("shopnode")){
                ss_id=sp.getString("ss_id","");
                tvDialogCancle.setText("上一步");
            }

            MenuAuthMap=MainActivity.mainActivity.getMenuAuthMap();
            // vs_id and both dates are copied in just before setModel, so the requests use what
            // the fields show right now.
            reportStoreModel.setVs_id(vs_id);
            reportStoreModel.setSdate(etStartdate.getText().toString());
            reportStoreModel.setEdate(etEnddate.getText().toString());
            reportStorePresenter.setModel(reportStoreModel);
            reportStorePresenter.getShopData();
            reportStorePresenter.getStoreReport();
            reportStorePresenter.getShopReport();
            reportStorePresenter.getShopReportDg();
            // Removes any copies still queued, so posts stacked up before this run do not repeat
            // the four requests.
            mHandler.removeCallbacks(mRunnable);
        }
    };

    /**
     * Redraws the line chart for the current tabType from the cached static list; the toggle
     * methods post it after changing tabs, and it does nothing until the first static result has
     * arrived.
     */
    private Handler mHandlerStatic = new Handler();
    private Runnable mRunnableStatic = new Runnable() {
        @Override
        public void run() {

            if (ShopStaticReportDataList != null)
                getShopReportResult(ShopStaticReportDataList);
            mHandlerStatic.removeCallbacks(mRunnableStatic);
        }
    };




    /**
     * 显示日期选择框
     * @param id
     */
    private void showDatePickerDialog(int id) {
        // Starts the picker on the date now in the clicked field, parsed with the same yyyy-MM-dd
        // layout that onDateSet writes back.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        Date date;
        switch (id) {
            case R.id.et_startdate:
            case R.id.iv_icon_sdate:
                date=null;
                try{
                    date=sdf.parse(etStartdate.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                c.setTime(date);
                break;
            case R.id.et_enddate:
            case R.id.iv_icon_edate:
                date=null;
                try{
                    date=sdf.parse(etEnddate.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                c.setTime(date);
                break;
        }

        // Calendar months are zero-based, and the picker takes them that way, so c's values can be
        // passed as they are.
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

            /*params: view : 该事件关联的组件
             *        myyear : 当前选择的年
             *        monthOfYear : 当前选择的月
             *        dayOfMonth : 当前选择的日
             */

            @Override
            public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                                  int dayOfMonth) {
                // Turns the picker's zero-based month into a two-digit month and pads the day;
                // e.g. monthOfYear 2 and dayOfMonth 5 give "-03-05".
                String month;
                if (monthOfYear+1>=10)
                    month=""+(monthOfYear+1);
                else
                    month="0"+(monthOfYear+1);
                String day;
                if (dayOfMonth>=10)
                    day=""+dayOfMonth ;
                else
                    day="0"+dayOfMonth;
                String dateStr="" + myyear + "-" + month + "-" + day;
                // Reloads only when the picked date differs from the field's text, so confirming
                // the same date sends no requests.
                boolean loaddata=false;
                switch (id) {
                    case R.id.et_startdate:
                    case R.id.iv_icon_sdate:
                        if (dateStr.equals(etStartdate.getText().toString())){
                            loaddata=false;
                        }else{
                            loaddata=true;
                        }
                        etStartdate.setText(dateStr);
                        break;
                    case R.id.et_enddate:
                    case R.id.iv_icon_edate:
                        if (dateStr.equals(etEnddate.getText().toString())){
                            loaddata=false;
                        }else{
                            loaddata=true;
                        }
                        etEnddate.setText(dateStr);
                        break;
                }
                if (loaddata)
                    loadShopData();
            }
        }  // 设置初始日期
                , c.get(Calendar.YEAR)
                , c.get(Calendar.MONTH)
                , c.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * One handler serves every listed id; cases that build a link store it in Url, and the block
     * after the switch opens it in WebViewActivity.
     */
    @OnClick({R.id.rb_sale,R.id.rb_member,R.id.rb_date_qitian,R.id.rb_date_sanshitian,
            R.id.et_startdate,R.id.et_enddate,R.id.tv_guide_name,
            R.id.iv_icon_guide,R.id.iv_icon_sdate,R.id.iv_icon_edate,
            R.id.rb_coupon,R.id.ll_coupon_total,R.id.ll_rec_couponcount,R.id.ll_use_couponcount,
            R.id.ll_salemoney,R.id.ll_salemoney_today,R.id.ll_salecount,R.id.ll_salecount_today,
            R.id.ll_membercount_total,R.id.ll_membercount_today,
            R.id.tv_dialog_cancle,R.id.tv_dialog_ok,R.id.tv_dialog_ok_node,
            R.id.rb_tab_shop,R.id.rb_tab_xcx,R.id.rb_tab_czk,R.id.rb_tab_mp,
            R.id.rb_tab_sale_shop,R.id.rb_tab_sale_yuangong,R.id.rb_tab_shoukuan,
            R.id.rb_date_zuori,R.id.tv_top_right_btn,R.id.tv_dialog_cancle_node
    })
    public void onViewClicked(View view) {
        String Url = "";
        switch (view.getId()) {

            case R.id.et_startdate:
            case R.id.iv_icon_sdate:
            case R.id.et_enddate:
            case R.id.iv_icon_edate:
                showDatePickerDialog(view.getId());
                break;

            case R.id.rb_sale:
                toggleTabChange(true,false,false,false);
                break;

            case R.id.rb_member:
                toggleTabChange(false,true,false,false);
                break;

            case R.id.rb_coupon:
                toggleTabChange(false,false,true,false);
            break;

            // The three preset buttons are checked by hand so that exactly one stays selected;
            // each writes both dates through DateUtil offsets from today and reloads.
            case R.id.rb_date_zuori:
                rbDateZuori.setChecked(true);
                rbDateQitian.setChecked(false);
                rbDateSanshitian.setChecked(false);
                etStartdate.setText(DateUtil.getDateAdd("",-1));
                etEnddate.setText(DateUtil.getDateAdd("",-1));
                loadShopData();
                break;

            case R.id.rb_date_qitian:
                rbDateQitian.setChecked(true);
                rbDateSanshitian.setChecked(false);
                rbDateZuori.setChecked(false);
                etStartdate.setText(DateUtil.getDateAdd("",-7));
                etEnddate.setText(DateUtil.getDateAdd("",-1));
                loadShopData();
                break;

            case R.id.rb_date_sanshitian:
                rbDateQitian.setChecked(false);
                rbDateSanshitian.setChecked(true);
                rbDateZuori.setChecked(false);
                etStartdate.setText(DateUtil.getDateAdd("",-30));
                etEnddate.setText(DateUtil.getDateAdd("",-1));
                loadShopData();
                break;

            case R.id.rb_xcx:
                toggleTabChange(false,false,false,true);
                break;

            // Today's new-member list, for a range from 00:00:00 to 23:59:59 of todayDate.
            case R.id.ll_membercount_today:
                Url = "https://reports.example/mobile/dgAppCarousel.ashx?refType=memberlist&sdate="+todayDate+" 00:00:00&edate="+todayDate+" 23:59:59";
                break;

            // Tapping either today's sale count or today's sale amount opens the same sale-order
            // page for today.
            case R.id.ll_salecount_today:
            case R.id.ll_salemoney_today:
                Url = "https://reports.example/mobile/dgAppCarousel.ashx?refType=saleorder&sdate="+todayDate+" 00:00:00&edate="+todayDate+" 23:59:59";
                break;

            // Asks MainActivity to switch the report menu before deciding whether this activity
            // must close.
            case R.id.tv_top_right_btn://切换报表菜单
                MainActivity.mainActivity.setChangeReportMenu(true);
                // Opened from the "my" tab, the shell below now shows the single-store report.
                if (getActivity() != MainActivity.mainActivity) {
                    getActivity().finish();
                }
                break;

            case R.id.rb_tab_shop:
               toggleTwoTabChange(true,false,false,false);
                break;

            case R.id.rb_tab_xcx:
                toggleTwoTabChange(false,true,false,false);
                break;

            case R.id.rb_tab_mp:
                toggleTwoTabChange(false,false,true,false);
                break;
            case R.id.rb_tab_czk:
                toggleTwoTabChange(false,false,false,true);
                break;

            case R.id.rb_tab_sale_shop:
                toggleSaleTwoTabChange(true,false,false);
                break;

            case R.id.rb_tab_sale_yuangong:
                toggleSaleTwoTabChange(false,true,false);
                break;
            case R.id.rb_tab_shoukuan:
                toggleSaleTwoTabChange(false,false,true);
                break;

            case R.id.tv_dialog_cancle_node:
                rlNodeDialog.setVisibility(View.GONE);
                break;

            // Hides the node dialog and shows the store dialog before the empty check, so an empty
            // selector still leaves the store dialog open with a toast.
            case R.id.tv_dialog_ok_node:
                rlNodeDialog.setVisibility(View.GONE);
                rlStoreDialog.setVisibility(View.VISIBLE);
                if (nodeListSelector.size() <= 0) {
                    showToast("请选择组织架构!");
                    return;
                }
                // Joins every key of nodeListSelector with a trailing comma; the order follows
                // HashMap iteration, and the store list that comes back keeps the existing
                // store_ids selection.
                String ss_ids = "";
                for (String key : nodeListSelector.keySet()) {
                    ss_ids += key+",";
                }
                reportStoreModel.setSs_ids(ss_ids);
                reportStorePresenter.setModel(reportStoreModel);
                reportStorePresenter.getStoreList();
                break;

            case R.id.iv_icon_guide:
            case R.id.tv_guide_name:
                // Opens the store dialog for "shopmanage" logins and the node dialog for
                // "shopnode" logins; other identities get no dialog.
                SharedPreferences sp=getActivity().getSharedPreferences("logininfo", Context.MODE_PRIVATE);
                if (sp != null) {
                    if (sp.getString("loginidentity","").equals("shopmanage")){
                        rlStoreDialog.setVisibility(View.VISIBLE);
                    }else if (sp.getString("loginidentity","").equals("shopnode")){
                        rlNodeDialog.setVisibility(View.VISIBLE);
                    }
                }

                break;




            case R.id.tv_dialog_cancle:
                 // For "shopmanage", cancelling throws away unconfirmed taps by checking each
                 // store again against the committed store_ids with the same comma matching as
                 // getStoreListResult.
                 sp=getActivity().getSharedPreferences("logininfo", Context.MODE_PRIVATE);
                if (sp != null) {
                    if (sp.getString("loginidentity","").equals("shopmanage")){
                        rlStoreDialog.setVisibility(View.GONE);
                        String storeids="," + reportStoreModel.getStore_ids() + ",";
                        List<StoreListData> listD = reportStoreListAdapter.getData();
                        for (int i=0;i<listD.size();i++){
                            if (storeids.indexOf("," + listD.get(i).getStore_ID() + ",")>-1){
                                listD.get(i).setIschecked(true);
                            }else{
                                listD.get(i).setIschecked(false);
                            }
                        }

                        reportStoreListAdapter.notifyDataSetChanged();
                    }else if (sp.getString("loginidentity","").equals("shopnode")){
                        rlStoreDialog.setVisibility(View.GONE);
                        rlNodeDialog.setVisibility(View.VISIBLE);
                    }
                }

                break;

            case R.id.tv_dialog_ok:
                // Collects checked stores into comma-ended id and name strings; e.g. checking
                // stores 3 and 7 of five gives store_ids "3,7," and shows the two names instead of
                // the all-stores label.
                List<StoreListData> listData=reportStoreListAdapter.getData();
                String store_ids="";
                String store_names="";
                int selcount=0;
                for (int i=0;i<listData.size();i++){
                    if (listData.get(i).isIschecked()){
                        selcount++;
                        store_ids += listData.get(i).getStore_ID()+",";
                        store_names+=listData.get(i).getStore_Name()+",";
                    }
                }

                // At least one store must be checked; otherwise the dialog stays open and nothing
                // reloads.
                if (selcount==0){
                    showToast("请至少选择一家门店!");
                    return;
                }
                if (selcount==listData.size())
                    tvGuideName.setText("所有门店");
                else
                    tvGuideName.setText(store_names);
                // The new ids are committed to the model before loadShopData, so the posted
                // runnable sends them.
                reportStoreModel.setStore_ids(store_ids);
                loadShopData();

                rlStoreDialog.setVisibility(View.GONE);
                break;

        }

        // Runs only when a case above filled Url; the link goes to WebViewActivity under the
        // "basebean" key, as in the list click handlers.
        if (Url != "") {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("basebean", Url);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Sub-tabs of the sales tab: store bars, staff bars, or payments; exactly one flag is expected
     * to be true, and showygbarchar is reset first so only the staff branch turns it back on.
     */
    private void toggleSaleTwoTabChange(boolean tab_shop,boolean tab_yuangong,boolean tab_shoukuan) {
        showygbarchar=false;
        if (tab_shop){
            rbTabSaleShop.setChecked(true);//门店
            rbTabSaleYuangong.setChecked(false);//员工
            rbTabShoukuan.setChecked(false);//收款
            tabType="salereport";
            tvGkTitle.setText("基础数据");
            llStaticSale.setVisibility(View.VISIBLE);
            llDataDetailSale.setVisibility(View.VISIBLE);
            llStaticShoukuan.setVisibility(View.GONE);
            llDataDetailShoukuan.setVisibility(View.GONE);
            tvGuideName.setVisibility(View.VISIBLE);
            ivIconGuide.setVisibility(View.VISIBLE);
        }

        if (tab_yuangong){
            rbTabSaleShop.setChecked(false);//门店
            rbTabSaleYuangong.setChecked(true);//员工
            rbTabShoukuan.setChecked(false);//收款
            tabType="salereport";
            tvGkTitle.setText("基础数据");
            showygbarchar=true;
            llStaticSale.setVisibility(View.VISIBLE);
            llDataDetailSale.setVisibility(View.VISIBLE);
            llStaticShoukuan.setVisibility(View.GONE);
            llDataDetailShoukuan.setVisibility(View.GONE);
            tvGuideName.setVisibility(View.VISIBLE);
            ivIconGuide.setVisibility(View.VISIBLE);
            llBarChar.setVisibility(View.VISIBLE);
        }

        if (tab_shoukuan){
            rbTabSaleShop.setChecked(false);//门店
            rbTabSaleYuangong.setChecked(false);//员工
            rbTabShoukuan.setChecked(true);//收款
            tabType="shoukuanreport";
            // Payments use the yesterday-overview title and hide the bar chart, because the
            // payment data is drawn only as line series.
            tvGkTitle.setText("昨日概况");
            llStaticSale.setVisibility(View.GONE);
            llDataDetailSale.setVisibility(View.GONE);

            llStaticShoukuan.setVisibility(View.VISIBLE);
            llDataDetailShoukuan.setVisibility(View.VISIBLE);

            tvGuideName.setVisibility(View.VISIBLE);
            ivIconGuide.setVisibility(View.VISIBLE);
            llBarChar.setVisibility(View.GONE);
        }
        // Redraws the bar chart from whichever cached list matches the new sub-tab, so the switch
        // shows data at once when a cached list exists.
        if (tab_yuangong) {
            if (shopStaticReportDataList != null)
                getShopReportDgResult(shopStaticReportDataList);
        } else if (tab_shop){
            if (storeReportDataList != null)
                getStoreReportResult(storeReportDataList);
            llBarChar.setVisibility(View.VISIBLE);
            tvGuideName.setVisibility(View.VISIBLE);
            ivIconGuide.setVisibility(View.VISIBLE);
        }

         // Posts the line chart redraw from a separate thread; the handler was created on the main
         // thread, so the runnable still runs there.
         new Thread(new Runnable() {

                    @Override public void run() {
            mHandlerStatic.post(mRunnableStatic);
                    }

                }).start();
    }


    /**
     * Cached staff report list, set by getShopReportDgResult and redrawn when the staff sub-tab is
     * picked.
     */
    List<ShopStaticReportData> shopStaticReportDataList;//导购报表
    /**
     * Sub-tabs of the member tab: member, mini-program (xcx), public account (mp) and stored-value
     * card (czk); each sets tabType and the panels to match, and the last three hide the bar
     * chart.
     */
    private void toggleTwoTabChange(boolean tab_shop,boolean tab_xcx,boolean tab_mp,boolean tab_czk) {
        showygbarchar=false;
        if (tab_shop){
            rbTabMp.setChecked(false);
            rbTabXcx.setChecked(false);
            rbTabShop.setChecked(true);
            rbTabCzk.setChecked(false);
            tabType="memberreport";
            tvGkTitle.setText("基础数据");
            llStaticMember.setVisibility(View.VISIBLE);
            llDataDetailMember.setVisibility(View.VISIBLE);
            llStaticXcx.setVisibility(View.GONE);
            llDataDetailXcx.setVisibility(View.GONE);
            tvGuideName.setVisibility(View.VISIBLE);
            ivIconGuide.setVisibility(View.VISIBLE);

            llStaticMp.setVisibility(View.GONE);
            llDataDetailMp.setVisibility(View.GONE);

            llStaticCzk.setVisibility(View.GONE);
            llDataDetailCzk.setVisibility(View.GONE);

            llBarChar.setVisibility(View.VISIBLE);
        }

        if (tab_xcx){
            rbTabXcx.setChecked(true);
            rbTabShop.setChecked(false);
            rbTabMp.setChecked(false);
            rbTabCzk.setChecked(false);
            tabType="xcxreport";
            tvGkTitle.setText("昨日概况");
            llStaticMember.setVisibility(View.GONE);
            llDataDetailMember.setVisibility(View.GONE);
            llStaticXcx.setVisibility(View.VISIBLE);
            llDataDetailXcx.setVisibility(View.VISIBLE);
            // The guide or store picker is hidden for the xcx tab, and the mp tab does the same,
            // while the czk tab keeps it visible.
            tvGuideName.setVisibility(View.GONE);
            ivIconGuide.setVisibility(View.GONE);

            llStaticMp.setVisibility(View.GONE);
            llDataDetailMp.setVisibility(View.GONE);

            llStaticCzk.setVisibility(View.GONE);
            llDataDetailCzk.setVisibility(View.GONE);

            llBarChar.setVisibility(View.GONE);
        }

        if (tab_mp){
            rbTabXcx.setChecked(false);
            rbTabShop.setChecked(false);
            rbTabMp.setChecked(true);
            rbTabCzk.setChecked(false);
            tabType="mpreport";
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

            llBarChar.setVisibility(View.GONE);
        }

        if (tab_czk){
            rbTabXcx.setChecked(false);
            rbTabShop.setChecked(false);
            rbTabMp.setChecked(false);
            rbTabCzk.setChecked(true);
            tabType="czkreport";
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

            llBarChar.setVisibility(View.GONE);
        }

        // The line chart redraw is queued, so it runs after the visibility changes above have been
        // applied.
        mHandlerStatic.post(mRunnableStatic);
    }

    /**
     * Top-level tabs: the sale and member branches hand off to their sub-tab toggles, which reset
     * each to its first sub-tab and set the final tabType, and the coupon branch sets couponreport
     * directly.
     */
    private void toggleTabChange(boolean tab_sale,boolean tab_member,boolean tab_coupon,boolean tab_xcx) {
        showygbarchar=false;
        if (tab_sale){
            tabType="salereport";
            rbXcx.setChecked(false);
            rbSale.setChecked(true);
            rbMember.setChecked(false);
            rbCoupon.setChecked(false);
            veXcx.setVisibility(View.GONE);
            veSale.setVisibility(View.VISIBLE);
            veMember.setVisibility(View.GONE);
            veCoupon.setVisibility(View.GONE);
            tvGkTitle.setText("基础数据");
            llStaticSale.setVisibility(View.VISIBLE);
            llStaticMember.setVisibility(View.GONE);
            llStaticCoupon.setVisibility(View.GONE);
            llDataDetailSale.setVisibility(View.VISIBLE);
            llDataDetailMember.setVisibility(View.GONE);
            llDataDetailCoupon.setVisibility(View.GONE);

            llStaticXcx.setVisibility(View.GONE);
            llDataDetailXcx.setVisibility(View.GONE);
            llTwoTab.setVisibility(View.GONE);

            llStaticMp.setVisibility(View.GONE);
            llDataDetailMp.setVisibility(View.GONE);

            llStaticCzk.setVisibility(View.GONE);
            llDataDetailCzk.setVisibility(View.GONE);

            llTwoTabSale.setVisibility(View.VISIBLE);
            toggleSaleTwoTabChange(true,false,false);
        }
        if (tab_member){
            tabType="memberreport";
            rbXcx.setChecked(false);
            rbSale.setChecked(false);
            rbMember.setChecked(true);
            rbCoupon.setChecked(false);
            veXcx.setVisibility(View.GONE);
            llStaticSale.setVisibility(View.GONE);
            llStaticMember.setVisibility(View.VISIBLE);
            llStaticCoupon.setVisibility(View.GONE);
            tvGkTitle.setText("基础数据");
            veSale.setVisibility(View.GONE);
            veMember.setVisibility(View.VISIBLE);
            veCoupon.setVisibility(View.GONE);
            llDataDetailSale.setVisibility(View.GONE);
            llDataDetailMember.setVisibility(View.VISIBLE);
            llDataDetailCoupon.setVisibility(View.GONE);

            llStaticXcx.setVisibility(View.GONE);
            llDataDetailXcx.setVisibility(View.GONE);
            llTwoTab.setVisibility(View.VISIBLE);

            llTwoTabSale.setVisibility(View.GONE);
            toggleTwoTabChange(true,false,false,false);
        }
        if (tab_coupon){
            tabType="couponreport";
            rbXcx.setChecked(false);
            rbSale.setChecked(false);
            rbMember.setChecked(false);
            rbCoupon.setChecked(true);
            tvGkTitle.setText("基础数据");

            veXcx.setVisibility(View.GONE);
            veSale.setVisibility(View.GONE);
            veMember.setVisibility(View.GONE);
            veCoupon.setVisibility(View.VISIBLE);
            llStaticSale.setVisibility(View.GONE);
            llStaticMember.setVisibility(View.GONE);
            llStaticCoupon.setVisibility(View.VISIBLE);
            llDataDetailSale.setVisibility(View.GONE);
            llDataDetailMember.setVisibility(View.GONE);
            llDataDetailCoupon.setVisibility(View.VISIBLE);

            llStaticXcx.setVisibility(View.GONE);
            llDataDetailXcx.setVisibility(View.GONE);
            llTwoTab.setVisibility(View.GONE);

            llStaticMp.setVisibility(View.GONE);
            llDataDetailMp.setVisibility(View.GONE);

            llStaticCzk.setVisibility(View.GONE);
            llDataDetailCzk.setVisibility(View.GONE);
            llTwoTabSale.setVisibility(View.GONE);
        }
        // Report types other than xcxreport, mpreport and czkreport have a bar chart, so it is
        // redrawn from the cached store data and the selector is shown; those three hide both.
        if (tabType!="xcxreport" && tabType!="mpreport" && tabType!="czkreport") {
            if (storeReportDataList != null)
                getStoreReportResult(storeReportDataList);
            llBarChar.setVisibility(View.VISIBLE);
            tvGuideName.setVisibility(View.VISIBLE);
            ivIconGuide.setVisibility(View.VISIBLE);
        }else{
            llBarChar.setVisibility(View.GONE);
            tvGuideName.setVisibility(View.GONE);
            ivIconGuide.setVisibility(View.GONE);
        }

        // Redraws the line chart from the cached static list for whichever tabType the branches
        // above left set.
        mHandlerStatic.post(mRunnableStatic);
    }
}
