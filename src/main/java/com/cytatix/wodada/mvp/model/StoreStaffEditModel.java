/*
 * Holds the form data for one store staff member and builds the requests to load, save and remove
 * that record. All three requests use ssuid to identify the record, so the caller sets it before
 * loading or removing. The save sends every other field as it stands. Unset fields go out as empty
 * strings, so a save after a partial fill sends blanks rather than omitting keys.
 */
package com.cytatix.wodada.mvp.model;

import com.cytatix.wodada.base.BaseConfig;
import com.cytatix.wodada.mvp.contract.StoreStaffEditContract;

import java.util.HashMap;
import java.util.Map;

public  class StoreStaffEditModel implements StoreStaffEditContract.Model {

    /**
     * This is the shared key for load, save and remove; if it is left empty, the requests go out
     * with an empty ssuid.
     */
    String ssuid="";
    String vsid="";
    String username="";
    String store_id="";
    String store_name="";
    String user="";
    String tel="";
    /**
     * The password is sent as pwd exactly as set here, with no change by this class.
     */
    String pwd="";

    public String getSsuid() {
        return ssuid;
    }

    public void setSsuid(String ssuid) {
        this.ssuid = ssuid;
    }

    public String getVsid() {
        return vsid;
    }

    public void setVsid(String vsid) {
        this.vsid = vsid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    @Override
    public Map<String, String> getStaffInfoParam() {

        Map<String, String> params = new HashMap<>();
        params.put("method", "get.store.staff.info");
        params.put("platform", "android");
        params.put("mid", BaseConfig.Mid);
        params.put("sid", BaseConfig.Sid);
        params.put("ssuid", getSsuid());

        // Loading sends only ssuid; none of the form fields are read here.
        return params;
    }

    @Override
    public Map<String, String> submitStaffInfoParam() {

        Map<String, String> params = new HashMap<>();
        params.put("method", "submit.store.staff.info");
        params.put("platform", "android");
        params.put("mid", BaseConfig.Mid);
        params.put("sid", BaseConfig.Sid);
        params.put("ssuid",getSsuid() );
        params.put("vsid",getVsid() );
        params.put("username",getUsername() );
        params.put("store_id",getStore_id() );
        params.put("store_name",getStore_name() );
        params.put("user",getUser() );
        params.put("tel",getTel() );
        params.put("pwd",getPwd() );

        return params;
    }

    @Override
    public Map<String, String> removeStaffInfoParam() {

        Map<String, String> params = new HashMap<>();
        params.put("method", "remove.store.staff.info");
        params.put("platform", "android");
        params.put("mid", BaseConfig.Mid);
        params.put("sid", BaseConfig.Sid);
        // Removal sends only ssuid, so the other fields need not be set.
        params.put("ssuid",getSsuid() );
        return params;
    }
}
