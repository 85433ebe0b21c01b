/*
 * BalanceDialog subclass bound to the booked-order activity. The message goes to the base dialog.
 * The confirm hook ignores its text argument and opens PayActivity through the activity, so the
 * activity must still be alive when the dialog is confirmed.
 */
package appoint;

import android.content.Context;

import com.sybetix.miaoxu.view.ui.home.PayActivity;
import com.sybetix.miaoxu.view.ui.order.AppationOrderChoiceActivity;

import dialog.BalanceDialog;

/**
 * Low-balance prompt of the booked-order screen; confirming opens the recharge screen.
 */
public class InsufficientBalanceDialog extends BalanceDialog {
    public final AppationOrderChoiceActivity activity;

    public InsufficientBalanceDialog(AppationOrderChoiceActivity activity, Context context, String message) {
        super(context, message);
        this.activity = activity;
    }

    @Override
    public void onConfirm(String text) {
        activity.launchActivity(PayActivity.class);
    }
}
