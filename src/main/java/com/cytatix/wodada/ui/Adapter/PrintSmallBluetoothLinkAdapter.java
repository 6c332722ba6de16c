/*
 * Lists Bluetooth devices for printing, marks bonded devices as paired, and marks the one whose
 * address equals mConnectedDeviceAddress with a check mark and a connected label. The constructor
 * seeds that address from PrintUtil's saved default device. setConnectedDeviceAddress replaces it,
 * and rows show the change when they are next bound.
 */
package com.cytatix.wodada.ui.Adapter;

import android.bluetooth.BluetoothDevice;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.cytatix.wodada.R;
import com.cytatix.wodada.print.PrintUtil;

public class PrintSmallBluetoothLinkAdapter extends BGARecyclerViewAdapter<BluetoothDevice> {
    /**
     * The address each bonded device is compared with; it starts as PrintUtil's saved default.
     */
    String mConnectedDeviceAddress;
    /**
     * Flipped to true the first time a bonded row's address matches the connected address.
     */
    public boolean islinkbluetooth=false;
    public PrintSmallBluetoothLinkAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_bluetooth);
        mConnectedDeviceAddress = PrintUtil.getDefaultBluethoothDeviceAddress(mContext);

    }
    public void setConnectedDeviceAddress(String macAddress){
        mConnectedDeviceAddress=macAddress;
    }
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, BluetoothDevice model) {
        helper.setText(R.id.tv_tag,model.getName());
        String dAddress;
        // A null or empty address both become the unknown-address placeholder, so dAddress is
        // never null when equals runs below.
        if(model.getAddress()==null){
            dAddress="未知地址";
        }else {
            dAddress=  model.getAddress();
        }
        if (TextUtils.isEmpty(dAddress)){
            dAddress =  "未知地址";
        }
        // Rows are recycled: the check mark and the state are set anew for each device.
        helper.setImageResource(R.id.img_check,0);
        // Only bonded devices show the state label, which reads connected for the matching address
        // and paired for any other; unbonded devices hide it.
        if(model.getBondState()==BluetoothDevice.BOND_BONDED){
            helper.setVisibility(R.id.tv_state, View.VISIBLE);
            if(dAddress.equals(mConnectedDeviceAddress)){
                islinkbluetooth=true;
                helper.setImageResource(R.id.img_check,R.mipmap.icon_checked);
                helper.setText(R.id.tv_state,"已连接");
            }else {
                helper.setText(R.id.tv_state,"已配对");
            }
        }else {
            helper.setVisibility(R.id.tv_state, View.GONE);
        }

    }


}
