package com.cytatix.wodada.bean;

/**
 * A call from the web page's JavaScript bridge, read by Gson from its JSON.
 */
public class WddJs {
    public String appid;
    public String funjs;
    public String imageNum;
    public String imageUrl;
    public String imgs;
    public String jsCallBack;
    public String lat;
    public String link;
    public String lng;
    public String method;
    public String noncestr;
    public String partnerid;
    public String poi;
    public String prepayid;
    public String sign;
    public String tabType;
    public String text;
    public String timestamp;
    public String title;
    public String vsid;
}
