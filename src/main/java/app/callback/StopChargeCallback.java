/*
 * Handles the stop-charging reply on the live order screen. Every reply first hides the loading
 * indicator, and the code in the body then decides whether to leave for settlement, return to
 * login, or show the server message.
 */
package app.callback;

import com.sybetix.miaoxu.model.StartCharge;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.home.RealTimeOrderActivity;

import java.io.IOException;

import app.api.BaseCallback;
import app.util.ConfigPrefs;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Reply to the stop-charging request: on success polling stops and the order's settlement screen
 * opens.
 */
public class StopChargeCallback extends BaseCallback<StartCharge> {
    public final RealTimeOrderActivity activity;

    public StopChargeCallback(RealTimeOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Call<StartCharge> call, Response<StartCharge> response) {
        activity.dismissLoading();
        // Reads the body without a null check, so a reply without a body fails here.
        int code = response.body().getCode();
        if (code == 200) {
            // The poller is removed before the screen is left, so no further status request is
            // posted for the stopped order.
            RealTimeOrderActivity.getPollHandler(activity).removeCallbacks(activity.statusPoller);
            RealTimeOrderActivity.navigateToOrderDetail(activity);
        } else if (code == 2001) {
            // On 2001 the login screen opens, the saved login flag is cleared, and a relogin toast
            // is shown.
            activity.launchActivity(LoginActivity.class);
            ConfigPrefs.setLoggedIn(activity.getApplicationContext(), false);
            RealTimeOrderActivity.makeReloginToast(activity).show();
        } else {
            activity.showToast(response.body().getMsg());
        }
    }

    @Override
    public void handleFailure(Call<StartCharge> call, Throwable t) {
        activity.dismissLoading();
        // Only I/O failures get a message. Any other failure just hides the loading indicator.
        if (t instanceof IOException) {
            activity.showToast("检查网络连接");
        }
    }

    /**
     * Left empty, so stop replies are handled only through handleSuccess and handleFailure.
     */
    @Override
    public void handleResponse(Response<StartCharge> response) {
    }
}
