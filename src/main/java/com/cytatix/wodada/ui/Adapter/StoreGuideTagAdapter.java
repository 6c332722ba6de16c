/*
 * Lists guide tags in item_tag_name_list with each tag's name and its signed score.
 */
package com.cytatix.wodada.ui.Adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.cytatix.wodada.R;
import com.cytatix.wodada.bean.GuideTagData;

public class StoreGuideTagAdapter extends BGARecyclerViewAdapter<GuideTagData> {
    public StoreGuideTagAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_tag_name_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper holder, int position, GuideTagData model) {
        // A vgt_mid of "0" appends "(系统默认)" to the name.
        holder.setText(R.id.tv_tag_name,  model.getVgt_name()+ (model.getVgt_mid().equals("0") ? "(系统默认)" : "" ));
        // A score that already contains "-" is shown as it is, and any other score gets a "+"
        // prefix, so "5" becomes "+5" and "-3" stays "-3".
        holder.setText(R.id.tv_tag_member_count, model.getVgt_score().indexOf("-") > -1 ? model.getVgt_score() : "+" + model.getVgt_score());
    }

}
