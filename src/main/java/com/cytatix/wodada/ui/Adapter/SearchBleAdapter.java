/*
 * Lists Bluetooth devices found by a search in the shared item_bluetooth row layout.
 */
package com.cytatix.wodada.ui.Adapter;

import android.bluetooth.BluetoothDevice;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.cytatix.wodada.R;

public class SearchBleAdapter extends BGARecyclerViewAdapter<BluetoothDevice> {
    public SearchBleAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_bluetooth);

    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, BluetoothDevice model) {
        // Only the device name is set; the other views in this layout keep whatever the layout
        // defines.
        helper.setText(R.id.tv_tag,model.getName());
    }
}
