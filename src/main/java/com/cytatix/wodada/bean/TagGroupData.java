/*
 * Maps one group from the list inside the BaseEntity that APIFunction.getTagGroupList emits. The
 * four mtg_ values, mtg_sort included, are unparsed read-only Strings, and ischecked stays false
 * until setIschecked changes it.
 */
package com.cytatix.wodada.bean;

/**
 * A member tag group (get.member.tag.group); ischecked is local selection state.
 */
public class TagGroupData {
    private String mtg_id;
    private String mtg_mid;
    private String mtg_name;
    private String mtg_sort;
    private boolean ischecked;

    public String getMtg_id() {
        return mtg_id;
    }

    public String getMtg_mid() {
        return mtg_mid;
    }

    public String getMtg_name() {
        return mtg_name;
    }

    public String getMtg_sort() {
        return mtg_sort;
    }

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }
}
