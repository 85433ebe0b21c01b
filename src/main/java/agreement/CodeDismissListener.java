/*
 * Dismisses the CodeInputPopup it holds on click; the popup's onDismiss then restores the host
 * window alpha.
 */
package agreement;

import android.view.View;

public class CodeDismissListener implements View.OnClickListener {

    public final CodeInputPopup popup;

    public CodeDismissListener(CodeInputPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
