/*
 * Loads the user's balance into OrderChoiceActivity's tvYue, or returns the user to login when the
 * server reports code 2001.
 */
package app.order.handlers;

import com.sybetix.miaoxu.model.UserInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.order.OrderChoiceActivity;

import app.api.BaseCallback;
import app.util.ConfigPrefs;

import retrofit2.Call;
import retrofit2.Response;

public class UserInfoCallback extends BaseCallback<UserInfo> {
    public final OrderChoiceActivity activity;

    public UserInfoCallback(OrderChoiceActivity orderChoiceActivity) {
        this.activity = orderChoiceActivity;
    }

    @Override
    public void handleResponse(Response<UserInfo> response) {

    }

    @Override
    public void handleFailure(Call<UserInfo> call, Throwable t) {
                // On network failure the loader is hidden and a fixed retry message is shown; the
                // balance keeps its old text.
                activity.dismissLoading();
                activity.showToast("发生网络错误，请稍后重试");
    }

    /**
     * Code 200 shows total_money. Code 2001 clears the login flag, opens login and calls finishAll()
     * on getApp's result. Any other code shows the server message.
     */
    @Override
    public void handleSuccess(Call<UserInfo> call, Response<UserInfo> response) {
        int c = response.body().getCode();
        if (c == 200) {
            // A 200 reply without data shows the server message instead of a balance.
            if (response.body().getData() != null) {
                activity.tvYue.setText(response.body().getData().getTotal_money() + "");
            
            }else {
                activity.showToast(response.body().getMsg());
                
            }
            
        }else if (c == 2001) {
            // Unlike the other branches, code 2001 shows no server message to the user.
            ConfigPrefs.setLoggedIn(activity.getApplicationContext(), false);
            activity.launchActivity(LoginActivity.class);
            OrderChoiceActivity.getApp(activity).finishAll();
            
        }else {
            // Codes other than 200 and 2001 leave tvYue unchanged.
            activity.showToast(response.body().getMsg());
        }
    }
}
