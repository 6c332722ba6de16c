/*
 * Implements getTagDataParam for the marketing tag contract; it returns null rather than a
 * parameter map.
 */
package com.cytatix.wodada.mvp.model;

import com.cytatix.wodada.mvp.contract.MarketingTagContract;

import java.util.Map;

public class MarketingTagModel implements MarketingTagContract.Model{
    @Override
    public Map<String, String> getTagDataParam() {
        return null;
    }
}
