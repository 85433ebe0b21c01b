/*
 * Forwards view clicks from the activity's generated ButterKnife binding to onViewClicked. The
 * superclass filters out rapid repeat taps.
 */
package app.order.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.order.OrderChoiceActivity;
import com.sybetix.miaoxu.view.ui.order.OrderChoiceActivity_ViewBinding;

public class OrderChoiceClickListener extends DebouncingOnClickListener {
    public final OrderChoiceActivity_ViewBinding binding;
    public final OrderChoiceActivity activity;

    public OrderChoiceClickListener(OrderChoiceActivity_ViewBinding orderChoiceActivity_viewBinding, OrderChoiceActivity orderChoiceActivity) {
        this.binding = orderChoiceActivity_viewBinding;
        this.activity = orderChoiceActivity;
    }

    @Override
    public void doClick(View view) {
        // doClick runs only when the debouncing superclass lets the click through.
        activity.onViewClicked(view);
    }
}
