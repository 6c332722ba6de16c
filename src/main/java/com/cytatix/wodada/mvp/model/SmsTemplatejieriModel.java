/*
 * Builds request parameters for listing the SMS template classes under a parent. The caller sets
 * classpid, which defaults to "0", before calling getSmsTemplateClassParam.
 */
package com.cytatix.wodada.mvp.model;

import com.cytatix.wodada.base.BaseConfig;
import com.cytatix.wodada.mvp.contract.SmsTemplatejieriContract;

import java.util.HashMap;
import java.util.Map;

public  class SmsTemplatejieriModel implements SmsTemplatejieriContract.Model {
    String classpid="0";

    public String getClasspid() {
        return classpid;
    }

    public void setClasspid(String classpid) {
        this.classpid = classpid;
    }

    @Override
    public Map<String, String> getSmsTemplateClassParam() {
        Map<String, String> param = new HashMap<>();
        param.put("method", "get.sms.template.class");
        param.put("platform", "android");
        param.put("mid", BaseConfig.Mid);
        param.put("sid",BaseConfig.Sid );
        // The field classpid is sent under the key pid.
        param.put("pid", getClasspid());
        return param;
    }
}
