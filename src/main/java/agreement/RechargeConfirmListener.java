/*
 * Handles the confirm button of an AmountInputPopup. Non-empty input is passed to onConfirm
 * unparsed, so any text, such as "abc", gets through. Empty input shows a toast. The popup stays
 * open either way.
 */
package agreement;

import android.view.View;
import android.widget.Toast;

import app.util.StringUtils;

public class RechargeConfirmListener implements View.OnClickListener {

    public final AmountInputPopup popup;

    public RechargeConfirmListener(AmountInputPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        if (StringUtils.isNotEmpty(AmountInputPopup.getAmountInput(popup).getText().toString())) {
            // No dismiss follows, so the onConfirm implementation has to close the popup if
            // required.
            popup.onConfirm(AmountInputPopup.getAmountInput(popup).getText().toString());
        } else {
            Toast.makeText(AmountInputPopup.getContext(popup), "请输入充电金额", Toast.LENGTH_SHORT).show();
        }
    }
}
