/*
 * Builds request maps for the server method get.store.member, paging through store members
 * filtered by key, birthday and tags. The two maps share every field and differ only in that the
 * all-members map adds a type. Callers set the page, key, birthday and tags first; each map reads
 * them at call time.
 */
package com.cytatix.wodada.mvp.model;

import com.cytatix.wodada.base.BaseConfig;
import com.cytatix.wodada.mvp.contract.BirthdayMemberContract;

import java.util.HashMap;
import java.util.Map;

public class BirthdayMemberModel implements BirthdayMemberContract.Model {
    String key = "";
    /**
     * The page is kept as text and sent unchanged, while row is an int converted on each call, so
     * row 20 goes out as "20".
     */
    String page = "1";

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    String tags = "";
    String type = "";
    int row = 20;
    /**
     * Defaults to "today", so a query made without setBirthday carries that birthday value.
     */
    String birthday = "today";

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    @Override
    public Map<String, String> getMemberListPara() {
        Map<String, String> param = new HashMap<>();
        param.put("method", "get.store.member");
        param.put("platform", "android");
        param.put("mid", BaseConfig.Mid);
        param.put("sid", BaseConfig.Sid);
        param.put("page", getPage());
        param.put("key", getKey());
        param.put("row", String.valueOf(row));
        param.put("birthday", getBirthday());
        param.put("tags", getTags());
        return param;
    }

    @Override
    public Map<String, String> getAllMemberListPara() {
        Map<String, String> param = new HashMap<>();
        param.put("method", "get.store.member");
        param.put("platform", "android");
        param.put("mid", BaseConfig.Mid);
        param.put("sid", BaseConfig.Sid);
        param.put("page", getPage());
        param.put("key", getKey());
        param.put("row", String.valueOf(row));
        param.put("birthday", getBirthday());
        param.put("tags", getTags());
        // The only entry not in getMemberListPara; type is always the literal total here.
        param.put("type", "total");
        return param;
    }
}
