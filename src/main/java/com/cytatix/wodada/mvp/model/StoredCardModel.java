/*
 * Holds the state of a stored-value card top-up and builds the request map for each step: listing
 * recharge rules, pricing a bonus for an amount, listing payment ways, looking up a member by
 * mobile, fetching rule detail, submitting the top-up and checking whether the order was paid. The
 * caller sets totalmoney and scr_id before the give, ruledetail and submit requests. Mobile must
 * be set before the member lookup and the submit, and orderno before the payment check. Every map
 * is built fresh from the current fields with BaseConfig's Mid and Sid.
 */
package com.cytatix.wodada.mvp.model;

import com.cytatix.wodada.base.BaseConfig;
import com.cytatix.wodada.mvp.contract.StoredCardContract;

import java.util.HashMap;
import java.util.Map;

public  class StoredCardModel  implements StoredCardContract.Model {
    /**
     * Amounts are Float objects turned into text with String.valueOf, so 100 becomes "100.0", and
     * setting null would send the text "null".
     */
    Float totalmoney = 0f;
    Float giveMoney = 0f;
    /**
     * Defaults to "0". The same rule id goes out as scr_id in give and submit, but as id in
     * ruledetail.
     */
    String scr_id = "0";
    String pt_id = "";
    String operator_type = "";
    String formId="";
    String mobile="";
    String orderno="";
    String createmember="";
    String pw_id="";


    /**
     * Sent unchanged as createmember in the submit; it is empty by default.
     */
    public String getCreatemember() {
        return createmember;
    }

    public void setCreatemember(String createmember) {
        this.createmember = createmember;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOperator_type() {
        return operator_type;
    }

    public void setOperator_type(String operator_type) {
        this.operator_type = operator_type;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getPt_id() {
        return pt_id;
    }

    public void setPt_id(String pt_id) {
        this.pt_id = pt_id;
    }

    public String getPw_id() {
        return pw_id;
    }

    public void setPw_id(String pw_id) {
        this.pw_id = pw_id;
    }

    public Float getTotalmoney() {
        return totalmoney;
    }

    public void setTotalmoney(Float totalmoney) {
        this.totalmoney = totalmoney;
    }

    public Float getGiveMoney() {
        return giveMoney;
    }

    public void setGiveMoney(Float giveMoney) {
        this.giveMoney = giveMoney;
    }

    public String getScr_id() {
        return scr_id;
    }

    public void setScr_id(String scr_id) {
        this.scr_id = scr_id;
    }

    @Override
    public Map<String, String> getRuleListParam() {
        Map<String, String> params = new HashMap<>();
        params.put("method", "rule");
        params.put("platform", "android");
        params.put("mid",BaseConfig.Mid);
        params.put("sid", BaseConfig.Sid);
        return params;
    }

    @Override
    public Map<String, String> getGetGivePriceParam() {
        Map<String, String> params = new HashMap<>();
        params.put("method", "give");
        params.put("platform", "android");
        params.put("mid",BaseConfig.Mid );
        params.put("sid", BaseConfig.Sid);
        params.put("scr_id",getScr_id() );
        params.put("money", String.valueOf(getTotalmoney()));
        return params;
    }

    @Override
    public Map<String, String> getPayWayParam() {
        Map<String, String> params = new HashMap<>();
        params.put("method", "payway");
        params.put("platform", "android");
        params.put("mid",BaseConfig.Mid );
        params.put("sid", BaseConfig.Sid);
        params.put("type", "guidenew");
        return params;
    }

    @Override
    public Map<String, String> getSubmitParam() {

        Map<String, String> params = new HashMap<>();
        params.put("method", "submit");
        params.put("platform", "android");
        params.put("mid",BaseConfig.Mid );
        params.put("sid", BaseConfig.Sid);
        params.put("formId",getFormId() );
        params.put("money",String.valueOf(getTotalmoney()) );
        params.put("scr_id",getScr_id() );
        params.put("operator_type","guide" );
        params.put("mobile",getMobile() );
        // The payment type and payment way ids are sent under the short keys pt and pw.
        params.put("pt",getPt_id() );
        params.put("pw",getPw_id() );
        params.put("createmember",getCreatemember() );
        return params;
    }

    @Override
    public Map<String, String> getIsPayParam() {
        Map<String, String> params = new HashMap<>();
        params.put("method", "checkrechargepay");
        params.put("platform", "android");
        params.put("mid",BaseConfig.Mid );
        params.put("sid", BaseConfig.Sid);
        // Only the order number is sent, so orderno must be set before this check.
        params.put("orderno",getOrderno() );
        return params;
    }

    @Override
    public Map<String, String> getRuleDetailParam() {
        Map<String, String> params = new HashMap<>();
        params.put("method", "ruledetail");
        params.put("platform", "android");
        params.put("mid",BaseConfig.Mid );
        params.put("sid", BaseConfig.Sid);
        // Rule detail uses the same Float-to-text conversion as give and submit, so the amount
        // arrives in the same form in all three requests.
        params.put("money",String.valueOf(getTotalmoney()) );
        params.put("id",getScr_id() );
        return params;
    }

    @Override
    public Map<String, String> getMemberInfoParam() {
        Map<String, String> params = new HashMap<>();
        params.put("method", "checkvip");
        params.put("mid",BaseConfig.Mid );
        params.put("sid", BaseConfig.Sid);
        // The mobile number is sent under the key num; it is the same mobile field that the submit
        // sends.
        params.put("num",getMobile() );
        params.put("platform", "android");
        return params;
    }
}
