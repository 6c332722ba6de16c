/*
 * Builds the get.shop.tag.data request map with platform android, plus BaseConfig.Mid and
 * BaseConfig.Sid read at each call. It keeps no state, so every call returns a new, independent
 * map.
 */
package com.cytatix.wodada.mvp.model;

import com.cytatix.wodada.base.BaseConfig;
import com.cytatix.wodada.mvp.contract.MemberTagFilterContract;

import java.util.HashMap;
import java.util.Map;

public class MemberTagFilterModel implements MemberTagFilterContract.Model{
    @Override
    public Map<String, String> getTagsParam() {
        HashMap<String, String> param = new HashMap<>();
        param.put("method", "get.shop.tag.data");
        param.put("platform", "android");
        param.put("mid", BaseConfig.Mid);
        param.put("sid", BaseConfig.Sid);
        return param;
    }
}
