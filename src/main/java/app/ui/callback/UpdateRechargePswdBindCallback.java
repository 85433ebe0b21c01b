/*
 * Handles the reply to a recharge password change for UpdateRechargePswdActivity. Code 200
 * confirms and closes the screen. Code 2001 clears the logged-in flag, opens login and calls
 * finishAll on the app. Other codes show the server message. Every branch hides the loading
 * indicator first.
 */
package app.ui.callback;

import com.sybetix.miaoxu.model.BindvinInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.my.UpdateRechargePswdActivity;

import app.api.BaseCallback;
import app.util.ConfigPrefs;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class UpdateRechargePswdBindCallback extends BaseCallback<BindvinInfo> {
 public final UpdateRechargePswdActivity activity;

 public UpdateRechargePswdBindCallback(UpdateRechargePswdActivity activity) {
  this.activity = activity;
 }

 @Override
 public void handleResponse(Response<BindvinInfo> response) {

 }

 @Override
 public void handleSuccess(Call<BindvinInfo> call, Response<BindvinInfo> response) {
  if (response.body().getCode() == 200) {
   UpdateRechargePswdActivity.hideLoading(activity);
   activity.showToast("修改成功");
   activity.finish();
  } else if (response.body().getCode() == 2001) {
   UpdateRechargePswdActivity.hideLoading(activity);
   // Here the flag is cleared before LoginActivity starts, the reverse of the order used in
   // AddCarCallback.
   ConfigPrefs.setLoggedIn(activity.getApplicationContext(), false);
   activity.launchActivity(LoginActivity.class);
   UpdateRechargePswdActivity.getAppOnUpdate(activity).finishAll();
  } else {
   UpdateRechargePswdActivity.hideLoading(activity);
   activity.showToast(response.body().getMsg());
  }
 }

 @Override
 public void  handleFailure(Call<BindvinInfo> call, Throwable t) {
  // Only IOException is handled; other failures leave the loading indicator showing with no
  // message.
  if (t instanceof IOException) {
   UpdateRechargePswdActivity.hideLoading(activity);
   activity.showToast("检查网络连接");
  }
 }
}
