package app.ui.callback;

import com.sybetix.miaoxu.view.ui.my.InvoiceHistoryFragment;

import Ka.l_2;

public class InvoiceHistoryLoadMoreRunnable implements Runnable {
    public final InvoiceHistoryLoadMoreListener owner;
    public final l_2 endCallback;

    public InvoiceHistoryLoadMoreRunnable(InvoiceHistoryLoadMoreListener owner, l_2 endCallback) {
        this.owner = owner;
        this.endCallback = endCallback;
    }

    @Override
    public void run() {
        InvoiceHistoryFragment.setLoading(owner.fragment,true);
        owner.fragment.page++;
        if (owner.fragment.page > owner.fragment.loadedPages) {
            endCallback.a();
        } else {
            InvoiceHistoryFragment.loadInvoices(owner.fragment,owner.fragment.page);
        }
    }
}
