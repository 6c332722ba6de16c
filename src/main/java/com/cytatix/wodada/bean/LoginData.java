/*
 * Carries the whole login answer for one identity: each field is a string filled from the key of
 * the same name, and the class exposes getters only. Changing a value therefore means asking the
 * backend again, and a key the answer lacks stays null.
 */
package com.cytatix.wodada.bean;

/**
 * An identity the login returns: the staff member, the store and the tokens (store.check.login).
 */
public class LoginData {
    /**
     * The token fields (alivetoken, logintoken, validtoken, wddtoken) are separate values kept
     * side by side. Nothing here links or checks them, so each reader must pick the one it needs.
     */
    private String alivetoken;
    private String ismy;
    private String logindate;
    private String loginidentity;
    private String logintoken;
    /**
     * Ids such as mi_id, mid, ss_id, store_id and vs_id are strings, so they must be compared with
     * equals, not ==.
     */
    private String mi_id;
    private String mi_name;
    private String mi_phone;
    private String mi_userheader;
    private String mid;
    private String ss_id;
    private String store_address;
    private String store_id;
    private String store_name;
    private String store_ssid;
    private String store_status;
    private String validtoken;
    private String vs_id;
    private String vs_name;
    private String wddtoken;
    private String wxid;

    public String getAlivetoken() {
        return alivetoken;
    }

    public String getIsmy() {
        return ismy;
    }

    public String getLogindate() {
        return logindate;
    }

    public String getLoginidentity() {
        return loginidentity;
    }

    public String getLogintoken() {
        return logintoken;
    }

    public String getMi_id() {
        return mi_id;
    }

    public String getMi_name() {
        return mi_name;
    }

    public String getMi_phone() {
        return mi_phone;
    }

    public String getMi_userheader() {
        return mi_userheader;
    }

    public String getMid() {
        return mid;
    }

    public String getSs_id() {
        return ss_id;
    }

    public String getStore_address() {
        return store_address;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_ssid() {
        return store_ssid;
    }

    public String getStore_status() {
        return store_status;
    }

    public String getValidtoken() {
        return validtoken;
    }

    public String getVs_id() {
        return vs_id;
    }

    public String getVs_name() {
        return vs_name;
    }

    public String getWddtoken() {
        return wddtoken;
    }

    public String getWxid() {
        return wxid;
    }
}
