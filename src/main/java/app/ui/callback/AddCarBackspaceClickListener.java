/*
 * Debounced click target for the add-car screen's backspace control. The tap is handed unchanged
 * to the activity's onViewClicked, which receives the tapped view itself, so that method decides
 * what happens.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.my.AddCarActivity;
import com.sybetix.miaoxu.view.ui.my.AddCarActivity_ViewBinding;

public class AddCarBackspaceClickListener extends DebouncingOnClickListener {
   public final AddCarActivity activity;
    public final AddCarActivity_ViewBinding binding;

    public AddCarBackspaceClickListener(AddCarActivity_ViewBinding binding, AddCarActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
