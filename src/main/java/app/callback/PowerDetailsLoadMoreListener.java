/*
 * Requests the next page of the terminal list when the station details list is pulled up.
 */
package app.callback;

import com.sybetix.miaoxu.view.ui.home.PowerDetailsActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class PowerDetailsLoadMoreListener implements OnLoadMoreListener {
    public final PowerDetailsActivity activity;

    public PowerDetailsLoadMoreListener(PowerDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        activity.isLoadingMore = true;
        // pageNo is advanced before the bound check; for example, with totalPages 3 and pageNo 3
        // it becomes 4, load-more finishes and no request is sent. PowerTerminalCallback steps it
        // back on failure.
        activity.pageNo++;
        if (activity.pageNo > activity.totalPages) {
            refreshLayout.finishLoadMore();
            return;
        }
        activity.callLoadPile(activity.pageNo);
    }
}
