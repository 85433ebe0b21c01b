/*
 * Forwards a positive-button click to the builder's positive listener, passing the dialog and
 * DialogInterface.BUTTON_POSITIVE. The listener is fetched on each click, so later builder changes
 * take effect.
 */
package agreement;

import android.content.DialogInterface;
import android.view.View;

public class DialogPositiveListener implements View.OnClickListener {
    public final CustomDialog.Builder builder;
    public final CustomDialog dialog;

    public DialogPositiveListener(CustomDialog.Builder builder, CustomDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        CustomDialog.Builder.getPositiveListener(builder).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
