/*
 * Shows editable member tag rows in item_tag_edit, filling the name field from mta_name and
 * reporting clicks on tv_del through the item-child click listener.
 */
package com.cytatix.wodada.ui.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.cytatix.wodada.R;
import com.cytatix.wodada.bean.TagData;

public class StoreTagEditAdapter extends BGARecyclerViewAdapter<TagData> {
    public StoreTagEditAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_tag_edit);
    }

    @Override
    protected void fillData(BGAViewHolderHelper holder, int position, TagData model) {
        holder.setText(R.id.et_tagname, model.getMta_name());

        holder.setItemChildClickListener(R.id.tv_del);

        // Tags flagged isdel are hidden with GONE rather than removed, so positions in the data
        // list stay unchanged.
        if (model.isIsdel()) {
            holder.setVisibility(R.id.ll_item, View.GONE);
        } else {
            holder.setVisibility(R.id.ll_item, View.VISIBLE);
        }
    }

}
