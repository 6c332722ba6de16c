package com.cytatix.wodada.mvp.model;

import com.cytatix.wodada.mvp.contract.ForgetPwdContract;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the two requests of the password reset: the SMS code for the phone, and the reset with
 * phone, code and the new password typed twice. Fields default to empty strings.
 */
public class ForgetPwdModel implements ForgetPwdContract.Model {
    String phone = "", smscode = "", pwd = "", pwd1 = "";

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setPwd1(String pwd1) {
        this.pwd1 = pwd1;
    }

    @Override
    public Map<String, String> getSmsCodeParam() {
        Map<String, String> param = new HashMap<>();
        param.put("method", "send.sms.code");
        param.put("phone", phone);
        return param;
    }

    @Override
    public Map<String, String> submitForgetPwdParam() {
        Map<String, String> param = new HashMap<>();
        param.put("method", "reset.password");
        param.put("phone", phone);
        param.put("smscode", smscode);
        param.put("pwd", pwd);
        param.put("pwd1", pwd1);
        return param;
    }
}
