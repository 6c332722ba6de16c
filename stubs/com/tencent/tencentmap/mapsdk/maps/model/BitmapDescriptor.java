// Stand-in for the Tencent map's marker image handle: a type only (the app declares a field of it and never fills it).
package com.tencent.tencentmap.mapsdk.maps.model;

public final class BitmapDescriptor {

    private BitmapDescriptor() {
    }
}
