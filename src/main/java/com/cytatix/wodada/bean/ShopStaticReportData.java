/*
 * Maps one row of the list inside the BaseEntity that APIFunction.getStoreStaticReportData emits.
 * Each JSON key becomes a private String field of the same name, read back through a plain getter.
 * Nothing here sets, parses or checks a value, so counts, amounts and the date all arrive as text
 * and are null where the response leaves the key out.
 */
package com.cytatix.wodada.bean;

/**
 * One row of the store's daily report (get.store.shop.report / get.store.shop.report.group.dg).
 */
public class ShopStaticReportData {
    /**
     * The prefixes rmd_, rsd_ and rxd_ are copied from the response keys as they stand. The field
     * name is what ties a field to its key, so renaming one leaves it null.
     */
    private String rmd_visit_total;
    private String rmd_visit_uv_new;
    private String rsd_alipay_pay;
    private String rsd_chuzhika_pay;
    /**
     * The date comes as the server's text with no parsing, so any sorting or formatting by date is
     * left to the caller.
     */
    private String rsd_date;
    private String rsd_fanscount;
    private String rsd_intermoney_pay;
    private String rsd_kaquan_pay;
    private String rsd_receive_couponcount;
    private String rsd_salecount;
    private String rsd_salemoney;
    private String rsd_shuaka_pay;
    private String rsd_storedcard_chongzhi_count;
    private String rsd_storedcard_chongzhi_money;
    private String rsd_storedcardcount;
    /**
     * The rsd_total_ fields are separate keys that sit beside their per-row counterparts
     * (rsd_fanscount, rsd_salemoney, rsd_storedcardcount); this class derives none of them from
     * the others.
     */
    private String rsd_total_fanscount;
    private String rsd_total_salemoney;
    private String rsd_total_storedcardcount;
    private String rsd_use_couponcount;
    private String rsd_wexin_pay;
    private String rsd_xianjin_pay;
    private String rxd_visit_total;
    private String rxd_visit_uv;
    private String rxd_visit_uv_new;
    private String vs_user;

    /**
     * Getters return the stored reference as is; a null here means the key was absent or null in
     * the JSON.
     */
    public String getRmd_visit_total() {
        return rmd_visit_total;
    }

    public String getRmd_visit_uv_new() {
        return rmd_visit_uv_new;
    }

    public String getRsd_alipay_pay() {
        return rsd_alipay_pay;
    }

    public String getRsd_chuzhika_pay() {
        return rsd_chuzhika_pay;
    }

    public String getRsd_date() {
        return rsd_date;
    }

    public String getRsd_fanscount() {
        return rsd_fanscount;
    }

    public String getRsd_intermoney_pay() {
        return rsd_intermoney_pay;
    }

    public String getRsd_kaquan_pay() {
        return rsd_kaquan_pay;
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

    public String getRsd_shuaka_pay() {
        return rsd_shuaka_pay;
    }

    public String getRsd_storedcard_chongzhi_count() {
        return rsd_storedcard_chongzhi_count;
    }

    public String getRsd_storedcard_chongzhi_money() {
        return rsd_storedcard_chongzhi_money;
    }

    public String getRsd_storedcardcount() {
        return rsd_storedcardcount;
    }

    public String getRsd_total_fanscount() {
        return rsd_total_fanscount;
    }

    public String getRsd_total_salemoney() {
        return rsd_total_salemoney;
    }

    public String getRsd_total_storedcardcount() {
        return rsd_total_storedcardcount;
    }

    public String getRsd_use_couponcount() {
        return rsd_use_couponcount;
    }

    public String getRsd_wexin_pay() {
        return rsd_wexin_pay;
    }

    public String getRsd_xianjin_pay() {
        return rsd_xianjin_pay;
    }

    public String getRxd_visit_total() {
        return rxd_visit_total;
    }

    public String getRxd_visit_uv() {
        return rxd_visit_uv;
    }

    public String getRxd_visit_uv_new() {
        return rxd_visit_uv_new;
    }

    public String getVs_user() {
        return vs_user;
    }
}
