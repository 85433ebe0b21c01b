/*
 * Delayed load-more step for invoice history. It sets the loading flag that InvoiceHistoryCallback
 * reads, advances the page, and either fetches that page or ends the animation once past
 * totalPages.
 */
package app.ui.callback;

import com.sybetix.miaoxu.view.ui.my.InvoiceHistoryFragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class InvoiceHistoryLoadMoreRunnable implements Runnable {
    public final InvoiceHistoryLoadMoreListener owner;
    public final RefreshLayout endCallback;

    public InvoiceHistoryLoadMoreRunnable(InvoiceHistoryLoadMoreListener owner, RefreshLayout endCallback) {
        this.owner = owner;
        this.endCallback = endCallback;
    }

    @Override
    public void run() {
        InvoiceHistoryFragment.setLoading(owner.fragment,true);
        owner.fragment.page++;
        // Example: with totalPages 2 and page 2, page becomes 3, so no request is sent and only
        // finishLoadMore runs.
        if (owner.fragment.page > owner.fragment.totalPages) {
            endCallback.finishLoadMore();
        } else {
            InvoiceHistoryFragment.loadInvoices(owner.fragment,owner.fragment.page);
        }
    }
}
