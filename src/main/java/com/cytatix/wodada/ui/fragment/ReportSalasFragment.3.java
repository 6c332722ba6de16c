package com.cytatix.wodada.ui.fragment;
import android.graphics.Color;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseConfig;
import com.cytatix.wodada.base.BaseFragmentPresenter;
import com.cytatix.wodada.bean.GuideData;
import com.cytatix.wodada.bean.MemberAnalysisData;
import com.cytatix.wodada.bean.StoreStaticData;
import com.cytatix.wodada.mvp.contract.FragmentContract;
import com.cytatix.wodada.mvp.presenter.FragmentPresenter;
import com.cytatix.wodada.ui.Adapter.MemberAnalysisAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Report screen holding the sales, stored-value and payment charts for the store or a single
 * guide. The presenter delivers its results through the FragmentContract.View callbacks below.
 */
public class ReportSalasFragment extends BaseFragmentPresenter<FragmentPresenter> implements FragmentContract.View {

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

    @BindView(R.id.barChart)
    BarChart barChart;

    @BindView(R.id.HorizontalBarChart)
    HorizontalBarChart HorizontalBarChart;

    @BindView(R.id.HorizontalBarChart2)
    HorizontalBarChart HorizontalBarChart2;


    @BindView(R.id.radarChart)
    RadarChart radarChart;

    @BindView(R.id.customRadarChart)
    RadarChart customRadarChart;

    @BindView(R.id.tv_guide_name)
    TextView tvGuideName;

    @BindView(R.id.rb_tab_sale_yuangong)
    RadioButton rbTabSaleYuangong;

    @BindView(R.id.tv_tab_shoukuan_inter)
    TextView tvTabShoukuanInter;

    @BindView(R.id.tv_tab_shoukuan_chuzhika)
    TextView tvTabShoukuanChuzhika;

    @BindView(R.id.tv_tab_shoukuan_heji)
    TextView tvTabShoukuanHeji;

    @BindView(R.id.tv_tab_shoukuan_kaquan)
    TextView tvTabShoukuanKaquan;

    @BindView(R.id.tv_tab_shoukuan_shuaka)
    TextView tvTabShoukuanShuaka;

    @BindView(R.id.tv_tab_shoukuan_xianjin)
    TextView tvTabShoukuanXianjin;

    @BindView(R.id.tv_tab_shoukuan_weixin)
    TextView tvTabShoukuanWeixin;

    @BindView(R.id.tv_tab_shoukuan_alipay)
    TextView tvTabShoukuanAlipay;

    @BindView(R.id.tv_tab_chuzhi_money)
    TextView tvTabChuzhiMoney;

    @BindView(R.id.tv_tab_chuzhi_bishu)
    TextView tvTabChuzhiBishu;



    List<GuideData> guideList;

    private MemberAnalysisAdapter memberAnalysisAdapter;

    List<MemberAnalysisData> memberAnalysisList;

    List<String> guidearrays = new ArrayList<>();

    /**
     * Guide currently shown. Starts at "0", so the first real guide id from setGuideList always
     * counts as a change and triggers a reload.
     */
    String vs_id="0";

    /**
     * Any value other than "chuzhireport" skips the stored-value reload in setGuideList.
     */
    String tabType="salereport";

    Map<String,String > MenuAuthMap = new HashMap<String,String>();


    /**
     * When true, a guide change also reloads the scaled chart data.
     */
    private boolean isCharScaleSelected=false;

    private boolean clickFromMore=false;

    /**
     * Reset to 0 whenever the selected guide changes on the staff tab.
     */
    int count = 0;

    private void initChar() {

        // The five line charts share this setup: only the left Y axis is drawn, X labels sit at
        // the bottom with no X grid or axis line, and values animate upward over 2000 ms.
        lineChar.setDrawGridBackground(false);
        // Placeholder text the chart shows until data is set.
        lineChar.setNoDataText("还没有数据哦~");
        // enable touch gestures
        lineChar.setTouchEnabled(true);
        lineChar.setDragEnabled(true);
        lineChar.setScaleEnabled(true);
        lineChar.setPinchZoom(true);
        // Passing null hides the description label in the chart corner.
        lineChar.setDescription(null);
        lineChar.getAxisRight().setEnabled(false);
        lineChar.setBorderColor(Color.parseColor("#ffffff"));
        lineChar.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        lineChar.getXAxis().setDrawGridLines(false);
        lineChar.getXAxis().setDrawAxisLine(false);
        lineChar.getXAxis().setGridColor(Color.TRANSPARENT);
        lineChar.getXAxis().setAxisLineColor(Color.RED);
        lineChar.getXAxis().setAxisLineWidth(0f);
        lineChar.getXAxis().enableGridDashedLine(10f,15f,0.0f);
        lineChar.getAxisLeft().setGridColor(Color.parseColor("#DCDCDC"));
        lineChar.setDrawBorders(false);
        // The animation runs when data is drawn, so setting data again replays it.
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

        // Unlike the line charts, the X grid-line and axis-line settings are left at their
        // defaults here.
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


        // The legend is drawn inside the plot area at the top right instead of taking its own row.
        // The small text size keeps it from covering the bars.
        Legend l = barChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(true);
        l.setYOffset(0f);
        l.setXOffset(10f);
        l.setYEntrySpace(0f);
        l.setTextSize(8f);


        HorizontalBarChart.setDrawGridBackground(false);
        HorizontalBarChart.setNoDataText("还没有数据哦~");
        // enable touch gestures
        HorizontalBarChart.setTouchEnabled(true);
        HorizontalBarChart.setDragEnabled(true);
        HorizontalBarChart.setScaleEnabled(true);
        HorizontalBarChart.setPinchZoom(true);
        // The horizontal bar charts hide the description through the Description object instead of
        // passing null.
        HorizontalBarChart.getDescription().setEnabled(false);
        HorizontalBarChart.setBorderColor(Color.parseColor("#ffffff"));
        HorizontalBarChart.getAxisRight().setEnabled(false);
        HorizontalBarChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        HorizontalBarChart.getXAxis().setDrawAxisLine(false);
        HorizontalBarChart.getXAxis().setAxisLineWidth(0f);
        HorizontalBarChart.getXAxis().enableGridDashedLine(10f,15f,0.0f);
        HorizontalBarChart.getXAxis().setGridColor(Color.TRANSPARENT);
        HorizontalBarChart.setDrawBorders(false);
        // Pads the axis by half a bar width so the first and last bars are not clipped at the
        // edges.
        HorizontalBarChart.setFitBars(true);
        // The value axis runs along X on a horizontal bar chart, so X is animated here instead of
        // Y.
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

        radarChart.setNoDataText("还没有数据哦~");
        // Touch is off, so the radar cannot be rotated or tapped. It stays at the fixed 300-degree
        // starting angle.
        radarChart.setTouchEnabled(false);
        radarChart.setRotationAngle(300f);
        radarChart.setDescription(null);
        radarChart.setWebLineWidth(1f);
        radarChart.setWebColor(Color.parseColor("#888888"));
        radarChart.setWebLineWidthInner(1f);
        radarChart.setWebColorInner(Color.parseColor("#888888"));
        // Web alpha is on a 0–255 scale, so 100 draws the web lines at roughly 40% opacity.
        radarChart.setWebAlpha(100);
        // Forces exactly 6 evenly spaced labels. With the minimum at 0 they run from 0 to the axis
        // maximum, e.g. 0, 20, 40, 60, 80, 100 for a maximum of 100.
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

    @Override
    public void submitUseCouponResult(int post_type, String title, Object data) {

    }

    @Override
    public void getShopDataResult(List<StoreStaticData> storeStaticDataList) {

        // Only the first entry is shown. An empty list throws IndexOutOfBoundsException, and a
        // null list throws NullPointerException.
        StoreStaticData storeStaticData=storeStaticDataList.get(0);

        tvTabShoukuanWeixin.setText(storeStaticData.getRsd_wexin_pay());
        tvTabShoukuanAlipay.setText(storeStaticData.getRsd_alipay_pay());
        tvTabShoukuanXianjin.setText(storeStaticData.getRsd_xianjin_pay());
        tvTabShoukuanShuaka.setText(storeStaticData.getRsd_shuaka_pay());
        tvTabShoukuanKaquan.setText(storeStaticData.getRsd_kaquan_pay());
        tvTabShoukuanChuzhika.setText(storeStaticData.getRsd_chuzhika_pay());
        // The total box shows the yesterday amount, not a sum of the boxes above it.
        tvTabShoukuanHeji.setText(storeStaticData.getYesterday_money());
        tvTabShoukuanInter.setText(storeStaticData.getRsd_intermoney_pay());
        // The stored-value boxes show today's amount and count.
        tvTabChuzhiMoney.setText(storeStaticData.getToday_chuzhi_money());
        tvTabChuzhiBishu.setText(storeStaticData.getToday_chuzhi_count());

    }

    @Override
    public void setGuideList(List<GuideData> guideData) {

        // Keeps the caller's list itself, so later changes to it are seen here.
        guideList = guideData;
        // Index 0 is always the "all guides" entry, so guide i sits at index i+1. For example, 3
        // guides give 4 entries.
        guidearrays.clear();
        guidearrays.add("所有导购");
        // Stays empty unless the locked-guide rule below matches. When it is empty, nothing is
        // reloaded.
        String tempvsids = "";
        for (int i=0;i<guideList.size();i++){
            // When the auth map is null, empty, or maps "shopreport" to "0", the view is pinned to
            // the guide whose vs_id equals BaseConfig.getSid(). A non-empty map must contain
            // "shopreport", because its value is dereferenced directly.
            if (MenuAuthMap==null || MenuAuthMap.size()<=0 || MenuAuthMap.get("shopreport").equals("0")){
                if (guideList.get(i).getVs_id().equals(BaseConfig.getSid())){
                    tempvsids = BaseConfig.getSid();
                    // If several guides match, the last one's name is the one left shown.
                    tvGuideName.setText(guideList.get(i).getVs_user());
                }
            }
            // Every guide is listed whether or not it matched.
            guidearrays.add(guideList.get(i).getVs_user());
        }

        //判断选中的导购有没有改变
        if (!tempvsids.equals("")){
            // Reloading only on a real change avoids repeating requests when the same list arrives
            // again.
            if (!vs_id.equals(tempvsids)){
                vs_id = tempvsids;
                if (rbTabSaleYuangong.isChecked()){
                    // Paging state and both member lists are reset before loading. Otherwise the
                    // new guide's rows would be appended after the previous guide's rows.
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
                    // Shop figures always reload. The scaled chart and stored-value data reload
                    // only when they are the active view, as set by isCharScaleSelected and
                    // tabType.
                    loadShopData();
                    if (isCharScaleSelected){
                        loadShopDataCharScale();
                    }
                    // Writing the literal first keeps the check from throwing if tabType is null.
                    if ("chuzhireport".equals(tabType)){
                        loadChuzhiData();
                    }
                }
            }
        }


    }

}
