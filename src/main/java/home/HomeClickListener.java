/*
 * Sends a debounced click on this link to the charge-finished screen's onViewClicked with the
 * view, which tells its links apart. The binding is kept in a field but not used here.
 */
package home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.home.ChargeFnishActivity;
import com.sybetix.miaoxu.view.ui.home.ChargeFnishActivity_ViewBinding;

/**
 * Debounced click on the back-to-home link of the charge-finished screen.
 */
public class HomeClickListener extends DebouncingOnClickListener {
    public final ChargeFnishActivity_ViewBinding binding;
    public final ChargeFnishActivity activity;

    public HomeClickListener(ChargeFnishActivity_ViewBinding binding, ChargeFnishActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
