/*
 * Handles the reply to a VIN request sent from the VIN list screen. Code 200 reloads the VIN list
 * so it shows the change. Code 2001 shows the server message, clears the logged-in flag, opens
 * login and calls finishAll on the app object. Any other code just shows the message.
 */
package app.ui.callback;

import app.api.BaseCallback;
import app.util.ConfigPrefs;

import com.sybetix.miaoxu.model.BindvinInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.my.VinListSActiity;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class BindVinCallback extends BaseCallback<BindvinInfo> {
    public final VinListSActiity activity;

    public BindVinCallback(VinListSActiity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(Response<BindvinInfo> response) {

    }

    @Override
    public void handleSuccess(Call<BindvinInfo> call, Response<BindvinInfo> response) {
        if (response.body().getCode() == 200) {
            VinListSActiity.hideLoading(activity);
            VinListSActiity.callLoadVinList(activity);
        } else if (response.body().getCode() == 2001){
            VinListSActiity.hideLoading(activity);
            activity.showToast(response.body().getMsg());
            activity.launchActivity(LoginActivity.class);
            ConfigPrefs.setLoggedIn(activity.getApplicationContext(), false);
            VinListSActiity.getAppRef(activity).finishAll();
        } else {
            VinListSActiity.hideLoading(activity);
            activity.showToast(response.body().getMsg());
        }
    }

    @Override
    public void handleFailure(Call<BindvinInfo> call, Throwable throwable) {
        // Only an IOException, such as a lost connection or a timeout, hides loading and prompts
        // the user to check the network.
        if (throwable instanceof IOException) {
            VinListSActiity.hideLoading(activity);
            activity.showToast("检查网络连接");
        }
    }
}
