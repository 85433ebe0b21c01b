/*
 * Pull-to-refresh handler for the merchant member list. It only posts a
 * MerchantMemberRefreshRunnable on the activity's handler to run 2000 ms later, and that runnable
 * carries out the refresh.
 */
package app.ui.callback;

import com.sybetix.miaoxu.view.ui.my.MerchantMemberActivity;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MerchantMemberRefreshListener implements OnRefreshListener {
    public final MerchantMemberActivity activity;

    public MerchantMemberRefreshListener(MerchantMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout loadMoreController) {
        activity.mHandler.postDelayed(new MerchantMemberRefreshRunnable(this), 2000L);
    }
}
