package com.cytatix.wodada.ui.fragment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseFragmentPresenter;
import com.cytatix.wodada.mvp.contract.FragmentContract;
import com.cytatix.wodada.mvp.presenter.FragmentPresenter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Report screen that switches between sales, member and coupon panels by showing or hiding bound
 * views, and keeps the current report key in tabType.
 */
public class ReportSalasFragment extends BaseFragmentPresenter<FragmentPresenter> implements FragmentContract.View {

    @BindView(R.id.ll_two_tab_sale)
    LinearLayout llTwoTabSale;
    /**
     * Holds the key of the current report. Every toggle method overwrites it. The values set here
     * are salereport, memberreport, xcxreport, mpreport, czkreport, shoukuanreport, chuzhireport
     * and couponreport.
     */
    String tabType = "salereport";

    @BindView(R.id.rb_tab_sale_shop)
    RadioButton rbTabSaleShop;
    @BindView(R.id.rb_tab_sale_yuangong)
    RadioButton rbTabSaleYuangong;
    @BindView(R.id.rb_tab_shoukuan)
    RadioButton rbTabShoukuan;
    @BindView(R.id.rb_tab_chuzhi)
    RadioButton rbTabChuzhi;
    @BindView(R.id.rg_data_source)
    RadioGroup rgDataSource;
    @BindView(R.id.ll_yingye)
    LinearLayout llYingye;
    @BindView(R.id.ll_data_detail_shoukuan)
    LinearLayout llDataDetailShoukuan;
    @BindView(R.id.ll_data_detail_sale)
    LinearLayout llDataDetailSale;
    @BindView(R.id.data_source)
    TextView tvdataSource;
    @BindView(R.id.tv_gk_title)
    TextView tvGkTitle;
    @BindView(R.id.iv_icon_guide)
    ImageView ivIconGuide;
    @BindView(R.id.tv_guide_name)
    TextView tvGuideName;
    @BindView(R.id.lineChar2)
    LineChart lineChar2;
    @BindView(R.id.barChart)
    BarChart barChart;
    @BindView(R.id.ll_char_scale)
    LinearLayout llCharScale;
    @BindView(R.id.ll_sales_yingye_analysis)
    LinearLayout llSalesYingyeAnalysis;
    @BindView(R.id.ll_sales_member_analysis)
    LinearLayout llSalesMemberAnalysis;
    @BindView(R.id.ll_sales_shoukuan_analysis)
    LinearLayout llSalesShoukuanAnalysis;
    @BindView(R.id.ll_sales_chuzhi_analysis)
    LinearLayout llSalesChuZhiAnalysis;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the fragment.
     * Runnables posted from the worker threads below therefore run on that thread, not on the
     * worker.
     */
    private Handler mHandler = new Handler();
    private Handler mHandlerStatic = new Handler();
    private Handler mHandlerMember = new Handler();

    /**
     * Flags are checked in order and nothing resets them in between. If several are true, the last
     * true one decides tabType, the title and guide visibility. The static runnable is posted even
     * when no flag is true.
     */
    private void toggleTwoTabChange(boolean tab_shop, boolean tab_xcx, boolean tab_mp, boolean tab_czk) {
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

        // This thread only posts the runnable, so the runnable itself runs on mHandlerStatic's
        // looper thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandlerStatic.post(mRunnableStatic);
            }
        }).start();
    }

    /**
     * Each branch sets all four radio buttons and all panels itself, so the screen does not depend
     * on the previous tab. Both shop and employee keep tabType as salereport.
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
            // INVISIBLE keeps the group's space in the layout, unlike GONE, so the header row does
            // not shift between tabs.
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
     * barChart is hidden first, and only the nested sale toggle can show it again. With several
     * flags true, later branches overwrite tabType and the title set by earlier ones.
     */
    public void toggleTabChange(boolean tab_sale, boolean tab_member, boolean tab_coupon) {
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

            // This call sets the shop sub-tab and posts mRunnable. The post at the end of this
            // method then also posts mRunnableStatic. Each is posted from its own thread, so the
            // order between them is not fixed.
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

            // This call posts mRunnableStatic as well, so the member tab queues it once here and
            // once more at the end of this method.
            toggleTwoTabChange(true, false, false, false);
        }
        // Only the coupon branch has no nested toggle, so the post below is its only data load.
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

}
