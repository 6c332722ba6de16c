/*
 * Maps one tag from the BaseEntity list of APIFunction.getGroupTagList and from the tagData list
 * of ShopTagData. mta_id and mta_name have setters, so a tag can be built or renamed locally.
 * mta_people keeps whatever the response set, and ischeck and isdel start false and change only
 * through their setters.
 */
package com.cytatix.wodada.bean;

/**
 * A member tag (get.member.group.tag, and inside ShopTagData); ischeck and isdel are local state.
 */
public class TagData {
    private String mta_id;
    private String mta_name;
    private String mta_people;
    private boolean ischeck;
    private boolean isdel;

    public String getMta_id() {
        return mta_id;
    }

    public void setMta_id(String mta_id) {
        this.mta_id = mta_id;
    }

    public String getMta_name() {
        return mta_name;
    }

    public void setMta_name(String mta_name) {
        this.mta_name = mta_name;
    }

    public String getMta_people() {
        return mta_people;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public boolean isIsdel() {
        return isdel;
    }

    public void setIsdel(boolean isdel) {
        this.isdel = isdel;
    }
}
