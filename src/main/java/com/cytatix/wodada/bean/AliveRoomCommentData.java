/*
 * Read-only comment entry whose four string fields take the answer keys of the same names; an
 * absent key leaves its field null.
 */
package com.cytatix.wodada.bean;

/**
 * A comment posted in a live room (getroomcommentlist).
 */
public class AliveRoomCommentData {
    private String addtime;
    private String id;
    private String nick;
    private String content;

    public String getAddtime() {
        return addtime;
    }

    public String getId() {
        return id;
    }

    public String getNick() {
        return nick;
    }

    public String getContent() {
        return content;
    }
}
