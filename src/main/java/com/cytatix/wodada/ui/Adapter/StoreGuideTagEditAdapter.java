/*
 * Shows editable guide tag rows in item_tag_edit, each with a name field and a tv_del view whose
 * clicks go to the adapter's item-child click listener.
 */
package com.cytatix.wodada.ui.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.cytatix.wodada.R;
import com.cytatix.wodada.bean.GuideTagData;

public class StoreGuideTagEditAdapter extends BGARecyclerViewAdapter<GuideTagData> {
    public StoreGuideTagEditAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_tag_edit);
    }

    @Override
    protected void fillData(BGAViewHolderHelper holder, int position, GuideTagData model) {
        holder.setText(R.id.et_tagname, model.getVgt_name());

        // Clicks on tv_del are reported through the item-child click listener.
        holder.setItemChildClickListener(R.id.tv_del);

        // Items flagged isdel stay in the data, but their ll_item is hidden with GONE, so they
        // take up no space.
        if (model.isIsdel()) {
            holder.setVisibility(R.id.ll_item, View.GONE);
        } else {
            holder.setVisibility(R.id.ll_item, View.VISIBLE);
        }
    }

}
