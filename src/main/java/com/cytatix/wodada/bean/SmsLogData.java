/*
 * Maps one sent batch from the list inside the BaseEntity that APIFunction.getSmsLog emits. All
 * eleven values are private Strings with getters only, so the class is read-only once the response
 * has been mapped.
 */
package com.cytatix.wodada.bean;

/**
 * A sent SMS or push batch (get.sms.send.log).
 */
public class SmsLogData {
    /**
     * Unlike the rest, addminute has no dwns_ prefix, yet it is still matched to its JSON key by
     * this exact name.
     */
    private String addminute;
    private String dwns_addtime;
    private String dwns_coupon_names;
    private String dwns_id;
    private String dwns_push_num;
    private String dwns_send_con;
    private String dwns_sendtype;
    private String dwns_sms_content;
    private String dwns_state;
    private String dwns_title;
    private String dwns_user_num;

    public String getAddminute() {
        return addminute;
    }

    public String getDwns_addtime() {
        return dwns_addtime;
    }

    public String getDwns_coupon_names() {
        return dwns_coupon_names;
    }

    public String getDwns_id() {
        return dwns_id;
    }

    public String getDwns_push_num() {
        return dwns_push_num;
    }

    public String getDwns_send_con() {
        return dwns_send_con;
    }

    public String getDwns_sendtype() {
        return dwns_sendtype;
    }

    public String getDwns_sms_content() {
        return dwns_sms_content;
    }

    public String getDwns_state() {
        return dwns_state;
    }

    public String getDwns_title() {
        return dwns_title;
    }

    public String getDwns_user_num() {
        return dwns_user_num;
    }
}
