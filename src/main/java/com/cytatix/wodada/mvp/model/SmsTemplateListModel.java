/*
 * Builds the request parameters for fetching SMS templates of one class. A caller sets the class
 * id, and getSmsTemplateListParam then copies it into a new map together with the shared
 * BaseConfig Mid and Sid.
 */
package com.cytatix.wodada.mvp.model;

import com.cytatix.wodada.base.BaseConfig;
import com.cytatix.wodada.mvp.contract.SmsTemplateListContract;

import java.util.HashMap;
import java.util.Map;

public  class SmsTemplateListModel implements SmsTemplateListContract.Model {

    String smsclassid="0";

    public String getSmsclassid() {
        return smsclassid;
    }

    public void setSmsclassid(String smsclassid) {
        this.smsclassid = smsclassid;
    }

    @Override
    public Map<String, String> getSmsTemplateListParam() {
        Map<String, String> param = new HashMap<>();
        param.put("method", "get.sms.template.list");
        param.put("platform", "android");
        param.put("mid", BaseConfig.Mid);
        param.put("sid",BaseConfig.Sid );
        param.put("classid", getSmsclassid());
        // The page size is fixed at 100 per request, and no page parameter is sent.
        param.put("size", "100");
        return param;
    }
}
