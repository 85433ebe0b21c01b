/*
 * When run on a live map view, re-applies the map's stored indoor building info, then hides the
 * indoor view.
 */
package app.navi;

public final class IndoorBuildingUpdater implements Runnable {
    public final MapView mapView;
    public final InfoView indoorView;

    public IndoorBuildingUpdater(MapView mapView, InfoView indoorView) {
        this.mapView = mapView;
        this.indoorView = indoorView;
    }

    @Override
    public final void run() {
        // 判断活跃状态
        if (MapView.isDestroyed(this.mapView)) {
            // Returning here leaves the indoor view's visibility unchanged.
            return;
        }

        try {
            // 如果当前有室内地图数据，更新参数到地图上
            if (this.mapView.indoorBuildingInfo != null) {
                this.mapView.setIndoorBuildingInfo(this.mapView.indoorBuildingInfo);
            }
        } catch (Throwable e) {
            // Failures are only printed, so hiding the view below still happens.
            e.printStackTrace();
        }

        // 设置为不显示
        this.indoorView.setVisibility(8);
    }
}
