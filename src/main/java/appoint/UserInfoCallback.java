/*
 * Retrofit callback for the user-info query on the booked-order screen. A 200 reply with data
 * writes total_money into tvYue as text, and a 200 reply without data shows the server's message.
 * Code 2001 logs the user out, and any other code shows the message.
 */
package appoint;

import com.sybetix.miaoxu.model.UserInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.order.AppationOrderChoiceActivity;

import app.api.BaseCallback;
import app.util.ConfigPrefs;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Shows the user's balance on the booked-order screen.
 */
public class UserInfoCallback extends BaseCallback<UserInfo> {
    public final AppationOrderChoiceActivity activity;

    public UserInfoCallback(AppationOrderChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Call<UserInfo> call, Response<UserInfo> response) {
        int code = response.body().getCode();
        if (code == 200) {
            if (response.body().getData() != null) {
                activity.tvYue.setText(response.body().getData().getTotal_money() + "");
            } else {
                activity.showToast(response.body().getMsg());
            }
        } else if (code == 2001) {
            // Clears the logged-in flag before opening login, then closes every activity through
            // finishAll.
            ConfigPrefs.setLoggedIn(activity.getApplicationContext(), false);
            activity.launchActivity(LoginActivity.class);
            activity.app.finishAll();
        } else {
            activity.showToast(response.body().getMsg());
        }
    }

    @Override
    public void handleFailure(Call<UserInfo> call, Throwable t) {
        activity.dismissLoading();
        activity.showToast("发生网络错误，请稍后重试");
    }

    @Override
    public void handleResponse(Response<UserInfo> response) {
    }
}
