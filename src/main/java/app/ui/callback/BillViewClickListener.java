/*
 * Debounced click listener for the bill screen that hands every click to the activity's
 * onViewClicked. The binding field is set but unused here.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.my.BillActivity;
import com.sybetix.miaoxu.view.ui.my.BillActivity_ViewBinding;

public class BillViewClickListener extends DebouncingOnClickListener {

    public final BillActivity_ViewBinding binding;
    public final BillActivity activity;

    public BillViewClickListener(BillActivity_ViewBinding binding, BillActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Which action runs depends only on the view passed to onViewClicked.
     */
    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
