package com.cytatix.wodada.bean;

/**
 * A banner picture of the trip tabs (getadvertising).
 */
public class AdvertData {
    private String mca_photo;

    public String getMca_photo() {
        return mca_photo;
    }
}
