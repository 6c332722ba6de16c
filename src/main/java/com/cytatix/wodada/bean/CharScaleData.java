package com.cytatix.wodada.bean;

/**
 * One point of the sales chart: a date or an hour label with its sales (get.store.shop.report).
 */
public class CharScaleData {
    private String rsd_date;
    private String rsd_salecount;
    private String rsd_salemoney;

    public String getRsd_date() {
        return rsd_date;
    }

    public String getRsd_salecount() {
        return rsd_salecount;
    }

    public String getRsd_salemoney() {
        return rsd_salemoney;
    }
}
