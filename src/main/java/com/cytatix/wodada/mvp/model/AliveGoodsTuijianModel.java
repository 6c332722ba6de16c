/*
 * Keeps the room, the chosen goods category, a search key, a page and one goods id, and builds
 * request maps from them for getgoodsclass, getgoodslist, setlivegoods, deletelivegoods and
 * getlivegoodslist. Each map is built new from the field values at call time, together with the
 * wxid, the token and BaseConfig.Mid. The goods list and the room goods list share the page and
 * key fields, so a caller that moves between them must reset both.
 */
package com.cytatix.wodada.mvp.model;

import com.cytatix.wodada.base.BaseConfig;
import com.cytatix.wodada.mvp.contract.AliveGoodsTuijianContract;

import java.util.HashMap;
import java.util.Map;

/**
 * 主播推荐商品的model
 */
public class AliveGoodsTuijianModel implements AliveGoodsTuijianContract.Model {
    /**
     * Defaults to "0" and goes out as category in the goods list map.
     */
    String classid = "0";
    String roomid = "";
    String wxid = "";
    String token = "";
    /**
     * Search text that both list maps send as key; it is empty by default.
     */
    String key = "";
    /**
     * Goods id that the setlivegoods and deletelivegoods maps send; an empty value goes out
     * unchanged.
     */
    String giid = "";

    public String getGiid() {
        return giid;
    }

    public void setGiid(String giid) {
        this.giid = giid;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Starts at 1 and becomes text on each request, so page 3 goes out as "3"; only setPage
     * changes it.
     */
    int page = 1;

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

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    @Override
    public Map<String, String> getGoodsClassListParam() {
        Map<String, String> params = new HashMap<>();
        params.put("wxid", getWxid());
        params.put("token", getToken());
        params.put("mid", BaseConfig.Mid);
        params.put("method", "getgoodsclass");
        params.put("roomid", getRoomid());
        // The parent class id in the class list request is always the literal "0".
        params.put("gc_fid", "0");
        return params;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public Map<String, String> getGoodsListParam() {
        Map<String, String> params = new HashMap<>();
        params.put("wxid", getWxid());
        params.put("token", getToken());
        params.put("mid", BaseConfig.Mid);
        params.put("method", "getgoodslist");
        params.put("roomid", getRoomid());
        params.put("category", getClassid());
        params.put("page", String.valueOf(getPage()));
        // Asks for 30 goods per page here, while the room goods list asks for 200.
        params.put("row", "30");
        params.put("key", getKey());

        return params;
    }

    @Override
    public Map<String, String> getSetGoodsTjParam() {
        Map<String, String> params = new HashMap<>();
        params.put("wxid", getWxid());
        params.put("token", getToken());
        params.put("mid", BaseConfig.Mid);
        params.put("method", "setlivegoods");
        // The flag biaoji is always "1"; the delete map carries no such flag.
        params.put("biaoji", "1");
        params.put("roomid", getRoomid());
        params.put("giid", getGiid());
        return params;
    }

    @Override
    public Map<String, String> getDelGoodsTjParam() {
        Map<String, String> params = new HashMap<>();
        params.put("wxid", getWxid());
        params.put("token", getToken());
        params.put("mid", BaseConfig.Mid);
        params.put("method", "deletelivegoods");
        params.put("roomid", getRoomid());
        params.put("giid", getGiid());
        return params;
    }

    @Override
    public Map<String, String> getMyTjGoodsListParam() {
        Map<String, String> params = new HashMap<>();
        params.put("wxid", getWxid());
        params.put("token", getToken());
        params.put("mid", BaseConfig.Mid);
        params.put("method", "getlivegoodslist");
        params.put("roomid", getRoomid());
        params.put("page", String.valueOf(getPage()));
        // With 200 rows per page, a room list of up to 200 goods fits on page 1.
        params.put("row", "200");
        params.put("key", getKey());
        return params;
    }
}
