/*
 * On pull-to-refresh, resets ApplyRefundActivity to page 1, clears its loadingMore flag and asks
 * it to load that page.
 */
package app.ui.callback;

import com.sybetix.miaoxu.view.ui.my.ApplyRefundActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ApplyRefundRefreshListener implements OnRefreshListener {
    public final ApplyRefundActivity activity;

    public ApplyRefundRefreshListener(ApplyRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout loadMoreController) {
       activity.page=1;
       // Both fields are reset before forwardLoadPage, so the load starts with the refresh state
       // already in place.
       activity. loadingMore=false;
       ApplyRefundActivity.forwardLoadPage(activity,activity.page);
    }
}
