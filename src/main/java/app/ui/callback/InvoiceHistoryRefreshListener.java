package app.ui.callback;

import com.sybetix.miaoxu.view.ui.my.InvoiceHistoryFragment;

import Ka.l_2;
import Ta.d_2;

public class InvoiceHistoryRefreshListener implements d_2 {
    public final InvoiceHistoryFragment fragment;

    public InvoiceHistoryRefreshListener(InvoiceHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(l_2 loadMoreController) {
        fragment.handler.postDelayed(new InvoiceHistoryRefreshRunnable(this), 2000);
    }
}
