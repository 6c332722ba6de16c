package com.cytatix.wodada.bean;

/**
 * A fuel grade of the cashier (youhao); ischeck is local selection state.
 */
public class YouHaoData {
    private String yh_id;
    private String yh_name;
    private boolean ischeck;

    public String getYh_id() {
        return yh_id;
    }

    public String getYh_name() {
        return yh_name;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
