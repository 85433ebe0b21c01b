/*
 * Runs after the refresh delay: sets the fragment back to page 1, turns its loading flag off, then
 * reloads coupons starting from that page.
 */
package app.ui.callback;

import com.sybetix.miaoxu.view.ui.my.CouponListFragment;

public class CouponDelayRunnable implements java.lang.Runnable {
    public final CouponRefreshListener outer;

    public CouponDelayRunnable(CouponRefreshListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.fragment.page = 1;
        CouponListFragment.setLoading(outer.fragment, false);
        CouponListFragment.loadCoupons(outer.fragment, outer.fragment.page);
    }
}
