/*
 * Holds one member lookup as received: each field is a string filled from the key of the same
 * name, read back through getters only, and null when its key is absent.
 */
package com.cytatix.wodada.bean;

/**
 * A member found by code or phone at the cashier, with balance, points and discount (checkvip).
 */
public class MemberInfoData {
    private String intermoney;
    private String mi_id;
    private String mi_name;
    /**
     * This value is kept as received and is only passed back through its getter.
     */
    private String mi_stored_card_pwd;
    private String mi_userheader;
    private String order_inter_limit;
    /**
     * This is the one camel-case field, so it matches only a payMoney key with exactly that
     * casing.
     */
    private String payMoney;
    private String stored_card_money;
    private String storedcardcount;
    private String vmsale;
    private String vmsalename;

    public String getIntermoney() {
        return intermoney;
    }

    public String getMi_id() {
        return mi_id;
    }

    public String getMi_name() {
        return mi_name;
    }

    public String getMi_stored_card_pwd() {
        return mi_stored_card_pwd;
    }

    public String getMi_userheader() {
        return mi_userheader;
    }

    public String getOrder_inter_limit() {
        return order_inter_limit;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getStored_card_money() {
        return stored_card_money;
    }

    public String getStoredcardcount() {
        return storedcardcount;
    }

    public String getVmsale() {
        return vmsale;
    }

    public String getVmsalename() {
        return vmsalename;
    }
}
