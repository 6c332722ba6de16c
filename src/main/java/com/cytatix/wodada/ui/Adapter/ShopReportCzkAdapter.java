/*
 * Lists daily stored-card counts in the item_shop_report_detail_member layout, which
 * ShopReportMemberAdapter and ShopReportMpAdapter also use. Here tv_fanscount and
 * tv_total_fanscount hold the stored-card count and the total stored-card count.
 */
package com.cytatix.wodada.ui.Adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.cytatix.wodada.R;
import com.cytatix.wodada.bean.ShopStaticReportData;

public class ShopReportCzkAdapter extends BGARecyclerViewAdapter<ShopStaticReportData> {

    public ShopReportCzkAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_shop_report_detail_member);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, final int position, ShopStaticReportData model) {
        helper.setText(R.id.tv_date,model.getRsd_date().substring(0,10));
        helper.setText(R.id.tv_fanscount,model.getRsd_storedcardcount());
        helper.setText(R.id.tv_total_fanscount,model.getRsd_total_storedcardcount());
    }

}
