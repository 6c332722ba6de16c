/*
 * Lists stored-card rules in item_stored_card_rule with a name, a check image chosen from the
 * ischeck flag, and an iv_info view that can be tapped.
 */
package com.cytatix.wodada.ui.Adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.cytatix.wodada.R;
import com.cytatix.wodada.bean.StoredCardData;

public class StoredCardAdapter extends BGARecyclerViewAdapter<StoredCardData> {
    public StoredCardAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_stored_card_rule);
    }

    @Override
    protected void fillData(BGAViewHolderHelper holder, int position, StoredCardData model) {
        holder.setText(R.id.tv_name, model.getScr_name());
        // The image is set in both states, so a recycled row shows its own item's check.
        if (model.isIscheck()) {
            holder.getImageView(R.id.iv_checked).setImageResource(R.drawable.ssdk_oks_classic_check_checked);
        }
        else {
            holder.getImageView(R.id.iv_checked).setImageResource(R.drawable.ssdk_oks_classic_check_default);
        }

        // Taps on iv_info go to the item-child click listener.
        holder.setItemChildClickListener(R.id.iv_info);
    }

}
