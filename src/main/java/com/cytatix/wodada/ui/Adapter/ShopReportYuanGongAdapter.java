/*
 * Shows one staff sales row per ShopStaticReportData in item_shop_report_detail_sale2, with the
 * date, sale count and amount, stored-card chongzhi money and count, and total sale money.
 */
package com.cytatix.wodada.ui.Adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.cytatix.wodada.R;
import com.cytatix.wodada.bean.ShopStaticReportData;

/**
 * 员工销售统计
 */
public class ShopReportYuanGongAdapter extends BGARecyclerViewAdapter<ShopStaticReportData> {
    public ShopReportYuanGongAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_shop_report_detail_sale2);
    }

    @Override
    protected void fillData(BGAViewHolderHelper holder, int position, ShopStaticReportData model) {
        holder.setText(R.id.tv_date,  model.getRsd_date().substring(0, 10));
        holder.setText(R.id.tv_salecount,  model.getRsd_salecount());
        // Sale and total amounts get a "￥" prefix as given, without the empty-value defaults used
        // for the chongzhi fields below.
        holder.setText(R.id.tv_salemoney, "￥" +  model.getRsd_salemoney());
        String chongzhimoney = model.getRsd_storedcard_chongzhi_money();
        // A null or empty chongzhi money becomes "0.00" before the "￥" prefix, so the cell shows
        // "￥0.00" rather than a bare symbol.
        if (chongzhimoney == null || chongzhimoney.equals(""))chongzhimoney = "0.00";
        holder.setText(R.id.tv_storedcard_chongzhi_money, "￥" +  chongzhimoney);
        String chongzhicount = model.getRsd_storedcard_chongzhi_count();
        // A null or empty chongzhi count is shown as "0".
        if (chongzhicount == null || chongzhicount.equals(""))chongzhicount = "0";
        holder.setText(R.id.rsd_storedcard_chongzhi_count, chongzhicount);
        holder.setText(R.id.tv_total_salemoney, "￥" +  model.getRsd_total_salemoney());
    }

}
