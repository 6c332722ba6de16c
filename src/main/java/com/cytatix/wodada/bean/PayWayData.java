/*
 * Carries one payment way from the bare list that APIFunction.getPayWayList emits; its four ids
 * and names are read-only Strings filled from the response.
 */
package com.cytatix.wodada.bean;

/**
 * A payment way of the store (payway).
 */
public class PayWayData {
    private String pt_app_type;
    private String pt_id;
    private String pw_id;
    private String pw_name;

    public String getPt_app_type() {
        return pt_app_type;
    }

    public String getPt_id() {
        return pt_id;
    }

    public String getPw_id() {
        return pw_id;
    }

    public String getPw_name() {
        return pw_name;
    }
}
