/*
 * Fills UpdateRechargePswdActivity's password field from the user info reply. Code 200 with data
 * puts charge_pwd into etPswd, while code 200 without data shows the server message. Code 2001
 * clears the logged-in flag, opens login and calls finishAll. Any other code shows the message.
 * The loading indicator is hidden on every code path.
 */
package app.ui.callback;

import com.sybetix.miaoxu.model.UserInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.my.UpdateRechargePswdActivity;

import app.api.BaseCallback;
import app.util.ConfigPrefs;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class UpdateRechargePswdUserInfoCallback extends BaseCallback<UserInfo> {
 public final UpdateRechargePswdActivity activity;

 public UpdateRechargePswdUserInfoCallback(UpdateRechargePswdActivity activity) {
  this.activity = activity;
 }

 @Override
 public void handleResponse(Response<UserInfo> response) {

 }

 @Override
 public void  handleSuccess(Call<UserInfo> call, Response<UserInfo> response) {
  if (response.body().getCode() == 200) {
   UpdateRechargePswdActivity.hideLoading(activity);
   if (response.body().getData() != null) {
    // The stored charge_pwd is written into the field as received, replacing whatever the user had
    // typed.
    activity.etPswd.setText(response.body().getData().getCharge_pwd());
   } else {
    UpdateRechargePswdActivity.hideLoading(activity);
    activity.showToast(response.body().getMsg());
   }
  } else if (response.body().getCode() == 2001) {
   UpdateRechargePswdActivity.hideLoading(activity);
   ConfigPrefs.setLoggedIn(activity.getApplicationContext(), false);
   activity.launchActivity(LoginActivity.class);
   // Same logout sequence as the bind callback, reached through getAppOnUserInfo instead of
   // getAppOnUpdate.
   UpdateRechargePswdActivity.getAppOnUserInfo(activity).finishAll();
  } else {
   UpdateRechargePswdActivity.hideLoading(activity);
   activity.showToast(response.body().getMsg());
  }
 }

 @Override
 public void handleFailure(Call<UserInfo> call, Throwable t) {
  // Only IOException is handled; other failures leave the loading indicator up and show nothing.
  if (t instanceof IOException) {
   UpdateRechargePswdActivity.hideLoading(activity);
   activity.showToast("检查网络连接");
  }
 }
}
