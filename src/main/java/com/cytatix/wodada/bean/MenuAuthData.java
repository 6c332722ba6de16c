/*
 * Holds one menu permission as received, with string fields filled from the keys of the same
 * names. Only the state can be changed locally.
 */
package com.cytatix.wodada.bean;

/**
 * A menu permission of the logged-in staff member (get.staff.menu.auth); msma_state is "1" when
 * granted.
 */
public class MenuAuthData {
    private String msm_code;
    private String msm_id;
    private String msm_name;
    private String msm_tip;
    private String msma_state;
    private String webviewDomain;

    public String getMsm_code() {
        return msm_code;
    }

    public String getMsm_id() {
        return msm_id;
    }

    public String getMsm_name() {
        return msm_name;
    }

    public String getMsm_tip() {
        return msm_tip;
    }

    public String getMsma_state() {
        return msma_state;
    }

    /**
     * It accepts any string, so code checking for "1" must treat null and other values as not
     * granted.
     */
    public void setMsma_state(String msma_state) {
        this.msma_state = msma_state;
    }

    public String getWebviewDomain() {
        return webviewDomain;
    }
}
