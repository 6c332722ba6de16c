/*
 * Holds one print setting and builds the maps for submit.print.set and get.store.set, both
 * carrying BaseConfig.Mid and BaseConfig.Sid read at call time. The two member-list methods return
 * null instead of a map.
 */
package com.cytatix.wodada.mvp.model;

import com.cytatix.wodada.base.BaseConfig;
import com.cytatix.wodada.mvp.contract.PrintSmallContract;

import java.util.HashMap;
import java.util.Map;

public class PrintSmallModel implements PrintSmallContract.Model{
    /**
     * Defaults to "0", so a submit made before setCss_pay_auto_print sends "0".
     */
    String css_pay_auto_print = "0";

    public String getCss_pay_auto_print() {
        return css_pay_auto_print;
    }

    public void setCss_pay_auto_print(String css_pay_auto_print) {
        this.css_pay_auto_print = css_pay_auto_print;
    }

    @Override
    public Map<String, String> getMemberListPara() {
        return null;
    }

    @Override
    public Map<String, String> getAllMemberListPara() {
        return null;
    }

    @Override
    public Map<String, String> getSubmitPrintSetPara() {
        Map<String, String> param = new HashMap<>();
        param.put("method", "submit.print.set");
        param.put("mid", BaseConfig.Mid);
        param.put("sid", BaseConfig.Sid);
        param.put("css_pay_auto_print", getCss_pay_auto_print());
        return param;
    }

    @Override
    public Map<String, String> getStoreSetPara() {
        Map<String, String> param = new HashMap<>();
        param.put("method", "get.store.set");
        param.put("mid", BaseConfig.Mid);
        param.put("sid", BaseConfig.Sid);
        return param;
    }
}
