/*
 * Delayed refresh step for invoices. It sets page to 1 and loading to false so InvoiceCallback
 * clears the list, then requests the page read back through getPage.
 */
package app.callback;

import com.sybetix.miaoxu.view.ui.home.InvoiceActivity;

public class InvoiceFirstLoadTask  implements Runnable{
    public final InvoiceFirstLoadListener owner;
    public InvoiceFirstLoadTask(InvoiceFirstLoadListener invoiceFirstLoadListener){
        this.owner = invoiceFirstLoadListener;
    }
    @Override
    public void run() {
        //这里刷新更新一遍网络数据，如果需要可执行刷新
        InvoiceActivity.setPage(owner.activity, 1);
        InvoiceActivity.setLoading(owner.activity, false);
        InvoiceActivity.loadInvoicePage(owner.activity, InvoiceActivity.getPage(owner.activity));
    }
}
