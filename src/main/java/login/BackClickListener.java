/*
 * Forwards a debounced tap on the code screen's back button to GetCodeActivity.onViewClicked,
 * which takes no arguments.
 */
package login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.GetCodeActivity;
import com.sybetix.miaoxu.view.ui.GetCodeActivity_ViewBinding;

/**
 * Debounced click on the back button of the code screen.
 */
public class BackClickListener extends DebouncingOnClickListener {
    public final GetCodeActivity_ViewBinding binding;
    public final GetCodeActivity activity;

    public BackClickListener(GetCodeActivity_ViewBinding binding, GetCodeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The tapped view is dropped, since onViewClicked here takes nothing.
        activity.onViewClicked();
    }
}
