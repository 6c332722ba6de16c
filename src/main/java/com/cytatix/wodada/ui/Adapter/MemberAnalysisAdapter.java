/*
 * Fills one row of a RecyclerView for each MemberAnalysisData. A row shows sales figures as text,
 * an avatar, a progress ring, a six-spoke radar chart, two line charts of per-record sales, and a
 * nested list of the same records; tapping a record opens a web page for that day. All of this
 * happens in fillData, which sets up every widget again on each bind because row views are reused.
 * Most numbers arrive as strings and are parsed with Double or Float, so a field that is not
 * numeric throws during binding. findMax only supplies the radar chart's upper bound.
 */
package com.cytatix.wodada.ui.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cytatix.wodada.R;
import com.cytatix.wodada.bean.MemberAnalysisData;
import com.cytatix.wodada.bean.ShopStaticReportData;
import com.cytatix.wodada.ui.activity.ReportMarkerView;
import com.cytatix.wodada.ui.activity.WebViewActivity;
import com.cytatix.wodada.util.RxUtils;
import com.cytatix.wodada.util.StringUtils;
import com.cytatix.wodada.widget.custom.RoundProgressBar;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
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

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * Rows use the item_member_analysis layout; every view is looked up through the
 * BGAViewHolderHelper passed to fillData.
 */
public class MemberAnalysisAdapter extends BGARecyclerViewAdapter<MemberAnalysisData> {

    /**
     * The host used to start WebViewActivity when a nested record is tapped. Only the two-argument
     * constructor sets it.
     */
    private Activity activity;

    /**
     * Leaves activity unset, so the nested list's click handler has no Activity to start from.
     */
    public MemberAnalysisAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_member_analysis);
    }

    /**
     * Keeps the Activity so that taps on nested records can launch WebViewActivity.
     */
    public MemberAnalysisAdapter(Activity activity, RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_member_analysis);
        this.activity = activity;
    }

    /**
     * Binds a row in order: plain texts, then the radar chart, then the two line charts' styling,
     * the nested list, and finally the line chart data.
     */
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final MemberAnalysisData model) {
        String vs_user = model.getVs_user();
        String storeName = model.getVs_name();
        String mi_userheader = model.getMi_userheader();

        helper.setText(R.id.tv_nickname_member, vs_user);
        helper.setText(R.id.tv_store_member, storeName);

        ImageView imHeadImage = (ImageView) helper.getView(R.id.im_headImage_member);

        // A non-empty header string is loaded by Glide, cropped to a circle and cached on disk. An
        // empty one falls back to the bundled default image.
        if (!mi_userheader.isEmpty()) {
            Glide.with(RxUtils.getContext())
                    .load(mi_userheader)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .bitmapTransform(new CropCircleTransformation(RxUtils.getContext()))
                    .into(imHeadImage);
        } else {
            imHeadImage.setImageResource(R.mipmap.defaultimg);
        }

        helper.setText(R.id.tv_yingye_salemoney_member, "¥" + model.getSalemoney());


        // Year-on-year change. Only a value above zero gets the first color and an up arrow. Zero
        // or negative gets the second color and a down arrow, so "0" shows as "0%↓".
        if (Double.parseDouble(model.getTongbi()) > 0) {
            helper.setTextColor(R.id.tv_yingye_tongbi_member, Color.parseColor("#ff4444"));
            helper.setText(R.id.tv_yingye_tongbi_member, model.getTongbi() + "%" + "↑");
        } else {
            helper.setTextColor(R.id.tv_yingye_tongbi_member, Color.parseColor("#0dbc4a"));
            helper.setText(R.id.tv_yingye_tongbi_member, model.getTongbi() + "%" + "↓");
        }

        // The period-on-period value follows the same rule as the block above: above zero means
        // up, otherwise down.
        if (Double.parseDouble(model.getHuanbi()) > 0) {
            helper.setTextColor(R.id.tv_yingye_huanbi_member, Color.parseColor("#ff4444"));
            helper.setText(R.id.tv_yingye_huanbi_member, model.getHuanbi() + "%" + "↑");
        } else {
            helper.setTextColor(R.id.tv_yingye_huanbi_member, Color.parseColor("#0dbc4a"));
            helper.setText(R.id.tv_yingye_huanbi_member, model.getHuanbi() + "%" + "↓");
        }

        helper.setText(R.id.tv_yingye_vipzhanbi_member, model.getVipzhanbi() + "%");

        String storedcardmoney = model.getStoredcardmoney();
        String storedcardpaymoney = model.getStoredcardpaymoney();

        helper.setText(R.id.tv_yingye_storedcardmoney_member, storedcardmoney);
        helper.setText(R.id.tv_yingye_storedcardpaymoney_member, storedcardpaymoney);
        helper.setText(R.id.tv_yingye_storedcardzhanbi_member, model.getStoredcardzhanbi() + "%");
        helper.setText(R.id.tv_yingye_yushou_member, model.getYushoumoney());

        // The rate is parsed as a double and truncated toward zero. "87.9" shows as "87%" and
        // fills the ring to 87.
        helper.setText(R.id.tv_yingye_dacheng_member,
                (int) Double.parseDouble(model.getSaledachelv()) + "%");


        RoundProgressBar pbDachengMember = (RoundProgressBar) helper.getView(R.id.pb_dacheng_member);
        pbDachengMember.setProgress((int) Double.parseDouble(model.getSaledachelv()));

        helper.setText(R.id.tv_yingye_mubiao_member, model.getSalemubiao());

        ImageView ivBgRaderMember = (ImageView) helper.getView(R.id.iv_bg_rader_member);
        RadarChart radarChartMember = (RadarChart) helper.getView(R.id.radarChartMember);

        // The radar chart is display-only, with touch off and the legend disabled. The legend and
        // web settings are reapplied on every bind because the chart view may have been used by
        // another row.
        radarChartMember.setNoDataText("还没有数据哦~");
        radarChartMember.setTouchEnabled(false);
        radarChartMember.setRotationAngle(300);

        radarChartMember.setDescription(null);
        radarChartMember.setWebLineWidth(1f);
        radarChartMember.setWebColor(Color.parseColor("#888888"));
        radarChartMember.setWebLineWidthInner(1f);
        radarChartMember.setWebColorInner(Color.parseColor("#888888"));
        radarChartMember.setWebAlpha(100);

        // Forcing six labels splits the axis from 0 to max into equal steps. The labels are hidden
        // further down, so only the web rings show them.
        radarChartMember.getYAxis().setLabelCount(6, true);
        radarChartMember.getYAxis().setTextSize(10);
        radarChartMember.getYAxis().setAxisMinimum(0f);

        radarChartMember.getLegend().setEnabled(false);
        radarChartMember.getLegend().setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        radarChartMember.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        radarChartMember.getLegend().setOrientation(Legend.LegendOrientation.HORIZONTAL);
        radarChartMember.getLegend().setDrawInside(false);
        radarChartMember.getLegend().setTextColor(Color.parseColor("#888888"));

        String liandailv = model.getLiandailv();

        // Pads the rate string to two decimals for its spoke label only; the parsed float is the
        // same either way. "5" becomes "5.00" and "1.5" becomes "1.50", while a two-character
        // string such as "12" is left unchanged.
        if (liandailv.length() == 1)
            liandailv = liandailv + ".00";
        if (liandailv.length() == 3)
            liandailv = liandailv + "0";

        // Six values feed the six radar spokes in this fixed order: liandailv, kedanjia, wudanjia,
        // saleDanshu, saleJianshu, zhekoulv. Any unparsable string throws here.
        float liandailvf = Float.parseFloat(liandailv);
        String kedanjia = model.getKedanjia();
        float kedanjiaf = Float.parseFloat(kedanjia);
        String wudanjia = model.getWudanjia();
        float wudanjiaf = Float.parseFloat(wudanjia);
        String saleDanshu = model.getSaledanshu();
        float saleDanshuf = Float.parseFloat(saleDanshu);
        String saleJianshu = model.getSalejianshu();
        float saleJianshuf = Float.parseFloat(saleJianshu);
        String zhekoulv = model.getZhekoulv();
        float zhekoulvf = Float.parseFloat(zhekoulv);

        // findMax starts from 0, so if every value is zero or negative the result is 0. That would
        // give a zero-height axis, so it is replaced with 6.
        float max = findMax(liandailvf, kedanjiaf, wudanjiaf, saleDanshuf, saleJianshuf, zhekoulvf);

        if (max == 0) {
            max = 6.0f;
        }

        YAxis yAxis = radarChartMember.getYAxis();
        yAxis.setAxisMaximum(max);
        // One sixth of the axis maximum, matching the six forced labels. For max 120 this gives
        // 20, which is passed as the legend's vertical entry spacing.
        float maxAfterPerf = max / 6.0f;
        yAxis.setDrawLabels(false);
        Legend radarChartLegend = radarChartMember.getLegend();
        radarChartLegend.setYEntrySpace(maxAfterPerf);

        // A final copy so the anonymous formatter below can capture the padded string.
        final String finalLiandailv = liandailv;
        ArrayList<RadarEntry> entries1 = new ArrayList<>();

        // Entry order decides which spoke each value lands on and must match the label array in
        // the formatter.
        entries1.add(new RadarEntry(liandailvf));
        entries1.add(new RadarEntry(kedanjiaf));
        entries1.add(new RadarEntry(wudanjiaf));
        entries1.add(new RadarEntry(saleDanshuf));
        entries1.add(new RadarEntry(saleJianshuf));
        entries1.add(new RadarEntry(zhekoulvf));

        // The single data set is drawn filled with values hidden. Its label is empty because the
        // legend is off.
        RadarDataSet set1 = new RadarDataSet(entries1, "");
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


        XAxis xAxis = radarChartMember.getXAxis();
        xAxis.setTextSize(12f);
        xAxis.setXOffset(0f);
        xAxis.setYOffset(0f);
        // Radar x values are spoke indices 0 to 5, each labelled with that spoke's raw string. The
        // modulo wraps any larger index, so 7 maps to index 1, the kedanjia string.
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            private String[] mActivities = new String[]{finalLiandailv, kedanjia, wudanjia, saleDanshu, saleJianshu, zhekoulv};

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Axis color and text size are set inside the formatter too, so they are reapplied
                // whenever a label is produced.
                axis.setAxisLineColor(Color.parseColor("#888888"));
                axis.setTextSize(12f);
                return mActivities[(int) value % mActivities.length];
            }
        });
        xAxis.setTextColor(Color.parseColor("#888888"));

        // Clears the previous row's data before new data is attached, so a recycled chart does not
        // briefly show old values.
        radarChartMember.clear();

        if (model == null) {
            radarChartMember.setNoDataText("还没有数据哦~");
        } else {
            radarChartMember.animateY(2000);
            radarChartMember.setData(redarData);
        }

        //总销售额 折线图
        LineChart lineCharMember = (LineChart) helper.getView(R.id.lineCharMember);
        // Both line charts share this styling: drag and pinch zoom on, no right axis, no vertical
        // grid or x axis line, and grey horizontal grid lines from the left axis.
        lineCharMember.setDrawGridBackground(false);

        lineCharMember.setNoDataText("还没有数据哦~");

        // enable touch gestures
        lineCharMember.setTouchEnabled(true);
        lineCharMember.setDragEnabled(true);
        lineCharMember.setScaleEnabled(true);
        // if disabled, scaling can be done on x- and y-axis separately
        lineCharMember.setPinchZoom(true);
        lineCharMember.setDescription(null);
        lineCharMember.getAxisRight().setEnabled(false);
        lineCharMember.setBorderColor(Color.parseColor("#ffffff"));
        lineCharMember.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        lineCharMember.getXAxis().setDrawGridLines(false);  // 隐藏竖向网格线

        lineCharMember.getXAxis().setDrawAxisLine(false);
        lineCharMember.getXAxis().setGridColor(Color.TRANSPARENT);
        lineCharMember.getXAxis().setAxisLineColor(Color.RED);
        lineCharMember.getXAxis().setAxisLineWidth(0.0f);

        //表格样式  虚线
        lineCharMember.getXAxis().enableGridDashedLine(10f, 15f, 0f);

        lineCharMember.getAxisLeft().setGridColor(Color.parseColor("#DCDCDC"));

        lineCharMember.setDrawBorders(false);
        lineCharMember.animateY(2000);

        lineCharMember.setDrawGridBackground(false);

        //销售笔数
        LineChart lineCharMember2 = (LineChart) helper.getView(R.id.lineCharMember2);

        lineCharMember2.setDrawGridBackground(false);

        lineCharMember2.setNoDataText("还没有数据哦~");

        // enable touch gestures
        lineCharMember2.setTouchEnabled(true);
        lineCharMember2.setDragEnabled(true);
        lineCharMember2.setScaleEnabled(true);
        // if disabled, scaling can be done on x- and y-axis separately
        lineCharMember2.setPinchZoom(true);
        lineCharMember2.setDescription(null);
        lineCharMember2.getAxisRight().setEnabled(false);
        lineCharMember2.setBorderColor(Color.parseColor("#ffffff"));
        lineCharMember2.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        lineCharMember2.getXAxis().setDrawGridLines(false);

        lineCharMember2.getXAxis().setDrawAxisLine(false);
        lineCharMember2.getXAxis().setGridColor(Color.TRANSPARENT);
        lineCharMember2.getXAxis().setAxisLineColor(Color.RED);
        lineCharMember2.getXAxis().setAxisLineWidth(0.0f);

        //表格样式  虚线
        lineCharMember2.getXAxis().enableGridDashedLine(10f, 15f, 0f);

        lineCharMember2.getAxisLeft().setGridColor(Color.parseColor("#DCDCDC"));

        //去掉边框
        lineCharMember2.setDrawBorders(false);
        lineCharMember2.animateY(2000);

        lineCharMember2.setDrawGridBackground(false);

        // The nested list must not scroll on its own inside the outer list, so vertical scrolling
        // is switched off and all of its rows lay out in full.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(RxUtils.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        RecyclerView recyclerViewMember = (RecyclerView) helper.getView(R.id.rv_data_detail_sale_recycler_member);

        recyclerViewMember.setLayoutManager(linearLayoutManager);
        ShopReportYuanGongAdapter shopReportYuanGongAdapter = new ShopReportYuanGongAdapter(recyclerViewMember);
        recyclerViewMember.setAdapter(shopReportYuanGongAdapter);

        // Tapping a nested record takes the first ten characters of its date as the day. It builds
        // a query covering 00:00:00 to 23:59:59 of that day for this row's store id and passes the
        // URL to WebViewActivity under the "basebean" key.
        shopReportYuanGongAdapter.setOnRVItemClickListener((parent, itemView, position1) -> {
            ShopStaticReportData data = shopReportYuanGongAdapter.getItem(position1);
            String Url = "https://shop.example/mobile/dgAppCarousel.ashx?refType=saleorder&sdate=" + data.getRsd_date().substring(0, 10) + " 00:00:00" + "&edate=" + data.getRsd_date().substring(0, 10) + " 23:59:59" + "&from=report&" + "vsid=" + model.getVs_id();
            Intent intent = new Intent(RxUtils.getContext(), WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("basebean", Url);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        });
        // The same list drives the nested adapter and both line charts below.
        List<ShopStaticReportData> list = model.getList();
        shopReportYuanGongAdapter.setData(list);

        // 构造销售数据
        ArrayList<Entry> salemoney_x = new ArrayList<>();
        ArrayList<Entry> salecount_x = new ArrayList<>();

        List<String> sale_x_quarters = new ArrayList<>();

        List<String> markviewtip_sale = new ArrayList<>();
        List<String> markviewtip_sale2 = new ArrayList<>();

        // Palette for line data sets. The first chart uses index 0 and the second uses index 1.
        String[] char_colors = new String[]{"#7cb5ec", "#f7a35c", "#EF9A9A", "#F48FB1", "#CE93D8", "#80DEEA", "#80CBC4", "#A5D6A7", "#C5E1A5", "#E6EE9C", "#FFF59D", "#FFE082", "#FFCC80", "#FFAB91", "#BCAAA4", "#E57373", "#F06292", "#BA68C8", "#4DD0E1", "#4DB6AC", "#81C784", "#AED581", "#DCE775", "#FFF176", "#FFD54F", "#FFB74D", "#FF8A65", "#A1887F", "#EF5350", "#EC407A", "#AB47BC", "#26C6DA", "#26A69A", "#66BB6A", "#9CCC65", "#D4E157", "#FFEE58", "#FFCA28", "#FFA726", "#FF7043", "#8D6E63", "#F44336", "#E91E63", "#9C27B0", "#00BCD4", "#00BCD4", "#4CAF50", "#8BC34A", "#CDDC39", "#FFEB3B", "#FFC107", "#FF5722", "#795548"};

        int char_x_index = 0;
        // Walks the records from last to first, so the last record lands at x = 0. With three
        // records, list[2] goes to x 0, list[1] to x 1 and list[0] to x 2. The axis labels, both
        // entry lists and both tip lists are filled in this same step, so index k in each refers
        // to the same record.
        for (Integer i = list.size() - 1; i >= 0; i--) {
            ShopStaticReportData data = list.get(i);
            // Characters 5 to 10 of the date string are kept as the axis label; for a yyyy-MM-dd…
            // string this is the MM-dd part.
            String datestr = data.getRsd_date().substring(5, 10);
            sale_x_quarters.add(datestr);

            salemoney_x.add(new Entry(char_x_index, Float.valueOf(data.getRsd_salemoney())));
            salecount_x.add(new Entry(char_x_index, Float.valueOf(data.getRsd_salecount())));
            markviewtip_sale.add(datestr + ":销售额:" + "￥" + data.getRsd_salemoney());
            markviewtip_sale2.add(datestr + ":销售" + data.getRsd_salecount() + "笔");
            char_x_index++;
        }

        // Turns the x value back into the matching date label. A fractional value is truncated,
        // and any index outside the array, for example from panning past the ends, yields an empty
        // label instead of throwing.
        final String[] sale_quarters = sale_x_quarters.toArray(new String[0]);
        IAxisValueFormatter formatter1 = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String label = "";
                try {
                    label = sale_quarters[(int) value];
                } catch (Exception e) {
                }
                return label;
            }
        };

        // Each chart gets its own marker view with its own tip list in x order, while both share
        // the date formatter.
        ReportMarkerView reportMarkerView1 = new ReportMarkerView(RxUtils.getContext(), R.layout.custom_marker_view, formatter1);
        ReportMarkerView reportMarkerView2 = new ReportMarkerView(RxUtils.getContext(), R.layout.custom_marker_view, formatter1);
        reportMarkerView1.setChartView(lineCharMember);
        reportMarkerView2.setChartView(lineCharMember2);
        lineCharMember.setMarker(reportMarkerView1);
        lineCharMember2.setMarker(reportMarkerView2);

        XAxis xAxis_sale = lineCharMember.getXAxis();
        // A granularity of 1 keeps axis labels on whole indices, so each label matches exactly one
        // record.
        xAxis_sale.setGranularity(1f); // only intervals of 1 day
        xAxis_sale.setValueFormatter(formatter1);

        XAxis xAxis_sale2 = lineCharMember2.getXAxis();
        xAxis_sale2.setGranularity(1f); // only intervals of 1 day
        xAxis_sale2.setValueFormatter(formatter1);

        // Each chart holds a single data set, so each styling loop below runs exactly once.
        List<LineDataSet> listDataSet = new LinkedList<>();
        List<LineDataSet> listDataSet2 = new LinkedList<>();
        LineDataSet lineDataSet_sale_money = new LineDataSet(salemoney_x, "销售额(元)");

        reportMarkerView1.setMarkTipArray(markviewtip_sale);
        listDataSet.add(lineDataSet_sale_money);
        LineDataSet lineDataSet_sale_count = new LineDataSet(salecount_x, "销售笔数(笔)");

        reportMarkerView2.setMarkTipArray(markviewtip_sale2);
        listDataSet2.add(lineDataSet_sale_count);
        LineData lineData = new LineData();

        for (Integer i = 0; i < listDataSet.size(); i++) {
            listDataSet.get(i).setColor(Color.parseColor(char_colors[i]));        //设置折线颜色
            listDataSet.get(i).setCircleColor(Color.parseColor(char_colors[i]));
            listDataSet.get(i).setFillColor(Color.parseColor(char_colors[i]));
            listDataSet.get(i).setDrawCircleHole(true);
            listDataSet.get(i).setDrawFilled(true);
            //设置数字文字大小
            listDataSet.get(i).setValueTextSize(8f);
            listDataSet.get(i).setValueTextColor(Color.GRAY);
            // 加入 折线集合
            lineData.addDataSet(listDataSet.get(i));
        }

        // The money chart's value labels are formatted by StringUtils.printNoMoreZero.
        lineData.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> StringUtils.printNoMoreZero(value));

        LineData lineData2 = new LineData();
        for (Integer i = 0; i < listDataSet2.size(); i++) {
            listDataSet2.get(i).setColor(Color.parseColor(char_colors[i + 1]));        //设置折线颜色
            listDataSet2.get(i).setCircleColor(Color.parseColor(char_colors[i + 1]));
            listDataSet2.get(i).setFillColor(Color.parseColor(char_colors[i + 1]));
            listDataSet2.get(i).setDrawCircleHole(true);
            listDataSet2.get(i).setDrawFilled(true);
            //设置数字文字大小
            listDataSet2.get(i).setValueTextSize(8f);
            listDataSet2.get(i).setValueTextColor(Color.GRAY);
            // 加入 折线集合
            lineData2.addDataSet(listDataSet2.get(i));
        }
        // Sale counts are formatted with no decimals. DecimalFormat uses half-even rounding, so
        // 3.0 becomes "3" and 2.5 becomes "2".
        lineData2.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> {
            DecimalFormat decimalFormat = new DecimalFormat("0");
            //format 返回的是字符串
            String str = decimalFormat.format(value);
            return str;
        });

        lineCharMember.clear();
        lineCharMember.animateY(2000);
        // An empty list gives the chart no data, so it shows its placeholder text instead of an
        // empty plot. invalidate then redraws with whichever data was set.
        if (list.size() <= 0) {
            lineCharMember.setData(null);
        } else {
            lineCharMember.setData(lineData);
        }
        //刷新
        lineCharMember.invalidate();

        // Same handling as the money chart, using the count data.
        lineCharMember2.clear();
        lineCharMember2.animateY(2000);
        if (list.size() <= 0) {
            lineCharMember2.setData(null);
        } else {
            lineCharMember2.setData(lineData2);
        }
        //刷新
        lineCharMember2.invalidate();

    }

    /**
     * Returns the largest of the six spoke values, but never less than 0, because the running
     * maximum starts at 0.0. For 1.5, 80, 40, 12, 30 and 0.9 it returns 80, which becomes the
     * radar axis maximum.
     */
    private float findMax(float liandailvf, float kedanjiaf, float wudanjiaf, float saleDanshuf, float saleJianshuf, float zhekoulvf) {
        float max = 0.0f;
        if (max < liandailvf)
            max = liandailvf;
        if (max < kedanjiaf)
            max = kedanjiaf;
        if (max < wudanjiaf)
            max = wudanjiaf;
        if (max < saleDanshuf)
            max = saleDanshuf;
        if (max < saleJianshuf)
            max = saleJianshuf;
        if (max < zhekoulvf)
            max = zhekoulvf;
        return max;
    }
}
