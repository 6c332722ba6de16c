package com.cytatix.wodada.mvp.model;

import com.cytatix.wodada.mvp.contract.ModifyPwdContract;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the password change request: the login phone with the current and the new password.
 * Fields default to empty strings.
 */
public class ModifyPwdModel implements ModifyPwdContract.Model {
    String phone = "", oldpwd = "", newpwd = "";

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setOldpwd(String oldpwd) {
        this.oldpwd = oldpwd;
    }

    public void setNewpwd(String newpwd) {
        this.newpwd = newpwd;
    }

    @Override
    public Map<String, String> submitUpdatePwdParam() {
        Map<String, String> param = new HashMap<>();
        param.put("method", "update.password");
        param.put("phone", phone);
        param.put("oldpwd", oldpwd);
        param.put("newpwd", newpwd);
        return param;
    }
}
