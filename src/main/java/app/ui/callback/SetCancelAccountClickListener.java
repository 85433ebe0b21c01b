/*
 * Debounced click target for the settings screen's cancel-account control. The tap is handed
 * unchanged to the activity's onViewClicked, which receives the tapped view itself, so that method
 * decides what happens.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.my.SetActivity;
import com.sybetix.miaoxu.view.ui.my.SetActivity_ViewBinding;

public class SetCancelAccountClickListener extends DebouncingOnClickListener {
   public final SetActivity activity;
    public final SetActivity_ViewBinding binding;

    public SetCancelAccountClickListener(SetActivity_ViewBinding binding, SetActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
