/*
 * Forwards a row tap to the adapter's listener with the data bean captured at construction; the
 * listener is read at click time, so one set after binding is used.
 */
package app.adapter;

import android.view.View;

import com.sybetix.miaoxu.model.InvocieListInfo;

public class InvoiceClickListener implements View.OnClickListener{
    public final InvoiceAdapter adapter;
    public final InvocieListInfo.DataBean item;

    public InvoiceClickListener(InvoiceAdapter invoiceAdapter, InvocieListInfo.DataBean item) {
        this.adapter = invoiceAdapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onInvoiceClick(item);
    }
}
