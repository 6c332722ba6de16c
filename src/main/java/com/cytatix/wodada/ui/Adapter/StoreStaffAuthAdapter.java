/*
 * Shows one item_staff_menu_auth row per MenuAuthData with the menu name, an optional tip, and a
 * SwitchView that follows the msma_state flag.
 */
package com.cytatix.wodada.ui.Adapter;

import android.support.v7.widget.RecyclerView;

import ch.ielse.view.SwitchView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.cytatix.wodada.R;
import com.cytatix.wodada.bean.MenuAuthData;

public class StoreStaffAuthAdapter extends BGARecyclerViewAdapter<MenuAuthData> {
    public StoreStaffAuthAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_staff_menu_auth);
    }

    @Override
    protected void fillData(BGAViewHolderHelper holder, int position, MenuAuthData model) {

        holder.setText(R.id.tv_menu_title, model.getMsm_name());

        // An empty tip shows nothing, and otherwise "abc" is shown as " (abc)".
        String tip = model.getMsm_tip().equals("") ? "" : " (" + model.getMsm_tip() + ")";
        holder.setText(R.id.tv_menu_tip, tip);

        // Only the exact string "1" opens the switch, and any other value, such as "0", closes it,
        // so recycled rows stay accurate.
        if (model.getMsma_state().equals("1")) {
            ((SwitchView)holder.getView(R.id.switchView)).setOpened(true);
        }
        else {
            ((SwitchView)holder.getView(R.id.switchView)).setOpened(false);
        }

        // Taps on the switch are reported through the adapter's item-child click listener.
        holder.setItemChildClickListener(R.id.switchView);

    }

}
