/*
 * Handles the reply to a recharge request sent after a scan. Code 200 shows a scan-success toast
 * and restarts capture for the next code; 2001 hides loading, opens LoginActivity, clears the
 * logged-in flag and shows a relogin toast; any other code only shows the server message.
 */
package app.listener;

import com.sybetix.miaoxu.model.RechargeBackInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.QrScanActivity;

import app.api.BaseCallback;
import app.util.ConfigPrefs;

import retrofit2.Call;
import retrofit2.Response;

public class QrScanRechargeCallback extends BaseCallback<RechargeBackInfo> {

  public final QrScanActivity activity;

  public QrScanRechargeCallback(QrScanActivity activity) {
    this.activity = activity;
  }

  @Override public void handleSuccess(Call<RechargeBackInfo> call,
      Response<RechargeBackInfo> response) {
    // The 200 and plain-error branches do not hide the loading view; only the 2001 branch and
    // handleFailure do.
    if (response.body().getCode() == 200) {
      activity.showToast("扫码成功");
      activity.restartCapture();
    } else {
      if (response.body().getCode() == 2001) {
        QrScanActivity.hideLoading(activity);
        activity.showToast(response.body().getMsg());
        activity.launchActivity(LoginActivity.class);
        ConfigPrefs.setLoggedIn(activity.getApplicationContext(), false);
        QrScanActivity.makeReloginToast(activity).show();
      } else {
        activity.showToast(response.body().getMsg());
      }
    }
  }

  @Override
  public void handleFailure(Call<RechargeBackInfo> call, Throwable t) {
    // Every failure type is handled here, not only IOException: loading is hidden, a network-error
    // toast shown and capture restarted.
    QrScanActivity.hideLoading(activity);
    activity.showToast("网络错误");
    activity.restartCapture();
  }

  @Override
  public void handleResponse(Response<RechargeBackInfo> response) {
  }
}
