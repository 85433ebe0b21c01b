/*
 * Holds the view binding and the balance activity. Its one job is to forward the tips control's
 * tap, together with the tapped view, to the activity's onViewClicked.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.my.BalanceaActivty;
import com.sybetix.miaoxu.view.ui.my.BalanceaActivty_ViewBinding;

/**
 * Passes a debounced click through to the balance activity's shared click handler.
 */
public class BalanceTipsClickListener extends DebouncingOnClickListener {
    public final BalanceaActivty_ViewBinding binding;
    public final BalanceaActivty activity;

    /**
     * The binding is only stored; the tap path uses the activity alone.
     */
    public BalanceTipsClickListener(BalanceaActivty_ViewBinding binding, BalanceaActivty activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Debouncing drops a repeated tap that arrives within its interval.
     */
    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
