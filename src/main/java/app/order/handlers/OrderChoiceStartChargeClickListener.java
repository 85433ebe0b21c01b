/*
 * Sends debounced taps on the order-choice start-charge button to the activity's onViewClicked.
 * The debouncing stops a quick double tap from sending two start requests through the shared
 * handler.
 */
package app.order.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.order.OrderChoiceActivity;
import com.sybetix.miaoxu.view.ui.order.OrderChoiceActivity_ViewBinding;

/**
 * Same debounced forwarding as the first listener. Every accepted click reaches onViewClicked with
 * the clicked view.
 */
public class OrderChoiceStartChargeClickListener extends DebouncingOnClickListener {
    /**
     * Kept beside the activity but never read in this class.
     */
    public final OrderChoiceActivity_ViewBinding binding;
    public final OrderChoiceActivity activity;

    /**
     * Holds both references for the listener's lifetime.
     */
    public OrderChoiceStartChargeClickListener(OrderChoiceActivity_ViewBinding orderChoiceActivity_viewBinding, OrderChoiceActivity orderChoiceActivity) {
        this.binding = orderChoiceActivity_viewBinding;
        this.activity = orderChoiceActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
