/*
 * Reloads the order list from page one once a pull-to-refresh delay ends, reaching the fragment
 * through the refresh listener that posted it.
 */
package app.order.handlers;

import com.sybetix.miaoxu.view.ui.order.OrderFragment;

/**
 * 下拉刷新后触发，执行首页加载逻辑。
 */
public class FirstPageLoadRunnable implements Runnable {

    public final OrderFragmentRefreshListener owner;

    public FirstPageLoadRunnable(OrderFragmentRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.currentPage = 1;
        // A false flag makes OrderListCallback treat the reply as a refresh, so it clears the old
        // rows before adding the new page.
        OrderFragment.setLoading(owner.fragment, false);
        OrderFragment.loadOrdersFor(owner.fragment, owner.fragment.currentPage);
    }
}
