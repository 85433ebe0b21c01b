/*
 * A further debounced click listener for the refund screen: the base class filters rapid repeat
 * taps, and each accepted click hands its view to ApplyRefundActivity.onViewClicked, which picks
 * the action from the view it receives.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.my.ApplyRefundActivity;
import com.sybetix.miaoxu.view.ui.my.ApplyRefundActivity_ViewBinding;

public class ApplyRefundClickListenerSecond extends DebouncingOnClickListener {
    public final ApplyRefundActivity_ViewBinding binding;
    public final ApplyRefundActivity activity;

    public ApplyRefundClickListenerSecond(ApplyRefundActivity_ViewBinding binding, ApplyRefundActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;

    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);

    }
}
