package app.callback;

import com.sybetix.miaoxu.view.ui.home.PowerDetailsActivity;

/**
 * Pull-to-refresh: reloads the station and resets paging to the first page.
 */
public class PowerDetailsRefreshListener implements Ta.d_2 {

    public final PowerDetailsActivity activity;

    public PowerDetailsRefreshListener(PowerDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(Ka.l_2 refreshLayout) {
        activity.pageNo = 1;
        // Cleared so the page callback replaces the list instead of appending.
        activity.isLoaded = false;
        activity.callLoadStationMap();
        activity.callLoadPile(activity.pageNo);
    }
}
