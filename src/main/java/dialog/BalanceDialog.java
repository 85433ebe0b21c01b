/*
 * Only forwards context and message to MessageConfirmDialog and adds no behaviour of its own.
 */
package dialog;

import android.content.Context;

import agreement.MessageConfirmDialog;

/**
 * Yes/no dialog about the account balance; subclasses act in onConfirm.
 */
public abstract class BalanceDialog extends MessageConfirmDialog {

    public BalanceDialog(Context context, String message) {
        super(context, message);
    }
}
