/*
 * Rebuilds the map's station data from a reply for the visible area. On every 200 reply, mapInfos
 * and markers on MapsFragment are cleared and refilled, so they hold only the latest area. Each
 * placeable station becomes a StationItem carrying its position and id.
 */
package listener;

import com.amap.api.maps.model.LatLng;
import com.sybetix.miaoxu.model.Mapinfo;
import com.sybetix.miaoxu.view.ui.maps.MapsFragment;

import java.io.IOException;

import app.api.BaseCallback;
import app.util.StringUtils;
import cluster.StationItem;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Reply to the stations inside the visible map area: they become the map's station items. The
 * first reply creates the marker manager; later ones regroup its markers.
 */
public class MapInfoCallback extends BaseCallback<Mapinfo> {
    public final MapsFragment fragment;

    public MapInfoCallback(MapsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleSuccess(Call<Mapinfo> call, Response<Mapinfo> response) {
        if (response.body().getCode() == 200) {
            // Both lists are cleared even when the reply has no data, which leaves no stations on
            // the map.
            fragment.mapInfos.clear();
            fragment.markers.clear();
            if (response.body().getData() != null) {
                fragment.mapInfos.addAll(response.body().getData());
            }
            for (Mapinfo.DataBean info : fragment.mapInfos) {
                // Stations without coordinates cannot be placed.
                if (StringUtils.isNotEmpty(info.getLatitude_g()) && StringUtils.isNotEmpty(info.getLongitude_g())) {
                    // Latitude and longitude arrive as decimal strings, such as "30.5" and
                    // "114.3". They are parsed into the LatLng where the item is placed.
                    LatLng position = new LatLng(Double.parseDouble(info.getLatitude_g()), Double.parseDouble(info.getLongitude_g()));
                    fragment.markers.add(new StationItem(position, info.getId()));
                }
            }
            // The manager is set up only on the first reply. Later replies call refresh on the
            // existing manager after markers has been refilled.
            if (fragment.markerManager == null) {
                MapsFragment.setupMarkerManagerFor(fragment);
            } else {
                fragment.markerManager.refresh();
            }
        } else {
            fragment.showToast(response.body().getMsg());
        }
    }

    @Override
    public void handleFailure(Call<Mapinfo> call, Throwable t) {
        // Only I/O failures show the network toast. Other failures leave the map as it was.
        if (t instanceof IOException) {
            fragment.showToast("检查网络连接");
        }
    }

    @Override
    public void handleResponse(Response<Mapinfo> response) {
    }
}
