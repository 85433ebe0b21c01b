package app.ui.callback;

import com.sybetix.miaoxu.view.ui.my.MerchantMemberActivity;

import listener.RefreshListener;
import refresh.LoadMoreController;

/**
 * Pull-to-refresh for the member list; the reload itself runs in a posted task after a fixed
 * delay.
 */
public class MerchantMemberRefreshListener implements RefreshListener {
    public final MerchantMemberActivity activity;

    public MerchantMemberRefreshListener(MerchantMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(LoadMoreController loadMoreController) {
        // The 2000 ms delay keeps the refresh indicator visible before the task runs; the
        // controller is not passed on.
        activity.mHandler.postDelayed(new MerchantMemberRefreshRunnable(this), 2000L);
    }
}
