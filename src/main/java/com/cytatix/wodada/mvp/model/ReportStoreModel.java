/*
 * Holds the report screen's current query filters and turns them into request parameter maps for
 * the store report endpoints. Callers set filters through the setters and then call a builder. The
 * builder copies the fields' current values into a new HashMap along with a fixed method name, the
 * android platform tag and the mid and sid read from BaseConfig at call time. The fields persist
 * between calls, so a filter set for one request stays in effect for later requests until it is
 * set again.
 */
package com.cytatix.wodada.mvp.model;

import com.cytatix.wodada.base.BaseConfig;
import com.cytatix.wodada.mvp.contract.ReportStoreContract;

import java.util.HashMap;
import java.util.Map;

public class ReportStoreModel implements ReportStoreContract.Model {
    /**
     * Sent as the "code" parameter of getShopDataParam only, and empty until a caller sets it.
     */
    String couponcode="";
    /**
     * Defaults to "0", so the shop-scoped requests carry a vs_id even before a shop has been
     * chosen.
     */
    String vs_id="0";
    /**
     * sdate and edate go out unchanged as the date range of the three report requests. No format
     * or ordering check is made here, so an end date before the start date is passed through as
     * given.
     */
    String sdate="";
    String edate="";
    String mi_id="";
    String jpushtoken="";
    /**
     * store_ids is sent by every builder except getGuidePara and getStoreListPara.
     */
    String store_ids="";
    /**
     * ss_ids is read only by getStoreListPara.
     */
    String ss_ids="";

    public String getSs_ids() {
        return ss_ids;
    }

    public void setSs_ids(String ss_ids) {
        this.ss_ids = ss_ids;
    }

    public String getStore_ids() {
        return store_ids;
    }

    public void setStore_ids(String store_ids) {
        this.store_ids = store_ids;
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
    public Map<String, String> getGuidePara() {
        // Each call returns a new map, so a caller may add or change entries without affecting
        // later requests.
        Map<String,String> params=new HashMap<>();
        params.put("method","guide");
        params.put("mid",BaseConfig.Mid);
        params.put("sid",BaseConfig.Sid);
        return params;
    }

    @Override
    public Map<String, String> getShopReportPara() {
        // getShopReportPara, getStoreReportPara and getShopReportDgPara build the same key set and
        // differ only in the method value. A new filter therefore has to be added to all three to
        // keep them aligned.
        Map<String,String> params=new HashMap<>();
        params.put("method","get.store.shop.report");
        params.put("platform","android");
        params.put("mid",BaseConfig.Mid);
        params.put("sid",BaseConfig.Sid);
        params.put("vs_id",getVs_id());
        params.put("sdate",getSdate());
        params.put("edate",getEdate());
        params.put("store_ids",getStore_ids());
        return params;
    }

    @Override
    public Map<String, String> getStoreReportPara() {
        Map<String,String> params=new HashMap<>();
        params.put("method","get.store.report");
        params.put("platform","android");
        params.put("mid",BaseConfig.Mid);
        params.put("sid",BaseConfig.Sid);
        params.put("vs_id",getVs_id());
        params.put("sdate",getSdate());
        params.put("edate",getEdate());
        params.put("store_ids",getStore_ids());
        return params;
    }

    @Override
    public Map<String, String> getShopDataParam() {
        // Unlike the report builders, this one sends no date range and adds the coupon code under
        // the key "code".
        Map<String,String> param=new HashMap<>();
        param.put("method","get.store.data");
        param.put("platform","android");
        param.put("mid",BaseConfig.Mid);
        param.put("sid",BaseConfig.Sid);
        param.put("vs_id",getVs_id());
        param.put("code",getCouponcode());
        param.put("store_ids",getStore_ids());
        return param;
    }

    @Override
    public Map<String, String> getStoreListPara() {
        // The store list is filtered by ss_ids alone, with no vs_id, store_ids or dates.
        Map<String,String> param=new HashMap<>();
        param.put("method","get.store.list");
        param.put("platform","android");
        param.put("mid",BaseConfig.Mid);
        param.put("sid",BaseConfig.Sid);
        param.put("ss_ids",getSs_ids());
        return param;
    }

    @Override
    public Map<String, String> getShopReportDgPara() {
        Map<String,String> params=new HashMap<>();
        params.put("method","get.store.shop.report.group.dg");
        params.put("platform","android");
        params.put("mid",BaseConfig.Mid);
        params.put("sid",BaseConfig.Sid);
        params.put("vs_id",getVs_id());
        params.put("sdate",getSdate());
        params.put("edate",getEdate());
        params.put("store_ids",getStore_ids());
        return params;
    }
}
