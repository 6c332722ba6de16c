/*
 * Renders each SMS package option in item_sms_package, showing its price with a "￥" prefix and its
 * dsp_tip text in the count view.
 */
package com.cytatix.wodada.ui.Adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.cytatix.wodada.R;
import com.cytatix.wodada.bean.SmsPackAgeData;

public class SmsPackAgeAdapter extends BGARecyclerViewAdapter<SmsPackAgeData> {
    public SmsPackAgeAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_sms_package);
    }

    @Override
    protected void fillData(BGAViewHolderHelper holder, int position, SmsPackAgeData model) {
        // The price is prefixed with "￥" and otherwise shown exactly as dsp_money holds it.
        holder.setText(R.id.tv_money, "￥" +model.getDsp_money());
        holder.setText(R.id.tv_count, model.getDsp_tip());
    }
}
