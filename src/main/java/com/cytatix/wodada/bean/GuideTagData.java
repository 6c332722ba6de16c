/*
 * Holds one staff tag with its answer fields, and lets an edit screen change the id and name in
 * place.
 */
package com.cytatix.wodada.bean;

/**
 * A staff tag (get.guide.group.tag); isdel is local state of the edit screen.
 */
public class GuideTagData {
    private String vgt_id;
    private String vgt_mid;
    private String vgt_name;
    private String vgt_score;
    /**
     * It stays false after parsing unless the answer carries an isdel key, and only the setter
     * changes it afterwards.
     */
    private boolean isdel;

    public String getVgt_id() {
        return vgt_id;
    }

    public void setVgt_id(String vgt_id) {
        this.vgt_id = vgt_id;
    }

    public String getVgt_mid() {
        return vgt_mid;
    }

    public String getVgt_name() {
        return vgt_name;
    }

    public void setVgt_name(String vgt_name) {
        this.vgt_name = vgt_name;
    }

    public String getVgt_score() {
        return vgt_score;
    }

    public boolean isIsdel() {
        return isdel;
    }

    public void setIsdel(boolean isdel) {
        this.isdel = isdel;
    }
}
