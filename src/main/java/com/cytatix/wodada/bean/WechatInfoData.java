/*
 * Maps the single object, not a list, inside the BaseEntity that APIFunction.getWechatUserInfo
 * emits. Its five values are read-only Strings that stay null when the response omits them.
 */
package com.cytatix.wodada.bean;

/**
 * The WeChat user bound by a login code (get.wechat.user.info).
 */
public class WechatInfoData {
    private String agus_id;
    private String headimgurl;
    private String nickname;
    private String openid;
    private String unionid;

    public String getAgus_id() {
        return agus_id;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }
}
