package com.cytatix.wodada.bean;

/**
 * A push task for a live room (getliveroompushlist).
 */
public class TuiSongData {
    private String mnt_id;
    private String mnt_name;

    public String getMnt_id() {
        return mnt_id;
    }

    public String getMnt_name() {
        return mnt_name;
    }
}
