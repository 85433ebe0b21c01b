package app.ui.callback;

import com.sybetix.miaoxu.view.ui.my.CouponListFragment;

import loadmore.LoadMoreController;

import refresh.RefreshListener;

public class CouponRefreshListener implements RefreshListener {
    public final CouponListFragment fragment;

    public CouponRefreshListener(CouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(LoadMoreController controller) {
        fragment.handler.postDelayed(new CouponDelayRunnable(this), 2000);
    }
}
