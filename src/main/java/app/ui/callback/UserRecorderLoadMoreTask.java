/*
 * Deferred load-more step for the record list: it sets the loading flag, advances pageIndex and
 * requests that page, or just stops the spinner once pageIndex passes totalPages.
 */
package app.ui.callback;

import com.sybetix.miaoxu.view.ui.my.UserRecoderActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class UserRecorderLoadMoreTask implements Runnable {
    public final UserRecorderLoadMoreListener listener;
    public final RefreshLayout callback;

    public UserRecorderLoadMoreTask(UserRecorderLoadMoreListener listener, RefreshLayout callback) {
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void run() {
        UserRecoderActivity.setLoading(listener.activity, true);
        listener.activity.pageIndex++;
        // For example, with totalPages 2 and pageIndex 2, pageIndex becomes 3 and no request is
        // sent.
        if (listener.activity.pageIndex > listener.activity.totalPages) {
            callback.finishLoadMore();
        } else {
            UserRecoderActivity.loadRecordsPage(listener.activity, listener.activity.pageIndex);
        }
    }
}
