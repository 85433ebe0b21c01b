/*
 * Routes debounced clicks to AboutActivity's no-argument onViewClicked. The stored binding is
 * never read here.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.my.AboutActivity;
import com.sybetix.miaoxu.view.ui.my.AboutActivity_ViewBinding;

public class AboutActivityClickListener extends DebouncingOnClickListener {
   public final AboutActivity activity;
    public final AboutActivity_ViewBinding binding;

    public AboutActivityClickListener(AboutActivity_ViewBinding binding, AboutActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is dropped because this activity handler takes no argument.
        activity.onViewClicked();
    }
}
