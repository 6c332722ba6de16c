/*
 * Maps one entry of the bare list that APIFunction.getRuleDetail emits, with all seven values held
 * as read-only Strings.
 */
package com.cytatix.wodada.bean;

/**
 * The detail of a stored-value card rule (ruledetail).
 */
public class StoredCardDetailData {
    /**
     * scr_send_type keeps the scr_ prefix of StoredCardData while the other six fields use scrd_.
     * Each name must match its JSON key exactly, and any value used as a number must be parsed
     * first and may be null.
     */
    private String scr_send_type;
    private String scrd_time_day;
    private String scrd_time_day_money;
    private String scrd_time_first;
    private String scrd_time_limit;
    private String scrd_time_num;
    private String scrd_time_recharge_money;

    public String getScr_send_type() {
        return scr_send_type;
    }

    public String getScrd_time_day() {
        return scrd_time_day;
    }

    public String getScrd_time_day_money() {
        return scrd_time_day_money;
    }

    public String getScrd_time_first() {
        return scrd_time_first;
    }

    public String getScrd_time_limit() {
        return scrd_time_limit;
    }

    public String getScrd_time_num() {
        return scrd_time_num;
    }

    public String getScrd_time_recharge_money() {
        return scrd_time_recharge_money;
    }
}
