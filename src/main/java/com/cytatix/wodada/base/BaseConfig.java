/*
 * Process-wide session values held in mutable static fields with plain getters and setters. Any
 * code can read or overwrite them, and this class neither persists nor synchronizes them.
 */
package com.cytatix.wodada.base;

public class BaseConfig {
    /**
     * Mid and Sid start as "0", and LoginToken, paytype and miid start as empty strings until a
     * setter replaces them.
     */
    public static String Mid = "0";
    public static String Sid = "0";
    public static String LoginToken = "";
    public static String paytype = "";
    public static String miid = "";

    public static String getMiid() {
        return miid;
    }

    public static void setMiid(String miid) {
        BaseConfig.miid = miid;
    }

    public static String getLoginToken() {
        return LoginToken;
    }

    public static void setLoginToken(String LoginToken) {
        BaseConfig.LoginToken = LoginToken;
    }

    public static String getMid() {
        return Mid;
    }

    public static void setMid(String Mid) {
        BaseConfig.Mid = Mid;
    }

    public static String getSid() {
        return Sid;
    }

    public static void setSid(String sid) {
        Sid = sid;
    }

    public static String getPaytype() {
        return paytype;
    }

    public static void setPaytype(String paytype) {
        BaseConfig.paytype = paytype;
    }
}
