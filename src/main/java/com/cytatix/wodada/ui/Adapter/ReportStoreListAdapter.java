/*
 * Binds each store as a row showing its name, with a checkbox set from the model's checked flag on
 * every bind, so a recycled row shows this store's flag.
 */
package com.cytatix.wodada.ui.Adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.cytatix.wodada.R;
import com.cytatix.wodada.bean.StoreListData;

public class ReportStoreListAdapter extends BGARecyclerViewAdapter<StoreListData> {

    public ReportStoreListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_store_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, final int position, StoreListData model) {
        helper.setText(R.id.tv_storename,model.getStore_Name());
        helper.setChecked(R.id.cb_check,model.isIschecked());
        if( model.isIschecked() ){

        }
    }

}
