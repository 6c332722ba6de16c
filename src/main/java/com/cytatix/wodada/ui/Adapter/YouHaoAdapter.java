/*
 * Shows each YouHaoData name in item_youhao_item, with an ll_bar marker on checked items and
 * ll_youhao as the click target.
 */
package com.cytatix.wodada.ui.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.cytatix.wodada.R;
import com.cytatix.wodada.bean.YouHaoData;

public class YouHaoAdapter extends BGARecyclerViewAdapter<YouHaoData> {
    public YouHaoAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_youhao_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper holder, int position, YouHaoData model) {
        holder.setText(R.id.tv_name, model.getYh_name());
        // INVISIBLE hides the bar but keeps its space, unlike GONE, so a row keeps the same layout
        // whether it is checked or not.
        if (model.isIscheck()) {
            holder.setVisibility(R.id.ll_bar, View.VISIBLE);
        }
        else {
            holder.setVisibility(R.id.ll_bar, View.INVISIBLE);
        }
        // Clicks on ll_youhao are reported through the item-child click listener.
        holder.setItemChildClickListener(R.id.ll_youhao);
    }

}
