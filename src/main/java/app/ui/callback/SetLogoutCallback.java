/*
 * Completes logout on the settings screen. Code 200 hides loading, resets the stored session
 * values, opens the login screen, posts a RESH_QUIT event and finishes every tracked activity.
 * Other codes hide loading and show the server message.
 */
package app.ui.callback;

import app.api.BaseCallback;
import app.util.ConfigPrefs;

import org.greenrobot.eventbus.EventBus;

import com.sybetix.miaoxu.model.Event;
import com.sybetix.miaoxu.model.LoginOutInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.my.SetActivity;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class SetLogoutCallback extends BaseCallback<LoginOutInfo> {
    public final SetActivity activity;

    public SetLogoutCallback(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Call<LoginOutInfo> call, Response<LoginOutInfo> response) {
        if (response.body().getCode() == 200) {
            SetActivity.hideLoading(activity);
            // The logged-in flag, token, user id and password hash are reset to false or empty
            // before the login screen is launched.
            ConfigPrefs.setLoggedIn(activity.getApplicationContext(), false);
            ConfigPrefs.setToken(activity.getApplicationContext(), "");
            ConfigPrefs.setLoginUserId(activity.getApplicationContext(), "");
            ConfigPrefs.setPwdHash(activity.getApplicationContext(), "");
            activity.launchActivity(LoginActivity.class);
            EventBus.getDefault().post(new Event("RESH_QUIT", "RESH_QUIT"));
            // finishAll runs last, after login has been started and the quit event posted.
            SetActivity.getApp(activity).finishAll();
        } else {
            SetActivity.hideLoading(activity);
            activity.showToast(response.body().getMsg());
        }
    }

    @Override
    public void handleFailure(Call<LoginOutInfo> call, Throwable t) {
        if (t instanceof IOException) {

        }
    }

    @Override
    public void handleResponse(Response<LoginOutInfo> response) {

    }
}
