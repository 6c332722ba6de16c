/*
 * Holds username, pwd, code, jpushtoken and mi_id and turns them into request maps for
 * store.check.login, get.wechat.user.info, open.register and login.out. Each map is a new HashMap
 * built from the fields at call time, and every field defaults to an empty string. For that reason
 * the setters must run before the matching getter.
 */
package com.cytatix.wodada.mvp.model;

import com.cytatix.wodada.mvp.contract.LoginContract;

import java.util.HashMap;
import java.util.Map;

public class LoginModel implements LoginContract.Model{
    String username = "",pwd = "",code = "",jpushtoken = "",mi_id = "";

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    @Override
    public Map<String, String> getLoginParam() {
        Map<String, String> param = new HashMap<>();
        param.put("method", "store.check.login");
        param.put("username", username);
        param.put("pwd", pwd);
        param.put("version","1");
        param.put("apptype", "wodada");
        return param;
    }

    @Override
    public Map<String, String> getWechatUserInfoParam() {
        Map<String, String> param = new HashMap<>();
        param.put("method", "get.wechat.user.info");
        param.put("code", getCode());
        return param;
    }

    @Override
    public Map<String, String> getOpenReg() {
        Map<String, String> param = new HashMap<>();
        param.put("method", "open.register");
        return param;
    }

    @Override
    public Map<String, String> getOutLoginParam() {
        Map<String, String> param = new HashMap<>();
        param.put("method", "login.out");
        param.put("jpushtoken", getJpushtoken());
        param.put("mi_id", getMi_id());
        return param;
    }
}
