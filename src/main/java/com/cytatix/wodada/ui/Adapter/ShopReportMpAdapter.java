/*
 * Lists daily visit figures in the shared member report layout: rmd_visit_uv_new goes into
 * tv_fanscount and rmd_visit_total into tv_total_fanscount.
 */
package com.cytatix.wodada.ui.Adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.cytatix.wodada.R;
import com.cytatix.wodada.bean.ShopStaticReportData;

public class ShopReportMpAdapter extends BGARecyclerViewAdapter<ShopStaticReportData> {

    public ShopReportMpAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_shop_report_detail_member);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, final int position, ShopStaticReportData model) {
        // Keeps only the first 10 characters of rsd_date, the same as the other report adapters.
        helper.setText(R.id.tv_date,model.getRsd_date().substring(0,10));
        helper.setText(R.id.tv_fanscount,model.getRmd_visit_uv_new());
        helper.setText(R.id.tv_total_fanscount,model.getRmd_visit_total());
    }

}
