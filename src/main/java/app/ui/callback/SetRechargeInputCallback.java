/*
 * Amount popup on the settings screen. A numeric entry at or above activity.balance is submitted.
 * For example, with balance 50, "60" closes the dialog, submits and shows "60元", while "30" shows
 * the minimum-amount toast.
 */
package app.ui.callback;

import android.content.Context;

import agreement.AmountInputPopup;

import app.util.StringUtils;

import com.sybetix.miaoxu.view.ui.my.SetActivity;

public class SetRechargeInputCallback extends AmountInputPopup {
    public final SetActivity activity;

    public SetRechargeInputCallback(SetActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onConfirm(String money) {
        // Text that StringUtils.isNumeric rejects is ignored with no message.
        if (StringUtils.isNumeric(money)) {
            if (Double.valueOf(money) >= activity.balance) {
                activity.moneyDialog.dismiss();
                SetActivity.submitAuthMoneyTask(activity, money);
                activity.tvMoneys.setText(money + "元");
            } else {
                activity.showToast("充电金额不能少于" + activity.balance + "元");
            }
        }
    }
}
