package com.cytatix.wodada.ui.fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseConfig;
import com.cytatix.wodada.base.BaseFragmentPresenter;
import com.cytatix.wodada.bean.ShopStaticReportData;
import com.cytatix.wodada.mvp.contract.FragmentContract;
import com.cytatix.wodada.mvp.model.FragmentModel;
import com.cytatix.wodada.mvp.presenter.FragmentPresenter;
import com.cytatix.wodada.ui.Adapter.MemberAnalysisAdapter;
import com.cytatix.wodada.ui.Adapter.ShopReportChuzhiAdapter;
import com.cytatix.wodada.ui.Adapter.ShopReportSaleAdapter;
import com.cytatix.wodada.ui.Adapter.ShopReportShoukuanAdapter;
import com.cytatix.wodada.ui.activity.WebViewActivity;
import com.cytatix.wodada.util.DateUtil;
import com.cytatix.wodada.util.PixAndDpUtil;
import com.cytatix.wodada.widget.MyScrollView;
import com.sunfusheng.marqueeview.Utils;

/**
 * Shop report screen with four sections: sales, member analysis, receipts and stored-value use.
 * Each section has its own date range and list, plus a sticky filter bar and a popup explaining
 * the metrics.
 */
public class ReportSalasFragment extends BaseFragmentPresenter<FragmentPresenter> implements FragmentContract.View {
    @BindView(R.id.rg_yingye_this_year)
    RadioGroup rgYingYeThisYear;
    @BindView(R.id.tv_updatetip)
    TextView tvUpdatetip;
    @BindView(R.id.ll_year_yingye)
    LinearLayout llYearYingye;
    @BindView(R.id.ll_total_yingye)
    LinearLayout llTotalYingye;
    @BindView(R.id.yingye_shuoming)
    ImageView ivYingye_shuoming;
    @BindView(R.id.rv_data_detail_sale_recycler)
    RecyclerView rvDataDetailSaleRecycler;
    @BindView(R.id.recycleview_member_analysis)
    RecyclerView recycleviewMemberAnalysis;
    @BindView(R.id.ll_custom_analysis_yingye)
    LinearLayout llCustomnalysisingye;
    @BindView(R.id.inside_fixed_bar_parent)
    LinearLayout insideFixedBarParent;
    @BindView(R.id.ll_fixed_parent)
    LinearLayout llFixed;
    @BindView(R.id.sv_scrollview)
    MyScrollView svScrollview;
    @BindView(R.id.shoukuan_recycleview)
    RecyclerView shoukuanRecycleView;
    @BindView(R.id.tv_updatetip_shoukuan)
    TextView tvUpdatetipShoukan;
    @BindView(R.id.et_startdate_shoukuan)
    EditText etStartdateShouKuan;
    @BindView(R.id.et_enddate_shoukuan)
    EditText etEnddateShouKuan;
    @BindView(R.id.et_startdate_chuzhi)
    EditText etStartdateChuzhi;
    @BindView(R.id.et_enddate_chuzhi)
    EditText etEnddateChuzhi;
    @BindView(R.id.et_startdate)
    EditText etStartdate;
    @BindView(R.id.et_enddate)
    EditText etEnddate;
    @BindView(R.id.et_startdate_member)
    EditText etStartdateMember;
    @BindView(R.id.et_enddate_member)
    EditText etEnddateMember;
    @BindView(R.id.chuzhi_recycleview)
    RecyclerView chuzhiecycleview;
    @BindView(R.id.tv_updatetip_chuzhi)
    TextView tvUpdatetipChuzhi;
    Unbinder unbinder;
    private ShopReportSaleAdapter shopReportSaleAdapter;
    private MemberAnalysisAdapter memberAnalysisAdapter;
    private ShopReportShoukuanAdapter shoukuanAdapter;
    private ShopReportChuzhiAdapter shopReportChuzhiAdapter;

    public static ReportSalasFragment reportFragment;

    FragmentModel fragmentModel = new FragmentModel();
    FragmentPresenter fragmentPresenter = new FragmentPresenter(this);

    String source = "";
    String sid = BaseConfig.Sid;
    String vs_id = "0";
    private Handler mHandlerChuzhi = new Handler();
    private boolean clickFromMore = false;

    //会员分析数据加载
    private Runnable mRunnableMember = new Runnable() {
        @Override
        public void run() {
            fragmentModel.setSid(sid);
            fragmentModel.setVs_id(vs_id);
            fragmentModel.setSdate(etStartdateMember.getText().toString());
            fragmentModel.setEdate(etEnddateMember.getText().toString());
            fragmentModel.setGroupBy("guide");
            fragmentModel.setSource(source);
            fragmentPresenter.setModel(fragmentModel);
            fragmentPresenter.getMemberAnalysis();
            // Drops any pending mRunnableChuzhi from mHandlerChuzhi, so only the member request
            // runs from this pass.
            mHandlerChuzhi.removeCallbacks(mRunnableChuzhi);
            // Jumps back to the top only when clickFromMore is false.
            if (!clickFromMore) {
                svScrollview.scrollTo(0, 0);
            }
        }
    };

    int count = 0;

    private int topHeight;

    /**
     * Only stores the id. Nothing is reloaded here; the new id is used by later requests and
     * detail links.
     */
    public void setVsId(String vs_id) {
        this.vs_id = vs_id;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_salas;
    }

    @Override
    public void finishCreateView(Bundle state) {
        // This static field holds the most recently created instance and is overwritten on every
        // view creation.
        reportFragment = this;
        // Every section starts with the same range, offsets -7 and -1. That ends the window one
        // day back, which matches the "(昨日)" update tip.
        etStartdate.setText(DateUtil.getDateAdd("", -7));
        etEnddate.setText(DateUtil.getDateAdd("", -1));

        etStartdateShouKuan.setText(DateUtil.getDateAdd("", -7));
        etEnddateShouKuan.setText(DateUtil.getDateAdd("", -1));

        etStartdateMember.setText(DateUtil.getDateAdd("", -7));
        etEnddateMember.setText(DateUtil.getDateAdd("", -1));

        etStartdateChuzhi.setText(DateUtil.getDateAdd("", -7));
        etEnddateChuzhi.setText(DateUtil.getDateAdd("", -1));

        // Takes characters 5 to 9 of the end date, which is the MM-dd part of a yyyy-MM-dd string.
        // Any text shorter than ten characters throws StringIndexOutOfBoundsException here.
        tvUpdatetip.setText("数据更新至" + etEnddate.getText().toString().substring(5, 10) + "(昨日)");
        tvUpdatetipShoukan.setText("数据更新至" + etEnddateShouKuan.getText().toString().substring(5, 10) + "(昨日)");
        tvUpdatetipChuzhi.setText("数据更新至" + etEnddateChuzhi.getText().toString().substring(5, 10) + "(昨日)");

        // Vertical scrolling is turned off in each list, so the outer MyScrollView does all the
        // scrolling and the lists do not fight it for the gesture. Each RecyclerView needs its own
        // manager instance.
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

        // Shows exactly one of the two panels, this year or all time. Any other checked id leaves
        // the visibility as it is.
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
        shopReportSaleAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            ShopStaticReportData data = shopReportSaleAdapter.getItem(position);

            // The detail URL covers the whole day of the clicked row, from 00:00:00 to 23:59:59.
            // It uses the first ten characters of getRsd_date, so that value must be at least ten
            // characters long. vs_id is read at click time, so setVsId changes the links opened
            // afterwards.
            String Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=saleorder&sdate=" +
                    data.getRsd_date().substring(0, 10) +
                    " 00:00:00&edate=" +
                    data.getRsd_date().substring(0, 10) + " 23:59:59&from=report&vsid=" + vs_id;
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            Bundle bundle = new Bundle();
            // The URL goes to WebViewActivity under the key "basebean".
            bundle.putString("basebean", Url);
            intent.putExtras(bundle);
            startActivity(intent);
        });

        //会员分析
        recycleviewMemberAnalysis.setLayoutManager(linearLayoutManager2);
        memberAnalysisAdapter = new MemberAnalysisAdapter(getActivity(), recycleviewMemberAnalysis);
        recycleviewMemberAnalysis.setAdapter(memberAnalysisAdapter);

        //收款图表
        shoukuanRecycleView.setLayoutManager(linearLayoutManager3);
        shoukuanAdapter = new ShopReportShoukuanAdapter(shoukuanRecycleView);
        shoukuanRecycleView.setAdapter(shoukuanAdapter);

        //储值消费
        chuzhiecycleview.setLayoutManager(linearLayoutManager4);
        shopReportChuzhiAdapter = new ShopReportChuzhiAdapter(chuzhiecycleview);
        chuzhiecycleview.setAdapter(shopReportChuzhiAdapter);

        shopReportChuzhiAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            ShopStaticReportData data = shopReportChuzhiAdapter.getItem(position);
            // The stored-value list opens the same saleorder query as the sales list, built the
            // same way.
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

        initPopWindow();
        initChar();
        loadShopData();

        // The threshold is 1130dp converted to pixels, so it scales with screen density. At
        // density 3.0 that is 3390px. It has to match where the bar sits in the layout, or the bar
        // will jump early or late.
        topHeight = Utils.dip2px(getActivity(),1130);
        svScrollview.setScrollChangeListener(new MyScrollView.ScrollChangedListener() {
            @Override
            public void onScrollChangedListener(int l, int t, int oldl, int oldt) {
                // Sticky bar: once the scroll offset reaches topHeight, the bar moves out of the
                // scrolling content into llFixed, and it moves back when scrolled above it. The
                // parent checks stop this from re-running on every scroll event. Removing from the
                // old parent must come before addView, since a view that still has a parent cannot
                // be added to another.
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
        // Views are bound to the root view created by the base class, so super.onCreateView must
        // run first.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // After unbind the @BindView fields must not be used, including from the runnable or the
        // scroll listener.
        unbinder.unbind();
    }

    private View popwindow;

    private PopupWindow popwindowdialog;

    private void initPopWindow() {
        //初始化Pop
        popwindow = getLayoutInflater().inflate(R.layout.dialog_yingye_shuoming, null);
        // The PopupWindow is built only on the first call. Being focusable, it takes touches and
        // the back key. Outside touches dismiss it.
        if (popwindowdialog == null) {
            popwindowdialog = new PopupWindow(popwindow, PixAndDpUtil.dp2sp(268, getActivity()), PixAndDpUtil.dp2sp(368, getActivity()), true);
            popwindowdialog.setOutsideTouchable(true);
            popwindowdialog.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    // Undoes the dimming from popOrDismiss by setting alpha back to 1 and clearing
                    // FLAG_DIM_BEHIND. It runs however the popup is dismissed.
                    WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                    lp.alpha = 1f;
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getActivity().getWindow().setAttributes(lp);
                }
            });
        }

        //同比
        TextView tongbi = (TextView) popwindow.findViewById(R.id.tongbi);
        // Each entry shows a blue label followed by its formula in grey, rendered through
        // Html.fromHtml.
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
        // The close button goes through the same toggle, which dismisses the popup because it is
        // showing.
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
        // Toggles the popup: if it is showing, dismiss it; otherwise show it centred over the
        // window.
        if (null != popwindowdialog && popwindowdialog.isShowing()) {
            popwindowdialog.dismiss();
        } else {
            //参数1：父类View，参数2：位置，参数3，4：x,y偏移量
            popwindowdialog.showAtLocation(ivYingye_shuoming, Gravity.CENTER, 0, 0);
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            // Dims the activity to 0.3 alpha while the popup is open; the dismiss listener
            // restores it.
            lp.alpha = 0.3f;
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getActivity().getWindow().setAttributes(lp);

        }
    }
}
