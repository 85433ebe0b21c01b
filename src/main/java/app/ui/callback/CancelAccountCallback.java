/*
 * Handles the reply to an account cancellation. On code 200 it wipes every stored credential
 * (logged-in flag, token, user id, password hash), opens login, posts a quit event and finishes
 * all activities. Code 2001 only clears the logged-in flag before the same navigation. Other codes
 * show the server message.
 */
package app.ui.callback;

import app.api.BaseCallback;

import com.sybetix.miaoxu.model.BindvinInfo;
import com.sybetix.miaoxu.model.Event;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.my.CancelAccountActivty;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import app.util.ConfigPrefs;
import retrofit2.Call;
import retrofit2.Response;

public class CancelAccountCallback extends BaseCallback<BindvinInfo> {

    public final com.sybetix.miaoxu.view.ui.my.CancelAccountActivty activity;

  public CancelAccountCallback(com.sybetix.miaoxu.view.ui.my.CancelAccountActivty activty) {
        this.activity = activty;
    }

    @Override
    public void handleSuccess(Call<BindvinInfo> call, Response<BindvinInfo> response) {
        // The body must be present, because its code is read without a null check.
        if (response.body().getCode() == 200) {
            CancelAccountActivty.hideLoading(activity);

            activity.showToast("成功注销");
            // Credentials are cleared before the login screen is launched, so nothing from the
            // cancelled account remains in preferences.
            ConfigPrefs.setLoggedIn(activity.getApplicationContext(),false);
            ConfigPrefs.setToken(activity.getApplicationContext(),"");
            ConfigPrefs.setLoginUserId(activity.getApplicationContext(),"");
            ConfigPrefs.setPwdHash(activity.getApplicationContext(),"");
            activity.launchActivity(LoginActivity.class);
            // Subscribers listening for the RESH_QUIT tag learn that the account is gone. The
            // event is posted before the activities are finished.
            EventBus.getDefault().post(new Event("RESH_QUIT", "RESH_QUIT"));
            CancelAccountActivty.getApp(activity).finishAll();
        } else if (response.body().getCode() == 2001) {
            CancelAccountActivty.hideLoading(activity);
            activity.launchActivity(LoginActivity.class);
            ConfigPrefs.setLoggedIn(activity.getApplicationContext(),false);
            // This screen finishes itself, then finishAll closes the rest.
            activity.finish();
            CancelAccountActivty.getApp(activity).finishAll();
        } else {
            CancelAccountActivty.hideLoading(activity);
            activity.showToast(response.body().getMsg());
        }
    }

    @Override
    public void handleFailure(Call<BindvinInfo> call, Throwable t) {
        // Only IOException failures hide loading and show the network toast.
        if (t instanceof IOException) {
            CancelAccountActivty.hideLoading(activity);
            activity.showToast("检查网络连接");

        }
    }

    @Override
    public void handleResponse(Response<BindvinInfo> response) {

    }



}
