/*
 * Maps one class from the list inside the BaseEntity that APIFunction.getSmsTemplateClassList
 * emits. All five values, subCount and the date included, are read-only Strings left unparsed.
 */
package com.cytatix.wodada.bean;

/**
 * An SMS template class or holiday (get.sms.template.class).
 */
public class SmsTemplateClassData {
    private String dasc_date;
    private String dasc_id;
    private String dasc_name;
    private String daytimer;
    private String subCount;

    public String getDasc_date() {
        return dasc_date;
    }

    public String getDasc_id() {
        return dasc_id;
    }

    public String getDasc_name() {
        return dasc_name;
    }

    public String getDaytimer() {
        return daytimer;
    }

    public String getSubCount() {
        return subCount;
    }
}
