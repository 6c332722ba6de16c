/*
 * Holds the version answer as sent; each field takes the JSON key of the same name and is only
 * read back.
 */
package com.cytatix.wodada.bean;

/**
 * The latest app version the backend offers (checkversion).
 */
public class ApkInfo {
    private String h5url;
    private String updateContent;
    private String updateUrl;
    /**
     * This is the only number field, so a missing key leaves it 0 rather than null.
     */
    private int versionCode;
    private String versionName;

    public String getH5url() {
        return h5url;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }
}
