package com.cytatix.wodada.bean;

import java.util.List;

/**
 * A store node of the store tree (get.store.nodes), with its child nodes in subjson; ischecked and
 * isopen are local state.
 */
public class NodeListData {
    private String ss_id;
    private String ss_name;
    private List<NodeListData> subjson;
    private boolean ischecked;
    private boolean isopen;

    public String getSs_id() {
        return ss_id;
    }

    public String getSs_name() {
        return ss_name;
    }

    public List<NodeListData> getSubjson() {
        return subjson;
    }

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }

    public boolean isIsopen() {
        return isopen;
    }

    public void setIsopen(boolean isopen) {
        this.isopen = isopen;
    }
}
