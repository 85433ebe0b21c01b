package app.callback;

import com.sybetix.miaoxu.view.ui.home.PowerDetailsActivity;

/**
 * Load-more: moves to the next page until the stored page count is exceeded.
 */
public class PowerDetailsLoadMoreListener implements Ta.b_2 {
    public final PowerDetailsActivity activity;

    public PowerDetailsLoadMoreListener(PowerDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Ka.l_2 refreshLayout) {
        // Set before the bound check so the next page reply appends.
        activity.isLoaded = true;
        activity.pageNo++;
        // Past the last page, the loading state is ended and no request is made.
        if (activity.pageNo > activity.headerImage) {
            refreshLayout.a();
            return;
        }
        activity.callLoadPile(activity.pageNo);
    }
}
