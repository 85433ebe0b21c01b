/*
 * Another Butter Knife debounced listener for the refund screen with the same behavior: doClick
 * passes the clicked view to ApplyRefundActivity.onViewClicked, and the base class ignores repeat
 * clicks that arrive before the first is handled.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.my.ApplyRefundActivity;
import com.sybetix.miaoxu.view.ui.my.ApplyRefundActivity_ViewBinding;

public class ApplyRefundClickListenerAlt extends DebouncingOnClickListener {
    public final ApplyRefundActivity_ViewBinding binding;
    public final ApplyRefundActivity activity;

    public ApplyRefundClickListenerAlt(ApplyRefundActivity_ViewBinding binding, ApplyRefundActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;

    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);

    }
}
