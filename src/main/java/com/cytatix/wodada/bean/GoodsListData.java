package com.cytatix.wodada.bean;

/**
 * A goods item of the live shop (getgoodslist / getlivegoodslist); ischecked marks a recommended
 * item.
 */
public class GoodsListData {
    private String gi_id;
    private boolean ischecked;
    private String gi_name;
    private String gi_price;
    private String gi_img;

    public String getGi_id() {
        return gi_id;
    }

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }

    public String getGi_name() {
        return gi_name;
    }

    public String getGi_price() {
        return gi_price;
    }

    public String getGi_img() {
        return gi_img;
    }
}
