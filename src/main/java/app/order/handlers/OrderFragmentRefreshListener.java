package app.order.handlers;

import com.sybetix.miaoxu.view.ui.order.OrderFragment;

import listener.RefreshListener;
import refresh.LoadMoreController;

/**
 * 订单Fragment下拉刷新回调。
 */
public class OrderFragmentRefreshListener implements RefreshListener {

    public final OrderFragment fragment;

    public OrderFragmentRefreshListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(LoadMoreController controller) {
        // Waits 2000 ms before loading the first page; the controller is not used here.
        fragment.handler.postDelayed(new FirstPageLoadRunnable(this), 2000);
    }
}
