/*
 * Collects the state of one checkout and turns it into a parameter map for each step of the
 * payment flow. That state covers amounts, member, payment way and type, order number, activity,
 * coupon numbers and service items. Callers fill fields through setters, then call the builder for
 * the next request, which reads the fields at that moment, so a value must be set before the
 * builder that sends it. The single orderno field is what the pay, payment-check and cancel
 * requests refer to. Float amounts are sent in their String.valueOf form, for example 84.5f
 * becomes "84.5" and 100f becomes "100.0".
 */
package com.cytatix.wodada.mvp.model;

import com.cytatix.wodada.base.BaseConfig;
import com.cytatix.wodada.mvp.contract.ScanPayContract;

import java.util.HashMap;
import java.util.Map;

public class ScanPayModel implements ScanPayContract.Model {
    /**
     * mi_id is sent as "vipid" by the cash, submit and coupon requests, and is "0" until a member
     * is set.
     */
    private String mi_id="0";
    /**
     * vipcode goes out as "num" in the member lookup and as "vipnum" on submit.
     */
    private String vipcode="";
    private String vs_id="0";
    /**
     * paymoney is the base amount from which the cash and coupon requests subtract discounts.
     * Submit sends it undeducted as "money".
     */
    private float paymoney=0.0f;
    private String pw_id="0";
    private String pt_id="0";
    private float cashMoney=0.0f;
    /**
     * totalmoney is kept as a String and sent exactly as given under "total", unlike the float
     * amounts that are converted at send time.
     */
    private String totalmoney="0";
    private String orderno="";
    private float intermoney=0.0f;
    private float activitymoney=0.0f;
    /**
     * activityid is an int, so submit sends "0" when no activity has been set.
     */
    private int activityid=0;
    /**
     * discountmoney is subtracted by the cash and coupon requests and sent on submit as
     * "vipdiscount".
     */
    private float discountmoney=0.0f;
    private String youhao="0";
    private String qianghao="0";
    /**
     * no_discount_money is subtracted only by the coupon request, on top of discountmoney; submit
     * sends it unchanged.
     */
    private float no_discount_money=0.0f;
    /**
     * vipid is separate from mi_id and is sent only by getMemberInfoPara.
     */
    private String vipid="";
    /**
     * cashId is sent by submit under both "cashId" and "cashIds".
     */
    private String cashId="0";
    private String cashtype="";
    /**
     * service_siids is sent as "service_siids" on submit, as "giids" in the coupon request, and as
     * both "siids" and "giids" in the service item request.
     */
    private String service_siids="";
    private String service_sinames="";
    private String service_moneys="";
    /**
     * service_json feeds the member lookup and submit under its own name, and the coupon request
     * as "gijson".
     */
    private String service_json="";
    private String qrcodetype="";

    public String getService_json() {
        return service_json;
    }

    public void setService_json(String service_json) {
        this.service_json = service_json;
    }

    public String getService_siids() {
        return service_siids;
    }

    public void setService_siids(String service_siids) {
        this.service_siids = service_siids;
    }

    public String getService_sinames() {
        return service_sinames;
    }

    public void setService_sinames(String service_sinames) {
        this.service_sinames = service_sinames;
    }

    public String getService_moneys() {
        return service_moneys;
    }

    public void setService_moneys(String service_moneys) {
        this.service_moneys = service_moneys;
    }

    public String getYouhao() {
        return youhao;
    }

    public void setYouhao(String youhao) {
        this.youhao = youhao;
    }

    public String getQianghao() {
        return qianghao;
    }

    public void setQianghao(String qianghao) {
        this.qianghao = qianghao;
    }

    public float getNo_discount_money() {
        return no_discount_money;
    }

    public void setNo_discount_money(float no_discount_money) {
        this.no_discount_money = no_discount_money;
    }

    public String getCashtype() {
        return cashtype;
    }

    public void setCashtype(String cashtype) {
        this.cashtype = cashtype;
    }

    public String getCashId() {
        return cashId;
    }

    public void setCashId(String cashId) {
        this.cashId = cashId;
    }

    public String getVipid() {
        return vipid;
    }

    public void setVipid(String vipid) {
        this.vipid = vipid;
    }

    public float getActivitymoney() {
        return activitymoney;
    }

    public void setActivitymoney(float activitymoney) {
        this.activitymoney = activitymoney;
    }

    public int getActivityid() {
        return activityid;
    }

    public void setActivityid(int activityid) {
        this.activityid = activityid;
    }

    public float getIntermoney() {
        return intermoney;
    }

    public void setIntermoney(float intermoney) {
        this.intermoney = intermoney;
    }

    public String getQrcodetype() {
        return qrcodetype;
    }

    public void setQrcodetype(String qrcodetype) {
        this.qrcodetype = qrcodetype;
    }

    /**
     * These three fields are declared after the first group of accessors but are read by the
     * builders in the same way; storedMoney goes out on submit as "stored_card".
     */
    private float storedMoney=0.0f;
    private String paytype="";
    /**
     * paycode is sent as "code" in the pay request; paytype goes out only on submit.
     */
    private String paycode="";

    public float getStoredMoney() {
        return storedMoney;
    }

    public void setStoredMoney(float storedMoney) {
        this.storedMoney = storedMoney;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getPaycode() {
        return paycode;
    }

    public void setPaycode(String paycode) {
        this.paycode = paycode;
    }

    public String getTotalmoney() {
        return totalmoney;
    }

    public void setTotalmoney(String totalmoney) {
        this.totalmoney = totalmoney;
    }

    public String getPw_id() {
        return pw_id;
    }

    public void setPw_id(String pw_id) {
        this.pw_id = pw_id;
    }

    public String getPt_id() {
        return pt_id;
    }

    public void setPt_id(String pt_id) {
        this.pt_id = pt_id;
    }

    public float getPaymoney() {
        return paymoney;
    }

    public void setPaymoney(float paymoney) {
        this.paymoney = paymoney;
    }

    public String getMi_id() {
        return mi_id;
    }

    public void setMi_id(String mi_id) {
        this.mi_id = mi_id;
    }

    public String getVipcode() {
        return vipcode;
    }

    public void setVipcode(String vipcode) {
        this.vipcode = vipcode;
    }

    public String getVs_id() {
        return vs_id;
    }

    public void setVs_id(String vs_id) {
        this.vs_id = vs_id;
    }

    public float getCashMoney() {
        return cashMoney;
    }

    public void setCashMoney(float cashMoney) {
        this.cashMoney = cashMoney;
    }

    public float getDiscountmoney() {
        return discountmoney;
    }

    public void setDiscountmoney(float discountmoney) {
        this.discountmoney = discountmoney;
    }

    @Override
    public Map<String, String> getGuidePara() {
        // Carries only the method and the BaseConfig ids, with no platform key.
        Map<String,String> params=new HashMap<>();
        params.put("method","guide");
        params.put("mid",BaseConfig.Mid);
        params.put("sid",BaseConfig.Sid);
        return params;
    }

    @Override
    public Map<String, String> getMemberInfoPara() {
        // Sends the entered code as "num" with vipid and the current service selection, so those
        // must be set before the lookup if the response should reflect them.
        Map<String,String> params=new HashMap<>();
        params.put("method","checkvip");
        params.put("mid",BaseConfig.Mid);
        params.put("sid",BaseConfig.Sid);
        params.put("num",getVipcode());
        params.put("vipid",getVipid());
        params.put("platform","android");
        params.put("service_json",getService_json());
        return params;
    }

    @Override
    public Map<String, String> getCashPara() {
        Map<String,String> params=new HashMap<>();
        params.put("method","cash");
        params.put("platform","android");
        params.put("mid",BaseConfig.Mid);
        params.put("sid",BaseConfig.Sid);
        // The amount is computed in float with no clamping. For example, paymoney 100.0f minus
        // discountmoney 15.5f sends "84.5", and a discount larger than paymoney sends a negative
        // string.
        params.put("money",String.valueOf(paymoney-discountmoney));
        params.put("vipid",getMi_id());
        return params;
    }

    @Override
    public Map<String, String> getSubmitPayPara() {
        // Submit sends nearly every checkout field, so it is the step that needs all earlier
        // setters done. Untouched fields go out as their defaults: "0", "" or, for floats, "0.0".
        Map<String,String> params=new HashMap<>();
        params.put("method","submit");
        params.put("platform","android");
        params.put("mid",BaseConfig.Mid);
        params.put("sid",BaseConfig.Sid);
        params.put("pw",getPw_id());
        params.put("pt",getPt_id());
        params.put("money",String.valueOf(getPaymoney()));
        params.put("total",getTotalmoney());
        params.put("cash",String.valueOf(getCashMoney()));
        params.put("vipid",getMi_id());
        params.put("vipnum",getVipcode());
        params.put("shopid",getVs_id());
        params.put("paytype",getPaytype());
        params.put("qrcodetype",getQrcodetype());
        params.put("stored_card",String.valueOf(getStoredMoney()));
        params.put("cashId",getCashId());
        params.put("cashIds",getCashId());
        params.put("cashType",getCashtype());
        params.put("intermoney",String.valueOf(getIntermoney()));
        params.put("activitymoney",String.valueOf(getActivitymoney()));
        params.put("activityid",String.valueOf(getActivityid()));
        params.put("vipdiscount",String.valueOf(getDiscountmoney()));
        params.put("no_discount_money",String.valueOf(getNo_discount_money()));
        // yq and yh carry qianghao and youhao, both "0" unless set.
        params.put("yq",getQianghao());
        params.put("yh",getYouhao());
        params.put("service_siids",getService_siids());
        params.put("service_sinames",getService_sinames());
        params.put("service_moneys",getService_moneys());
        params.put("service_json",getService_json());
        return params;
    }

    @Override
    public Map<String, String> getPayWayPara() {
        Map<String,String> params=new HashMap<>();
        params.put("method","payway");
        params.put("platform","android");
        params.put("mid",BaseConfig.Mid);
        params.put("sid",BaseConfig.Sid);
        // The type value is fixed, so this request takes no checkout state.
        params.put("type","guidenew");
        return params;
    }

    @Override
    public Map<String, String> getSubmitWechatPayPara() {
        Map<String,String> params=new HashMap<>();
        // Links the payment code to the current orderno and to the same pw and pt values that
        // submit sent.
        params.put("method","pay");
        params.put("platform","android");
        params.put("mid",BaseConfig.Mid);
        params.put("sid",BaseConfig.Sid);
        params.put("order",getOrderno());
        params.put("pw",getPw_id());
        params.put("pt",getPt_id());
        params.put("code",getPaycode());
        return params;
    }

    @Override
    public Map<String, String> getCheckOrderIsPayPara() {
        Map<String,String> params=new HashMap<>();
        params.put("method","orderispay");
        params.put("platform","android");
        params.put("mid",BaseConfig.Mid);
        params.put("sid",BaseConfig.Sid);
        // Same orderno as the pay and cancel requests, but under the key "no" instead of "order".
        params.put("no",getOrderno());
        return params;
    }

    @Override
    public Map<String, String> getActivityList() {
        Map<String,String> params=new HashMap<>();
        params.put("method","getactivitylist");
        params.put("platform","android");
        // Both the activity list and the coupon list send a fixed version of "2".
        params.put("version","2");
        params.put("mid",BaseConfig.Mid);
        params.put("sid",BaseConfig.Sid);
        return params;
    }

    @Override
    public Map<String, String> getCouponList() {
        Map<String,String> params=new HashMap<>();
        params.put("method","coupon");
        params.put("platform","android");
        params.put("mid",BaseConfig.Mid);
        params.put("sid",BaseConfig.Sid);
        params.put("vipid",getMi_id());
        params.put("version","2");
        params.put("giids",getService_siids());
        params.put("gijson",getService_json());
        // For example, paymoney 100f, discountmoney 10f and no_discount_money 20f give 70f, sent
        // as "70.0". The result can go negative, because nothing limits it.
        params.put("money",String.valueOf(paymoney-discountmoney-no_discount_money));
        return params;
    }

    @Override
    public Map<String, String> getCancleOrderPara() {
        Map<String,String> params=new HashMap<>();
        params.put("method","cancel");
        params.put("platform","android");
        params.put("mid",BaseConfig.Mid);
        params.put("sid",BaseConfig.Sid);
        params.put("order",getOrderno());
        // Every cancel sends the same fixed message text as msgdata.
        params.put("msgdata","app取消订单");
        return params;
    }

    @Override
    public Map<String, String> getYouhaoPara() {
        Map<String,String> params=new HashMap<>();
        params.put("method","youhao");
        params.put("platform","android");
        params.put("mid",BaseConfig.Mid);
        params.put("sid",BaseConfig.Sid);
        return params;
    }

    @Override
    public Map<String, String> getStoreSetPara() {
        // Only the method and ids are sent here, again without a platform key.
        Map<String,String> param=new HashMap<>();
        param.put("method","get.store.set");
        param.put("mid",BaseConfig.Mid);
        param.put("sid",BaseConfig.Sid);
        return param;
    }

    @Override
    public Map<String, String> getServiceItemPara() {
        Map<String,String> params=new HashMap<>();
        params.put("method","get.goods.item");
        params.put("mid",BaseConfig.Mid);
        params.put("sid",BaseConfig.Sid);
        // Both siids and giids are filled from service_siids.
        params.put("siids",getService_siids());
        params.put("giids",getService_siids());
        return params;
    }

    @Override
    public String toString() {
        // Lists every field, quoting strings and leaving numbers bare. It reads the fields
        // directly, not through the getters.
        return "ScanPayModel{" +
                "mi_id='" + mi_id + '\'' +
                ", vipcode='" + vipcode + '\'' +
                ", vs_id='" + vs_id + '\'' +
                ", paymoney=" + paymoney +
                ", pw_id='" + pw_id + '\'' +
                ", pt_id='" + pt_id + '\'' +
                ", cashMoney=" + cashMoney +
                ", totalmoney='" + totalmoney + '\'' +
                ", orderno='" + orderno + '\'' +
                ", intermoney=" + intermoney +
                ", activitymoney=" + activitymoney +
                ", activityid=" + activityid +
                ", discountmoney=" + discountmoney +
                ", youhao='" + youhao + '\'' +
                ", qianghao='" + qianghao + '\'' +
                ", no_discount_money=" + no_discount_money +
                ", vipid='" + vipid + '\'' +
                ", cashId='" + cashId + '\'' +
                ", cashtype='" + cashtype + '\'' +
                ", service_siids='" + service_siids + '\'' +
                ", service_sinames='" + service_sinames + '\'' +
                ", service_moneys='" + service_moneys + '\'' +
                ", service_json='" + service_json + '\'' +
                ", qrcodetype='" + qrcodetype + '\'' +
                ", storedMoney=" + storedMoney +
                ", paytype='" + paytype + '\'' +
                ", paycode='" + paycode + '\'' +
                '}';
    }
}
