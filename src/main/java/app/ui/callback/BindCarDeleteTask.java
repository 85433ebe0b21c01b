/*
 * Confirmation dialog for deleting one bound car. On confirm it builds a request from the stored
 * uid, token and password hash plus this dialog's car id. It then shows a progress message and
 * enqueues the request with a BindCarBindCallback that holds this task.
 */
package app.ui.callback;

import android.content.Context;

import agreement.MessageConfirmDialog;
import com.sybetix.miaoxu.model.params.BindVinParams;
import com.sybetix.miaoxu.view.ui.my.BindCarActivity;

import app.util.ConfigPrefs;
import app.util.NetworkUtils;

public class BindCarDeleteTask extends MessageConfirmDialog {

    public final BindCarActivity activity;
    public final String carId;

    public BindCarDeleteTask(BindCarActivity activity, Context context, String message, String carId) {
        super(context, message);
        this.activity = activity;
        this.carId = carId;
    }

    @Override
    public void onConfirm(String str) {
        final BindVinParams bind = new BindVinParams();
        bind.setUid(ConfigPrefs.getLoginUserId(activity.getApplicationContext()));
        bind.setToken(ConfigPrefs.getToken(activity.getApplicationContext()));
        bind.setPwd_hash(ConfigPrefs.getPwdHash(activity.getApplicationContext()));
        // carId is fixed when the dialog is constructed, so each dialog deletes exactly one car.
        bind.setCar_id(carId);
        BindCarActivity.showMessageFor(activity,"删除中...");
        // The callback gets this task rather than the activity. It reads the activity back through
        // the public field, so that field must stay set.
        NetworkUtils.createApi("http://api.example/").bindVin(bind).enqueue(new BindCarBindCallback(this));
    }
}
