package com.cytatix.wodada.bean;

import java.util.List;

/**
 * A member tag group with its tags (get.shop.tag.data).
 */
public class ShopTagData {
    private String mtg_name;
    private List<TagData> tagData;

    public String getMtg_name() {
        return mtg_name;
    }

    public List<TagData> getTagData() {
        return tagData;
    }
}
