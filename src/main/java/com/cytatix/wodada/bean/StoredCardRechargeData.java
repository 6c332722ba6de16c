package com.cytatix.wodada.bean;

/**
 * The state of a stored-value card recharge order (checkrechargepay).
 */
public class StoredCardRechargeData {
    private String scl_give_money;
    private String scl_recharge_money;
    private String scl_state;

    public String getScl_give_money() {
        return scl_give_money;
    }

    public String getScl_recharge_money() {
        return scl_recharge_money;
    }

    public String getScl_state() {
        return scl_state;
    }
}
