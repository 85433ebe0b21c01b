/*
 * Handles the confirm button of a CodeInputPopup. Non-empty input text is passed to onConfirm and
 * the popup is then closed. Empty input shows a toast and leaves the popup open.
 */
package agreement;

import android.view.View;
import android.widget.Toast;

import app.util.StringUtils;

public class CodeConfirmListener implements View.OnClickListener {

    public final CodeInputPopup popup;

    public CodeConfirmListener(CodeInputPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        if (StringUtils.isNotEmpty(CodeInputPopup.getInputField(popup).getText().toString())) {
            popup.onConfirm(CodeInputPopup.getInputField(popup).getText().toString());
            // This runs after onConfirm, so the popup's onDismiss, which restores the host alpha,
            // fires only once the code has been delivered.
            popup.dismiss();
        } else {
            Toast.makeText(CodeInputPopup.getContext(popup), "请输入桩编号", Toast.LENGTH_SHORT).show();
        }
    }
}
