/*
 * Butter Knife debounced click listener for the recharge password screen. Every accepted click
 * calls the activity's no-argument onViewClicked, so the activity is not told which view was
 * tapped, and rapid repeat taps are dropped by the base class.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.my.UpdateRechargePswdActivity;
import com.sybetix.miaoxu.view.ui.my.UpdateRechargePswdActivity_ViewBinding;

public class UpdateRechargePswdClickListener extends DebouncingOnClickListener {
    public final UpdateRechargePswdActivity_ViewBinding binding;
    public final UpdateRechargePswdActivity activity;

    public UpdateRechargePswdClickListener(UpdateRechargePswdActivity_ViewBinding binding, UpdateRechargePswdActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;

    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();

    }
}
