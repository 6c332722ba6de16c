/*
 * Holds the state of a live room and builds one request map for each server method it calls. These
 * are applyroom, getlivingroom, updatelivestate, getliveroommanagelist, getmemberinfo,
 * setliveroommanage, getliveroompushlist, getliveroomclass, updateroomset and get.alive.qrcode.
 * Setters fill the fields before a map getter is called, and each getter builds a new HashMap from
 * the current values, so a later setter call does not change a map that was already returned.
 * Every map carries BaseConfig.Mid and the alive token under the key token. All maps but the
 * updatelivestate one also carry the store id from getSid.
 */
package com.cytatix.wodada.mvp.model;

import com.cytatix.wodada.base.BaseConfig;
import com.cytatix.wodada.mvp.contract.CreateOpenLiveContract;

import java.util.HashMap;
import java.util.Map;

public class CreateOpenLiveModel implements CreateOpenLiveContract.Model {
    /**
     * Every string field starts empty or with a fixed default, so a value never set still goes
     * out, as "" or the default, instead of being left out.
     */
    String miid = "";
    String guid = "";
    String wxid = "";
    String name = "";
    String picture = "";
    /**
     * Sent under the key token in all ten maps; no field in this class is named token.
     */
    String alivetoken = "";
    String roomid = "";
    String phone = "";

    /**
     * The play_ fields, logo, task_push_id, class_id, valid_code and videosrc are read only by
     * updateRoomSetParam.
     */
    String play_ispay = "";
    String play_paymoney = "";
    String play_back_paymoney = "";
    String play_free_timer = "";
    String logo = "";
    String task_push_id = "";
    String class_id = "";
    String valid_code = "";
    String videosrc = "";

    /**
     * Copied from BaseConfig.Sid when the model is built. A later change to BaseConfig.Sid reaches
     * getSid only through its fallback, when this value is "" or "0".
     */
    String sid = BaseConfig.Sid;

    public String getFangxiang() {
        return fangxiang;
    }

    public void setFangxiang(String fangxiang) {
        this.fangxiang = fangxiang;
    }

    /**
     * Defaults to "su" and is read only by updateRoomSetParam.
     */
    String fangxiang = "su";

    public String getSid() {
        // fall back to the configured store id when none is set
        if (sid.equals("") || sid.equals("0")) {
            return BaseConfig.Sid;
        }
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }


    public String getPlay_ispay() {
        return play_ispay;
    }

    public void setPlay_ispay(String play_ispay) {
        this.play_ispay = play_ispay;
    }

    public String getPlay_paymoney() {
        return play_paymoney;
    }

    public void setPlay_paymoney(String play_paymoney) {
        this.play_paymoney = play_paymoney;
    }

    public String getPlay_back_paymoney() {
        return play_back_paymoney;
    }

    public void setPlay_back_paymoney(String play_back_paymoney) {
        this.play_back_paymoney = play_back_paymoney;
    }

    public String getPlay_free_timer() {
        return play_free_timer;
    }

    public void setPlay_free_timer(String play_free_timer) {
        this.play_free_timer = play_free_timer;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTask_push_id() {
        return task_push_id;
    }

    public void setTask_push_id(String task_push_id) {
        this.task_push_id = task_push_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getValid_code() {
        return valid_code;
    }

    public void setValid_code(String valid_code) {
        this.valid_code = valid_code;
    }

    public String getVideosrc() {
        return videosrc;
    }

    public void setVideosrc(String videosrc) {
        this.videosrc = videosrc;
    }

    /**
     * Read only by setLiveManagerPara; the share map sends a fixed miid of "0" instead.
     */
    public String getMiid() {
        return miid;
    }

    public void setMiid(String miid) {
        this.miid = miid;
    }

    /**
     * Read only by getMemberInfoPara, which sends it as phone.
     */
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getAlivetoken() {
        return alivetoken;
    }

    public void setAlivetoken(String alivetoken) {
        this.alivetoken = alivetoken;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getWxid() {
        return wxid;
    }

    public void setWxid(String wxid) {
        this.wxid = wxid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    @Override
    public Map<String, String> getSubmitOpenLivePara() {
        Map<String, String> param = new HashMap<>();
        param.put("name", getName());
        param.put("guid", getGuid());
        param.put("picture", getPicture());
        param.put("mid", BaseConfig.Mid);
        param.put("sid", getSid());
        param.put("wxid", getWxid());
        param.put("method", "applyroom");
        // Only this map sends version, always "1"; getGetOpenLiveInfoPara otherwise sends the same
        // fields under a different method.
        param.put("version", "1");
        param.put("token", getAlivetoken());
        return param;
    }

    @Override
    public Map<String, String> getGetOpenLiveInfoPara() {
        Map<String, String> param = new HashMap<>();
        param.put("name", getName());
        param.put("guid", getGuid());
        param.put("picture", getPicture());
        param.put("mid", BaseConfig.Mid);
        param.put("sid", getSid());
        param.put("wxid", getWxid());
        param.put("method", "getlivingroom");
        param.put("token", getAlivetoken());
        return param;
    }

    @Override
    public Map<String, String> getUpdateRoomStateParam() {
        Map<String, String> params = new HashMap<>();
        params.put("wxid", getWxid());
        params.put("token", getAlivetoken());
        params.put("mid", BaseConfig.Mid);
        params.put("method", "updatelivestate");
        params.put("roomid", getRoomid());
        // Always sends type end and carries no sid, unlike the other maps here.
        params.put("type", "end");

        return params;
    }

    @Override
    public Map<String, String> getLiveSheZhiGuanLiParam() {
        Map<String, String> params = new HashMap<>();
        params.put("method", "getliveroommanagelist");
        params.put("mid", BaseConfig.Mid);
        params.put("sid", getSid());
        params.put("roomid", getRoomid());
        params.put("wxid", getWxid());
        params.put("token", getAlivetoken());
        return params;
    }

    @Override
    public Map<String, String> getMemberInfoPara() {
        Map<String, String> params = new HashMap<>();
        params.put("method", "getmemberinfo");
        params.put("token", getAlivetoken());
        params.put("wxid", getWxid());
        params.put("mid", BaseConfig.Mid);
        params.put("sid", getSid());
        params.put("phone", getPhone());
        params.put("roomid", getRoomid());
        return params;
    }

    @Override
    public Map<String, String> setLiveManagerPara() {
        Map<String, String> params = new HashMap<>();
        params.put("method", "setliveroommanage");
        params.put("token", getAlivetoken());
        params.put("wxid", getWxid());
        params.put("mid", BaseConfig.Mid);
        params.put("sid", getSid());
        // The miid field picks the member that setliveroommanage acts on; it stays empty unless
        // setMiid was called.
        params.put("miid", getMiid());
        params.put("roomid", getRoomid());

        return params;
    }

    @Override
    public Map<String, String> getTuiSongPara() {
        Map<String, String> params = new HashMap<>();
        params.put("method", "getliveroompushlist");
        params.put("token", getAlivetoken());
        params.put("wxid", getWxid());
        params.put("mid", BaseConfig.Mid);
        params.put("sid", getSid());
        params.put("roomid", getRoomid());
        return params;
    }

    @Override
    public Map<String, String> getLeiBiePara() {
        Map<String, String> params = new HashMap<>();
        params.put("method", "getliveroomclass");
        params.put("token", getAlivetoken());
        params.put("wxid", getWxid());
        params.put("mid", BaseConfig.Mid);
        params.put("sid", getSid());
        params.put("roomid", getRoomid());
        return params;
    }

    @Override
    public Map<String, String> updateRoomSetParam() {
        Map<String, String> params = new HashMap<>();
        params.put("method", "updateroomset");
        params.put("mid", BaseConfig.Mid);
        params.put("sid", getSid());
        params.put("wxid", getWxid());
        params.put("token", getAlivetoken());
        params.put("roomid", getRoomid());

        // Here name goes out as title and picture as img, whereas the applyroom and getlivingroom
        // maps send them as name and picture.
        params.put("title", getName());
        params.put("img", getPicture());
        params.put("play_ispay", getPlay_ispay());
        params.put("play_paymoney", getPlay_paymoney());
        params.put("play_back_paymoney", getPlay_back_paymoney());
        params.put("play_free_timer", getPlay_free_timer());
        params.put("logo", getLogo());
        params.put("task_push_id", getTask_push_id());
        params.put("class_id", getClass_id());
        params.put("valid_code", getValid_code());
        params.put("videosrc", getVideosrc());
        params.put("fangxiang", getFangxiang());
        return params;
    }

    @Override
    public Map<String, String> getShareImgParam() {
        Map<String, String> params = new HashMap<>();
        params.put("method", "get.alive.qrcode");
        params.put("wxid", getWxid());
        params.put("token", getAlivetoken());
        params.put("mid", BaseConfig.Mid);
        params.put("sid", getSid());
        // Always sends miid "0", whatever setMiid stored, like the share map in
        // AliveCameraFinishModel.
        params.put("miid", "0");
        params.put("roomid", getRoomid());
        return params;
    }
}
