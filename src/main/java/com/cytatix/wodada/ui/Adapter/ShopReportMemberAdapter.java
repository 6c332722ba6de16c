/*
 * Lists daily fan figures: the date, the fan count in tv_fanscount and the total fan count in
 * tv_total_fanscount, using the same row layout as the stored-card and visit adapters.
 */
package com.cytatix.wodada.ui.Adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.cytatix.wodada.R;
import com.cytatix.wodada.bean.ShopStaticReportData;

public class ShopReportMemberAdapter extends BGARecyclerViewAdapter<ShopStaticReportData> {

    public ShopReportMemberAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_shop_report_detail_member);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, final int position, ShopStaticReportData model) {
        // Keeps only the first 10 characters of rsd_date, and the two counts are shown as
        // received.
        helper.setText(R.id.tv_date,model.getRsd_date().substring(0,10));
        helper.setText(R.id.tv_fanscount,model.getRsd_fanscount());
        helper.setText(R.id.tv_total_fanscount,model.getRsd_total_fanscount());
    }

}
