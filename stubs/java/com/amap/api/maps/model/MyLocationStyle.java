// Stand-in for the AMap maps SDK's MyLocationStyle (com.amap.api.maps.model): how the location dot is drawn.
// Nothing is drawn, so none of it is kept.
package com.amap.api.maps.model;

public class MyLocationStyle {

    public MyLocationStyle myLocationIcon(BitmapDescriptor myLocationIcon) {
        return this;
    }

    public MyLocationStyle strokeColor(int strokeColor) {
        return this;
    }

    public MyLocationStyle strokeWidth(float strokeWidth) {
        return this;
    }

    public MyLocationStyle myLocationType(int myLocationType) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int radiusFillColor) {
        return this;
    }
}
