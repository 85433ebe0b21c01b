/*
 * Forwards a debounced tap on the order details back button to OrderDetailsActivity.onViewClicked,
 * which takes no arguments.
 */
package orderui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.order.OrderDetailsActivity;
import com.sybetix.miaoxu.view.ui.order.OrderDetailsActivity_ViewBinding;

/**
 * Debounced click on the back button of the order details.
 */
public class BackClickListener extends DebouncingOnClickListener {
    public final OrderDetailsActivity_ViewBinding binding;
    public final OrderDetailsActivity activity;

    public BackClickListener(OrderDetailsActivity_ViewBinding binding, OrderDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The tapped view is not passed on, since this onViewClicked takes nothing.
        activity.onViewClicked();
    }
}
