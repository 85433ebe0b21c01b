/*
 * Second click route on the cancel-account screen, and it behaves the same: a debounced click
 * reaches the activity's onViewClicked with the tapped view. The binding reference is held but not
 * used.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.my.CancelAccountActivty;
import com.sybetix.miaoxu.view.ui.my.CancelAccountActivty_ViewBinding;

public class CancelAccountSecondClickListener extends DebouncingOnClickListener {
    public final CancelAccountActivty_ViewBinding binding;
    public final CancelAccountActivty activity;

    public CancelAccountSecondClickListener(CancelAccountActivty_ViewBinding binding, CancelAccountActivty activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
