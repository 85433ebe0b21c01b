// Stand-in for the AMap maps SDK's BitmapDescriptor (com.amap.api.maps.model): the image of a marker or of
// the location dot. It keeps nothing, not even the drawable resource it comes from.
package com.amap.api.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor(int resourceId) {
    }
}
