/*
 * Shows each YouQiangData name in item_youqiang_item as a label whose text colour and border
 * drawable mark whether it is checked.
 */
package com.cytatix.wodada.ui.Adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.cytatix.wodada.R;
import com.cytatix.wodada.bean.YouQiangData;

public class YouQiangAdapter extends BGARecyclerViewAdapter<YouQiangData> {
    public YouQiangAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_youqiang_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper holder, int position, YouQiangData model) {
        holder.setText(R.id.tv_name1, model.getYq_name());
        // The whole ll_label is registered as the item-child click target.
        holder.setItemChildClickListener(R.id.ll_label);
        // Checked labels get colorAccent text with border_radius100_theme, and others get
        // colordefault with border_radius100_gray, set on every bind so recycled views don't keep
        // old styling.
        if (model.isIschecked()) {
            holder.setTextColorRes(R.id.tv_name1, R.color.colorAccent);
            holder.setBackgroundRes(R.id.ll_label, R.drawable.border_radius100_theme);
        }
        else {
            holder.setTextColorRes(R.id.tv_name1, R.color.colordefault);
            holder.setBackgroundRes(R.id.ll_label, R.drawable.border_radius100_gray);
        }
    }

}
