/*
 * Handles the reply to a join-group request sent from the scan screen. Code 200 shows a
 * joined-group toast and finishes the scan activity; 2001 is treated as a lost session, opening
 * LoginActivity, clearing the logged-in flag and showing a relogin toast; any other code shows the
 * server message and leaves the scanner screen open.
 */
package app.listener;

import com.sybetix.miaoxu.model.jsonGroupInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.QrScanActivity;

import app.api.BaseCallback;
import app.util.ConfigPrefs;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class QrScanJoinGroupCallback extends BaseCallback<jsonGroupInfo> {

  public final QrScanActivity activity;

  public QrScanJoinGroupCallback(QrScanActivity activity) {
    this.activity = activity;
  }

  @Override public void handleSuccess(Call<jsonGroupInfo> call,
      Response<jsonGroupInfo> response) {
    // Each branch hides the loading view first, so no success response leaves it showing.
    if (response.body().getCode() == 200) {
      QrScanActivity.hideLoading(activity);
      activity.showToast("成功加入群聊");
      activity.finish();
    } else {
      if (response.body().getCode() == 2001) {
        QrScanActivity.hideLoading(activity);
        activity.showToast(response.body().getMsg());
        activity.launchActivity(LoginActivity.class);
        ConfigPrefs.setLoggedIn(activity.getApplicationContext(), false);
        QrScanActivity.makeReloginToast(activity).show();
      } else {
        QrScanActivity.hideLoading(activity);
        activity.showToast(response.body().getMsg());
      }
    }
  }

  @Override
  public void handleFailure(Call<jsonGroupInfo> call, Throwable t) {
    // Only IOException failures are reported; other throwables leave the loading view in place.
    if (t instanceof IOException) {
      QrScanActivity.hideLoading(activity);
      activity.showToast("检查网络连接");
    }
  }

  @Override
  public void handleResponse(Response<jsonGroupInfo> response) {
  }
}
