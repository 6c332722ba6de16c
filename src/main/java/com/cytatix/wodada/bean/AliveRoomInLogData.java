package com.cytatix.wodada.bean;

/**
 * An entry of a viewer into a live room (getroommemberloglist).
 */
public class AliveRoomInLogData {
    private String addtime;
    private String id;
    private String nick;

    public String getAddtime() {
        return addtime;
    }

    public String getId() {
        return id;
    }

    public String getNick() {
        return nick;
    }
}
