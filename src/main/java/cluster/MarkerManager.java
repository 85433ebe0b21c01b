/*
 * On construction, registers itself as the map's camera and marker listener and draws the first
 * grouping at once. Each refresh removes the old markers, projects every item to screen pixels and
 * groups them greedily. It then draws one marker per group at the mean of its members'
 * coordinates, titled with the member count and carrying the group list as its object. A marker
 * tap hands that list to the listener; destroy undoes the registration.
 */
package cluster;

import android.content.Context;
import android.graphics.Point;

import com.amap.api.maps.AMap;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts the items on the map, one marker per group: an item joins the first group whose first item
 * lies within the radius (in screen pixels at the current zoom), else it starts a new group. The
 * groups are rebuilt when the camera settles, and the listener is then asked to refresh.
 */
public class MarkerManager implements AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {

    public final AMap aMap;
    /** The caller's list: items it adds show up at the next regrouping. */
    public final List<ClusterItem> items;
    /**
     * Grouping distance in screen pixels, compared against squared distances.
     */
    public final int radius;
    /**
     * The markers drawn by the last refresh; onMarkerClick uses this list to tell its own markers
     * from others on the same map.
     */
    public final List<Marker> markers = new ArrayList<>();
    public ClusterListener clusterListener;

    public MarkerManager(AMap aMap, List<ClusterItem> items, int radius, Context context) {
        this.aMap = aMap;
        this.items = items;
        this.radius = radius;
        // These setters replace whatever camera or marker listener the map had before.
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMarkerClickListener(this);
        refresh();
    }

    public void setClusterListener(ClusterListener clusterListener) {
        this.clusterListener = clusterListener;
    }

    /**
     * Regroups the current items and redraws their markers.
     */
    public void refresh() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        // The projection is taken once per refresh, so grouping follows the map's current zoom and
        // position.
        Projection projection = aMap.getProjection();
        List<List<ClusterItem>> groups = new ArrayList<>();
        // centres.get(i) is the screen point of the first item of groups.get(i) and never moves as
        // items join. A group can therefore hold items within radius of that point but further
        // than radius from each other.
        List<Point> centres = new ArrayList<>();
        for (ClusterItem item : items) {
            Point p = projection.toScreenLocation(item.getPosition());
            List<ClusterItem> group = null;
            for (int i = 0; i < groups.size(); i++) {
                Point c = centres.get(i);
                // The squares are computed in long, with radius widened too, so large pixel
                // offsets cannot overflow int. Example: radius 50, point (130, 40), centre (100,
                // 0) gives 900 + 1600 = 2500 <= 2500, so the point joins.
                long dx = p.x - c.x;
                long dy = p.y - c.y;
                if (dx * dx + dy * dy <= (long) radius * radius) {
                    group = groups.get(i);
                    // The first matching group in creation order wins, even when a later centre is
                    // closer.
                    break;
                }
            }
            if (group == null) {
                group = new ArrayList<>();
                groups.add(group);
                centres.add(p);
            }
            group.add(item);
        }
        for (List<ClusterItem> group : groups) {
            // The marker sits at the plain mean of the members' latitudes and longitudes, not at
            // the first item's point used for grouping. Its title is the member count, e.g. "3".
            Marker marker = aMap.addMarker(new MarkerOptions().position(centreOf(group)).title(String.valueOf(group.size())));
            // The group list is stored on the marker so onMarkerClick can hand it back without
            // regrouping.
            marker.setObject(group);
            markers.add(marker);
        }
    }

    /**
     * Called only with groups built by refresh, which always hold at least one item, so the
     * division never sees zero.
     */
    private static LatLng centreOf(List<ClusterItem> group) {
        double lat = 0;
        double lng = 0;
        for (ClusterItem item : group) {
            lat += item.getPosition().latitude;
            lng += item.getPosition().longitude;
        }
        return new LatLng(lat / group.size(), lng / group.size());
    }

    @Override
    public void onCameraChange(CameraPosition position) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        // Regrouping happens before the listener is told, so the markers already match the settled
        // camera when new points are requested.
        refresh();
        if (clusterListener != null) {
            clusterListener.onRefreshRequested();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves markers not drawn here, and all markers when no listener is set,
        // to the map's default handling.
        if (!markers.contains(marker) || clusterListener == null) {
            return false;
        }
        // The unchecked cast relies on refresh having stored a List<ClusterItem> as the object of
        // every marker in markers.
        clusterListener.onClusterClick(marker, (List<ClusterItem>) marker.getObject());
        return true;
    }

    /**
     * Takes the markers off the map and stops listening to it.
     */
    public void destroy() {
        // The map's listeners are cleared before the markers are removed, so a late camera event
        // cannot redraw them.
        aMap.setOnCameraChangeListener(null);
        aMap.setOnMarkerClickListener(null);
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        clusterListener = null;
    }
}
