/*
 * Forwards a debounced tap on the points screen's back button to IntegralActivity.onViewClicked.
 * It passes the tapped view along so the activity receives which control fired.
 */
package integral;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.my.IntegralActivity;
import com.sybetix.miaoxu.view.ui.my.IntegralActivity_ViewBinding;

/**
 * Debounced click on the back button of the points screen.
 */
public class BackClickListener extends DebouncingOnClickListener {
    public final IntegralActivity_ViewBinding binding;
    public final IntegralActivity activity;

    public BackClickListener(IntegralActivity_ViewBinding binding, IntegralActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // TvIntegralListClickListener calls this same onViewClicked, so the passed view is the
        // only thing that differs between the two listeners.
        activity.onViewClicked(view);
    }
}
