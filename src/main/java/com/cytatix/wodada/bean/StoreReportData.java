/*
 * Maps one store's row of the list inside the BaseEntity that APIFunction.getStoreReportData
 * emits. Its rsd_ fields share names with ShopStaticReportData, but the two are separate types
 * filled by separate calls, and store_name is the only field naming the store.
 */
package com.cytatix.wodada.bean;

/**
 * One store's totals in the multi-store report (get.store.report).
 */
public class StoreReportData {
    private String rsd_fanscount;
    private String rsd_receive_couponcount;
    private String rsd_salecount;
    private String rsd_salemoney;
    private String rsd_use_couponcount;
    private String store_name;

    public String getRsd_fanscount() {
        return rsd_fanscount;
    }

    public String getRsd_receive_couponcount() {
        return rsd_receive_couponcount;
    }

    public String getRsd_salecount() {
        return rsd_salecount;
    }

    public String getRsd_salemoney() {
        return rsd_salemoney;
    }

    public String getRsd_use_couponcount() {
        return rsd_use_couponcount;
    }

    public String getStore_name() {
        return store_name;
    }
}
