/*
 * Builds the request for SMS template classes under a parent class id. Callers set the id through
 * setClasspid before calling the builder, and "0" is sent if it was never set.
 */
package com.cytatix.wodada.mvp.model;

import com.cytatix.wodada.base.BaseConfig;
import com.cytatix.wodada.mvp.contract.SmsTemplateClassContract;

import java.util.HashMap;
import java.util.Map;

public class SmsTemplateClassModel implements SmsTemplateClassContract.Model {
    String classpid="0";

    public String getClasspid() {
        return classpid;
    }

    public void setClasspid(String classpid) {
        this.classpid = classpid;
    }

    @Override
    public Map<String, String> getSmsTemplateClassParam() {
        Map<String,String> param=new HashMap<>();
        param.put("method","get.sms.template.class");
        param.put("platform","android");
        param.put("mid",BaseConfig.Mid);
        param.put("sid",BaseConfig.Sid);
        // The key is "pid", filled from classpid.
        param.put("pid",getClasspid());
        return param;
    }
}
