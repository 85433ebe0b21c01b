/*
 * Deferred load-more step for the merchant member list: it sets the loading flag, advances page
 * and requests that page, or stops the spinner once page passes pageCount.
 */
package app.ui.callback;

import com.sybetix.miaoxu.view.ui.my.MerchantMemberActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MerchantMemberLoadMoreTask implements Runnable {
    public final MerchantMemberLoadMoreListener listener;
    public final RefreshLayout callback;

    public MerchantMemberLoadMoreTask(MerchantMemberLoadMoreListener listener, RefreshLayout callback) {
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The flag must be set before loadMembers, so the list callback appends the rows and, on
        // failure, steps page back.
        MerchantMemberActivity.setLoading(listener.activity, true);
        listener.activity.page++;
        if (listener.activity.page > listener.activity.pageCount) {
            callback.finishLoadMore();
        } else {
            MerchantMemberActivity.loadMembers(listener.activity, listener.activity.page);
        }
    }
}
