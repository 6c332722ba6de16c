package com.cytatix.wodada.bt;

import android.content.Intent;

/**
 * Bluetooth broadcasts handed on by a screen's receiver (see BtUtil.registerBluetoothReceiver).
 */
public interface BtInterface {

    /**
     * 开始搜索周边设备
     */
    void btStartDiscovery(Intent intent);

    /**
     * 周边设备搜索完毕
     */
    void btFinishDiscovery(Intent intent);

    /**
     * 蓝牙状态改变
     */
    void btStatusChanged(Intent intent);

    /**
     * 发现设备
     */
    void btFoundDevice(Intent intent);

    /**
     * 蓝牙绑定状态改变
     */
    void btBondStatusChange(Intent intent);

    /**
     * 蓝牙配对邀请
     */
    void btPairingRequest(Intent intent);
}
