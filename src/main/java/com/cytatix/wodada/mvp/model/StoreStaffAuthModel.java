/*
 * Builds the two requests for a staff member's menu permissions: one reads them and one submits a
 * change to a single menu entry. Both use vs_id to pick the staff member, so it must be set before
 * either call. The submit also takes msm_id, msm_code and state, which the caller sets for the
 * entry being changed. The shared Mid and Sid come from BaseConfig.
 */
package com.cytatix.wodada.mvp.model;

import com.cytatix.wodada.base.BaseConfig;
import com.cytatix.wodada.mvp.contract.StoreStaffAuthContract;

import java.util.HashMap;
import java.util.Map;

public  class StoreStaffAuthModel implements StoreStaffAuthContract.Model {

    String vs_id="";
    /**
     * Defaults to "0", which is what the submit sends if the caller never sets a state.
     */
    String state="0";
    String msm_id="";
    String msm_code="";


    public String getVs_id() {
        return vs_id;
    }

    public void setVs_id(String vs_id) {
        this.vs_id = vs_id;
    }


    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMsm_id() {
        return msm_id;
    }

    public void setMsm_id(String msm_id) {
        this.msm_id = msm_id;
    }

    public String getMsm_code() {
        return msm_code;
    }

    public void setMsm_code(String msm_code) {
        this.msm_code = msm_code;
    }

    @Override
    public Map<String, String> getMenuAuthParam() {
        Map<String, String> params = new HashMap<>();
        params.put("method", "get.staff.menu.auth");
        params.put("platform", "android");
        params.put("mid", BaseConfig.Mid);
        params.put("sid", BaseConfig.Sid);
        params.put("vs_id", getVs_id());
        // Only the read request carries from=authmanage; the submit does not.
        params.put("from", "authmanage");
        return params;
    }

    @Override
    public Map<String, String> getSubmitMenuAuthParam() {

        Map<String, String> params = new HashMap<>();
        params.put("method", "submit.store.menu.auth");
        params.put("platform", "android");
        params.put("mid", BaseConfig.Mid);
        params.put("sid", BaseConfig.Sid);
        params.put("vs_id", getVs_id());
        params.put("msm_id",getMsm_id() );
        params.put("msm_code",getMsm_code() );
        params.put("state",getState() );
        return params;
    }
}
