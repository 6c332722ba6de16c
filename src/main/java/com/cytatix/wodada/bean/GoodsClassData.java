package com.cytatix.wodada.bean;

/**
 * A goods class of the live shop (getgoodsclass); ischecked is local selection state.
 */
public class GoodsClassData {
    private String gc_id;
    private String gc_name;
    private boolean ischecked;

    public String getGc_id() {
        return gc_id;
    }

    public void setGc_id(String gc_id) {
        this.gc_id = gc_id;
    }

    public String getGc_name() {
        return gc_name;
    }

    public void setGc_name(String gc_name) {
        this.gc_name = gc_name;
    }

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }
}
