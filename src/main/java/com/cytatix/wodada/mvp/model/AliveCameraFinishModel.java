/*
 * Builds request maps for a finished live room from the stored wxid, token and room id: one map
 * for the server method getliveroom and one for get.alive.qrcode. The setters must run first,
 * because each map reads the fields when it is called.
 */
package com.cytatix.wodada.mvp.model;

import com.cytatix.wodada.base.BaseConfig;
import com.cytatix.wodada.mvp.contract.AliveCameraFinishContract;

import java.util.HashMap;
import java.util.Map;

/**
 * 直播结束的model
 */
public class AliveCameraFinishModel implements AliveCameraFinishContract.Model {

    /**
     * All three fields start empty, and a value that is never set is still put into the maps as an
     * empty string.
     */
    String roomid = "";
    String wxid = "";
    String token = "";

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getWxid() {
        return wxid;
    }

    public void setWxid(String wxid) {
        this.wxid = wxid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public Map<String, String> getAliveRoomInfoParam() {
        Map<String, String> params = new HashMap<>();
        params.put("wxid", getWxid());
        params.put("token", getToken());
        params.put("mid", BaseConfig.Mid);
        params.put("method", "getliveroom");
        params.put("roomid", getRoomid());
        return params;
    }

    @Override
    public Map<String, String> getShareImgParam() {
        Map<String, String> params = new HashMap<>();
        params.put("wxid", getWxid());
        params.put("token", getToken());
        params.put("mid", BaseConfig.Mid);
        params.put("sid", BaseConfig.Sid);
        params.put("miid", "0");
        params.put("method", "get.alive.qrcode");
        params.put("roomid", getRoomid());
        return params;
    }

}
