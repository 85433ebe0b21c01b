// Stand-in for the AMap maps SDK's Marker (com.amap.api.maps.model): a marker on the map, made by
// AMap.addMarker; it stays on the map until remove().
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {

    private final List<Marker> mMapMarkers;
    private final MarkerOptions mOptions;
    private Object mObject;

    public Marker(List<Marker> mapMarkers, MarkerOptions options) {
        mMapMarkers = mapMarkers;
        mOptions = options;
        mapMarkers.add(this);
    }

    public LatLng getPosition() {
        return mOptions.getPosition();
    }

    public String getTitle() {
        return mOptions.getTitle();
    }

    public void setObject(Object object) {
        mObject = object;
    }

    public Object getObject() {
        return mObject;
    }

    public void remove() {
        mMapMarkers.remove(this);
    }
}
