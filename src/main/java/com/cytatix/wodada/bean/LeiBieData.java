/*
 * Holds a class id and name pair filled from the keys of the same names.
 */
package com.cytatix.wodada.bean;

/**
 * A live room class (getliveroomclass).
 */
public class LeiBieData {
    private String lrc_id;
    private String lrc_name;

    public String getLrc_id() {
        return lrc_id;
    }

    public String getLrc_name() {
        return lrc_name;
    }
}
