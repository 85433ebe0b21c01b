/*
 * Drives load-more on the points history list. It relies on the page and totalPages counters it
 * shares with IntegralHistoryActivity and HistoryPageCallback.
 */
package integral;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.sybetix.miaoxu.view.ui.my.IntegralHistoryActivity;

/**
 * Load-more of the points history: asks for the next page, or ends paging after the last.
 */
public class HistoryLoadMoreListener implements OnLoadMoreListener {
    public final IntegralHistoryActivity activity;

    public HistoryLoadMoreListener(IntegralHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With page 3 and totalPages 3, the footer switches to no-more-data and no request is
        // sent. totalPages comes from the last successful reply.
        if (activity.page >= activity.totalPages) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // Set before the request so HistoryPageCallback appends the rows and finishes load-more
        // instead of clearing the list.
        activity.loading = true;
        activity.page++;
        IntegralHistoryActivity.loadHistoryPageFor(activity, activity.page);
    }
}
