/*
 * Pull-to-refresh handler that resets the fragment's shared currentPage to 1 and asks for that
 * page, so later load-more steps count on again from page 1.
 */
package coupon;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sybetix.miaoxu.view.ui.my.CoffeeCouponListFragment;

/**
 * Pull-to-refresh of the coupon list: reloads the current category from page 1.
 */
public class CouponRefreshListener implements OnRefreshListener {
    public final CoffeeCouponListFragment fragment;

    public CouponRefreshListener(CoffeeCouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.currentPage = 1;
        CoffeeCouponListFragment.loadCouponPageFor(fragment, fragment.currentPage);
    }
}
