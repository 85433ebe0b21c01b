/*
 * Dismisses the MessageConfirmDialog it holds when its view is tapped, without calling onConfirm.
 */
package agreement;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    public final MessageConfirmDialog popup;

    public CancelClickListener(MessageConfirmDialog popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
