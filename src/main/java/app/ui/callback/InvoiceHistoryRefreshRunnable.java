/*
 * Restarts invoice history from page 1 and clears the loading flag before loading.
 * InvoiceHistoryCallback therefore treats the reply as a refresh and replaces the rows.
 */
package app.ui.callback;

import com.sybetix.miaoxu.view.ui.my.InvoiceHistoryFragment;

public class InvoiceHistoryRefreshRunnable implements Runnable {
    public final InvoiceHistoryRefreshListener owner;

    public InvoiceHistoryRefreshRunnable(InvoiceHistoryRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.page=1;
        InvoiceHistoryFragment.setLoading(owner.fragment, false);
        InvoiceHistoryFragment.loadInvoices(owner.fragment,owner.fragment.page);
    }
}
