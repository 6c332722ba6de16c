/*
 * Maps one rule from the bare list that APIFunction.getRuleActivityList emits. The three scr_
 * Strings are read-only, while ischeck is the one field with a setter and stays false until
 * setIscheck is called.
 */
package com.cytatix.wodada.bean;

/**
 * A stored-value card recharge rule (rule); ischeck is local selection state.
 */
public class StoredCardData {
    private String scr_explain;
    private String scr_id;
    private String scr_name;
    private boolean ischeck;

    public String getScr_explain() {
        return scr_explain;
    }

    public String getScr_id() {
        return scr_id;
    }

    public String getScr_name() {
        return scr_name;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
