/*
 * Maps one entry of APIFunction.getSmsRechargeLog's list; the time, count and paid amount are
 * read-only Strings exactly as the server sends them.
 */
package com.cytatix.wodada.bean;

/**
 * A bought SMS package (get.sms.recharge.log).
 */
public class SmsRechargeLogData {
    private String surl_addtime;
    private String surl_count;
    private String surl_pay_money;

    public String getSurl_addtime() {
        return surl_addtime;
    }

    public String getSurl_count() {
        return surl_count;
    }

    public String getSurl_pay_money() {
        return surl_pay_money;
    }
}
