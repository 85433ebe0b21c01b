/*
 * Completes the code login on GetCodeActivity. A 200 reply with data writes the token, user id,
 * password hash and logged-in flag to ConfigPrefs. It then replaces the code screen with the main
 * screen. Other replies and failures keep the user on the code screen with a toast.
 */
package login;

import android.content.Intent;

import com.sybetix.miaoxu.model.LoginIngo;
import com.sybetix.miaoxu.view.ui.GetCodeActivity;
import com.sybetix.miaoxu.view.ui.MainActivity;

import java.io.IOException;

import app.api.BaseCallback;
import app.util.ConfigPrefs;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Reply to the code login: a 200 with data stores the session and opens the main screen; anything
 * else shows the server message.
 */
public class LoginCallback extends BaseCallback<LoginIngo> {
    public final GetCodeActivity activity;

    public LoginCallback(GetCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Call<LoginIngo> call, Response<LoginIngo> response) {
        activity.dismissLoading();
        if (response.body().getCode() == 200 && response.body().getData() != null) {
            // All four session values are written before MainActivity starts. The uid is stored as
            // a string.
            ConfigPrefs.setToken(activity.getApplicationContext(), response.body().getToken());
            ConfigPrefs.setLoginUserId(activity.getApplicationContext(), String.valueOf(response.body().getData().getUid()));
            ConfigPrefs.setPwdHash(activity.getApplicationContext(), response.body().getPwd_hash());
            ConfigPrefs.setLoggedIn(activity.getApplicationContext(), true);
            Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
            activity.startActivity(intent);
            // Finishing the code screen removes it from the back stack, so back from the main
            // screen does not return here.
            activity.finish();
        } else {
            activity.showToast(response.body().getMsg());
        }
    }

    @Override
    public void handleFailure(Call<LoginIngo> call, Throwable t) {
        activity.dismissLoading();
        // Only I/O failures show the network toast; other failures just end the loading state.
        if (t instanceof IOException) {
            activity.showToast("检查网络连接");
        }
    }

    @Override
    public void handleResponse(Response<LoginIngo> response) {
    }
}
