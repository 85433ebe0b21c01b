/*
 * Drives load-more on the points-exchange list. It uses the page, totalPages and loading fields
 * shared with IntegralActivity and IntegralPageCallback.
 */
package integral;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.sybetix.miaoxu.view.ui.my.IntegralActivity;

/**
 * Load-more of the points-exchange list: asks for the next page, or ends paging after the last.
 */
public class IntegralLoadMoreListener implements OnLoadMoreListener {
    public final IntegralActivity activity;

    public IntegralLoadMoreListener(IntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // For example, page 2 with totalPages 2 ends paging. A totalPages of 0 also ends it at
        // once for any page of 0 or more.
        if (activity.page >= activity.totalPages) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // Set before the request so IntegralPageCallback appends rows instead of replacing them.
        activity.loading = true;
        activity.page++;
        IntegralActivity.loadIntegralPageFor(activity, activity.page);
    }
}
