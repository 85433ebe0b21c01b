package agreement;

import android.view.View;
import android.widget.Toast;

import app.util.StringUtils;

/**
 * Confirm handler for AmountInputDialog; it needs a positive numeric amount.
 */
public class AmountConfirmListener implements View.OnClickListener {

    public final AmountInputDialog popup;

    public AmountConfirmListener(AmountInputDialog popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // Non-numeric text such as "." makes Double.valueOf throw NumberFormatException; zero or
        // negative values get a toast.
        if (StringUtils.isNotEmpty(popup.amountInput.getText().toString())
                && Double.valueOf(popup.amountInput.getText().toString()) > 0) {
            // Stays open after confirming; the subclass decides when to close.
            popup.onConfirm(popup.amountInput.getText().toString());
        } else {
            Toast.makeText(AmountInputDialog.getContext(popup), "请输入金额", Toast.LENGTH_SHORT).show();
        }
    }
}
