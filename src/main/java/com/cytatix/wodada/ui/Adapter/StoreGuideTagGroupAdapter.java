/*
 * Draws each guide tag group in item_tag_group as a name cell whose colours show whether the group
 * is checked.
 */
package com.cytatix.wodada.ui.Adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.cytatix.wodada.R;
import com.cytatix.wodada.bean.GuideTagGroupData;

public class StoreGuideTagGroupAdapter extends BGARecyclerViewAdapter<GuideTagGroupData> {
    public StoreGuideTagGroupAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_tag_group);
    }

    @Override
    protected void fillData(BGAViewHolderHelper holder, int position, GuideTagGroupData model) {
        holder.setText(R.id.tv_group_name, model.getName());

        // Both branches set both colours, so recycled rows never keep an earlier item's styling: a
        // checked group gets #0089fd text on #ffffff, and any other gets #999999 text on #f5f5f5.
        if (model.isIschecked()){
            holder.setTextColor(R.id.tv_group_name, Color.parseColor("#0089fd"));
            holder.setBackgroundColor(R.id.ll_item, Color.parseColor("#ffffff"));
        }
        else {
            holder.setTextColor(R.id.tv_group_name, Color.parseColor("#999999"));
            holder.setBackgroundColor(R.id.ll_item, Color.parseColor("#f5f5f5"));
        }
    }

}
