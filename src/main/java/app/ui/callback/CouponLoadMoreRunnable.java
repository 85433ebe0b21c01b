package app.ui.callback;

import com.sybetix.miaoxu.view.ui.my.CouponListFragment;

import Ka.l_2;

public class CouponLoadMoreRunnable implements Runnable {
    public final CouponLoadMoreListener owner;
    public final l_2 endCallback;

    public CouponLoadMoreRunnable(CouponLoadMoreListener owner, l_2 endCallback) {
        this.owner = owner;
        this.endCallback = endCallback;
    }

    @Override
    public void run() {
        CouponListFragment.setLoading(owner.fragment,true);
        owner.fragment.page++;
        if (owner.fragment.page > owner.fragment.pageCount) {
            endCallback.a();
        } else {
            CouponListFragment.loadCoupons(owner.fragment,owner.fragment.page);
        }
    }
}
