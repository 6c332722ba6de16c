package com.cytatix.wodada.bean;

/**
 * The store's SMS account: key and remaining counts (get.sms.info).
 */
public class SmsInfoData {
    private String dj_sms_count;
    private String ms_key;
    private String ms_sms_count;

    public String getDj_sms_count() {
        return dj_sms_count;
    }

    public String getMs_key() {
        return ms_key;
    }

    public String getMs_sms_count() {
        return ms_sms_count;
    }
}
