/*
 * Runnable that fits the map camera to the bounds built from the held builder, with padding 50,
 * and swallows any Throwable so a failed move never reaches the caller.
 */
package app.navi;

import com.amap.api.maps.model.LatLngBounds;

/**
 * 相机移动任务
 */
public final class CameraMoveTask implements Runnable {
    /** 地图对象 */
    public final MapController map;
    /** LatLngBounds的构建器 */
    public final LatLngBounds.Builder boundsBuilder;
    
    public CameraMoveTask(MapController mapView, LatLngBounds.Builder builder) {
        this.map = mapView;
        this.boundsBuilder = builder;
    }
    
    @Override
    public final void run() {
        try {
            map.moveCamera(CameraUpdateHelper.newLatLngBounds(boundsBuilder.build(), 50));
        } catch (Throwable e) {
            // 忽略异常
        }
    }
}
