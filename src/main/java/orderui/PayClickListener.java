/*
 * Hands every click that the debouncing base class lets through to the booked-order activity's
 * onViewClicked, passing the clicked view along; the view binding is kept as a field but never
 * read here.
 */
package orderui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.order.AppationOrderChoiceActivity;
import com.sybetix.miaoxu.view.ui.order.AppationOrderChoiceActivity_ViewBinding;

/**
 * Debounced click on the recharge link of the booked-order screen.
 */
public class PayClickListener extends DebouncingOnClickListener {
    /**
     * Both fields are set once in the constructor and are public and final.
     */
    public final AppationOrderChoiceActivity_ViewBinding binding;
    public final AppationOrderChoiceActivity activity;

    public PayClickListener(AppationOrderChoiceActivity_ViewBinding binding, AppationOrderChoiceActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
