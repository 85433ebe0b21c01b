/*
 * Load-more handler for the record list that posts a UserRecorderLoadMoreTask to the activity's
 * handler to run 2000 ms later. The task, not this listener, changes pageIndex and sends the
 * request.
 */
package app.ui.callback;

import com.sybetix.miaoxu.view.ui.my.UserRecoderActivity;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class UserRecorderLoadMoreListener implements OnLoadMoreListener {
    public final UserRecoderActivity activity;

    public UserRecorderLoadMoreListener(UserRecoderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout loadMoreController) {
        activity.mHandler.postDelayed(new UserRecorderLoadMoreTask(this, loadMoreController), 2000L);
    }
}
