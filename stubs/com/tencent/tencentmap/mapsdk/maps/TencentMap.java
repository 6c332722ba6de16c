// Stand-in for the Tencent map controller: keeps the map's UI settings; there is no map behind it.
package com.tencent.tencentmap.mapsdk.maps;

public class TencentMap {

    private final UiSettings mUiSettings = new UiSettings();

    TencentMap() {
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }
}
