/*
 * Lists daily stored-card top-up figures from ShopStaticReportData: the date, the top-up amount
 * with a yuan sign and the top-up count.
 */
package com.cytatix.wodada.ui.Adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.cytatix.wodada.R;
import com.cytatix.wodada.bean.ShopStaticReportData;

public class ShopReportChuzhiAdapter extends BGARecyclerViewAdapter<ShopStaticReportData> {

    public ShopReportChuzhiAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_shop_chuzhi_detail_sale);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, final int position, ShopStaticReportData reportData) {
        // Keeps only the first 10 characters of rsd_date.
        helper.setText(R.id.tv_date,reportData.getRsd_date().substring(0,10));
        String rsd_storedcard_chongzhi_money=reportData.getRsd_storedcard_chongzhi_money();
        String getRsd_storedcard_chongzhi_count=reportData.getRsd_storedcard_chongzhi_count();
        // A null or empty amount shows as ￥0.00, and a null or empty count as 0, so for example an
        // empty amount renders "￥0.00" and not a bare "￥".
        if(rsd_storedcard_chongzhi_money==null||rsd_storedcard_chongzhi_money.equals("")){
            rsd_storedcard_chongzhi_money="0.00";
        }
        if(getRsd_storedcard_chongzhi_count==null||getRsd_storedcard_chongzhi_count.equals("")){
            getRsd_storedcard_chongzhi_count="0";
        }
        helper.setText(R.id.rsd_storedcard_chongzhi_money,"￥"+rsd_storedcard_chongzhi_money);
        helper.setText(R.id.rsd_storedcard_chongzhi_count,getRsd_storedcard_chongzhi_count);

    }

}
