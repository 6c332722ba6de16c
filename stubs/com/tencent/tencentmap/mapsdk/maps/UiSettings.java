// Stand-in for the Tencent map's UI settings: keeps the switches the app sets.
package com.tencent.tencentmap.mapsdk.maps;

public class UiSettings {

    private boolean mScaleViewEnabled = true;
    private boolean mAllGesturesEnabled = true;
    private boolean mMyLocationButtonEnabled;

    UiSettings() {
    }

    public void setScaleViewEnabled(boolean enabled) {
        mScaleViewEnabled = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        mAllGesturesEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        mMyLocationButtonEnabled = enabled;
    }
}
