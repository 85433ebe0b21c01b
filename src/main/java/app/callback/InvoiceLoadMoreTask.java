/*
 * Delayed load-more step for invoices: it marks loading, calls nextPage, and requests the page
 * read back unless that page is past totalPage.
 */
package app.callback;

import com.sybetix.miaoxu.view.ui.home.InvoiceActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class InvoiceLoadMoreTask implements Runnable {
    public final InvoiceLoadMoreListener owner;
    public final RefreshLayout callback;
    public InvoiceLoadMoreTask(InvoiceLoadMoreListener invoiceLoadMoreListener, RefreshLayout callback){
        this.owner = invoiceLoadMoreListener;
        this.callback = callback;
    }
    @Override
    public void run() {

        InvoiceActivity.setLoading(owner.activity, true);
        InvoiceActivity.nextPage(owner.activity);
        // Example: with totalPage 3, a page of 4 closes the load-more spinner and returns without
        // a request, while a page of 3 is fetched.
        if (InvoiceActivity.getPage(owner.activity) > owner.activity.totalPage){
            callback.finishLoadMore();
            return;
        }
        InvoiceActivity.loadInvoicePage(owner.activity, InvoiceActivity.getPage(owner.activity));
    }
}
