/*
 * Sends debounced taps on the power-details back control to the activity's onViewClicked.
 * ButterKnife's debouncing base drops a tap that arrives before the previous one has been handled.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.home.PowerDetailsActivity;
import com.sybetix.miaoxu.view.ui.home.PowerDetailsActivity_ViewBinding;

/**
 * Debounced click that sends the view to the activity's click handler, so rapid repeat taps are
 * dropped.
 */
public class PowerDetailsBackClickListener extends DebouncingOnClickListener {
    /**
     * Kept beside the activity but never read in this class.
     */
    public final PowerDetailsActivity_ViewBinding binding;
    public final PowerDetailsActivity activity;

    public PowerDetailsBackClickListener (PowerDetailsActivity_ViewBinding binding, PowerDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
