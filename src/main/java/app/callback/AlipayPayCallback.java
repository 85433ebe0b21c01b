/*
 * Handles the reply to a payment-info request for PayActivity. On code 200 it passes the reply to
 * a new thread that runs the Alipay payment. On 2001 it logs the user out. Any other code shows
 * the server message. The loading dialog is dismissed in every outcome, including failure.
 */
package app.callback;

import app.api.BaseCallback;
import app.util.ConfigPrefs;

import com.sybetix.miaoxu.model.PayInfos;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.home.PayActivity;

import retrofit2.Call;
import retrofit2.Response;

public class AlipayPayCallback extends BaseCallback<PayInfos> {


    public final PayActivity activity;

    public AlipayPayCallback(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(Response<PayInfos> response) {

    }

    @Override
    public void handleSuccess(Call<PayInfos> call, Response<PayInfos> response) {
        if (response.body().getCode() == 200) {
            activity.dismissLoading();
            // The payment does not run in this callback; AlipayPayRunnable runs it on its own
            // thread and posts the result to the activity's handler.
            Runnable payRunnable = new AlipayPayRunnable(this,response);
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (response.body().getCode() == 2001) {
            activity.dismissLoading();
            activity.showToast(response.body().getMsg());
            // Logout order: the login screen is launched, the logged-in flag is cleared, then
            // finishAll is called on the app object.
            activity.launchActivity(LoginActivity.class);
            ConfigPrefs.setLoggedIn(activity.getApplicationContext(), false);
            activity.getAppThird().finishAll();
        } else {
            // Other codes only show the message.
            activity.dismissLoading();
            activity.showToast(response.body().getMsg());
        }
    }

    @Override
    public void handleFailure(Call<PayInfos> call, Throwable t) {
        activity.dismissLoading();
    }
}
