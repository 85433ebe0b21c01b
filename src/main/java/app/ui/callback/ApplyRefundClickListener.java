/*
 * Butter Knife debounced click handler that hands the clicked view to
 * ApplyRefundActivity.onViewClicked, which chooses the action from that view. Rapid repeat clicks
 * are dropped by the DebouncingOnClickListener base before doClick runs.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.my.ApplyRefundActivity;
import com.sybetix.miaoxu.view.ui.my.ApplyRefundActivity_ViewBinding;

public class ApplyRefundClickListener extends DebouncingOnClickListener {
    public final ApplyRefundActivity_ViewBinding binding;
    public final ApplyRefundActivity activity;

    public ApplyRefundClickListener(ApplyRefundActivity_ViewBinding binding, ApplyRefundActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;

    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);

    }
}
