/*
 * Sends a debounced tap on the live charging screen's finish button to the activity's
 * argument-free onViewClicked.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.home.RealTimeOrderActivity;
import com.sybetix.miaoxu.view.ui.home.RealTimeOrderActivity_ViewBinding;

/**
 * Debounced click on the finish button of the live charging screen.
 */
public class FinishClickListener extends DebouncingOnClickListener {
    /**
     * Stored with the activity but never read here.
     */
    public final RealTimeOrderActivity_ViewBinding binding;
    public final RealTimeOrderActivity activity;

    public FinishClickListener(RealTimeOrderActivity_ViewBinding binding, RealTimeOrderActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
