package cluster;

import com.amap.api.maps.model.Marker;

import java.util.List;

/**
 * Hears the markers of a MarkerManager.
 */
public interface ClusterListener {

    /**
     * A marker was tapped; items are the points it stands for.
     */
    void onClusterClick(Marker marker, List<ClusterItem> items);

    /**
     * The camera has settled somewhere new, so the points of the new view should be fetched.
     */
    void onRefreshRequested();
}
