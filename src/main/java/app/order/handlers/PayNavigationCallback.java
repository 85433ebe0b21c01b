/*
 * Confirm dialog that opens PayActivity from OrderChoiceActivity once accepted; the string passed
 * to onConfirm is ignored.
 */
package app.order.handlers;

import android.content.Context;

import com.sybetix.miaoxu.view.ui.home.PayActivity;
import com.sybetix.miaoxu.view.ui.order.OrderChoiceActivity;

import agreement.MessageConfirmDialog;

public class PayNavigationCallback extends MessageConfirmDialog {
    public final OrderChoiceActivity activity;

    public PayNavigationCallback(OrderChoiceActivity orderChoiceActivity, Context context, String title) {
        super(context, title);
        this.activity = orderChoiceActivity;
    }

    @Override
    public void onConfirm(String str) {
        // Nothing else on the order screen changes before payment opens.
        activity.launchActivity(PayActivity.class);
    }
}
