/*
 * Answers the refresh layout's load-more gesture by posting a LoadMoreRunnable on the fragment's
 * handler 2000 ms later. It passes the layout along so that runnable can end the load-more state.
 */
package app.order.handlers;

import com.sybetix.miaoxu.view.ui.order.OrderFragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * 上拉加载更多回调。
 */
public class LoadMoreListener implements OnLoadMoreListener {

    public final OrderFragment fragment;

    public LoadMoreListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout controller) {
        fragment.handler.postDelayed(new LoadMoreRunnable(this, controller), 2000);
    }
}
