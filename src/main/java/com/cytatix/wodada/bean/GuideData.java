/*
 * Holds one staff entry exactly as the answer gives it: five string fields, each filled from the
 * key of the same name, read back through getters only, with null for any absent key.
 */
package com.cytatix.wodada.bean;

/**
 * A staff member (guide) of the store (guide).
 */
public class GuideData {
    private String isshopmanage;
    private String mi_phone;
    private String ssu_id;
    private String vs_id;
    private String vs_user;

    public String getIsshopmanage() {
        return isshopmanage;
    }

    public String getMi_phone() {
        return mi_phone;
    }

    public String getSsu_id() {
        return ssu_id;
    }

    public String getVs_id() {
        return vs_id;
    }

    public String getVs_user() {
        return vs_user;
    }
}
