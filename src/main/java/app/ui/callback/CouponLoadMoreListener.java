/*
 * Answers a load-more pull on the coupon list by posting a CouponLoadMoreRunnable on the
 * fragment's handler after 2000 ms. The layout is handed along so the runnable can end the
 * animation.
 */
package app.ui.callback;

import com.sybetix.miaoxu.view.ui.my.CouponListFragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class CouponLoadMoreListener implements OnLoadMoreListener {
    public final CouponListFragment fragment;

    public CouponLoadMoreListener(CouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout loadMoreController) {
        fragment.handler.postDelayed(new CouponLoadMoreRunnable(this, loadMoreController), 2000);
    }
}
