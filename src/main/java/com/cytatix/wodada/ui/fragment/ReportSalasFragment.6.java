package com.cytatix.wodada.ui.fragment;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseFragmentPresenter;
import com.cytatix.wodada.bean.CharScaleData;
import com.cytatix.wodada.bean.MemberAnalysisData;
import com.cytatix.wodada.bean.StoreListData;
import com.cytatix.wodada.bean.YungYingAnalysisData;
import com.cytatix.wodada.mvp.contract.FragmentContract;
import com.cytatix.wodada.mvp.presenter.FragmentPresenter;
import com.cytatix.wodada.ui.Adapter.MemberAnalysisAdapter;
import com.cytatix.wodada.ui.activity.ReportMarkerView;
import com.cytatix.wodada.util.StringUtils;
import com.cytatix.wodada.widget.custom.RoundProgressBar;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ReportSalasFragment extends BaseFragmentPresenter<FragmentPresenter> implements FragmentContract.View  {

    @BindView(R.id.tv_custom_yingye_salemoney)
    TextView tvCustomSaleMoney;
    @BindView(R.id.tv_custom_yingye_tongbi)
    TextView tvCustomTongbi;
    @BindView(R.id.tv_custom_yingye_huanbi)
    TextView tvCustomHuanbi;
    @BindView(R.id.tv_custom_yingye_vipzhanbi)
    TextView tvCustomVipZhanbi;
    @BindView(R.id.tv_custom_yingye_storedcardmoney)
    TextView tvCustomStoredCardMoney;
    @BindView(R.id.tv_custom_yingye_storedcardpaymoney)
    TextView tvCustomStoredCardPayMoney;
    @BindView(R.id.tv_custom_yingye_storedcardzhanbi)
    TextView tvCustomStoredZhanbi;
    @BindView(R.id.tv_custom_yingye_yushou)
    TextView tvCustomYushu;
    @BindView(R.id.tv_custom_yingye_dacheng)
    TextView tvCustomDacheng;
    @BindView(R.id.custom_pb_dacheng)
    RoundProgressBar customPbDacheng;
    @BindView(R.id.tv_custom_yingye_mubiao)
    TextView tvCustomMubiao;
    @BindView(R.id.HorizontalBarChart)
    HorizontalBarChart HorizontalBarChart;
    @BindView(R.id.lineChar)
    LineChart lineChar;
    @BindView(R.id.lineChar2)
    LineChart lineChar2;
    @BindView(R.id.lineChar_shoukuan)
    LineChart lineCharShoukuan;
    @BindView(R.id.lineChar_chuzhi)
    LineChart lineCharChuzhi;
    @BindView(R.id.lineChar2_chuzhi)
    LineChart lineCharChuzhi2;
    @BindView(R.id.HorizontalBarChart2)
    HorizontalBarChart HorizontalBarChart2;
    @BindView(R.id.customRadarChart)
    RadarChart customRadarChart;
    @BindView(R.id.tv_gk_title)
    TextView tvGkTitle;
    @BindView(R.id.rb_date_day)
    RadioButton rbDateDay;
    @BindView(R.id.rb_date_hour)
    RadioButton rbDateHour;
    @BindView(R.id.member_analysis_more)
    Button memberAnalysisMore;

    private MemberAnalysisAdapter memberAnalysisAdapter;
    List<MemberAnalysisData> memberAnalysisList;


    /**
     * Both markers are rebuilt on every refresh that draws the date line charts.
     */
    ReportMarkerView reportMarkerView;
    ReportMarkerView reportMarkerView2;
    /**
     * count is the number of member-analysis rows already passed to the adapter.
     */
    int count = 0;

    @Override
    public void getCustomYingYeCharScaleList(List<CharScaleData> customYingYeCharScaleData) {
        if(customYingYeCharScaleData!=null){
            if(rbDateHour.isChecked()){//按小时显示销售额统计图表
                ArrayList<BarEntry> salemoney_x = new ArrayList<>();
                ArrayList<BarEntry> salecount_x = new ArrayList<>();
                List<String> sale_x_quarters = new ArrayList<>();

                // The hourly bar charts are padded with an empty label and a zero bar at x = -1
                // before the data and another at the end, so the real bars do not sit on the chart
                // edges. For three records the labels become ["", third, second, first, ""] and
                // the bars sit at x = -1, 0, 1, 2, 3.
                sale_x_quarters.add("");
                salemoney_x.add(new BarEntry(-1,Float.valueOf("0.00")));
                salecount_x.add(new BarEntry(-1,Float.valueOf("0")));

                String[] char_colors = {"#7cb5ec","#f7a35c"};
                int char_x_index = 0;
                // The hourly list is walked from its last element to its first, so the last record
                // gets x = 0.
                for ( Integer i = customYingYeCharScaleData.size()-1 ; i >= 0 ; i--) {
                    CharScaleData data = customYingYeCharScaleData.get(i);
                    String datestr;
                    // Any date longer than five characters must be at least ten long, because
                    // characters 5 to 9 are cut out (the month-day part of a yyyy-MM-dd value).
                    // Shorter values are taken as hour labels.
                    if(data.getRsd_date().length()>5){
                        datestr = data.getRsd_date().substring(5,10);
                    }else{
                        if(data.getRsd_date().equalsIgnoreCase("凌晨")){
                            datestr = "0点";
                        }else {
                            datestr = data.getRsd_date();
                        }
                    }
                    String salecount = data.getRsd_salecount();
                    String salemoney = data.getRsd_salemoney();
                    // Empty count or amount strings are treated as zero so Float.valueOf does not
                    // throw. A null value still fails on equals, and non-numeric text still throws
                    // NumberFormatException.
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
                // The trailing padding entry uses the index after the last record, so the label
                // count below includes both padding slots.
                sale_x_quarters.add("");
                salemoney_x.add(new BarEntry(char_x_index,Float.valueOf("0.00")));
                salecount_x.add(new BarEntry(char_x_index,Float.valueOf("0")));

                String[] sale_quarters = sale_x_quarters.toArray(new String[0]);
                IAxisValueFormatter formatter = new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        String s = "";
                        try {
                            // The padding bar at x = -1, and any axis position past the label
                            // array, index outside sale_quarters. The resulting exception is
                            // swallowed so such positions show an empty label instead of crashing
                            // the draw.
                            s = sale_quarters[(int) value];
                        }catch (Exception e){

                        }
                        return s;
                    }
                };




                XAxis xAxis = HorizontalBarChart.getXAxis();
                xAxis.setLabelCount(salemoney_x.size());
                xAxis.setGranularity(1f);
                xAxis.setAxisMinimum(0.5f);
                xAxis.setValueFormatter(formatter);
                XAxis xAxis2 = HorizontalBarChart2.getXAxis();
                xAxis2.setLabelCount(salemoney_x.size());
                xAxis2.setGranularity(1f);
                xAxis2.setAxisMinimum(0.5f);
                xAxis2.setValueFormatter(formatter);


                List<BarDataSet> BarDataSet1 = new LinkedList<>();
                List<BarDataSet> BarDataSet2 = new LinkedList<>();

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

                    // char_colors holds exactly two colours, and the count chart reads index i+1.
                    // Each chart may therefore carry only one data set, or the lookup runs past
                    // the array.
                    BarDataSet2.get(i).setColor(Color.parseColor(char_colors[i+1]));
                    BarDataSet2.get(i).setValueTextSize(8f);
                    BarDataSet2.get(i).setValueTextColor(Color.GRAY);

                    barData2.addDataSet(BarDataSet2.get(i));
                }
                barData2.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) ->{
                    // Sale counts are shown as whole numbers; DecimalFormat rounds half-even by
                    // default.
                    DecimalFormat decimalFormat = new  DecimalFormat("0");
                    String s =  decimalFormat.format(value);
                    return s;
                });

                HorizontalBarChart.clear();
                HorizontalBarChart.animateY(2000);
                // An empty input list clears the chart data even though the padding entries exist,
                // so the chart shows its no-data text rather than two zero bars.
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

                ArrayList<Entry> salemoney_x = new ArrayList<>();
                ArrayList<Entry> salecount_x = new ArrayList<>();
                List<String> sale_x_quarters = new ArrayList<>();
                List<String> markviewtip_sale = new ArrayList<>();
                List<String> markviewtip_sale2 = new ArrayList<>();
                String[] char_colors = {"#7cb5ec","#f7a35c"};
                int char_x_index = 0;
                // Unlike the hourly branch, records are taken in list order with no padding and no
                // empty-string defaults, so every amount and count here must be numeric.
                for (int i = 0; i < customYingYeCharScaleData.size(); i++) {
                    CharScaleData data = customYingYeCharScaleData.get(i);
                    String datestr;
                    // Only the day mode trims the date to characters 5 to 9; any other non-hour
                    // mode shows the date string unchanged.
                    if(rbDateDay.isChecked()){
                        datestr = data.getRsd_date().substring(5,10);
                    }else{
                        datestr = data.getRsd_date();
                    }

                    sale_x_quarters.add(datestr);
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



                // Each line chart gets its own marker, because setChartView binds a marker to a
                // single chart.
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

                // The collection and stored-value charts share this formatter so their x labels
                // match the sales dates, but no data is set on them here.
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
                // The tip lists are built in the same loop as the entries, so tip i belongs to the
                // entry at x = i.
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

    @Override
    public void getMemberAnalysisList(List<MemberAnalysisData> list) {
        if(list!=null){
            memberAnalysisList = list;
            // count is both the number of rows already handed to the adapter and the next insert
            // position. Each call adds at most one row. The button stays visible while the list is
            // longer than count and is hidden once a call finds every row added. For a three-row
            // list, calls one to three add rows 0, 1 and 2, and the fourth call hides the button.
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

    @Override
    public void getStoreNameResult(StoreListData result) {
        if(result!=null){
            String storename = result.getStore_Name();
            tvGkTitle.setText(storename);

        }

    }

    @Override
    public void getCustomYingYeAnalysisList(List<YungYingAnalysisData> list) {
        if(list!=null){
            // An empty list only resets the radar chart and returns, so the text views keep
            // whatever values they showed before.
            if (list.size() == 0) {
                customRadarChart.clear();
                customRadarChart.setNoDataText("还没有数据哦~");
                customRadarChart.invalidate();
                return;
            }
            // Only the first record is displayed.
            YungYingAnalysisData data = list.get(0);
            tvCustomSaleMoney.setText("¥"+data.getSalemoney());
            // A strictly positive change is shown in red with an up arrow. Zero or negative is
            // shown in green with a down arrow. A null or non-numeric value throws.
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
            // The achievement rate is truncated toward zero for both the text and the progress
            // bar, so 87.9 shows as 87%.
            tvCustomDacheng.setText(((int)Double.parseDouble(data.getSaledachelv())) + "%");
            customPbDacheng.setProgress((int)Double.parseDouble(data.getSaledachelv()));
            tvCustomMubiao.setText(data.getSalemubiao());
            final String kedanjia = data.getKedanjia();
            final String wudanjia = data.getWudanjia();
            final String saleDanshu = data.getSaledanshu();
            final String saleJianshu = data.getSalejianshu();
            String zhekoulv = data.getZhekoulv();
            String liandailv = data.getLiandailv();
            // The rate is padded to two decimals for display only. "1" becomes "1.00" and "1.5"
            // becomes "1.50"; other lengths are left as they are. The parsed number is not
            // affected.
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
            float max = findMax(liandailvf, kedanjiaf, wudanjiaf, saleDanshuf, saleJianshuf, zhekoulvf);
            // If every value is zero or below, the axis would have no range, so a fallback maximum
            // of 6 is used.
            if (max == 0f) {
                max = 6f;
            }
            //x轴标题
            final String finalLiandailv = liandailv;
            YAxis yAxis = customRadarChart.getYAxis();
            yAxis.setAxisMaximum(max);
            // The legend spacing is one sixth of the axis maximum, so a maximum of 120 gives 20.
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
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                // The spoke labels are the raw value strings, in the same order as entries1, so
                // each spoke is labelled with its own value.
                private String[] mActivities = new String[]{finalLiandailv, kedanjia, wudanjia, saleDanshu, saleJianshu, zhekoulv};

                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    axis.setAxisLineColor(Color.parseColor("#888888"));
                    axis.setTextSize(12f);
                    // The index wraps with % so any axis position maps onto one of the six labels.
                    return mActivities[(int) value % mActivities.length];
                }
            });

            xAxis.setTextColor(Color.parseColor("#888888"));
            // Old data is cleared before the new set is attached, so a refresh replaces the chart
            // contents rather than adding to them.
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
     * The maximum starts at 0, so negative inputs never raise it and the result is never below 0.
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


}
