/*
 * Forwards a negative-button click to the builder's negative listener, passing the dialog and
 * DialogInterface.BUTTON_NEGATIVE. The listener is looked up on each click, so a later
 * setNegativeButton on the same builder changes which callback runs.
 */
package agreement;

import android.content.DialogInterface;
import android.view.View;

public class DialogNegativeListener implements View.OnClickListener {
    public final CustomDialog.Builder builder;
    public final CustomDialog dialog;


    public DialogNegativeListener(CustomDialog.Builder builder, CustomDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        CustomDialog.Builder.getNegativeListener(builder).onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
