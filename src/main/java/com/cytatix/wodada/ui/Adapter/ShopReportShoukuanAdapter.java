/*
 * Binds each ShopStaticReportData row of the collection report to the item_shop_report_detail_9
 * layout, showing the day and one column per payment field, and the BGARecyclerViewAdapter base
 * class calls fillData for every position it binds.
 */
package com.cytatix.wodada.ui.Adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.cytatix.wodada.R;
import com.cytatix.wodada.bean.ShopStaticReportData;
import com.cytatix.wodada.util.StringUtils;

/**
 * 收款统计适配器
 */
public class ShopReportShoukuanAdapter extends BGARecyclerViewAdapter<ShopStaticReportData> {
    public ShopReportShoukuanAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_shop_report_detail_9);
    }

    @Override
    protected void fillData(BGAViewHolderHelper holder, int position, ShopStaticReportData model) {
        // Keeps the first 10 characters of rsd_date, so a value shorter than 10 characters makes
        // substring throw StringIndexOutOfBoundsException.
        holder.setText(R.id.tv_date, model.getRsd_date().substring(0,10));
        // Each amount from here down to tv_9 goes through StringUtils.isNull with "0" as its
        // second argument before it is shown.
        holder.setText(R.id.tv_2, StringUtils.isNull(model.getRsd_salemoney(), "0"));
        holder.setText(R.id.tv_3, StringUtils.isNull(model.getRsd_wexin_pay(), "0"));
        holder.setText(R.id.tv_4, StringUtils.isNull(model.getRsd_alipay_pay(), "0"));
        holder.setText(R.id.tv_5, StringUtils.isNull(model.getRsd_xianjin_pay(), "0"));
        holder.setText(R.id.tv_6, StringUtils.isNull(model.getRsd_shuaka_pay(), "0"));
        holder.setText(R.id.tv_7, StringUtils.isNull(model.getRsd_kaquan_pay(), "0"));
        holder.setText(R.id.tv_8, StringUtils.isNull(model.getRsd_chuzhika_pay(), "0"));
        holder.setText(R.id.tv_9, StringUtils.isNull(model.getRsd_intermoney_pay(), "0"));
    }
}
