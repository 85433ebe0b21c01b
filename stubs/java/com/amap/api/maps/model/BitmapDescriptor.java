// Stand-in for the AMap maps SDK's BitmapDescriptor (com.amap.api.maps.model): the image of a marker or of
// the location dot, here the drawable resource it comes from.
package com.amap.api.maps.model;

public final class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
