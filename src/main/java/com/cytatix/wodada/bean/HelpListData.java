package com.cytatix.wodada.bean;

/**
 * A notice of the home tab (load.app.notice).
 */
public class HelpListData {
    private String hl_id;
    private String hl_title;

    public String getHl_id() {
        return hl_id;
    }

    public String getHl_title() {
        return hl_title;
    }
}
