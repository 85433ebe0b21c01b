package app.ui.callback;

import com.sybetix.miaoxu.view.ui.my.ApplyRefundActivity;

import Ka.l_2;
import Ta.d_2;

public class ApplyRefundRefreshListener implements d_2 {
    public final ApplyRefundActivity activity;

    public ApplyRefundRefreshListener(ApplyRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(l_2 loadMoreController) {
       activity.page=1;
       activity. loadingMore=false;
       ApplyRefundActivity.forwardLoadPage(activity,activity.page);
    }
}
