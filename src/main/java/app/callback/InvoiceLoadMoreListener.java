package app.callback;

import com.sybetix.miaoxu.view.ui.home.InvoiceActivity;

import Ka.l_2;
import Ta.b_2;

/**
 * Load-more hook for invoices; the task runs 1000 ms later with the controller.
 */
public class InvoiceLoadMoreListener implements b_2{

    public final InvoiceActivity activity;
    public InvoiceLoadMoreListener(InvoiceActivity invoiceActivity){
        this.activity = invoiceActivity;
    }
    @Override
    public void a(l_2 loadMoreController) {
        activity.mHandler.postDelayed(new InvoiceLoadMoreTask(this, loadMoreController), 1000);
    }
}
