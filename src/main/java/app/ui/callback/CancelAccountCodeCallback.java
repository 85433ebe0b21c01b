/*
 * Handles the reply to a verification-code request on the cancel-account screen. On success with
 * data, it starts the code button's countdown and stores the returned code key and code on the
 * activity. Otherwise it shows the server message.
 */
package app.ui.callback;

import app.api.BaseCallback;

import com.sybetix.miaoxu.model.VerifyCodeInfo;
import com.sybetix.miaoxu.view.ui.my.CancelAccountActivty;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class CancelAccountCodeCallback extends BaseCallback<VerifyCodeInfo> {

    public final com.sybetix.miaoxu.view.ui.my.CancelAccountActivty activity;

  public CancelAccountCodeCallback(com.sybetix.miaoxu.view.ui.my.CancelAccountActivty activty) {
        this.activity = activty;
    }

    @Override
    public void handleResponse(Response<VerifyCodeInfo> response) {

    }

    @Override
    public void handleSuccess(Call<VerifyCodeInfo> call, Response<VerifyCodeInfo> response) {
        // Loading is hidden before the code is checked, so every delivered reply clears it,
        // whatever the code.
        CancelAccountActivty.hideLoading(activity);

        if (response.body().getCode() == 200) {

            if (response.body().getData() != null) {
                // The countdown starts only when data is present. A reply without data leaves the
                // button without a countdown.
                this.activity.btCode.startCountdown();
                // codeKey and verifyCode overwrite any values from an earlier request.
                this.activity.codeKey = response.body().getData().getCodekey();
                this.activity.verifyCode = response.body().getData().getCode();

            } else {

                this.activity.showToast(response.body().getMsg());
            }
        } else {
            this.activity.showToast(response.body().getMsg());
        }



    }

    @Override
    public void handleFailure(Call<VerifyCodeInfo> call, Throwable t) {
        // Only IOException failures hide loading here.
        if (t instanceof IOException) {
            CancelAccountActivty.hideLoading(activity);
            this.activity.showToast("检查网络连接");

        }
    }
}
