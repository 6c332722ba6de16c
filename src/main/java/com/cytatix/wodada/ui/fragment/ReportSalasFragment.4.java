package com.cytatix.wodada.ui.fragment;
import android.graphics.Color;
import android.view.View;

import butterknife.BindView;
import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseFragmentPresenter;
import com.cytatix.wodada.bean.ShopStaticReportData;
import com.cytatix.wodada.mvp.contract.FragmentContract;
import com.cytatix.wodada.mvp.presenter.FragmentPresenter;
import com.cytatix.wodada.ui.Adapter.ShopReportChuzhiAdapter;
import com.cytatix.wodada.ui.Adapter.ShopReportSaleAdapter;
import com.cytatix.wodada.ui.Adapter.ShopReportShoukuanAdapter;
import com.cytatix.wodada.ui.activity.ReportMarkerView;
import com.cytatix.wodada.util.StringUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Handles the shop report results: fills the tab adapters, builds chart points and
 * marker tips, and draws the line charts.
 */
public class ReportSalasFragment extends BaseFragmentPresenter<FragmentPresenter> implements FragmentContract.View {

    List<ShopStaticReportData> ShopStaticReportDataList;

    @BindView(R.id.lineChar)
    LineChart lineChar;

    @BindView(R.id.lineChar2)
    LineChart lineChar2;

    @BindView(R.id.lineChar_shoukuan)
    LineChart lineCharShoukuan;//收款

    @BindView(R.id.lineChar_chuzhi)
    LineChart lineCharChuzhi;//储值卡金额

    @BindView(R.id.lineChar2_chuzhi)
    LineChart lineCharChuzhi2;//储值卡笔数


    ReportMarkerView reportMarkerView;//自定义markview消息框
    ReportMarkerView reportMarkerView2;//自定义markview消息框
    private ShopReportSaleAdapter shopReportSaleAdapter;
    private ShopReportShoukuanAdapter shoukuanAdapter;
    private ShopReportChuzhiAdapter shopReportChuzhiAdapter;
    String tabType = "salereport";




    /**
     * Fills the current tab's adapter with the result, then turns each day into chart points, axis
     * labels and tip text. It rebuilds all five charts using the shared LineData objects.
     */
    @Override
    public void getShopReportResult(List<ShopStaticReportData> list) {
        // A null list leaves the adapters, the stored list and all charts as they were.
        if (list!=null){
            // Only these three tabs feed an adapter, and each of their adapters must be non-null
            // by this point. The other tabs only update the charts.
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
            // The latest list is kept even when the list is empty.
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
            int char_x_index=0;//x轴坐标记录
            /**让集合倒序处理**/
            for (Integer i = list.size()-1; i >= 0; i--) {
                ShopStaticReportData item=list.get(i);
                // Takes characters 5 to 9 of the date, so a "yyyy-MM-dd..." value gives the
                // "MM-dd" label. A date shorter than 10 characters throws
                // StringIndexOutOfBoundsException, and a null date throws NullPointerException.
                String datestr=item.getRsd_date().substring(5,10);
                sale_x_quarters.add(datestr);
                member_x_quarters.add(datestr);
                coupon_x_quarters.add(datestr);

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
                        // Coupon counts pass through StringUtils.isNull with a "0" fallback before
                        // parsing.
                        getcouponcount_x.add(new  Entry(char_x_index,Float.valueOf(StringUtils.isNull(item.getRsd_receive_couponcount(),"0"))));
                        usecouponcount_x.add(new  Entry(char_x_index,Float.valueOf(StringUtils.isNull(item.getRsd_use_couponcount(),"0"))));
                        markviewtip_coupon.add(datestr+":领取"+item.getRsd_receive_couponcount()+"张;使用"+item.getRsd_use_couponcount()+"张");
                        break;
                    case "shoukuanreport":

                        // These payment fields go straight into Float.valueOf, so each must be a
                        // numeric string. A null value throws NullPointerException and an empty
                        // one throws NumberFormatException; only the points-deduction field below
                        // falls back to "0".
                        x_line0.add( new  Entry(char_x_index,Float.valueOf(item.getRsd_wexin_pay())));
                        x_line1.add( new  Entry(char_x_index,Float.valueOf(item.getRsd_alipay_pay())));
                        x_line2.add( new  Entry(char_x_index,Float.valueOf(item.getRsd_xianjin_pay())));
                        x_line3.add( new  Entry(char_x_index,Float.valueOf(item.getRsd_shuaka_pay())));
                        x_line4.add( new  Entry(char_x_index,Float.valueOf(item.getRsd_kaquan_pay())));
                        x_line5.add( new  Entry(char_x_index,Float.valueOf(item.getRsd_chuzhika_pay())));
                        // Points deduction is the one payment field guarded here: null or ""
                        // becomes "0" before parsing.
                        x_line6.add( new  Entry(char_x_index,Float.valueOf(item.getRsd_intermoney_pay()!=null&&!item.getRsd_intermoney_pay().equals("")?item.getRsd_intermoney_pay():"0")));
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
                        // Both the shoukuanreport and chuzhireport tabs reach this block, because
                        // the case above has no break. Only the chuzhireport tab later charts
                        // these two series; for shoukuanreport they are filled but not added to
                        // any data set.
                        String chongzhicountitem=item.getRsd_storedcard_chongzhi_count();

                        // Empty or missing recharge values default to zero here, so Float.valueOf
                        // never sees null or "".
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
                char_x_index++;
            }
            //X坐标值轴映射
            String[] sale_quarters = sale_x_quarters.toArray(new String[0]);
            IAxisValueFormatter sale_axisFormatter = new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    String xstr="";
                    try{
                        // The x value is truncated to an index into the labels built in the loop.
                        // For example, 1.7 maps to index 1. Any value outside 0..size-1 is caught
                        // and gets an empty label.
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
            reportMarkerView.setChartView(lineChar);
            reportMarkerView.setChartView(lineCharShoukuan);
            reportMarkerView.setChartView(lineCharChuzhi);

            reportMarkerView2.setChartView(lineChar2);
            reportMarkerView2.setChartView(lineCharChuzhi2);


            // reportMarkerView serves the charts of the first value (amounts), and
            // reportMarkerView2 serves the second-value (count) charts. Their tip arrays are set
            // per tab below.
            lineChar.setMarker(reportMarkerView); // Set the marker to the chart
            lineChar2.setMarker(reportMarkerView2); // Set the marker to the chart
            lineCharShoukuan.setMarker(reportMarkerView); // Set the marker to the chart
            lineCharChuzhi.setMarker(reportMarkerView); // Set the marker to the chart
            lineCharChuzhi2.setMarker(reportMarkerView2); // Set the marker to the chart
            XAxis sale_xAxis = lineChar.getXAxis();
            // A step of 1 keeps axis labels on whole x values. Without it, fractional positions
            // such as 1.5 would truncate to the same index and repeat a date label.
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

            // Only salereport and chuzhireport put a set into listDataSet2. For every other tab,
            // data2 holds no data sets.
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
            for( Integer j=0;j<listDataSet.size();j++){
                LineDataSet dm=listDataSet.get(j);
                // Colors are picked by set position. The shoukuan tab uses indexes 0 to 6, and
                // more than 53 sets would run past the array and throw
                // ArrayIndexOutOfBoundsException.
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
                // The offset of one gives the second chart's line a different color from the first
                // chart's index-0 line.
                dm.setColor(Color.parseColor(char_colors[j+1]));//线条颜色
                dm.setCircleColor(Color.parseColor(char_colors[j+1]));//ponit点颜色
                dm.setFillColor(Color.parseColor(char_colors[j+1]));//填充颜色
                dm.setDrawCircleHole(true);//圆点是否画中心孔
                dm.setDrawFilled(true);//线下半部分是否要着色
                dm.setValueTextSize(8.0f);
                dm.setValueTextColor(Color.GRAY);
                data2.addDataSet(dm);//把线条集合到数据源里面
            }

            data2.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> {
                // Pattern "0" prints counts as whole numbers, with DecimalFormat's default
                // half-even rounding. For example, 2.5 shows as "2" and 3.5 as "4".
                DecimalFormat decimalFormat=new DecimalFormat("0");
                String p=decimalFormat.format(value);
                return p;
            });




            // The same data object is given to lineChar, lineCharShoukuan and lineCharChuzhi, and
            // data2 goes to lineChar2 and lineCharChuzhi2. Any change to one of them shows on
            // every chart that holds it.
            lineChar.clear();//销毁lineChar
            lineChar.animateY(2000);
            // An empty list still builds data sets with no points. Setting null instead makes the
            // chart show its no-data state.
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
                lineCharShoukuan.setData(data);
            }
            lineCharShoukuan.invalidate();
            //储值流水
            lineCharChuzhi.clear();//销毁lineCharChuzhi
            lineCharChuzhi.animateY(2000);
            if(list.size()<=0){//没数据
                lineCharChuzhi.setData(null);
            }else {//显示数据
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

}
