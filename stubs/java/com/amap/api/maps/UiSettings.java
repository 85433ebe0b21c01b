// Stand-in for the AMap maps SDK's UiSettings (com.amap.api.maps): the map's gesture and control switches,
// which change nothing here and are not kept.
package com.amap.api.maps;

public final class UiSettings {

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setZoomInByScreenCenter(boolean enabled) {
    }
}
