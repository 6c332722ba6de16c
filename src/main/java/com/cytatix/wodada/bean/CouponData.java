/*
 * Carries one coupon as the backend sends it, with every value a string named after its answer
 * key. Only checked can be changed after parsing, so a screen can mark a coupon locally.
 */
package com.cytatix.wodada.bean;

/**
 * A member's coupon that can be used at the cashier (coupon); checked is "1" when picked.
 */
public class CouponData {
    /**
     * c_money, c_type_val and paycash are strings, so they need parsing before any price
     * arithmetic, and each is null when the answer omits its key.
     */
    private String c_money;
    private String c_only;
    private String c_type;
    private String c_type_val;
    private String c_use_activity_mj;
    private String c_use_activity_mz;
    private String c_use_intermoney;
    private String c_use_storedcard;
    private String c_use_vip;
    /**
     * The only mutable field. It keeps whatever string is set, so code testing it against "1" must
     * also handle null and other values.
     */
    private String checked;
    private String cl_id;
    private String paycash;
    private String c_name;

    public String getC_money() {
        return c_money;
    }

    public String getC_only() {
        return c_only;
    }

    public String getC_type() {
        return c_type;
    }

    public String getC_type_val() {
        return c_type_val;
    }

    public String getC_use_activity_mj() {
        return c_use_activity_mj;
    }

    public String getC_use_activity_mz() {
        return c_use_activity_mz;
    }

    public String getC_use_intermoney() {
        return c_use_intermoney;
    }

    public String getC_use_storedcard() {
        return c_use_storedcard;
    }

    public String getC_use_vip() {
        return c_use_vip;
    }

    public String getChecked() {
        return checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public String getCl_id() {
        return cl_id;
    }

    public String getPaycash() {
        return paycash;
    }

    public String getC_name() {
        return c_name;
    }
}
