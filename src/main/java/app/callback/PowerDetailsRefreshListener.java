/*
 * On pull-to-refresh, returns the terminal list to page 1, marks the load as a refresh, and
 * reloads both the station map data and the first terminal page.
 */
package app.callback;

import com.sybetix.miaoxu.view.ui.home.PowerDetailsActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class PowerDetailsRefreshListener implements OnRefreshListener {

    public final PowerDetailsActivity activity;

    public PowerDetailsRefreshListener(PowerDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.pageNo = 1;
        // isLoadingMore must be false before callLoadPile, because PowerTerminalCallback reads it
        // to clear old items instead of appending.
        activity.isLoadingMore = false;
        activity.callLoadStationMap();
        activity.callLoadPile(activity.pageNo);
    }
}
