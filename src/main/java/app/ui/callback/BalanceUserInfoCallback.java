/*
 * Fills the balance screen's totals from the user-info reply. Code 200 with data writes the total,
 * frozen and Xmoney amounts into the text views and keeps the saying text. Code 200 without data
 * shows the server message. Code 2001 opens login, clears the login flag and finishes all screens.
 * A network failure only hides the loader and shows a connection toast.
 */
package app.ui.callback;

import app.api.BaseCallback;
import app.util.ConfigPrefs;

import com.sybetix.miaoxu.model.UserInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.my.BalanceaActivty;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class BalanceUserInfoCallback extends BaseCallback<UserInfo> {

    public final BalanceaActivty activity;

    public BalanceUserInfoCallback(BalanceaActivty activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(final Call<UserInfo> call, final Response<UserInfo> response) {
        if (response.body().getCode() == 200) {
            BalanceaActivty.hideLoading(activity);
            if (response.body().getData() != null) {
                // A stored user type equal to "sussess" is reset to an empty string once user info
                // arrives.
                if (ConfigPrefs.getUserType(activity.getApplicationContext()).equals("sussess")){
                    ConfigPrefs.setUserType(activity.getApplicationContext(), "");
                }
                UserInfo.DataBean Info = response.body().getData();
                activity.tipsText = response.body().getSaying();
                activity.tv_total.setText(String.valueOf(Info.getTotal_money()));
                // Joining the amount to an empty string turns the frozen and Xmoney amounts into
                // text for the views.
                activity.tv_frozen_money.setText("" + Info.getFrozen_money());
                activity.tv_user.setText("" + Info.getXmoney());
            } else {
                activity.showToast(response.body().getMsg());
            }
        } else if (response.body().getCode() == 2001) {
            BalanceaActivty.hideLoading(activity);
            activity.launchActivity(LoginActivity.class);
            ConfigPrefs.setLoggedIn(activity.getApplicationContext(), false);
            activity.finish();
            BalanceaActivty.getAppFromActivity(activity).finishAll();
        }
    }
    @Override
    public void handleResponse(Response<UserInfo> response) {
    }

    @Override
    public void handleFailure(Call<UserInfo> call, Throwable t) {
        if (t instanceof IOException) {
            BalanceaActivty.hideLoading(activity);
            activity.showToast("检查网络连接");
        }
    }
}
