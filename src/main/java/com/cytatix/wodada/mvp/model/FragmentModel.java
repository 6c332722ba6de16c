/*
 * Holds the query state behind a fragment's requests and turns it into string maps of request
 * parameters, one map per server method named in the "method" entry. Callers first set fields such
 * as the dates, vs_id, source or coupon code through the setters, then call a get...Para/Param
 * method. That method reads the fields at that moment into a new HashMap, so a later setter call
 * does not change a map already built. Every map carries mid from BaseConfig.Mid and sid from
 * getSid, which falls back to BaseConfig.Sid. getShopStoreStatePara also reads a token from
 * SharedPreferences.
 */
package com.cytatix.wodada.mvp.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.cytatix.wodada.MainActivity;
import com.cytatix.wodada.base.BaseConfig;
import com.cytatix.wodada.mvp.contract.FragmentContract;

import java.util.HashMap;
import java.util.Map;

public class FragmentModel implements FragmentContract.Model{
    /**
     * All fields start as empty strings except vs_id, which starts at "0", and sid, which takes
     * BaseConfig.Sid's value once when the model is built. Later changes to BaseConfig.Sid reach
     * requests only through the fallback in getSid.
     */
    String couponcode = "",sid = BaseConfig.Sid,vs_id = "0",sdate = "",edate = "";
    String mi_id = "",jpushtoken = "",storerzorderno = "",ismy = "",ai_id = "";
    String source = "",groupByType = "",groupby = "";
    /**
     * validtoken is kept through its accessors, but getShopStoreStatePara sends the token stored
     * in SharedPreferences, not this field.
     */
    String validtoken = "";

    /**
     * getGroupby and getGroupBy, and their setters, read and write the same groupby field, so
     * either pair has the same effect.
     */
    public String getGroupby() {
        return groupby;
    }

    public void setGroupby(String groupby) {
        this.groupby = groupby;
    }

    public String getValidtoken() {
        return validtoken;
    }

    public void setValidtoken(String validtoken) {
        this.validtoken = validtoken;
    }

    /**
     * Returns the stored sid unless it is "" or "0", in which case BaseConfig.Sid is read at call
     * time. For example, sid "0" gives BaseConfig.Sid and sid "15" gives "15". A null sid makes
     * equals throw NullPointerException, so setSid must not be given null.
     */
    public String getSid() {
        return sid.equals("") || sid.equals("0") ? BaseConfig.Sid : sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getGroupBy() {
        return groupby;
    }

    public void setGroupBy(String groupby) {
        this.groupby = groupby;
    }

    public String getGroupByType() {
        return groupByType;
    }

    public void setGroupByType(String groupByType) {
        this.groupByType = groupByType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getAi_id() {
        return ai_id;
    }

    public void setAi_id(String ai_id) {
        this.ai_id = ai_id;
    }

    public String getIsmy() {
        return ismy;
    }

    public void setIsmy(String ismy) {
        this.ismy = ismy;
    }

    public String getStorerzorderno() {
        return storerzorderno;
    }

    public void setStorerzorderno(String storerzorderno) {
        this.storerzorderno = storerzorderno;
    }

    public String getJpushtoken() {
        return jpushtoken;
    }

    public void setJpushtoken(String jpushtoken) {
        this.jpushtoken = jpushtoken;
    }

    public String getMi_id() {
        return mi_id;
    }

    public void setMi_id(String mi_id) {
        this.mi_id = mi_id;
    }

    public String getEdate() {
        return edate;
    }

    public void setEdate(String edate) {
        this.edate = edate;
    }

    public String getSdate() {
        return sdate;
    }

    public void setSdate(String sdate) {
        this.sdate = sdate;
    }

    public String getVs_id() {
        return vs_id;
    }

    public void setVs_id(String vs_id) {
        this.vs_id = vs_id;
    }

    public String getCouponcode() {
        return couponcode;
    }

    public void setCouponcode(String couponcode) {
        this.couponcode = couponcode;
    }

    @Override
    public Map<String, String> getYunyingAnalysisPara() {
        Map<String, String> params = new HashMap<>();
        params.put("method","get.store.business.data");
        params.put("mid", BaseConfig.Mid);
        params.put("sid", getSid());
        params.put("vs_id", getVs_id());
        params.put("source", getSource());
        params.put("sdate", getSdate());
        params.put("edate",  getEdate());
        params.put("version","1");
        return params;
    }

    @Override
    public Map<String, String> getMemberAnalysisPara() {
        Map<String, String> params = new HashMap<>();
        params.put("method","get.store.business.data");
        params.put("mid", BaseConfig.Mid);
        params.put("sid", getSid());
        params.put("vs_id", getVs_id());
        params.put("source", getSource());
        params.put("sdate", getSdate());
        params.put("edate",  getEdate());
        params.put("groupby",  getGroupBy());
        params.put("version","1");
        return params;
    }

    @Override
    public Map<String, String> getCustomCharScalePara() {
        Map<String, String> params = new HashMap<>();
        params.put("method","get.store.shop.report");
        params.put("mid", BaseConfig.Mid);
        params.put("sid", getSid());
        params.put("vs_id", getVs_id());
        params.put("source", getSource());
        params.put("sdate", getSdate());
        params.put("edate",  getEdate());
        params.put("groupbytype",  getGroupByType());
        params.put("version","1");
        return params;
    }

    @Override
    public Map<String, String> getGuidePara() {
        Map<String, String> params = new HashMap<>();
        params.put("method","guide");
        params.put("mid", BaseConfig.Mid);
        params.put("sid", getSid());
        return params;
    }

    @Override
    public Map<String, String> getShopReportPara() {
        Map<String, String> params = new HashMap<>();
        params.put("method", "get.store.shop.report");
        params.put("platform", "android");
        params.put("mid", BaseConfig.Mid);
        params.put("sid", getSid());
        params.put("vs_id", getVs_id());
        params.put("sdate", getSdate());
        params.put("edate", getEdate());
        params.put("version","1");
        params.put("source",getSource());
        return params;
    }

    @Override
    public Map<String, String> getShopReportDgPara() {
        Map<String, String> params = new HashMap<>();
        params.put("method", "get.store.shop.report.group.dg");
        params.put("platform", "android");
        params.put("mid", BaseConfig.Mid);
        params.put("sid", getSid());
        params.put("vs_id", getVs_id());
        params.put("sdate", getSdate());
        params.put("edate", getEdate());

        return params;
    }

    @Override
    public Map<String, String> getMemberInfoPara() {
        Map<String, String> params = new HashMap<>();
        params.put("method", "get.member.info");
        params.put("platform", "android");
        params.put("mid", BaseConfig.Mid);
        params.put("sid", getSid());
        params.put("mi_id",getMi_id());
        params.put("jpushtoken", getJpushtoken());
        params.put("ismy",getIsmy());
        params.put("ai_id",getAi_id());
        return params;
    }

    @Override
    public Map<String, String> getSubmitUseCouponParam() {
        Map<String, String> param = new HashMap<>();
        param.put("method", "update.coupon.state");
        param.put("platform", "android");
        param.put("mid", BaseConfig.Mid);
        param.put("sid", getSid());
        param.put("code", getCouponcode());
        param.put("version", "1");
        return param;
    }

    @Override
    public Map<String, String> getShopDataParam() {
        Map<String, String> param = new HashMap<>();
        param.put("method", "get.store.data");
        param.put("platform", "android");
        param.put("mid", BaseConfig.Mid);
        param.put("sid", getSid());
        param.put("vs_id", getVs_id());
        param.put("code", getCouponcode());
        param.put("version", "1");
        return param;
    }

    @Override
    public Map<String, String> getMenuAuthParam() {
        Map<String, String> params = new HashMap<>();
        params.put("method", "get.staff.menu.auth");
        params.put("platform", "android");
        params.put("mid", BaseConfig.Mid);
        params.put("sid", getSid());
        params.put("vs_id", getSid());
        return params;
    }

    @Override
    public Map<String, String> getStoreOrderDataParam() {
        Map<String, String> param = new HashMap<>();
        param.put("method", "get.store.order.data");
        param.put("platform", "android");
        param.put("mid", BaseConfig.Mid);
        param.put("sid", getSid());
        param.put("vs_id", getSid());
        return param;
    }

    @Override
    public Map<String, String> getIndustryShopMallPara() {
        Map<String, String> param = new HashMap<>();
        param.put("method", "get.industry.shopmall");
        param.put("platform", "android");
        param.put("mid", BaseConfig.Mid);
        param.put("sid", getSid());
        return param;
    }

    @Override
    public Map<String, String> getShopStoreStatePara() {
        SharedPreferences sp = MainActivity.mainActivity.getSharedPreferences("logininfo", Context.MODE_PRIVATE);
        Map<String, String> param = new HashMap<>();
        param.put("method", "get.shop.store.state");
        param.put("platform", "android");
        param.put("mid", BaseConfig.Mid);
        param.put("sid", getSid());
        param.put("version","2");
        param.put("validtoken", sp.getString("validtoken", ""));
        return param;
    }

    @Override
    public Map<String, String> getSubmitStoreRzPayPara() {
        Map<String, String> param = new HashMap<>();
        param.put("method", "submit.store.rz.pay");
        param.put("platform", "android");
        param.put("mid", BaseConfig.Mid);
        param.put("sid", getSid());
        param.put("orderno", getStorerzorderno());
        return param;
    }

    @Override
    public Map<String, String> getNoticeListPara() {
        Map<String, String> param = new HashMap<>();
        param.put("method", "load.app.notice");
        param.put("platform", "android");
        param.put("mid", BaseConfig.Mid);
        param.put("sid", getSid());
        param.put("rows","10");
        return param;
    }

    @Override
    public Map<String, String> getStoreConfigPara() {
        Map<String, String> param = new HashMap<>();
        param.put("method", "get.store.config");
        param.put("platform", "android");
        param.put("mid", BaseConfig.Mid);
        param.put("sid", getSid());
        return param;
    }

    @Override
    public Map<String, String> getStoreNamePara() {
        Map<String, String> param = new HashMap<>();
        param.put("method", "get.store.info");
        param.put("mid", BaseConfig.Mid);
        param.put("sid", getSid());
        param.put("vs_id",getVs_id());
        return param;
    }
}
