/*
 * Dismisses the AmountInputDialog it holds; it serves as that dialog's cancel action.
 */
package agreement;

import android.view.View;

public class SubmitDismissListener implements View.OnClickListener {

    public final AmountInputDialog popup;

    public SubmitDismissListener(AmountInputDialog popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
