/*
 * Lists staff in item_staff_list with name, phone, and auth and edit buttons, whose visibility
 * depends on which staff member the row shows and on the permission map read from MainActivity.
 */
package com.cytatix.wodada.ui.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.cytatix.wodada.MainActivity;
import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseConfig;
import com.cytatix.wodada.bean.GuideData;

import java.util.Map;

public class StoreStaffListAdapter extends BGARecyclerViewAdapter<GuideData> {
    public StoreStaffListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_staff_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper holder, int position, GuideData model) {
        holder.setText(R.id.tv_name, model.getVs_user());
        holder.setText(R.id.tv_phone, (model.getMi_phone()));

        holder.setItemChildClickListener(R.id.btn_auth);
        holder.setItemChildClickListener(R.id.btn_edit);

        // Both buttons are hidden on the row whose vs_id equals BaseConfig.getSid() and on any row
        // whose isshopmanage is "1".
        if (BaseConfig.getSid().equals(model.getVs_id()) || model.getIsshopmanage().equals("1")) {
            holder.setVisibility(R.id.btn_auth, View.GONE);
            holder.setVisibility(R.id.btn_edit, View.GONE);
        }
        else {
            // The map is read from the static MainActivity.mainActivity, so that instance must be
            // set before these rows bind.
            Map<String, String> MenuAuthMap = MainActivity.mainActivity.getMenuAuthMap();
            // The auth button shows only when the map holds "staffmanageauth" with the value "1",
            // and a missing key or any other value hides it.
            if (MenuAuthMap.containsKey("staffmanageauth") && MenuAuthMap.get("staffmanageauth").equals("1")) {
                holder.setVisibility(R.id.btn_auth, View.VISIBLE);
            }
            else {
                holder.setVisibility(R.id.btn_auth, View.GONE);
            }
            // The edit button stays visible on every other row, whatever that permission says.
            holder.setVisibility(R.id.btn_edit, View.VISIBLE);
        }
    }

}
