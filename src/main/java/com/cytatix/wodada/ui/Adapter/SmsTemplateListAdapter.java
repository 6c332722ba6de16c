/*
 * Binds SmsTemplateData to item_sms_template_list, showing each template's dast_con text beside a
 * checkbox.
 */
package com.cytatix.wodada.ui.Adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.cytatix.wodada.R;
import com.cytatix.wodada.bean.SmsTemplateData;

/**
 * 短信模板列表
 */
public class SmsTemplateListAdapter extends BGARecyclerViewAdapter<SmsTemplateData> {

    public SmsTemplateListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_sms_template_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper holder, int position, SmsTemplateData model) {
        holder.setText(R.id.tv_smsmcon, model.getDast_con());
        // The checkbox is set from the model's ischecked flag on every bind, so a recycled row
        // shows its current item's state rather than the previous one's.
        holder.setChecked(R.id.cb_check, model.isIschecked());
    }
}
