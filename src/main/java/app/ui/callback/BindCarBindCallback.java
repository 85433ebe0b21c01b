/*
 * Handles the reply to a bound car's deletion, which BindCarDeleteTask sends after the user
 * confirms. It reaches the screen through that task's activity field. Code 200 reloads the list,
 * code 2001 clears the logged-in flag and returns to login, and other codes show the server
 * message.
 */
package app.ui.callback;

import app.api.BaseCallback;

import com.sybetix.miaoxu.model.BindvinInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.my.BindCarActivity;

import java.io.IOException;

import app.util.ConfigPrefs;
import retrofit2.Call;
import retrofit2.Response;

public class BindCarBindCallback extends BaseCallback<BindvinInfo> {

    public final BindCarDeleteTask owner;

  public BindCarBindCallback(BindCarDeleteTask owner) {
        this.owner = owner;
    }

    @Override
    public void handleResponse(Response<BindvinInfo> response) {

    }

    @Override
    public void handleSuccess(Call<BindvinInfo> call, Response<BindvinInfo> response) {
        // The body must be non-null, because its code is read directly.
        if (response.body().getCode() == 200) {
            BindCarActivity.hideLoading(owner.activity);
            // The list is fetched again from the server instead of removing the row locally, so
            // the screen shows what the server kept.
            BindCarActivity.loadCarListFor(owner.activity);
        } else if (response.body().getCode() == 2001) {
            BindCarActivity.hideLoading(owner.activity);
            owner.activity.showToast(response.body().getMsg());
            owner.activity.launchActivity(LoginActivity.class);
            // The flag is cleared after the login screen is launched and before all tracked
            // activities are finished.
            ConfigPrefs.setLoggedIn(owner.activity.getApplicationContext(),false);
            BindCarActivity.getApp(owner.activity).finishAll();
        } else {
            BindCarActivity.hideLoading(owner.activity);
            owner.activity.showToast(response.body().getMsg());
        }
    }

    @Override
    public void handleFailure(Call<BindvinInfo> call, Throwable t) {
        // Only IOException failures hide loading and show the network toast. Other failures change
        // nothing on screen.
        if (t instanceof IOException) {
            BindCarActivity.hideLoading(owner.activity);
            owner.activity.showToast("检查网络连接");

        }
    }
}
