package app.ui.callback;

import com.sybetix.miaoxu.view.ui.my.InvoiceHistoryFragment;

import Ka.l_2;
import Ta.b_2;

public class InvoiceHistoryLoadMoreListener implements b_2 {
    public final InvoiceHistoryFragment fragment;

    public InvoiceHistoryLoadMoreListener(InvoiceHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(l_2 loadMoreController) {
        fragment.handler.postDelayed(new InvoiceHistoryLoadMoreRunnable(this, loadMoreController), 2000);

    }
}
