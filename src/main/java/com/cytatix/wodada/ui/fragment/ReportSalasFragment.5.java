package com.cytatix.wodada.ui.fragment;
import android.graphics.Color;
import android.widget.TextView;

import butterknife.BindView;
import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseFragmentPresenter;
import com.cytatix.wodada.bean.HelpListData;
import com.cytatix.wodada.bean.MemberVipData;
import com.cytatix.wodada.bean.ShopStaticReportData;
import com.cytatix.wodada.bean.StoreConfigData;
import com.cytatix.wodada.bean.YungYingAnalysisData;
import com.cytatix.wodada.mvp.contract.FragmentContract;
import com.cytatix.wodada.mvp.presenter.FragmentPresenter;
import com.cytatix.wodada.ui.activity.ReportMarkerView;
import com.cytatix.wodada.util.StringUtils;
import com.cytatix.wodada.widget.custom.RoundProgressBar;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Sales report fragment. It shows a bar chart of sale money and sale count per item, today's
 * figures with a radar chart, and month, year and total figures. The other contract callbacks are
 * empty here.
 */
public class ReportSalasFragment extends BaseFragmentPresenter<FragmentPresenter> implements FragmentContract.View {
    @BindView(R.id.barChart)
    BarChart barChart;

    ReportMarkerView reportMarkerView;
    @BindView(R.id.tv_today_yingye_salemoney)
    TextView tvTodaySaleMoney;
    @BindView(R.id.tv_today_yingye_storedcardmoney)
    TextView tvTodayStoredCardMoney;
    @BindView(R.id.tv_today_yingye_yushou)
    TextView tvTodayYushu;
    @BindView(R.id.tv_today_yingye_storedcardpaymoney)
    TextView tvTodayStoredCardPayMoney;
    @BindView(R.id.tv_today_yingye_tongbi)
    TextView tvTodayTongbi;
    @BindView(R.id.tv_today_yingye_huanbi)
    TextView tvTodayHuanbi;
    @BindView(R.id.tv_today_yingye_vipzhanbi)
    TextView tvTodayVipZhanbi;
    @BindView(R.id.tv_today_yingye_storedcardzhanbi)
    TextView tvTodayStoredZhanbi;
    @BindView(R.id.pb_dacheng)
    RoundProgressBar pbDacheng;
    @BindView(R.id.tv_today_yingye_dacheng)
    TextView tvTodayDacheng;
    @BindView(R.id.tv_today_yingye_mubiao)
    TextView tvTodayMubiao;
    @BindView(R.id.number_yingye)
    TextView tvNumberYingye;
    @BindView(R.id.count_total_yingye)
    TextView tvTotalNumberYingye;
    @BindView(R.id.total_average_yingye_money)
    TextView tvTotalAverageYingyeMoney;
    @BindView(R.id.number_yingye_month)
    TextView tvNumberYingyeMonth;
    @BindView(R.id.total_yingye_month)
    TextView tvTotalYingyeMonth;
    @BindView(R.id.average_yingye_month)
    TextView tvAverageYingyeMonth;
    @BindView(R.id.number_yingye_this_year)
    TextView tvNumberYingyeYear;
    @BindView(R.id.count_total_yingye_this_year)
    TextView tvTotalYingyeYear;
    @BindView(R.id.total_average_yingye_money_this_year)
    TextView tvAverageYingyeYear;
    @BindView(R.id.radarChart)
    RadarChart radarChart;
    /**
     * Selects which bar data sets the report builds.
     */
    String tabType = "salereport";

    //  统计数据 营业统计
    @Override
    public void getShopReportDgResult(List<ShopStaticReportData> list) {
        //预设一个柱状样式的数据源
        ArrayList<BarEntry> salemoney_x = new ArrayList<>(); //销售额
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
        int char_x_index = 0;
        // Walks the list from last to first, so the last element gets x index 0 and is drawn
        // leftmost. Labels, tips and both bar sets are filled in this same loop, so index i means
        // the same item in all of them.
        for (Integer i = list.size() - 1; i >= 0; i--) {
            ShopStaticReportData data = list.get(i);
            String datestr = data.getVs_user();
            sale_x_quarters.add(datestr);
            member_x_quarters.add(datestr);
            coupon_x_quarters.add(datestr);
            // The tip at index i belongs to bar i. The marker reads tips by the same index as the
            // formatter's labels.
            markviewtip_sale.add(datestr + ":销售额:￥" + data.getRsd_salemoney() + " 销售" + data.getRsd_salecount() + "笔");
            salemoney_x.add(new BarEntry(char_x_index, Float.valueOf(data.getRsd_salemoney())));
            salecount_x.add(new BarEntry(char_x_index, Float.valueOf(data.getRsd_salecount())));
            char_x_index++;
        }
        final String[] sale_quarters = sale_x_quarters.toArray(new String[0]); //设置的销售额/销售笔数数据x轴
        IAxisValueFormatter formatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String iAxisValue = "";
                try {
                    // Truncates the axis value to a label index. Values outside 0..size-1, such as
                    // -1 and size from the axis bounds below, hit the catch and get an empty
                    // label.
                    iAxisValue = sale_quarters[(int) value];
                } catch (Exception e) {
                }
                return iAxisValue;
            }
        };
        //点击x轴markerview
        reportMarkerView = new ReportMarkerView(getActivity(), R.layout.custom_marker_view, formatter);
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
        // Only "salereport" adds data sets. Any other tabType leaves lists empty, and the chart
        // gets a BarData with no sets.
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
            // Colors are picked by data set position, so the two sets here always get the first
            // two colors of char_colors.
            lists.get(i).setColor(Color.parseColor(char_colors[i]));
            lists.get(i).setValueTextSize(8f); //设置图标顶部字体大小
            lists.get(i).setValueTextColor(Color.GRAY);    //设置图标顶部字体颜色
            threebardata.add(lists.get(i));
        }
        BarData barData = new BarData(threebardata);//需要几根柱子
        //设置柱子顶部数据的类型
        barData.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> StringUtils.printNoMoreZero(value));
        // Clears the old data before the animation starts and the new data is set.
        barChart.clear();
        barChart.animateY(2000);//设置柱状图动画，参数表示毫秒数
        //设置X轴数值及步长
        int YColumnsCount = list.size(); //设置x轴的数量=数据条数
        float barWidth = 0.4f; //设置柱子的宽度
        barData.setBarWidth(barWidth);
        // The axis runs from -1 to size, leaving one empty unit on each side. For example, 3 items
        // give bars at 0, 1 and 2 on an axis from -1 to 3.
        xAxis.setAxisMaximum(YColumnsCount);//设置最大区间
        xAxis.setAxisMinimum(-1f);//设置最小区间
        barChart.getAxisLeft().setAxisMinimum(-1f);//设置最小显示区间
        // Labels are rotated when there are more than 5 of them, so they do not overlap.
        if (YColumnsCount > 5) {
            xAxis.setLabelRotationAngle(-60f);//x轴的数据源容易重叠
        } else {
            xAxis.setLabelRotationAngle(0f);
        }
        // With an empty list, the data is set to null so the chart shows its no-data state. The
        // axis settings above are still applied.
        if (list.size() <= 0) {
            barChart.setData(null);
        } else {
            barChart.setData(barData);
        }
        barChart.invalidate();
    }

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
        // Only the first element is used. A null list leaves every view showing its previous
        // value.
        if (list != null) {
            YungYingAnalysisData data = list.get(0);
            tvTodaySaleMoney.setText("¥"+data.getSalemoney());
            // Only a value above zero shows red with an up arrow. Zero and negative values show
            // green with a down arrow.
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
            // The rate is truncated toward zero for both the text and the ring. For example,
            // "87.9" shows as 87%.
            tvTodayDacheng.setText((int) Double.parseDouble(data.getSaledachelv()) + "%");
            pbDacheng.setProgress((int) Double.parseDouble(data.getSaledachelv()));
            tvTodayMubiao.setText(data.getSalemubiao());
            //雷达图
            String liandailv = data.getLiandailv();
            // Pads the text only for the radar label: "2" becomes "2.00" and "1.5" becomes "1.50".
            // Other lengths are left as they are, and the parsed float is the same either way.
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
            final String finalLiandailv = liandailv;
            //比较大小
            float max = findMax(liandailvf, kedanjiaf, wudanjiaf,
                    saleDanshuf, saleJianshuf, zhekoulvf);
            // When findMax gives 0, 6 is used instead, so the radar axis never has a zero maximum.
            if (max == 0) {
                max = 6f;
            }
            YAxis yAxis = radarChart.getYAxis();
            yAxis.setAxisMaximum(max);//雷达图顶点宽度
            // One sixth of kedanjia is used as the legend's vertical entry spacing. For example,
            // 60 gives 10.
            float average = kedanjiaf / 6;//平均值
            yAxis.setDrawLabels(false);//设置顶点不显示坐标的具体值

            Legend radarChartLegend = radarChart.getLegend();
            radarChartLegend.setYEntrySpace(average);

            //准备雷达图
            ArrayList<RadarEntry> entries1 = new ArrayList<>();
            // The order of these six entries must match the label order in mActivities, because
            // the formatter maps entry index to label.
            entries1.add(new RadarEntry(liandailvf));
            entries1.add(new RadarEntry(kedanjiaf));
            entries1.add(new RadarEntry(wudanjiaf));
            entries1.add(new RadarEntry(saleDanshuf));
            entries1.add(new RadarEntry(saleJianshuf));
            entries1.add(new RadarEntry(zhekoulvf));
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
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                private String[] mActivities = new String[]
                        {finalLiandailv, kedanjia, wudanjia, saleDanshu, saleJianshu, zhekoulv};

                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    axis.setAxisLineColor(Color.parseColor("#888888"));//轴线颜色
                    axis.setTextSize(12f);//x轴字体大小
                    // The index wraps modulo 6, so any axis value maps to one of the six value
                    // strings.
                    return mActivities[(int) value % mActivities.length];
                }
            });
            xAxis.setTextColor(Color.parseColor("#888888"));//顶点字体颜色
            // Clears old radar data before the new data is set and animated.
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
        // Shows the first element's sale money, order count and average order value as plain text,
        // with no currency sign. The year and total callbacks below fill their own views the same
        // way.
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
        if (list != null) {
            YungYingAnalysisData data = list.get(0);
            tvNumberYingye.setText(data.getSalemoney());
            tvTotalNumberYingye.setText(data.getSaledanshu());
            tvTotalAverageYingyeMoney.setText(data.getKedanjia());
        }
    }
}
