/*
 * A plain, non-debounced click listener that opens the add-car screen from the bind-car screen
 * through the activity's launchActivity helper.
 */
package app.ui.callback;

import android.view.View;

import com.sybetix.miaoxu.view.ui.my.AddCarActivity;
import com.sybetix.miaoxu.view.ui.my.BindCarActivity;

public class BindCarAddClickListener implements View.OnClickListener {

    public final BindCarActivity activity;

    public BindCarAddClickListener(BindCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Opens a new screen on each tap, because there is no debounce.
        this.activity.launchActivity(AddCarActivity.class);

    }
}
