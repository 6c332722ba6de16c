/*
 * Holds the state of the SMS sending screens and builds parameter maps for sending messages,
 * reading the send log, updating one log entry's state and fetching the account's SMS info. That
 * state covers selected members, message text, template choice, log filters and paging. Setters
 * store values that the builders read at call time, so a field set for one request carries over to
 * later ones. Each map starts with a fixed method name, the android platform tag and the
 * BaseConfig mid and sid.
 */
package com.cytatix.wodada.mvp.model;

import com.cytatix.wodada.base.BaseConfig;
import com.cytatix.wodada.mvp.contract.SendSmsContract;

import java.util.HashMap;
import java.util.Map;

public class SendSmsModel implements SendSmsContract.Model {
    /**
     * mi_ids and smsmcontent go out unchanged; building the member list and message text is left
     * to the caller.
     */
    String mi_ids="";
    String smsmcontent="";
    /**
     * page starts at 1 and is sent as its decimal string, for example page 3 becomes "3". Moving
     * it between log requests is up to the caller.
     */
    int page=1;
    /**
     * sendstate defaults to "0" and is used only as a send log filter.
     */
    String sendstate="0";
    /**
     * sendnum is an int sent as its string form, "0" unless set.
     */
    int sendnum=0;
    /**
     * dwns_id selects the log entry whose state the update request changes; it is "0" until set.
     */
    String dwns_id="0";
    String pushtype="";
    String sdate="";
    String edate="";
    String mnt_id="";
    /**
     * sendtype is shared by the send request and the log filter, so setting it for one also
     * changes the other.
     */
    String sendtype="0";
    /**
     * Both template ids default to "0" and go only into the send request.
     */
    String smstempclassid="0";
    String smstempid="0";

    public String getMnt_id() {
        return mnt_id;
    }

    public void setMnt_id(String mnt_id) {
        this.mnt_id = mnt_id;
    }

    public String getPushtype() {
        return pushtype;
    }

    public void setPushtype(String pushtype) {
        this.pushtype = pushtype;
    }

    public String getSdate() {
        return sdate;
    }

    public void setSdate(String sdate) {
        this.sdate = sdate;
    }

    public String getEdate() {
        return edate;
    }

    public void setEdate(String edate) {
        this.edate = edate;
    }

    public String getSendtype() {
        return sendtype;
    }

    public void setSendtype(String sendtype) {
        this.sendtype = sendtype;
    }

    public String getDwns_id() {
        return dwns_id;
    }

    public void setDwns_id(String dwns_id) {
        this.dwns_id = dwns_id;
    }

    public int getSendnum() {
        return sendnum;
    }

    public void setSendnum(int sendnum) {
        this.sendnum = sendnum;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getSendstate() {
        return sendstate;
    }

    public void setSendstate(String sendstate) {
        this.sendstate = sendstate;
    }

    public String getMi_ids() {
        return mi_ids;
    }

    public void setMi_ids(String mi_ids) {
        this.mi_ids = mi_ids;
    }

    public String getSmsmcontent() {
        return smsmcontent;
    }

    public void setSmsmcontent(String smsmcontent) {
        this.smsmcontent = smsmcontent;
    }

    public String getSmstempclassid() {
        return smstempclassid;
    }

    public void setSmstempclassid(String smstempclassid) {
        this.smstempclassid = smstempclassid;
    }

    public String getSmstempid() {
        return smstempid;
    }

    public void setSmstempid(String smstempid) {
        this.smstempid = smstempid;
    }

    @Override
    public Map<String, String> getSendSmsParam() {
        Map<String,String> param=new HashMap<>();
        param.put("method","submit.sms.content");
        param.put("platform","android");
        param.put("mid",BaseConfig.Mid);
        param.put("sid",BaseConfig.Sid);
        // These fields are read directly rather than through their getters, which return the same
        // values.
        param.put("mi_ids",mi_ids);
        param.put("smsmcontent",smsmcontent);
        param.put("smstempclassid",smstempclassid);
        param.put("smstempid",smstempid);
        param.put("sendnum",String.valueOf(getSendnum()));
        param.put("sendtype",getSendtype());
        return param;
    }

    @Override
    public Map<String, String> getSendSmsLogParam() {
        Map<String,String> param=new HashMap<>();
        param.put("method","get.sms.send.log");
        param.put("platform","android");
        param.put("mid",BaseConfig.Mid);
        param.put("sid",BaseConfig.Sid);
        // Combines the state, type, push type, date range and mnt_id filters with the page number.
        // Empty filters are sent as empty strings, not left out.
        param.put("sendstate",getSendstate());
        param.put("sendtype",getSendtype());
        param.put("page",String.valueOf(getPage()));
        param.put("pushtype",getPushtype());
        param.put("sdate",getSdate());
        param.put("edate",getEdate());
        param.put("mnt_id",getMnt_id());
        return param;
    }

    @Override
    public Map<String, String> getSendSmsStateParam() {
        Map<String,String> param=new HashMap<>();
        param.put("method","update.sms.send.state");
        param.put("platform","android");
        param.put("mid",BaseConfig.Mid);
        param.put("sid",BaseConfig.Sid);
        // dwns_id is the only value beyond the fixed keys.
        param.put("dwns_id",getDwns_id());
        return param;
    }

    @Override
    public Map<String, String> getSmsInfoParam() {
        // Builds the same keys and values as the SMS info request in SmsRechargeModel.
        HashMap<String,String> param=new HashMap<>();
        param.put("method","get.sms.info");
        param.put("platform","android");
        param.put("mid",BaseConfig.Mid);
        param.put("sid",BaseConfig.Sid);
        return param;
    }
}
