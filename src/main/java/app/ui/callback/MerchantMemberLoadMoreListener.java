/*
 * Load-more handler for the merchant member list that posts a MerchantMemberLoadMoreTask on the
 * activity's handler to run 2000 ms later. Page and loading state change only when that task runs.
 */
package app.ui.callback;

import com.sybetix.miaoxu.view.ui.my.MerchantMemberActivity;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MerchantMemberLoadMoreListener implements OnLoadMoreListener {
    public final MerchantMemberActivity activity;

    public MerchantMemberLoadMoreListener(MerchantMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout loadMoreController) {
        activity.mHandler.postDelayed(new MerchantMemberLoadMoreTask(this, loadMoreController), 2000L);
    }


}
