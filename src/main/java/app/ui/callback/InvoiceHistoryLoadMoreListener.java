/*
 * Answers a load-more pull on the invoice history list by posting an
 * InvoiceHistoryLoadMoreRunnable on the fragment's handler with a 2000 ms delay. The layout is
 * passed along for ending the animation.
 */
package app.ui.callback;

import com.sybetix.miaoxu.view.ui.my.InvoiceHistoryFragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class InvoiceHistoryLoadMoreListener implements OnLoadMoreListener {
    public final InvoiceHistoryFragment fragment;

    public InvoiceHistoryLoadMoreListener(InvoiceHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout loadMoreController) {
        fragment.handler.postDelayed(new InvoiceHistoryLoadMoreRunnable(this, loadMoreController), 2000);

    }
}
