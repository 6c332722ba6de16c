/*
 * Keeps paging and filter state and turns it into request maps for getinfolist and getadvertising,
 * both with the fixed keycode "kuaidi". Each call builds a new map from the fields at that moment,
 * so setPage, setInfo_type, setMi_class or setAdtype must run first.
 */
package com.cytatix.wodada.mvp.model;

import com.cytatix.wodada.mvp.contract.MainContract;

import java.util.HashMap;
import java.util.Map;

public class MainModel implements MainContract.Model{
    /**
     * With the defaults, a first request sends infotype "1", mi_class "0", page "1" and adtype
     * "indextop".
     */
    private String info_type = "1";
    private String mi_class = "0";
    private int page = 1;
    private String adtype = "indextop";

    public String getAdtype() {
        return adtype;
    }

    public void setAdtype(String adtype) {
        this.adtype = adtype;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getInfo_type() {
        return info_type;
    }

    public void setInfo_type(String info_type) {
        this.info_type = info_type;
    }

    public String getMi_class() {
        return mi_class;
    }

    public void setMi_class(String mi_class) {
        this.mi_class = mi_class;
    }

    @Override
    public Map<String, String> getMainTripPara() {
        Map<String, String> param = new HashMap<>();
        param.put("method", "getinfolist");
        param.put("keycode", "kuaidi");
        param.put("page", String.valueOf(getPage()));
        param.put("infotype", getInfo_type());
        param.put("mi_class", getMi_class());
        return param;
    }

    @Override
    public Map<String, String> getAdvertListPara() {
        Map<String, String> param = new HashMap<>();
        param.put("method", "getadvertising");
        param.put("keycode", "kuaidi");
        param.put("adtype", getAdtype());
        return param;
    }
}
