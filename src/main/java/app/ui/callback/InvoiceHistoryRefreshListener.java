/*
 * Answers a pull-to-refresh on invoice history by posting an InvoiceHistoryRefreshRunnable on the
 * fragment's handler after 2000 ms. The layout argument itself is not passed on.
 */
package app.ui.callback;

import com.sybetix.miaoxu.view.ui.my.InvoiceHistoryFragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class InvoiceHistoryRefreshListener implements OnRefreshListener {
    public final InvoiceHistoryFragment fragment;

    public InvoiceHistoryRefreshListener(InvoiceHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout loadMoreController) {
        fragment.handler.postDelayed(new InvoiceHistoryRefreshRunnable(this), 2000);
    }
}
