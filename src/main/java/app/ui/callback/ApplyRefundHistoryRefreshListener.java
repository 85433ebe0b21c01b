/*
 * Pull-to-refresh handler for the refund history list. Page is reset to 1 and loadingMore cleared
 * before the request, so the reply replaces the list rather than appending to it, and later
 * load-mores count up from 1.
 */
package app.ui.callback;

import com.sybetix.miaoxu.view.ui.my.ApplyRefundHistoryActivity;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ApplyRefundHistoryRefreshListener implements OnRefreshListener {
    public final ApplyRefundHistoryActivity activity;

    public ApplyRefundHistoryRefreshListener(ApplyRefundHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout loadMoreController) {
        activity.page = 1;
        activity.loadingMore = false;
        ApplyRefundHistoryActivity.forwardLoadPage(activity, activity.page);
    }
}
