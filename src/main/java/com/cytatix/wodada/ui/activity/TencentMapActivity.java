/*
 * Shows a Tencent map in the layout's MapView, with all gestures and the my-location button turned
 * on and the scale view turned off.
 */
package com.cytatix.wodada.ui.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseActivity;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;

public class TencentMapActivity extends BaseActivity {

    @BindView(R.id.mapView)
    MapView mapView;

    /**
     * Map obtained from the MapView in initTencetMap.
     */
    private TencentMap tMap;
    private BitmapDescriptor bitmapDescriptor;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tencent_map;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTencetMap();
    }

    /**
     * Applies the map's UI settings; mapView must already be bound when this runs.
     */
    private void initTencetMap(){
        tMap = mapView.getMap();
        UiSettings uiSettings = mapView.getMap().getUiSettings();
        uiSettings.setScaleViewEnabled(false);
        uiSettings.setAllGesturesEnabled(true);
        uiSettings.setMyLocationButtonEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds mapView to the layout view after the base class has set up the activity.
        ButterKnife.bind(this);
    }

}
