/*
 * Dismisses the TextInputPopup it holds; the popup's onDismiss then restores the host window
 * alpha.
 */
package agreement;

import android.view.View;

public class TextDismissListener implements View.OnClickListener {

    public final TextInputPopup popup;

    public TextDismissListener(TextInputPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
