/*
 * Sends debounced taps on the order-choice coupon control to the activity's onViewClicked. The
 * debouncing base drops a second tap that arrives before the first has been handled, which
 * prevents the coupon action from opening twice.
 */
package app.order.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.order.OrderChoiceActivity;
import com.sybetix.miaoxu.view.ui.order.OrderChoiceActivity_ViewBinding;

/**
 * Debounced forwarder to onViewClicked; the binding is stored but not read here.
 */
public class OrderChoiceCouponClickListener extends DebouncingOnClickListener {
    public final OrderChoiceActivity_ViewBinding binding;
    public final OrderChoiceActivity activity;

    /**
     * Holds both references for the listener's lifetime.
     */
    public OrderChoiceCouponClickListener(OrderChoiceActivity_ViewBinding orderChoiceActivity_viewBinding, OrderChoiceActivity orderChoiceActivity) {
        this.binding = orderChoiceActivity_viewBinding;
        this.activity = orderChoiceActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
