/*
 * Dismisses the SubmitDialog it holds when clicked, without calling onConfirm.
 */
package agreement;

import android.view.View;

public class PopupDismissListener implements View.OnClickListener {

    public final SubmitDialog popup;

    public PopupDismissListener(SubmitDialog popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
