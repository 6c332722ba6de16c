package com.cytatix.wodada.bean;

/**
 * A staff tag level (get.guide.tag.group); ischecked is local selection state.
 */
public class GuideTagGroupData {
    private String level;
    private String name;
    private boolean ischecked;

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }
}
