/*
 * Holds a station's map position and id exactly as given, so the items of a tapped group can be
 * traced back to station ids.
 */
package cluster;

import com.amap.api.maps.model.LatLng;

/**
 * A charging station on the map.
 */
public class StationItem implements ClusterItem {
    public final LatLng position;
    /**
     * Carried for the listener; grouping never uses it.
     */
    public final String stationId;

    public StationItem(LatLng position, String stationId) {
        this.position = position;
        this.stationId = stationId;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    public String getStationId() {
        return stationId;
    }
}
