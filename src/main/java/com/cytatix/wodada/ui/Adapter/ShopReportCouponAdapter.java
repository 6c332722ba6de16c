/*
 * Lists daily coupon figures: the date plus the received and used coupon counts, each passed
 * through StringUtils.isNull with "0" as the second argument.
 */
package com.cytatix.wodada.ui.Adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.cytatix.wodada.R;
import com.cytatix.wodada.bean.ShopStaticReportData;
import com.cytatix.wodada.util.StringUtils;

public class ShopReportCouponAdapter extends BGARecyclerViewAdapter<ShopStaticReportData> {

    public ShopReportCouponAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_shop_report_detail_coupon);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, final int position, ShopStaticReportData model) {
        // Keeps only the first 10 characters of rsd_date.
        helper.setText(R.id.tv_date,model.getRsd_date().substring(0,10));
        helper.setText(R.id.tv_getcount, StringUtils.isNull(model.getRsd_receive_couponcount(),"0"));
        helper.setText(R.id.tv_usecount,StringUtils.isNull(model.getRsd_use_couponcount(),"0"));
    }

}
