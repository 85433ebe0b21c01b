/*
 * Handles the server reply after a scanned code is submitted and picks the next screen by the
 * response code. Every success path first restarts capture, then hides the loading view. Code 200
 * opens OrderChoiceActivity with the scanned pid, 203 opens RealTimeOrderActivity for the returned
 * order id, 2001 ends the session and sends the user to login, and any other code shows the server
 * message as an error.
 */
package app.listener;

import android.content.Intent;

import com.sybetix.miaoxu.model.Chargeinfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.QrScanActivity;
import com.sybetix.miaoxu.view.ui.home.RealTimeOrderActivity;
import com.sybetix.miaoxu.view.ui.order.OrderChoiceActivity;

import app.api.BaseCallback;
import app.util.ConfigPrefs;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class QrScanChargeCallback extends BaseCallback<Chargeinfo> {

  /**
   * Pid the request was made for, kept only so it can be forwarded to OrderChoiceActivity on a 200
   * reply.
   */
  public final String pid;

  public final QrScanActivity activity;

  public QrScanChargeCallback(QrScanActivity activity, String pid) {
    this.activity = activity;
    this.pid = pid;
  }

  @Override public void handleSuccess(Call<Chargeinfo> call, Response<Chargeinfo> response) {
    // Capture restarts before the code is checked, so it runs whichever branch follows.
    activity.restartCapture();
    if (response.body().getCode() == 200) {
      QrScanActivity.hideLoading(activity);

      Intent iten = new Intent(activity.getApplicationContext(), OrderChoiceActivity.class);
      iten.putExtra("pid", pid);
      activity.startActivity(iten);
    } else {
      if (response.body().getCode() == 203) {
        QrScanActivity.hideLoading(activity);

        Intent realTimeIntent = new Intent(activity.getApplicationContext(), RealTimeOrderActivity.class);
        realTimeIntent.putExtra("ids", response.body().getOrder_id());
        activity.startActivity(realTimeIntent);
      } else {
        // 2001 is handled as a lost session: the server message is shown, LoginActivity opened,
        // the logged-in flag cleared and a relogin toast shown.
        if (response.body().getCode() == 2001) {
          QrScanActivity.hideLoading(activity);
          activity.showToast(response.body().getMsg());
          activity.launchActivity(LoginActivity.class);
          ConfigPrefs.setLoggedIn(activity.getApplicationContext(), false);
          QrScanActivity.makeReloginToast(activity).show();
        } else {
          QrScanActivity.hideLoading(activity);
          QrScanActivity.showError(activity, response.body().getMsg());
        }
      }
    }
  }

  @Override
  public void handleFailure(Call<Chargeinfo> call, Throwable t) {
    // Only IOException failures hide the loading view and show the check-network toast; other
    // throwables leave loading showing and capture stopped.
    if (t instanceof IOException) {
      QrScanActivity.hideLoading(activity);
      activity.showToast("检查网络连接");
    }
  }

  @Override
  public void handleResponse(Response<Chargeinfo> response) {
  }
}
