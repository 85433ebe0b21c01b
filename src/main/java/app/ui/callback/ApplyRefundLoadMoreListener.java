/*
 * Load-more handler for the refund screen. It sets loadingMore before the request, so
 * ApplyRefundBackChargeCallback appends the rows and, on failure, decrements page. Once page
 * exceeds pageCount, no request is made and the spinner is simply stopped.
 */
package app.ui.callback;

import com.sybetix.miaoxu.view.ui.my.ApplyRefundActivity;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ApplyRefundLoadMoreListener implements OnLoadMoreListener {
    public final ApplyRefundActivity activity;

    public ApplyRefundLoadMoreListener(ApplyRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout loadMoreController) {
        activity.loadingMore = true;
        activity.page++;
        if (activity.page > activity.pageCount) {
            loadMoreController.finishLoadMore();
        } else {
            ApplyRefundActivity.forwardLoadPage(activity, activity.page);
        }
    }
}
