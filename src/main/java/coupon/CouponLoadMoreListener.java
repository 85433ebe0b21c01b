/*
 * Load-more handler driven by the fragment's hasMoreData flag. When the flag is false, paging is
 * ended on the layout; otherwise currentPage is advanced and that page is requested.
 */
package coupon;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.sybetix.miaoxu.view.ui.my.CoffeeCouponListFragment;

/**
 * Load-more of the coupon list: shows the next page, or ends paging after the last one.
 */
public class CouponLoadMoreListener implements OnLoadMoreListener {
    public final CoffeeCouponListFragment fragment;

    public CouponLoadMoreListener(CoffeeCouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (!fragment.hasMoreData) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // currentPage is raised before the request, so the reply's hasMoreData check compares
        // against the page just asked for.
        fragment.currentPage++;
        CoffeeCouponListFragment.loadCouponPageFor(fragment, fragment.currentPage);
    }
}
