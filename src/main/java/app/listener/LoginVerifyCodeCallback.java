/*
 * Retrofit callback for the login screen's verify-code request. On success it starts the send-code
 * button's countdown and stores the returned codekey and code on the activity as codeKey and mode.
 */
package app.listener;

import com.sybetix.miaoxu.model.VerifyCodeInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;

import app.api.BaseCallback;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class LoginVerifyCodeCallback extends BaseCallback<VerifyCodeInfo> {

  public final LoginActivity activity;

  public LoginVerifyCodeCallback(LoginActivity activity) {
    this.activity = activity;
  }

  @Override public void handleSuccess(Call<VerifyCodeInfo> call,
      Response<VerifyCodeInfo> response) {
    // The dialog is dismissed before the body is checked, so it closes on every success path,
    // including error codes.
    LoginActivity.dismissDialog(activity);
    if (response.body().getCode() == 200) {

      // A 200 code with no data is treated like an error and shows the server message; the
      // countdown starts only when data is present.
      if (response.body().getData() != null) {
        activity.btCode.startCountdown();

        activity.codeKey = response.body().getData().getCodekey();
        activity.mode = response.body().getData().getCode();
      } else {
        activity.showToast(response.body().getMsg());
      }
    } else {
      activity.showToast(response.body().getMsg());
    }
  }

  @Override
  public void handleFailure(Call<VerifyCodeInfo> call, Throwable t) {
    // Only IOException failures clear the progress and show the check-network toast; any other
    // throwable leaves the UI unchanged.
    if (t instanceof IOException) {
      LoginActivity.dismissProgress(activity);
      activity.showToast("检查网络连接");
    }
  }

  @Override
  public void handleResponse(Response<VerifyCodeInfo> response) {
  }
}
