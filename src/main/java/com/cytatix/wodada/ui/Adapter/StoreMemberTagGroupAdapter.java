/*
 * Renders member tag groups in item_tag_group and marks the checked group by colour in the same
 * way StoreGuideTagGroupAdapter does.
 */
package com.cytatix.wodada.ui.Adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.cytatix.wodada.R;
import com.cytatix.wodada.bean.TagGroupData;

public class StoreMemberTagGroupAdapter extends BGARecyclerViewAdapter<TagGroupData> {
    public StoreMemberTagGroupAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_tag_group);
    }

    @Override
    protected void fillData(BGAViewHolderHelper holder, int position, TagGroupData model) {
        // An mtg_mid of "0" adds "(系统)" after the group name, and equals is called on getMtg_mid,
        // so it must not return null.
        holder.setText(R.id.tv_group_name, model.getMtg_name() + (model.getMtg_mid().equals("0") ? "(系统)" : ""));

        // Checked rows get #0089fd text on #ffffff, and others get #999999 on #f5f5f5, with both
        // set on every bind.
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
