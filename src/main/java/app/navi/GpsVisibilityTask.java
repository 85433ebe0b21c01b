/*
 * When run, records whether the owning controller's map is expanded and refreshes its layout. It
 * then shows the GPS view in both the landscape and portrait info layouts only if naviType is not
 * 2 and the map is not expanded.
 */
package app.navi;

import com.amap.api.navi.view.NaviInfoLayout_L;
import com.amap.api.navi.view.NaviInfoLayout_P;

public final class GpsVisibilityTask implements Runnable {
    public final NaviViewController owner;
    public final boolean enabled;

    public GpsVisibilityTask(NaviViewController naviViewController, boolean enabled) {
        this.owner = naviViewController;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        // Written first so the layout update and both visibility checks see this task's value.
        NaviViewController.setMapExpanded(this.owner, this.enabled);
        NaviViewController.updateLayoutForExpand(this.owner);
        NaviInfoLayout_L landLayout = NaviViewController.getLandInfoLayout(this.owner);
        landLayout.setGPSViewVisible(2 != this.owner.naviType && !NaviViewController.isMapExpanded(this.owner));
        NaviInfoLayout_P portLayout = NaviViewController.getPortInfoLayout(this.owner);
        portLayout.setGPSViewVisible(2 != this.owner.naviType && !NaviViewController.isMapExpanded(this.owner));
    }
}
