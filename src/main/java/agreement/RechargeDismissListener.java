/*
 * Dismisses the AmountInputPopup it holds; the popup's onDismiss then restores the host window
 * alpha.
 */
package agreement;

import android.view.View;

public class RechargeDismissListener implements View.OnClickListener {

    public final AmountInputPopup popup;

    public RechargeDismissListener(AmountInputPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
