/*
 * Holds one entry of the list that APIFunction.getOrderInfoList emits directly, with no BaseEntity
 * wrapper. Every value, the amounts included, is kept as the server's String, so callers parse
 * them before doing any arithmetic.
 */
package com.cytatix.wodada.bean;

/**
 * The amounts of a paid cashier order (orderinfo).
 */
public class OrderInfoData {
    /**
     * Nothing in this class sets these fields, so they hold only what the JSON mapping writes and
     * stay null for keys the response leaves out.
     */
    private String co_activity_money_total;
    private String co_cash;
    private String co_inter_money_total;
    private String co_paymoney;
    private String co_stored_card_total;
    private String co_total;
    private String co_vipdiscount;
    private String commentqrcode;

    public String getCo_activity_money_total() {
        return co_activity_money_total;
    }

    public String getCo_cash() {
        return co_cash;
    }

    public String getCo_inter_money_total() {
        return co_inter_money_total;
    }

    public String getCo_paymoney() {
        return co_paymoney;
    }

    public String getCo_stored_card_total() {
        return co_stored_card_total;
    }

    public String getCo_total() {
        return co_total;
    }

    public String getCo_vipdiscount() {
        return co_vipdiscount;
    }

    public String getCommentqrcode() {
        return commentqrcode;
    }
}
