/*
 * Confirmation dialog for stopping a charge. Confirming calls the activity's static
 * callStopCharging helper, and the text shown is the message passed to the constructor.
 */
package app.callback;

import android.content.Context;

import agreement.MessageConfirmDialog;

import com.sybetix.miaoxu.view.ui.home.RealTimeOrderActivity;

/**
 * 停止充电弹窗逻辑
 */
public class ChargeStopDialogCallback extends MessageConfirmDialog {

    public final RealTimeOrderActivity activity;

    public ChargeStopDialogCallback(RealTimeOrderActivity activity, Context context, String message) {
        super(context, message);
        this.activity = activity;
    }

    @Override
    public void onConfirm(String message) {
        RealTimeOrderActivity.callStopCharging(activity);
    }
}
