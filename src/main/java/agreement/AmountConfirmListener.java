/*
 * Validates the amount typed into an AmountInputDialog when its confirm button is tapped. Text
 * that parses as a number greater than zero goes to the dialog's onConfirm. Anything else shows a
 * short toast. The dialog is not dismissed here, so the subclass's onConfirm decides whether to
 * close it.
 */
package agreement;

import android.view.View;
import android.widget.Toast;

import app.util.StringUtils;

public class AmountConfirmListener implements View.OnClickListener {

    public final AmountInputDialog popup;

    public AmountConfirmListener(AmountInputDialog popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // Non-numeric text such as "." is treated as invalid; zero, negative or non-numeric
        // values get a toast.
        if (StringUtils.isNotEmpty(popup.amountInput.getText().toString())
                && isPositiveAmount(popup.amountInput.getText().toString())) {
            // The raw text is passed on, not the parsed double, so "05" reaches onConfirm as "05".
            popup.onConfirm(popup.amountInput.getText().toString());
        } else {
            Toast.makeText(AmountInputDialog.getContext(popup), "请输入金额", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Double.valueOf trims surrounding whitespace and accepts exponent forms, so " 5 " gives 5 and
     * "1e2" gives 100, and both pass. "NaN" parses but NaN > 0 is false, and "abc" throws, which
     * becomes false.
     */
    private static boolean isPositiveAmount(String text) {
        try {
            return Double.valueOf(text) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
