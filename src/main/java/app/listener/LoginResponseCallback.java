/*
 * Handles the Retrofit login response by saving the session and opening the main screen, or by
 * showing the server's message. Each path dismisses the loading state through one of
 * LoginActivity's helpers before it shows any message.
 */
package app.listener;

import android.content.Intent;

import app.util.ConfigPrefs;

import com.sybetix.miaoxu.model.LoginIngo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.MainActivity;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginResponseCallback implements Callback<LoginIngo> {
    public final LoginActivity activity;

    public LoginResponseCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<LoginIngo> call, Response<LoginIngo> response) {
        // An empty or non-2xx body hides the loading state and shows the HTTP status message.
        if (response.body() == null) {
            LoginActivity.closeLoading(activity);
            activity.showToast(response.message());
            return;
        }
        // Success requires both code 200 and a non-null data object; a 200 response without data
        // is treated as a failure and shows its msg.
        if (response.body().getCode() == 200) {
            LoginActivity.hideProgress(activity);
            if (response.body().getData()!= null) {
                // The token, user id, password hash and logged-in flag are all written before
                // MainActivity starts, and finish() then removes the login screen from the back
                // stack.
                ConfigPrefs.setToken(activity.getApplicationContext(),response.body().getToken());
                ConfigPrefs.setLoginUserId(activity.getApplicationContext(), String.valueOf(response.body().getData().getUid()));
                ConfigPrefs.setPwdHash(activity.getApplicationContext(),response.body().getPwd_hash());
                ConfigPrefs.setLoggedIn(activity.getApplicationContext(), true);
                Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
            } else {
                LoginActivity.hideLoading(activity);
                activity.showToast(response.body().getMsg());
            }
        } else {
LoginActivity.closeLoading(activity);
            activity.showToast(response.body().getMsg());
        }
    }

    @Override
    public void onFailure(Call<LoginIngo> call, Throwable t) {
        // Only IOException failures hide the loading state and ask the user to check the network;
        // any other Throwable leaves the loading indicator as it is.
        if (t instanceof IOException) {
            LoginActivity.releaseLoading(activity);
            activity.showToast("检查网络连接");
        }
    }
}
