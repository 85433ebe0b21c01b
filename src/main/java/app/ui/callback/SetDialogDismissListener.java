/*
 * Click handler for the update dialog. Either value of enabled leads to the same
 * updateDialog.dismiss() call, so the flag does not change the outcome.
 */
package app.ui.callback;

import android.view.View;

import com.sybetix.miaoxu.view.ui.my.SetActivity;

public class SetDialogDismissListener implements View.OnClickListener {
    public final SetActivity activity;
    public final boolean enabled;

    public SetDialogDismissListener(SetActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public void onClick(View v) {
        if (enabled) {
            activity.updateDialog.dismiss();
        } else {
            activity.updateDialog.dismiss();
        }
    }
}
