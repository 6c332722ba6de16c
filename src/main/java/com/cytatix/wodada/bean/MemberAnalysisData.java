/*
 * Carries one staff member's analysis as received: the summary figures are strings named after
 * their answer keys, and list holds the member's report rows as nested objects. The class has
 * getters only.
 */
package com.cytatix.wodada.bean;

import java.util.List;

/**
 * One staff member's sales analysis with its daily report rows (get.store.business.data).
 */
public class MemberAnalysisData {
    /**
     * Every ratio and amount below stays a string exactly as sent, so it can be shown unchanged
     * but must be parsed, with null and non-numeric text handled, before any computation.
     */
    private String huanbi;
    private String kedanjia;
    private String liandailv;
    /**
     * Each array element is parsed into a ShopStaticReportData. The field is null when the key is
     * absent and an empty list when the answer sends an empty array, so readers should check both
     * cases before iterating.
     */
    private List<ShopStaticReportData> list;
    private String mi_userheader;
    private String saledachelv;
    private String saledanshu;
    private String salejianshu;
    private String salemoney;
    /**
     * salemubiao and the other figures are separate values. Nothing here derives one from another,
     * so each is only as current as the answer that filled it.
     */
    private String salemubiao;
    private String storedcardmoney;
    private String storedcardpaymoney;
    private String storedcardzhanbi;
    private String tongbi;
    private String vipzhanbi;
    private String vs_id;
    private String vs_name;
    private String vs_user;
    private String wudanjia;
    private String yushoumoney;
    private String zhekoulv;

    public String getHuanbi() {
        return huanbi;
    }

    public String getKedanjia() {
        return kedanjia;
    }

    public String getLiandailv() {
        return liandailv;
    }

    public List<ShopStaticReportData> getList() {
        return list;
    }

    public String getMi_userheader() {
        return mi_userheader;
    }

    public String getSaledachelv() {
        return saledachelv;
    }

    public String getSaledanshu() {
        return saledanshu;
    }

    public String getSalejianshu() {
        return salejianshu;
    }

    public String getSalemoney() {
        return salemoney;
    }

    public String getSalemubiao() {
        return salemubiao;
    }

    public String getStoredcardmoney() {
        return storedcardmoney;
    }

    public String getStoredcardpaymoney() {
        return storedcardpaymoney;
    }

    public String getStoredcardzhanbi() {
        return storedcardzhanbi;
    }

    public String getTongbi() {
        return tongbi;
    }

    public String getVipzhanbi() {
        return vipzhanbi;
    }

    public String getVs_id() {
        return vs_id;
    }

    public String getVs_name() {
        return vs_name;
    }

    public String getVs_user() {
        return vs_user;
    }

    public String getWudanjia() {
        return wudanjia;
    }

    public String getYushoumoney() {
        return yushoumoney;
    }

    public String getZhekoulv() {
        return zhekoulv;
    }
}
