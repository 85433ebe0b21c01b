/*
 * Only passes context and message up to MessageConfirmDialog and adds no behaviour of its own.
 */
package dialog;

import android.content.Context;

import agreement.MessageConfirmDialog;

/**
 * Yes/no dialog of the order list pages; subclasses act in onConfirm.
 */
public abstract class BaseDialog extends MessageConfirmDialog {

    public BaseDialog(Context context, String message) {
        super(context, message);
    }
}
