/*
 * Dialog subclass whose confirm step writes the typed amount into OrderChoiceActivity as the
 * custom recharge amount.
 */
package app.order.handlers;

import android.content.Context;

import com.sybetix.miaoxu.view.ui.order.OrderChoiceActivity;

import agreement.AmountInputDialog;

public class CouponInputCallback extends AmountInputDialog {
    public final OrderChoiceActivity activity;

    public CouponInputCallback(OrderChoiceActivity orderChoiceActivity, Context context, String title) {
        super(context, title);
        this.activity = orderChoiceActivity;
    }

    @Override
    public void onConfirm(String amount) {
        activity.chargeMoney = amount;
        // Amounts up to and including 1000 are accepted. Accepting one resets any chosen coupon,
        // shows the amount on entry 5, refreshes the grid and closes the amount dialog.
        if (Double.valueOf(amount) <= 1000) {
            activity.tvCoupons.setText("优惠券选择");
            activity.couponId = "";
            activity.rechargeList.get(5).setTitle(amount);
            activity.chargeAdapter.notifyDataSetChanged();
            activity.chooseMoneyDialog.dismiss();
        } else {
            activity.showToast("充值金额最大为1000元,请重新输入");
        }
    }
}
