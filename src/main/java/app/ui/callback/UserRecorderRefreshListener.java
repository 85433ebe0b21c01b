package app.ui.callback;

import com.sybetix.miaoxu.view.ui.my.UserRecoderActivity;

import listener.RefreshListener;
import refresh.LoadMoreController;

/**
 * Pull-to-refresh for user records; it defers a reset to page 1 by two seconds.
 */
public class UserRecorderRefreshListener implements RefreshListener {
    public final UserRecoderActivity activity;

    public UserRecorderRefreshListener(UserRecoderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(LoadMoreController loadMoreController) {
        // The controller is not passed, so the indicator is closed by the response callback.
        activity.mHandler.postDelayed(new UserRecorderRefreshTask(this), 2000L);
    }
}
