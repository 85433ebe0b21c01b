package app.order.handlers;

import com.sybetix.miaoxu.view.ui.order.OrderFragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 上拉加载更多逻辑执行体。
 */
public class LoadMoreRunnable implements Runnable {

    public final LoadMoreListener listener;
    public final RefreshLayout callback;

    public LoadMoreRunnable(LoadMoreListener listener, RefreshLayout callback) {
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Loading is set true first so the list callback appends rows and finishes load-more
        // rather than refresh.
        OrderFragment.setLoading(listener.fragment, true);
        listener.fragment.currentPage++;
        // For example with totalPages 3, the fourth pull stops with no more data; currentPage stays
        // incremented past the last page.
        if (listener.fragment.currentPage > listener.fragment.totalPages) {
            callback.finishLoadMoreWithNoMoreData();
        } else {
            OrderFragment.loadOrdersFor(listener.fragment, listener.fragment.currentPage);
        }
    }
}
