/*
 * Handles the reply to a join-group request from PowerDetailsActivity. Each branch first hides the
 * join loading indicator through its own helper, one each for success, session code 2001 and
 * error. It then reports to the user. A successful join also records membership and reloads the
 * user info, and a 2001 reply sends the user to login.
 */
package app.callback;

import android.util.Log;

import app.api.BaseCallback;
import app.util.ConfigPrefs;

import com.sybetix.miaoxu.model.jsonGroupInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.home.PowerDetailsActivity;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 回调逻辑：加入群聊
 */
public class JoinGroupCallback extends BaseCallback<jsonGroupInfo> {

    public final PowerDetailsActivity activity;

    public JoinGroupCallback(PowerDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Call<jsonGroupInfo> call, Response<jsonGroupInfo> response) {
        if (response.body().getCode() == 200) {
            PowerDetailsActivity.hideJoinLoading(activity);
            activity.showToast("成功加入群聊");
            // hasJoinedChat is the same membership flag that the join-status check sets.
            activity.hasJoinedChat = true;
            PowerDetailsActivity.callLoadUserInfo(activity);
        } else if (response.body().getCode() == 2001) {
            PowerDetailsActivity.hideJoinLoadingSession(activity);
            activity.showToast(response.body().getMsg());
            // The login screen opens and the stored login flag is cleared before the re-login
            // toast is shown.
            activity.launchActivity(LoginActivity.class);
            ConfigPrefs.setLoggedIn(activity.getApplicationContext(), false);
            PowerDetailsActivity.makeReloginToast(activity).show();
        } else {
            // Any other code hides loading through the error helper and shows the server message.
            PowerDetailsActivity.hideJoinLoadingError(activity);
            activity.showToast(response.body().getMsg());
        }
    }

    @Override
    public void handleResponse(Response<jsonGroupInfo> response) {

    }

    @Override
    public void handleFailure(Call<jsonGroupInfo> call, Throwable t) {
        // Only an IOException hides loading and shows the network toast; other failures leave the
        // loading indicator as it is.
        if (t instanceof IOException) {
            PowerDetailsActivity.hideJoinLoadingOnFailure(activity);
            activity.showToast("检查网络连接");
            Log.d("MyCallBackInterfaceG", "=================网络=");
        }
    }
}
