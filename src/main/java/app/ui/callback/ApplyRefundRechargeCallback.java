/*
 * Handles the reply to the refund request sent from the refund screen. Code 200 shows a success
 * toast and reloads page 1, so the balance and list are fetched again. Code 2001 clears the
 * logged-in flag, opens login, finishes this activity and calls finishAll on the app object. Other
 * codes show the server's message, and a failure only hides the loading indicator.
 */
package app.ui.callback;

import app.api.BaseCallback;
import app.util.ConfigPrefs;

import com.sybetix.miaoxu.model.RechargeBackInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.my.ApplyRefundActivity;

import retrofit2.Call;
import retrofit2.Response;

public class ApplyRefundRechargeCallback extends BaseCallback<RechargeBackInfo> {
    public final ApplyRefundActivity activity;

    public ApplyRefundRechargeCallback(ApplyRefundActivity activity) {
        this.activity = activity;
    }
    @Override
    public void handleResponse(Response<RechargeBackInfo> response) {
    }

    @Override
    public void handleSuccess(Call<RechargeBackInfo> call, Response<RechargeBackInfo> response) {
        // Every branch hides loading first, so the indicator is gone before any toast or
        // navigation.
        if (response.body().getCode() == 200) {
            ApplyRefundActivity.hideLoading(activity);
            activity.showToast("退款成功");
            ApplyRefundActivity.forwardLoadPage(activity, 1);
        } else if (response.body().getCode() == 2001){
            ApplyRefundActivity.hideLoading(activity);
            activity.launchActivity(LoginActivity.class);
            ConfigPrefs.setLoggedIn(activity.getApplicationContext(), false);
            activity.finish();
            ApplyRefundActivity.getBaseApp(activity).finishAll();
        } else {
            ApplyRefundActivity.hideLoading(activity);
            activity.showToast(response.body().getMsg());
        }
    }

    @Override
    public void handleFailure(Call<RechargeBackInfo> call, Throwable throwable) {
        ApplyRefundActivity.hideLoading(activity);
    }
}
