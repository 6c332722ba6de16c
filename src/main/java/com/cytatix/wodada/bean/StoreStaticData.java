/*
 * Maps one entry of the list inside the BaseEntity that APIFunction.getStoreStaticData emits.
 * Every value is a private String with a getter and no setter, so the object is read-only after
 * mapping. Any sums, percentages or comparisons must parse the text first and cope with null for
 * missing keys.
 */
package com.cytatix.wodada.bean;

/**
 * The store's totals for the home and report tabs (get.store.data).
 */
public class StoreStaticData {
    /**
     * The rmd_, rsd_ and rxd_ fields repeat names used by ShopStaticReportData. The field name is
     * the JSON key, so a rename here silently leaves the value null.
     */
    private String rmd_visit_total;
    private String rmd_visit_uv_new;
    private String rsd_alipay_pay;
    private String rsd_chuzhika_pay;
    private String rsd_intermoney_pay;
    private String rsd_kaquan_pay;
    private String rsd_shuaka_pay;
    private String rsd_storedcardcount;
    private String rsd_total_storedcardcount;
    private String rsd_wexin_pay;
    private String rsd_xianjin_pay;
    private String rxd_visit_total;
    private String rxd_visit_uv;
    private String rxd_visit_uv_new;
    /**
     * The today_, total_ and yesterday_ values come as separate keys; this class computes none of
     * them from the others or from the rsd_ fields.
     */
    private String today_chuzhi_count;
    private String today_chuzhi_money;
    private String today_count;
    private String today_money;
    private String today_usercount;
    private String total_count;
    private String total_couponcount;
    private String total_money;
    private String total_receive_couponcount;
    private String total_use_couponcount;
    private String total_usercount;
    /**
     * xcx_qrcode is kept as the raw String the server sends; this class neither decodes nor checks
     * it.
     */
    private String xcx_qrcode;
    private String yesterday_money;

    /**
     * Each getter returns the field's stored reference; a null means the key was missing or null
     * in the response.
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

    public String getRsd_intermoney_pay() {
        return rsd_intermoney_pay;
    }

    public String getRsd_kaquan_pay() {
        return rsd_kaquan_pay;
    }

    public String getRsd_shuaka_pay() {
        return rsd_shuaka_pay;
    }

    public String getRsd_storedcardcount() {
        return rsd_storedcardcount;
    }

    public String getRsd_total_storedcardcount() {
        return rsd_total_storedcardcount;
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

    public String getToday_chuzhi_count() {
        return today_chuzhi_count;
    }

    public String getToday_chuzhi_money() {
        return today_chuzhi_money;
    }

    public String getToday_count() {
        return today_count;
    }

    public String getToday_money() {
        return today_money;
    }

    public String getToday_usercount() {
        return today_usercount;
    }

    public String getTotal_count() {
        return total_count;
    }

    public String getTotal_couponcount() {
        return total_couponcount;
    }

    public String getTotal_money() {
        return total_money;
    }

    public String getTotal_receive_couponcount() {
        return total_receive_couponcount;
    }

    public String getTotal_use_couponcount() {
        return total_use_couponcount;
    }

    public String getTotal_usercount() {
        return total_usercount;
    }

    public String getXcx_qrcode() {
        return xcx_qrcode;
    }

    public String getYesterday_money() {
        return yesterday_money;
    }
}
