/*
 * Pull-up load-more handler for the refund history list: it marks the activity as loading more,
 * advances page and fetches that page through forwardLoadPage, or just stops the spinner once page
 * passes pageCount.
 */
package app.ui.callback;

import com.sybetix.miaoxu.view.ui.my.ApplyRefundHistoryActivity;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ApplyRefundHistoryLoadMoreListener implements OnLoadMoreListener {
    public final ApplyRefundHistoryActivity activity;

    public ApplyRefundHistoryLoadMoreListener(ApplyRefundHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout loadMoreController) {
        activity.loadingMore = true;
        activity.page++;
        // For example, with pageCount 2, page becomes 3 and no request is sent.
        if (activity.page > activity.pageCount) {
            loadMoreController.finishLoadMore();
        } else {
            ApplyRefundHistoryActivity.forwardLoadPage(activity, activity.page);
        }
    }
}
