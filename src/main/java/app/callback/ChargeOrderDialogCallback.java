/*
 * Confirmation dialog whose confirm action moves the held RealTimeOrderActivity to its order
 * detail screen through the static navigateToOrderDetail helper. The message shown is the one
 * given to the constructor.
 */
package app.callback;

import android.content.Context;

import agreement.MessageConfirmDialog;

import com.sybetix.miaoxu.view.ui.home.RealTimeOrderActivity;

/**
 * 确认弹窗逻辑
 */
public class ChargeOrderDialogCallback extends MessageConfirmDialog {

    public final RealTimeOrderActivity activity;

    public ChargeOrderDialogCallback(RealTimeOrderActivity activity, Context context, String message) {
        super(context, message);
        this.activity = activity;
    }

    @Override
    public void onConfirm(String message) {
        RealTimeOrderActivity.navigateToOrderDetail(activity);
    }
}
