/*
 * Holds one activity entry exactly as the backend answer gives it: each field is filled from the
 * JSON key of the same name, and the getters only hand the values back, since nothing here sets
 * them.
 */
package com.cytatix.wodada.bean;

/**
 * A store's full-reduction or discount activity (getactivitylist), offered at the cashier.
 */
public class ActivityListData {
    private String csoa_activity_top;
    private String csoa_activity_type;
    private String csoa_id;
    /**
     * csoa_money and csoa_reduction_money are strings like every other field, so callers must
     * parse them before any arithmetic, and a key missing from the answer leaves its field null.
     */
    private String csoa_money;
    private String csoa_reduction_money;
    private String csoa_use_cash;
    private String csoa_use_intermoney;
    private String csoa_use_membervip;
    private String csoa_use_storedcard;

    public String getCsoa_activity_top() {
        return csoa_activity_top;
    }

    public String getCsoa_activity_type() {
        return csoa_activity_type;
    }

    public String getCsoa_id() {
        return csoa_id;
    }

    public String getCsoa_money() {
        return csoa_money;
    }

    public String getCsoa_reduction_money() {
        return csoa_reduction_money;
    }

    public String getCsoa_use_cash() {
        return csoa_use_cash;
    }

    public String getCsoa_use_intermoney() {
        return csoa_use_intermoney;
    }

    public String getCsoa_use_membervip() {
        return csoa_use_membervip;
    }

    public String getCsoa_use_storedcard() {
        return csoa_use_storedcard;
    }
}
