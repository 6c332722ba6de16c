/*
 * Maps one package from the list inside the BaseEntity that APIFunction.getSmsPackage emits. Price
 * and message count stay Strings, so code that buys a package must parse them.
 */
package com.cytatix.wodada.bean;

/**
 * An SMS package that can be bought (get.sms.package).
 */
public class SmsPackAgeData {
    private String dsp_id;
    private String dsp_money;
    private String dsp_smscount;
    private String dsp_tip;

    public String getDsp_id() {
        return dsp_id;
    }

    public String getDsp_money() {
        return dsp_money;
    }

    public String getDsp_smscount() {
        return dsp_smscount;
    }

    public String getDsp_tip() {
        return dsp_tip;
    }
}
