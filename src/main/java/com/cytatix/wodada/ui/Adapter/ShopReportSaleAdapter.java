/*
 * Lists daily sales rows: the date, sale count, sale amount, stored-card top-up amount and count,
 * and total sale amount, with a yuan sign before each amount.
 */
package com.cytatix.wodada.ui.Adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.cytatix.wodada.R;
import com.cytatix.wodada.bean.ShopStaticReportData;

public class ShopReportSaleAdapter extends BGARecyclerViewAdapter<ShopStaticReportData> {

    public ShopReportSaleAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_shop_report_detail_sale);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, final int position, ShopStaticReportData reportData) {
        helper.setText(R.id.tv_date,reportData.getRsd_date().substring(0,10));
        helper.setText(R.id.tv_salecount,reportData.getRsd_salecount());
        helper.setText(R.id.tv_salemoney,"￥"+reportData.getRsd_salemoney());
        // Only the top-up fields get defaults, ￥0.00 for the amount and 0 for the count, the same
        // as ShopReportChuzhiAdapter. The sale count and the sale amounts are printed as received.
        String rsd_storedcard_chongzhi_money=reportData.getRsd_storedcard_chongzhi_money();
        if(rsd_storedcard_chongzhi_money==null||rsd_storedcard_chongzhi_money.equals("")){
            rsd_storedcard_chongzhi_money="0.00";
        }
        helper.setText(R.id.tv_storedcard_chongzhi_money,"￥"+rsd_storedcard_chongzhi_money);
        String rsd_storedcard_chongzhi_count=reportData.getRsd_storedcard_chongzhi_count();
        if(rsd_storedcard_chongzhi_count==null||rsd_storedcard_chongzhi_count.equals("")){
            rsd_storedcard_chongzhi_count="0";
        }
        helper.setText(R.id.rsd_storedcard_chongzhi_count,rsd_storedcard_chongzhi_count);
        helper.setText(R.id.tv_total_salemoney,"￥"+reportData.getRsd_total_salemoney());
    }

}
