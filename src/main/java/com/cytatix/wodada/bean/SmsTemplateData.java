package com.cytatix.wodada.bean;

/**
 * An SMS template (get.sms.template.list); ischecked is local selection state.
 */
public class SmsTemplateData {
    private String dast_con;
    private boolean ischecked;

    public String getDast_con() {
        return dast_con;
    }

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }
}
