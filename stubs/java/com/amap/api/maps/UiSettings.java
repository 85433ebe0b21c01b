// Stand-in for the AMap maps SDK's UiSettings (com.amap.api.maps): the map's gesture and control switches.
package com.amap.api.maps;

public final class UiSettings {

    private boolean rotateGesturesEnabled = true;
    private boolean zoomControlsEnabled = true;
    private boolean zoomInByScreenCenter = true;

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setZoomInByScreenCenter(boolean enabled) {
        zoomInByScreenCenter = enabled;
    }
}
