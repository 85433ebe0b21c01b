// Stand-in for the AMap maps SDK's CameraUpdate (com.amap.api.maps): a camera move, either to a position or
// to fit a box with padding; AMap carries it out.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {

    final CameraPosition position;
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(CameraPosition position, LatLngBounds bounds, int padding) {
        this.position = position;
        this.bounds = bounds;
        this.padding = padding;
    }
}
