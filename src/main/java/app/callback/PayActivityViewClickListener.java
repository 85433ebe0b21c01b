/*
 * Passes clicks to PayActivity.onViewClicked after debouncing by the Butter Knife base class, so
 * rapid repeats are dropped. The activity decides what the click does from the view it receives.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.home.PayActivity;
import com.sybetix.miaoxu.view.ui.home.PayActivity_ViewBinding;

public class PayActivityViewClickListener extends DebouncingOnClickListener {

    public final PayActivity_ViewBinding binding;
    public final PayActivity activity;

    public PayActivityViewClickListener(PayActivity_ViewBinding binding, PayActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
