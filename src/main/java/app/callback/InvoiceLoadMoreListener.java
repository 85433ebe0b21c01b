/*
 * Answers the invoice list's load-more gesture by posting an InvoiceLoadMoreTask 1000 ms later on
 * mHandler. The layout is passed along so the task can close the spinner when no page is left.
 */
package app.callback;

import com.sybetix.miaoxu.view.ui.home.InvoiceActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class InvoiceLoadMoreListener implements OnLoadMoreListener {

    public final InvoiceActivity activity;
    public InvoiceLoadMoreListener(InvoiceActivity invoiceActivity){
        this.activity = invoiceActivity;
    }
    @Override
    public void onLoadMore(RefreshLayout loadMoreController) {
        activity.mHandler.postDelayed(new InvoiceLoadMoreTask(this, loadMoreController), 1000);
    }
}
