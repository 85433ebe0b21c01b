/*
 * Forwards debounced clicks to PayActivity.onViewClicked. Because the base class is Butter Knife's
 * DebouncingOnClickListener, a burst of taps reaches the activity only once, and the activity
 * picks the action from the view.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.home.PayActivity;
import com.sybetix.miaoxu.view.ui.home.PayActivity_ViewBinding;

public class PayActivityClickListener extends DebouncingOnClickListener {

    public final PayActivity_ViewBinding binding;
    public final PayActivity activity;

    public PayActivityClickListener(PayActivity_ViewBinding binding, PayActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
