/*
 * Message dialog whose confirm starts the personal screen's permission request. The confirm text
 * argument is ignored.
 */
package app.ui.callback;

import android.content.Context;

import agreement.MessageDialog;
import com.sybetix.miaoxu.view.ui.my.PersonalActivity;

public class PersonalInputTask extends MessageDialog {

    public final PersonalActivity activity;

    public PersonalInputTask(PersonalActivity activity, Context appContext, String title, String msg) {
        super(appContext, title, msg);
        this.activity = activity;
    }

    @Override
    public void onConfirm(String msg) {
        // Dispatch goes through a static helper on the activity, with this dialog's stored
        // activity as the target.
        PersonalActivity.invokeRequestPermissions(activity);
    }
}
