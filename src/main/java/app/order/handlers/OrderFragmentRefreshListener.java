/*
 * Answers a pull-to-refresh on the order list by posting a FirstPageLoadRunnable on the fragment's
 * handler, which reloads page one 2000 ms later.
 */
package app.order.handlers;

import com.sybetix.miaoxu.view.ui.order.OrderFragment;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 订单Fragment下拉刷新回调。
 */
public class OrderFragmentRefreshListener implements OnRefreshListener {

    public final OrderFragment fragment;

    public OrderFragmentRefreshListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout controller) {
        // Passes itself so the runnable can reach the fragment through this listener's fragment
        // field.
        fragment.handler.postDelayed(new FirstPageLoadRunnable(this), 2000);
    }
}
