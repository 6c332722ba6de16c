package com.cytatix.wodada.bean;

/**
 * A fuel nozzle of the cashier (youhao); ischecked is local selection state.
 */
public class YouQiangData {
    private String yh_id;
    private String yq_id;
    private String yq_name;
    private boolean ischecked;

    public String getYh_id() {
        return yh_id;
    }

    public String getYq_id() {
        return yq_id;
    }

    public String getYq_name() {
        return yq_name;
    }

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }
}
