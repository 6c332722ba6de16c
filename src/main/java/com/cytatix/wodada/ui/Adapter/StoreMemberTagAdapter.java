/*
 * Lists member tags in item_tag_name_list, the same layout StoreGuideTagAdapter uses, showing the
 * name and putting mta_people in the count view.
 */
package com.cytatix.wodada.ui.Adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.cytatix.wodada.R;
import com.cytatix.wodada.bean.TagData;

public class StoreMemberTagAdapter extends BGARecyclerViewAdapter<TagData> {
    public StoreMemberTagAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_tag_name_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper holder, int position, TagData model) {
        holder.setText(R.id.tv_tag_name,  model.getMta_name());
        // mta_people is shown unchanged, with no sign or default added.
        holder.setText(R.id.tv_tag_member_count, model.getMta_people());
    }

}
