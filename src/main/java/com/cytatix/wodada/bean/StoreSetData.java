package com.cytatix.wodada.bean;

/**
 * The store's settings used by printing and the cashier (get.store.set).
 */
public class StoreSetData {
    private String css_pay_auto_print;
    private String sc_service_item;

    public String getCss_pay_auto_print() {
        return css_pay_auto_print;
    }

    public String getSc_service_item() {
        return sc_service_item;
    }
}
