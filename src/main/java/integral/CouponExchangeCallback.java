/*
 * Handles the server's reply after points are traded for a coupon on the points screen. Every path
 * first dismisses the loading indicator. Code 200 then shows the exchange-success dialog, and code
 * 2001 sends the user to login and closes the app's screens. Any other code shows the server's
 * message as a toast.
 */
package integral;

import com.sybetix.miaoxu.model.BindvinInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.my.IntegralActivity;

import java.io.IOException;

import app.api.BaseCallback;
import app.util.ConfigPrefs;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Reply to trading points for a coupon: success is shown in a dialog.
 */
public class CouponExchangeCallback extends BaseCallback<BindvinInfo> {
    public final IntegralActivity activity;

    public CouponExchangeCallback(IntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Call<BindvinInfo> call, Response<BindvinInfo> response) {
        activity.dismissLoading();
        if (response.body().getCode() == 200) {
            IntegralActivity.showExchangeSuccessFor(activity);
        } else if (response.body().getCode() == 2001) {
            // Launches login, then clears the stored logged-in flag, and then finishes the
            // activities the app tracks through activity.app.finishAll.
            activity.launchActivity(LoginActivity.class);
            ConfigPrefs.setLoggedIn(activity.getApplicationContext(), false);
            activity.app.finishAll();
        } else {
            activity.showToast(response.body().getMsg());
        }
    }

    @Override
    public void handleFailure(Call<BindvinInfo> call, Throwable t) {
        activity.dismissLoading();
        // Only I/O failures, such as a lost connection, get a toast; any other throwable just ends
        // the loading state.
        if (t instanceof IOException) {
            activity.showToast("检查网络连接");
        }
    }

    @Override
    public void handleResponse(Response<BindvinInfo> response) {
    }
}
