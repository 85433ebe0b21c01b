/*
 * Forwards clicks to PayActivity.onViewClicked, which chooses the action from the clicked view.
 * Butter Knife's debouncing base class drops rapid repeat clicks before doClick runs.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.home.PayActivity;
import com.sybetix.miaoxu.view.ui.home.PayActivity_ViewBinding;

public class PayActivityBackClickListener extends DebouncingOnClickListener {

    public final PayActivity_ViewBinding binding;
    public final PayActivity activity;

    public PayActivityBackClickListener(PayActivity_ViewBinding binding, PayActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
