/*
 * Moves the balance list forward one page when the user pulls up, and stops at the last page.
 */
package app.ui.callback;

import com.sybetix.miaoxu.view.ui.my.BalanceaActivty;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class BalanceLoadMoreListener  implements OnLoadMoreListener {
    public final BalanceaActivty activity;

    public BalanceLoadMoreListener(BalanceaActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout controller) {
        BalanceaActivty.setRefreshing(activity, true);
        // With pageCount 4 and page 4, the increment gives 5, so no request is sent and the
        // load-more indicator just closes.
        activity.page += 1;
        if (activity.page > activity.pageCount) {
            controller.finishLoadMore();
        } else {
            BalanceaActivty.loadPageOf(activity, activity.page);
        }
    }
}
