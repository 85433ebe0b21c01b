/*
 * Message dialog whose confirm starts the service centre's call-permission request. The text
 * passed to onConfirm is unused.
 */
package app.ui.callback;

import android.content.Context;

import agreement.MessageDialog;
import com.sybetix.miaoxu.view.ui.my.ServiceCentreActivity;

public class ServiceCentreTask extends MessageDialog {

    public final ServiceCentreActivity activity;

    public ServiceCentreTask(ServiceCentreActivity activity, Context context, String title, String msg) {
        super(context, title, msg);
        this.activity = activity;
    }

    @Override
    public void onConfirm(String msg) {
        // Goes through a static helper, with the activity captured at construction as the target.
        ServiceCentreActivity.invokeRequestCallPermissions(activity);
    }
}
