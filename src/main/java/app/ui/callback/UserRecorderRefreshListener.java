/*
 * Pull-to-refresh handler for the record list. It posts a UserRecorderRefreshTask on the
 * activity's handler to run 2000 ms later, and that task reloads from page 1.
 */
package app.ui.callback;

import com.sybetix.miaoxu.view.ui.my.UserRecoderActivity;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class UserRecorderRefreshListener implements OnRefreshListener {
    public final UserRecoderActivity activity;

    public UserRecorderRefreshListener(UserRecoderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout loadMoreController) {
        activity.mHandler.postDelayed(new UserRecorderRefreshTask(this), 2000L);
    }
}
