package com.cytatix.wodada.bean;

/**
 * The store's configuration for the home tab (get.store.config).
 */
public class StoreConfigData {
    private String weishang_href;
    private String weishang_img;

    public String getWeishang_href() {
        return weishang_href;
    }

    public String getWeishang_img() {
        return weishang_img;
    }
}
