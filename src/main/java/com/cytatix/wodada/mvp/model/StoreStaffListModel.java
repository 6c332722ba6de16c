/*
 * Builds the request map for listing store staff, using the method guide and BaseConfig's Mid and
 * Sid. It keeps no state, and unlike its sibling models it sends no platform key.
 */
package com.cytatix.wodada.mvp.model;

import com.cytatix.wodada.base.BaseConfig;
import com.cytatix.wodada.mvp.contract.StoreStaffListContract;

import java.util.HashMap;
import java.util.Map;

public  class StoreStaffListModel implements StoreStaffListContract.Model {


    @Override
    public Map<String, String> getStaffListParam() {
        Map<String, String> params = new HashMap<>();
        params.put("method", "guide");
        params.put("mid",BaseConfig.Mid);
        params.put("sid", BaseConfig.Sid);
        return params;
    }
}
