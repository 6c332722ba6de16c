/*
 * Maps one entry of the list inside the BaseEntity that APIFunction.getYingYeAnalysisList emits.
 * All sixteen values are private Strings with getters only, so the object is read-only once
 * mapped, and nothing here derives one figure from another.
 */
package com.cytatix.wodada.bean;

/**
 * The store's sales analysis for a period (get.store.business.data).
 */
public class YungYingAnalysisData {
    /**
     * Field names are the response keys as they stand, so renaming one leaves it null. Values come
     * as text and must be parsed, with null handled, before any arithmetic or comparison.
     */
    private String huanbi;
    private String kedanjia;
    private String liandailv;
    private String saledachelv;
    private String saledanshu;
    private String salejianshu;
    private String salemoney;
    private String salemubiao;
    private String storedcardmoney;
    private String storedcardpaymoney;
    private String storedcardzhanbi;
    private String tongbi;
    private String vipzhanbi;
    private String wudanjia;
    private String yushoumoney;
    private String zhekoulv;

    /**
     * Each getter hands back the stored String unchanged, with no rounding or unit added.
     */
    public String getHuanbi() {
        return huanbi;
    }

    public String getKedanjia() {
        return kedanjia;
    }

    public String getLiandailv() {
        return liandailv;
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
