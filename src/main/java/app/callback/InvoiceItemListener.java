/*
 * Opens BillActivity for a tapped invoice, handing over the whole DataBean rather than just an id.
 */
package app.callback;

import android.content.Intent;

import com.sybetix.miaoxu.model.InvocieListInfo;
import com.sybetix.miaoxu.view.ui.home.InvoiceActivity;
import com.sybetix.miaoxu.view.ui.my.BillActivity;

import app.adapter.InvoiceAdapter;

public class InvoiceItemListener implements InvoiceAdapter.InvoiceActionListener {

    public final InvoiceActivity activity;

    public InvoiceItemListener(InvoiceActivity activity){
        this.activity = activity;
    }

    @Override
    public void onInvoiceClick(InvocieListInfo.DataBean dataBean) {
        Intent intent = new Intent(activity.getApplicationContext(), BillActivity.class);
        // The bean travels under the key invoice_info, so BillActivity reads the full invoice from
        // the intent. putExtra accepts it only because DataBean is Serializable or Parcelable.
        intent.putExtra("invoice_info",dataBean);
        activity.startActivity(intent);
    }
}
