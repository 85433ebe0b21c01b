package app.ui.callback;

import com.sybetix.miaoxu.view.ui.my.CouponListFragment;

import Ka.l_2;
import Ta.b_2;

public class CouponLoadMoreListener implements b_2 {
    public final CouponListFragment fragment;

    public CouponLoadMoreListener(CouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(l_2 loadMoreController) {
        fragment.handler.postDelayed(new CouponLoadMoreRunnable(this, loadMoreController), 2000);
    }
}
