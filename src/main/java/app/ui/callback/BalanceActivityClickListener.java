/*
 * Forwards each debounced click on the balance screen to the activity's onViewClicked, so quick
 * repeated taps are not handled twice. The binding reference is stored but never read here.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class BalanceActivityClickListener extends DebouncingOnClickListener {

    public final com.sybetix.miaoxu.view.ui.my.BalanceaActivty_ViewBinding binding;
    public final com.sybetix.miaoxu.view.ui.my.BalanceaActivty activity;

    public BalanceActivityClickListener(com.sybetix.miaoxu.view.ui.my.BalanceaActivty_ViewBinding binding, com.sybetix.miaoxu.view.ui.my.BalanceaActivty activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The clicked view is passed through unchanged, so onViewClicked must tell apart which bound
     * view was tapped.
     */
    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
