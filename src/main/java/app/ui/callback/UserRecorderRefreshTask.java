/*
 * Deferred refresh for the record list: it resets pageIndex to 1 and clears the loading flag, so
 * UserRecorderCallback replaces the rows rather than appending them, then requests page 1.
 */
package app.ui.callback;

import com.sybetix.miaoxu.view.ui.my.UserRecoderActivity;

public class UserRecorderRefreshTask implements Runnable {
    public final UserRecorderRefreshListener listener;

    public UserRecorderRefreshTask(UserRecorderRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.pageIndex = 1;
        UserRecoderActivity.setLoading(listener.activity, false);
        UserRecoderActivity.loadRecordsPage(listener.activity, listener.activity.pageIndex);
    }
}
