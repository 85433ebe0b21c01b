/*
 * Confirms a MessageConfirmDialog: it calls onConfirm with the fixed string "s" and then dismisses
 * the dialog.
 */
package agreement;

import android.view.View;

public class ConfirmClickListener implements View.OnClickListener {
    public final MessageConfirmDialog popup;

    public ConfirmClickListener(MessageConfirmDialog popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.onConfirm("s");
        popup.dismiss();
    }
}
