package com.cytatix.wodada.bean;

/**
 * The audience count of a live room (getroommemberlist).
 */
public class AliveRoomMemberData {
    private String onlineusercount;
    private String nick;
    private String avatar;

    public String getOnlineusercount() {
        return onlineusercount;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }
}
