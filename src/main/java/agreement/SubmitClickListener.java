/*
 * Confirms a SubmitDialog: it calls onConfirm with the fixed string "s" and then dismisses the
 * dialog.
 */
package agreement;

import android.view.View;

public class SubmitClickListener implements View.OnClickListener {
    public final SubmitDialog popup;

    public SubmitClickListener(SubmitDialog popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.onConfirm("s");
        popup.dismiss();
    }
}
