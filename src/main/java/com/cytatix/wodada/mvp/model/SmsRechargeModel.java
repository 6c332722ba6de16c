/*
 * Holds the chosen SMS package and the recharge order number, and builds parameter maps for
 * listing packages, reading SMS info and the recharge log, submitting a recharge and checking its
 * WeChat payment. The three package fields are read together by submit. orderno must be set before
 * the payment check, which sends no other state.
 */
package com.cytatix.wodada.mvp.model;

import com.cytatix.wodada.base.BaseConfig;
import com.cytatix.wodada.mvp.contract.SmsRechargeContract;

import java.util.HashMap;
import java.util.Map;

public class SmsRechargeModel implements SmsRechargeContract.Model {
    /**
     * dsp_id and dsp_smscount default to "0" and dsp_money to "", which is what submit sends if no
     * package was set.
     */
    String dsp_id="0";
    String dsp_money="";
    String dsp_smscount="0";
    String orderno="";

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getDsp_id() {
        return dsp_id;
    }

    public void setDsp_id(String dsp_id) {
        this.dsp_id = dsp_id;
    }

    public String getDsp_money() {
        return dsp_money;
    }

    public void setDsp_money(String dsp_money) {
        this.dsp_money = dsp_money;
    }

    public String getDsp_smscount() {
        return dsp_smscount;
    }

    public void setDsp_smscount(String dsp_smscount) {
        this.dsp_smscount = dsp_smscount;
    }

    @Override
    public Map<String, String> getSmsPackParam() {
        HashMap<String,String> param=new HashMap<>();
        param.put("method","get.sms.package");
        param.put("platform","android");
        param.put("mid",BaseConfig.Mid);
        param.put("sid",BaseConfig.Sid);
        return param;
    }

    @Override
    public Map<String, String> getSmsInfoParam() {
        HashMap<String,String> param=new HashMap<>();
        param.put("method","get.sms.info");
        param.put("platform","android");
        param.put("mid",BaseConfig.Mid);
        param.put("sid",BaseConfig.Sid);
        return param;
    }

    @Override
    public Map<String, String> getSmsRechargeLogParam() {
        // The recharge log request has no paging or date keys, only the method, platform and ids.
        HashMap<String,String> param=new HashMap<>();
        param.put("method","get.sms.recharge.log");
        param.put("platform","android");
        param.put("mid",BaseConfig.Mid);
        param.put("sid",BaseConfig.Sid);
        return param;
    }

    @Override
    public Map<String, String> getSubmitRechargeParam() {
        HashMap<String,String> param=new HashMap<>();
        param.put("method","submit.sms.recharge");
        param.put("platform","android");
        param.put("mid",BaseConfig.Mid);
        param.put("sid",BaseConfig.Sid);
        // The package values go out as stored strings, without any numeric check on money or
        // count.
        param.put("dsp_id",getDsp_id());
        param.put("dsp_money",getDsp_money());
        // The field dsp_smscount is sent under the key "dsp_sms_count".
        param.put("dsp_sms_count",getDsp_smscount());
        return param;
    }

    @Override
    public Map<String, String> getCheckWechatPayParam() {
        HashMap<String,String> param=new HashMap<>();
        param.put("method","check.wechat.pay");
        param.put("platform","android");
        param.put("mid",BaseConfig.Mid);
        param.put("sid",BaseConfig.Sid);
        // orderno is the only variable value in the check.
        param.put("orderno",getOrderno());
        return param;
    }
}
