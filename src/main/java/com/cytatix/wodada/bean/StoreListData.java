package com.cytatix.wodada.bean;

/**
 * A store of the merchant (get.store.list, get.store.info); ischecked is local selection state.
 */
public class StoreListData {
    private String store_ID;
    private String store_Name;
    private boolean ischecked;

    public String getStore_ID() {
        return store_ID;
    }

    public String getStore_Name() {
        return store_Name;
    }

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }
}
