/*
 * Closes the main activity's update dialog on a click, whichever value the visible flag holds.
 * This happens because both branches call dismiss.
 */
package app.listener;

import android.view.View;

import com.sybetix.miaoxu.view.ui.MainActivity;

public class DismissDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final boolean visible;

    public DismissDialogClickListener(MainActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void onClick(View v) {
        if (visible) {
            activity.updateDialog.dismiss();
        } else {
            activity.updateDialog.dismiss();
        }
    }
}
