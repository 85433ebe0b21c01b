/*
 * Gives the clustering code the map position that it projects to screen pixels to decide grouping.
 */
package cluster;

import com.amap.api.maps.model.LatLng;

/**
 * A point that MarkerManager may group with its neighbours.
 */
public interface ClusterItem {

    LatLng getPosition();
}
