/*
 * Holds the state of one member tag group and builds four request maps from it: list the groups,
 * list a group's tags, save the group and delete it. Fetching, saving and deleting all share the
 * group id in mtg_id, so the caller sets it once per selected group. Name, sort and JSON matter
 * only when saving. Each map is built fresh from the current fields plus BaseConfig's Mid and Sid.
 */
package com.cytatix.wodada.mvp.model;

import com.cytatix.wodada.base.BaseConfig;
import com.cytatix.wodada.mvp.contract.StoreMemberTagContract;

import java.util.HashMap;
import java.util.Map;

public  class StoreMemberTagModel implements StoreMemberTagContract.Model {
    /**
     * Starts at "0", which is sent as the group id until a caller selects a group.
     */
    String mtg_id="0";
    String mtg_name="";
    String mtg_json="";
    /**
     * Sent as mta_display both when listing tags and when saving, so changing it affects both
     * requests.
     */
    String mta_display="2";
    String mtg_sort="";


    public String getMtg_sort() {
        return mtg_sort;
    }

    public void setMtg_sort(String mtg_sort) {
        this.mtg_sort = mtg_sort;
    }

    public String getMta_display() {
        return mta_display;
    }

    public void setMta_display(String mta_display) {
        this.mta_display = mta_display;
    }

    public String getMtg_name() {
        return mtg_name;
    }

    public void setMtg_name(String mtg_name) {
        this.mtg_name = mtg_name;
    }

    public String getMtg_json() {
        return mtg_json;
    }

    public void setMtg_json(String mtg_json) {
        this.mtg_json = mtg_json;
    }

    public String getMtg_id() {
        return mtg_id;
    }

    public void setMtg_id(String mtg_id) {
        this.mtg_id = mtg_id;
    }

    @Override
    public Map<String, String> getTagGroupParam() {
        HashMap<String, String> param = new HashMap<>();
        param.put("method", "get.member.tag.group");
        param.put("platform", "android");
        param.put("mid", BaseConfig.Mid);
        param.put("sid", BaseConfig.Sid);
        return param;
    }

    @Override
    public Map<String, String> getTagParam() {
        HashMap<String, String> param = new HashMap<>();
        param.put("method", "get.member.group.tag");
        param.put("platform", "android");
        param.put("mid", BaseConfig.Mid);
        param.put("sid", BaseConfig.Sid);
        // The same mtg_id is sent here under the key groupid.
        param.put("groupid", getMtg_id());
        param.put("mta_display", getMta_display());
        return param;
    }

    @Override
    public Map<String, String> getSaveTagsParam() {
        HashMap<String, String> param = new HashMap<>();
        param.put("method", "submit.member.group.tag");
        param.put("platform", "android");
        param.put("mid",BaseConfig.Mid);
        param.put("sid", BaseConfig.Sid);
        param.put("mtg_id",getMtg_id() );
        param.put("mtg_name", getMtg_name());
        param.put("mtg_sort", getMtg_sort());
        param.put("mta_display", getMta_display());
        // The JSON held in mtg_json goes out under the key mta_json, not mtg_json.
        param.put("mta_json",getMtg_json() );
        return param;
    }

    @Override
    public Map<String, String> getDelGroupParam() {
        HashMap<String, String> param = new HashMap<>();
        param.put("method", "del.member.group");
        param.put("platform", "android");
        param.put("mid",BaseConfig.Mid);
        param.put("sid", BaseConfig.Sid);
        param.put("mtg_id",getMtg_id() );
        return param;
    }
}
