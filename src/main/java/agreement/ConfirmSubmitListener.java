/*
 * Calls onConfirm with the fixed string "s" on the MessageDialog it holds, then dismisses that
 * dialog.
 */
package agreement;

import android.view.View;

public class ConfirmSubmitListener implements View.OnClickListener {
    public final MessageDialog popup;

    public ConfirmSubmitListener(MessageDialog popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.onConfirm("s");
        popup.dismiss();
    }
}
