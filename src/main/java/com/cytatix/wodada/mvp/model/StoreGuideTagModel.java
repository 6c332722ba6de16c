/*
 * Holds the guide-tag editing state and turns it into three request maps: one for the tag groups,
 * one for the tags of a level, and one to submit the edited tags. Before fetching tags, callers
 * set the level and type; before saving, they set the level name and JSON. Each method reads the
 * fields at call time, so the setters must run first. Every map carries the session's BaseConfig
 * Mid and Sid and the platform android.
 */
package com.cytatix.wodada.mvp.model;

import com.cytatix.wodada.base.BaseConfig;
import com.cytatix.wodada.mvp.contract.StoreGuideTagContract;

import java.util.HashMap;
import java.util.Map;

public  class StoreGuideTagModel implements StoreGuideTagContract.Model {

    /**
     * All four fields start empty rather than null, so an unset field is sent as an empty string
     * instead of a null value.
     */
    String vgt_level="";
    String vgt_level_name="";
    String vgt_json="";
    String type="";



    public String getVgt_json() {
        return vgt_json;
    }

    public void setVgt_json(String vgt_json) {
        this.vgt_json = vgt_json;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVgt_level_name() {
        return vgt_level_name;
    }

    public void setVgt_level_name(String vgt_level_name) {
        this.vgt_level_name = vgt_level_name;
    }

    public String getVgt_level() {
        return vgt_level;
    }

    public void setVgt_level(String vgt_level) {
        this.vgt_level = vgt_level;
    }


    @Override
    public Map<String, String> getTagGroupParam() {
        // The group request reads no editing state, so it can be sent before any setter is called.
        HashMap<String, String> param = new HashMap<>();
        param.put("method", "get.guide.tag.group");
        param.put("platform", "android");
        param.put("mid", BaseConfig.Mid);
        param.put("sid", BaseConfig.Sid);
        return param;
    }

    @Override
    public Map<String, String> getTagParam() {
        HashMap<String, String> param = new HashMap<>();
        param.put("method", "get.guide.group.tag");
        param.put("platform", "android");
        param.put("mid", BaseConfig.Mid);
        param.put("sid", BaseConfig.Sid);
        param.put("level", getVgt_level());
        param.put("type", getType());
        return param;
    }

    @Override
    public Map<String, String> getSaveTagsParam() {
        HashMap<String, String> param = new HashMap<>();
        param.put("method", "submit.guide.group.tag");
        param.put("platform", "android");
        param.put("mid", BaseConfig.Mid);
        param.put("sid", BaseConfig.Sid);
        param.put("level",getVgt_level());
        param.put("name", getVgt_level_name());
        // Saving sends level, name and json but not type.
        param.put("json", getVgt_json());
        return param;
    }
}
