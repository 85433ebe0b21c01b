/*
 * Forwards context, title and message to MessageDialog and answers onConfirm with nothing, so the
 * value passed in is ignored.
 */
package dialog;

import android.content.Context;

import agreement.MessageDialog;

/**
 * Information dialog with a title and a message; its confirm button only closes it.
 */
public class TipDialog extends MessageDialog {

    public TipDialog(Context context, String title, String message) {
        super(context, title, message);
    }

    @Override
    public void onConfirm(String value) {
        // The confirm listener dismisses the dialog; there is nothing else to do.
    }
}
