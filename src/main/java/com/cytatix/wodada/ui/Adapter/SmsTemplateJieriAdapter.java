/*
 * Shows holiday SMS entries in item_jieri_list with the name, the date cut to 10 characters, and a
 * countdown built from the daytimer day count.
 */
package com.cytatix.wodada.ui.Adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.cytatix.wodada.R;
import com.cytatix.wodada.bean.SmsTemplateClassData;

/**
 * 节日短信列表
 */
public class SmsTemplateJieriAdapter extends BGARecyclerViewAdapter<SmsTemplateClassData> {

    public SmsTemplateJieriAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_jieri_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper holder, int position, SmsTemplateClassData model) {
        holder.setText(R.id.tv_jieriname, model.getDasc_name());
        // When dasc_date is empty, tv_jieridate is not set in this call, and a non-empty value
        // must have at least 10 characters.
        if (!model.getDasc_date().equals("")) {
            holder.setText(R.id.tv_jieridate, model.getDasc_date().substring(0,10));
        }
        if (!model.getDaytimer().equals("")) {
            // daytimer must parse as an integer, because Integer.valueOf throws
            // NumberFormatException otherwise, for example on "3.5".
            int daytimer = Integer.valueOf(model.getDaytimer());
            if (daytimer == 0) {
                holder.setText(R.id.tv_jieritimer, "今天");
            }
            // For example, daytimer 5 gives "距离节日还有5天", 0 gives "今天", and any negative value
            // clears the text.
            if (daytimer > 0) {
                holder.setText(R.id.tv_jieritimer, "距离节日还有" + daytimer + "天");
            } else if (daytimer < 0) {
                holder.setText(R.id.tv_jieritimer, "");
            }
        }
    }
}
