/*
 * Keeps a room id, wxid and token, page counters, last-seen ids and begin times, and turns them
 * into request parameter maps for the room's server methods. A caller sets the fields, then calls
 * one of the parameter methods, and each call builds a new HashMap from the fields at that moment.
 * Every map carries wxid, token, BaseConfig.Mid and BaseConfig.Sid, with no fallback when the sid
 * is empty. Paging and last-id ints are turned into strings with String.valueOf.
 */
package com.cytatix.wodada.mvp.model;

import com.cytatix.wodada.base.BaseConfig;
import com.cytatix.wodada.mvp.contract.LiveCameraContract;

import java.util.HashMap;
import java.util.Map;

public class LiveCameraModel implements LiveCameraContract.Model{
    String roomid = "";
    String wxid = "";
    String token = "";
    /**
     * Page counters start at 1 and are sent as decimal strings; for example, memberpage 3 goes out
     * as page "3".
     */
    int memberpage = 1,commentpage = 1,inlogpage = 1;
    String begintime = "";
    /**
     * The last-id fields start at 0, so a comment or in-log request made before any setter call
     * sends lastcommentid or lastlogid "0".
     */
    int RoomLastInLogId = 0;
    /**
     * Defaults to "start" and is sent as type by getUpdateRoomStateParam, so it must be set before
     * any call that should send another value.
     */
    String updatestatetype = "start";
    String inlogbegintime = "";
    String lrv_id = "";
    int RoomLastCommentId = 0;

    public String getLrv_id() {
        return lrv_id;
    }

    public void setLrv_id(String lrv_id) {
        this.lrv_id = lrv_id;
    }

    public String getUpdatestatetype() {
        return updatestatetype;
    }

    public void setUpdatestatetype(String updatestatetype) {
        this.updatestatetype = updatestatetype;
    }

    public int getRoomLastCommentId() {
        return RoomLastCommentId;
    }

    public void setRoomLastCommentId(int roomLastCommentId) {
        RoomLastCommentId = roomLastCommentId;
    }

    public int getRoomLastInLogId() {
        return RoomLastInLogId;
    }

    public void setRoomLastInLogId(int roomLastInLogId) {
        RoomLastInLogId = roomLastInLogId;
    }

    public String getInlogbegintime() {
        return inlogbegintime;
    }

    public void setInlogbegintime(String inlogbegintime) {
        this.inlogbegintime = inlogbegintime;
    }

    public int getInlogpage() {
        return inlogpage;
    }

    public void setInlogpage(int inlogpage) {
        this.inlogpage = inlogpage;
    }

    public String getBegintime() {
        return begintime;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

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

    public int getMemberpage() {
        return memberpage;
    }

    public void setMemberpage(int memberpage) {
        this.memberpage = memberpage;
    }

    public int getCommentpage() {
        return commentpage;
    }

    public void setCommentpage(int commentpage) {
        this.commentpage = commentpage;
    }

    @Override
    public Map<String, String> getRoomCommentListParam() {
        Map<String, String> params = new HashMap<>();
        params.put("wxid", getWxid());
        params.put("token", getToken());
        params.put("mid", BaseConfig.Mid);
        params.put("method", "getroomcommentlist");
        params.put("roomid", getRoomid());
        params.put("version", "1");
        params.put("row", "50");
        params.put("begintime", getBegintime());
        params.put("sid", BaseConfig.Sid);
        params.put("lastcommentid", String.valueOf(getRoomLastCommentId()));
        return params;
    }

    @Override
    public Map<String, String> getRoomMemberListParam() {
        Map<String, String> params = new HashMap<>();
        params.put("wxid", getWxid());
        params.put("token", getToken());
        params.put("mid", BaseConfig.Mid);
        params.put("method", "getroommemberlist");
        params.put("roomid", getRoomid());
        params.put("page", String.valueOf(getMemberpage()));
        params.put("sid", BaseConfig.Sid);
        params.put("row", "50");
        params.put("totalcount","1");
        return params;
    }

    @Override
    public Map<String, String> getRoomMemberInLogParam() {
        Map<String, String> params = new HashMap<>();
        params.put("wxid", getWxid());
        params.put("token", getToken());
        params.put("mid", BaseConfig.Mid);
        params.put("method", "getroommemberloglist");
        params.put("page", String.valueOf(getInlogpage()));
        params.put("roomid", getRoomid());
        params.put("row", "50");
        params.put("begintime", getInlogbegintime());
        params.put("sid", BaseConfig.Sid);
        params.put("lastlogid", String.valueOf(getRoomLastInLogId()));
        return params;
    }

    @Override
    public Map<String, String> getUpdateRoomStateParam() {
        Map<String, String> params = new HashMap<>();
        params.put("wxid", getWxid());
        params.put("token", getToken());
        params.put("mid", BaseConfig.Mid);
        params.put("method", "updatelivestate");
        params.put("roomid", getRoomid());
        params.put("type", getUpdatestatetype());
        params.put("sid", BaseConfig.Sid);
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
        params.put("row", "200");
        params.put("sid", BaseConfig.Sid);
        return params;
    }

    @Override
    public Map<String, String> getAliveRoomInfoParam() {
        Map<String, String> params = new HashMap<>();
        params.put("wxid", getWxid());
        params.put("token", getToken());
        params.put("mid", BaseConfig.Mid);
        params.put("method", "getliveroom");
        params.put("roomid", getRoomid());
        params.put("sid", BaseConfig.Sid);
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

    @Override
    public Map<String, String> updatePushStatePara() {
        Map<String, String> params = new HashMap<>();
        params.put("wxid", getWxid());
        params.put("token", getToken());
        params.put("mid", BaseConfig.Mid);
        params.put("sid", BaseConfig.Sid);
        params.put("miid", "0");
        params.put("method", "updatelivevideoispush");
        params.put("liro_id", getRoomid());
        params.put("lrv_id", getLrv_id());
        return params;
    }

    @Override
    public Map<String, String> CloseAliveChangeJiweiPara() {
        Map<String, String> params = new HashMap<>();
        params.put("wxid", getWxid());
        params.put("token", getToken());
        params.put("mid", BaseConfig.Mid);
        params.put("sid", BaseConfig.Sid);
        params.put("miid", "0");
        params.put("method", "closealivechangejiwei");
        params.put("roomid", getRoomid());
        return params;
    }
}
