/*
 * Handles the reply to a profile-screen request. On success it posts a refresh event for the "my"
 * page, confirms and closes the screen. Code 2001 clears the session and logged-in flag, then
 * returns to login. Other codes dismiss loading and show the server message.
 */
package app.ui.callback;

import app.api.BaseCallback;

import com.sybetix.miaoxu.model.Event;
import com.sybetix.miaoxu.model.LoginOutInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.my.PersonalActivity;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import app.util.ConfigPrefs;
import retrofit2.Call;
import retrofit2.Response;

public class PersonalLogoutCallback extends BaseCallback<LoginOutInfo> {

    public final PersonalActivity activity;

  public PersonalLogoutCallback(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(Response<LoginOutInfo> response) {

    }

    @Override
    public void handleSuccess(Call<LoginOutInfo> call, Response<LoginOutInfo> response) {
        {
            // Success needs both code 200 and the message exactly "success". A code 200 with any
            // other message falls to the last branch and shows that message. The message must be
            // non-null for equals.
            if (response.body().getCode()==200&&response.body().getMsg().equals("success")){
                PersonalActivity.dismissLogoutLoading(activity);
                //重新显示我的
                EventBus.getDefault().post(new Event("resh_my","RESH"));
                activity.showToast("提交成功");
                activity.finish();
            }else if (response.body().getCode()==2001){
                // The session is cleared through the activity helper, and the logged-in flag is
                // also reset below.
                PersonalActivity.clearLogoutSession(activity);
                activity.showToast(response.body().getMsg());
                activity.launchActivity(LoginActivity.class);
                ConfigPrefs.setLoggedIn(activity.getApplicationContext(),false);
                activity.finish();
                // All tracked activities are finished after login has been launched.
                PersonalActivity.getAppFromActivity(activity).finishAll();
            }else {
                PersonalActivity.dismissLogoutLoadingOnError(activity);
                activity.showToast(response.body().getMsg());
            }
        }
    }

    @Override
    public void handleFailure(Call<LoginOutInfo> call, Throwable t) {
        // Only IOException failures dismiss loading and show the network toast.
        if (t instanceof IOException) {
            PersonalActivity.dismissLogoutOnNetworkError(activity);
            activity.showToast("检查网络连接");

        }
    }
}
