package com.cytatix.wodada.bean;

/**
 * The service-item rules of the cashier: which discounts may be combined (get.goods.item).
 */
public class SiData {
    private String si_coupon;
    private String si_inter;
    private String si_storedcard;
    private String si_vip;

    public String getSi_coupon() {
        return si_coupon;
    }

    public String getSi_inter() {
        return si_inter;
    }

    public String getSi_storedcard() {
        return si_storedcard;
    }

    public String getSi_vip() {
        return si_vip;
    }
}
