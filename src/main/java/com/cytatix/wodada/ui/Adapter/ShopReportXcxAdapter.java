/*
 * Fills one item_shop_report_detail_xcx row per ShopStaticReportData with a date and three visit
 * counts, and the adapter base class calls fillData for each position it binds.
 */
package com.cytatix.wodada.ui.Adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.cytatix.wodada.R;
import com.cytatix.wodada.bean.ShopStaticReportData;
import com.cytatix.wodada.util.StringUtils;

/**
 * 小程序访问统计的适配器
 */
public class ShopReportXcxAdapter extends BGARecyclerViewAdapter<ShopStaticReportData> {
    public ShopReportXcxAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_shop_report_detail_xcx);
    }

    @Override
    protected void fillData(BGAViewHolderHelper holder, int position, ShopStaticReportData model) {
        // Only the first 10 characters of rsd_date are shown, and substring throws if the string
        // is shorter.
        holder.setText(R.id.tv_date, model.getRsd_date().substring(0,10));
        // Each count is passed to StringUtils.isNull with "0" as its second argument.
        holder.setText(R.id.tv_getcount, StringUtils.isNull(model.getRxd_visit_uv(), "0"));
        holder.setText(R.id.tv_usecount, StringUtils.isNull(model.getRxd_visit_uv_new(), "0"));
        holder.setText(R.id.tv_total_count, StringUtils.isNull(model.getRxd_visit_total(), "0"));
    }

}
