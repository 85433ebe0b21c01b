/*
 * Loads the user's data into the settings screen. Code 200 hides loading, stores the username as
 * phone, and shows or hides the cancellation and money rows from the payload. Code 2001 opens
 * login and finishes all tracked activities, and other codes leave the screen as it is.
 */
package app.ui.callback;

import android.util.Log;
import android.view.View;

import app.api.BaseCallback;

import com.sybetix.miaoxu.model.UserInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.my.SetActivity;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class SetUserInfoCallback extends BaseCallback<UserInfo> {
    public final SetActivity activity;

    public SetUserInfoCallback(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Call<UserInfo> call, Response<UserInfo> response) {
        if (response.body().getCode() == 200) {
            SetActivity.hideLoading(activity);
            if (response.body().getData() != null) {
                activity.phone = response.body().getData().getUsername();
                // is_logout equal to 1 is the only value that shows llCancellation; 0 or any other
                // number hides it.
                if (response.body().getData().getIs_logout() == 1) {
                    activity.llCancellation.setVisibility(View.VISIBLE);
                } else {
                    activity.llCancellation.setVisibility(View.GONE);
                }
            }
            // The money row needs a non-null payload with is_manyC exactly "1"; otherwise it is
            // hidden.
            if (response.body().getData() != null && response.body().getData().getIs_manyC().equals("1")) {
                activity.rlMoney.setVisibility(View.VISIBLE);
                activity.tvMoneys.setText(response.body().getData().getAuth_low_money() + "元");
                // The label shows auth_low_money, but balance takes mini_money, which
                // SetRechargeInputCallback uses as the lowest amount it accepts.
                activity.balance = response.body().getData().getMini_money();
                Log.d("pod", "=====" + activity.balance);
            } else {
                activity.rlMoney.setVisibility(View.GONE);
            }
        } else if (response.body().getCode() == 2001) {
            SetActivity.hideLoading(activity);
            activity.launchActivity(LoginActivity.class);
            activity.finish();
            SetActivity.getAppCopy(activity).finishAll();
        }
    }

    @Override
    public void handleFailure(Call<UserInfo> call, Throwable t) {
        // Only an IOException hides loading and shows the network toast; other throwables are
        // ignored.
        if (t instanceof IOException) {
            SetActivity.hideLoading(activity);
            activity.showToast("检查网络连接");
        }
    }

    @Override
    public void handleResponse(Response<UserInfo> response) {

    }
}
