/*
 * Runs the delayed load-more step. It marks the fragment as loading, advances its page, and either
 * requests that page or ends the animation when it is past the last page.
 */
package app.ui.callback;

import com.sybetix.miaoxu.view.ui.my.CouponListFragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CouponLoadMoreRunnable implements Runnable {
    public final CouponLoadMoreListener owner;
    public final RefreshLayout endCallback;

    public CouponLoadMoreRunnable(CouponLoadMoreListener owner, RefreshLayout endCallback) {
        this.owner = owner;
        this.endCallback = endCallback;
    }

    @Override
    public void run() {
        CouponListFragment.setLoading(owner.fragment,true);
        owner.fragment.page++;
        // Example: with pageCount 3 and page 3, page becomes 4, so only finishLoadMore runs and
        // page stays at 4.
        if (owner.fragment.page > owner.fragment.pageCount) {
            endCallback.finishLoadMore();
        } else {
            CouponListFragment.loadCoupons(owner.fragment,owner.fragment.page);
        }
    }
}
