/*
 * Settings-screen click route: a click that passes the debounce check is forwarded, with its view,
 * to the activity's onViewClicked. The binding is kept but not used.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.my.SetActivity;
import com.sybetix.miaoxu.view.ui.my.SetActivity_ViewBinding;

public class SetClickListener extends DebouncingOnClickListener {
    public final SetActivity_ViewBinding binding;
    public final SetActivity activity;

    public SetClickListener(SetActivity_ViewBinding binding, SetActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
