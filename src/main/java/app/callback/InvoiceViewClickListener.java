/*
 * Forwards clicks on a bound invoice view to InvoiceActivity.onViewClicked; the ButterKnife
 * debouncing base ignores repeat clicks until the previous one is handled.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.home.InvoiceActivity;
import com.sybetix.miaoxu.view.ui.home.InvoiceActivity_ViewBinding;

public class InvoiceViewClickListener extends DebouncingOnClickListener {
    public final InvoiceActivity_ViewBinding binding;
    public final InvoiceActivity activity;
    public InvoiceViewClickListener(InvoiceActivity_ViewBinding binding,InvoiceActivity activity){
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
         activity.onViewClicked(view);
    }
}
