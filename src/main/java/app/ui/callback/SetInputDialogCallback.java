/*
 * Confirm dialog on the settings screen whose confirm action starts the logout request through
 * callLogout. The info string passed to onConfirm is not used.
 */
package app.ui.callback;

import android.content.Context;

import agreement.MessageConfirmDialog;

import com.sybetix.miaoxu.view.ui.my.SetActivity;

public class SetInputDialogCallback extends MessageConfirmDialog {
    public final SetActivity activity;

    public SetInputDialogCallback(SetActivity activity, Context context, String content) {
        super(context, content);
        this.activity = activity;
    }

    @Override
    public void onConfirm(String info) {
        SetActivity.callLogout(activity);
    }
}
