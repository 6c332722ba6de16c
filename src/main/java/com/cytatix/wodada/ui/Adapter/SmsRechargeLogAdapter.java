/*
 * Lists SMS recharge records in item_sms_recharge_log, one line per SmsRechargeLogData with the
 * amount paid, the message count and the time.
 */
package com.cytatix.wodada.ui.Adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.cytatix.wodada.R;
import com.cytatix.wodada.bean.SmsRechargeLogData;

public class SmsRechargeLogAdapter extends BGARecyclerViewAdapter<SmsRechargeLogData> {
    public SmsRechargeLogAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_sms_recharge_log);
    }

    @Override
    protected void fillData(BGAViewHolderHelper holder, int position, SmsRechargeLogData model) {
        // Builds text such as "￥10/100条" from surl_pay_money and surl_count.
        holder.setText(R.id.tv_smscount, "￥" + model.getSurl_pay_money() + "/" + model.getSurl_count() + "条");
        // Keeps the first 16 characters of surl_addtime, and a shorter string makes substring
        // throw.
        holder.setText(R.id.tv_datetime, model.getSurl_addtime().substring(0,16));
    }

}
