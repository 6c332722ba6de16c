/*
 * Holds one member as received, with string fields filled from their answer keys, plus a local
 * ischeck flag that only the setter changes.
 */
package com.cytatix.wodada.bean;

/**
 * A member of the store (get.store.member, get.member.info, getmemberinfo); ischeck is local
 * selection state.
 */
public class MemberVipData {
    private String mi_id;
    private String mi_name;
    private String mi_phone;
    private String mi_respectfully_name;
    private String mi_sex;
    private String mi_userheader;
    /**
     * It is false after parsing unless the answer sends an ischeck key. Since every member request
     * shares this type, the flag carries no meaning until a screen sets it.
     */
    private boolean ischeck;
    private String mi_birthday;

    public String getMi_id() {
        return mi_id;
    }

    public String getMi_name() {
        return mi_name;
    }

    public String getMi_phone() {
        return mi_phone;
    }

    public String getMi_respectfully_name() {
        return mi_respectfully_name;
    }

    public String getMi_sex() {
        return mi_sex;
    }

    public String getMi_userheader() {
        return mi_userheader;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public String getMi_birthday() {
        return mi_birthday;
    }
}
