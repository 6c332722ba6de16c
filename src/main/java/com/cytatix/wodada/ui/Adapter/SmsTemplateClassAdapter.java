/*
 * Binds SmsTemplateClassData items to item_sms_template_class_list, and each row shows only the
 * class name taken from dasc_name.
 */
package com.cytatix.wodada.ui.Adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.cytatix.wodada.R;
import com.cytatix.wodada.bean.SmsTemplateClassData;

/**
 * 短信模板列表
 */
public class SmsTemplateClassAdapter extends BGARecyclerViewAdapter<SmsTemplateClassData> {

    public SmsTemplateClassAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_sms_template_class_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper holder, int position, SmsTemplateClassData model) {
        // The view id tv_jieriname is also filled from the same dasc_name field by
        // SmsTemplateJieriAdapter.
        holder.setText(R.id.tv_jieriname, model.getDasc_name());
    }
}
