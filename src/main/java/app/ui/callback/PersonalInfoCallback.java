/*
 * Fills the profile screen from the user-info reply: the avatar through Glide with the activity's
 * glideOptions, the birthday or a not-set hint, the nickname, and a masked phone number. Code 2001
 * clears the session, opens login and finishes every activity. handleResponse sets up the top bar.
 */
package app.ui.callback;

import app.api.BaseCallback;

import com.sybetix.miaoxu.model.UserInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.my.PersonalActivity;
import com.bumptech.glide.Glide;

import java.io.IOException;

import app.util.StringUtils;
import retrofit2.Call;
import retrofit2.Response;

public class PersonalInfoCallback extends BaseCallback<UserInfo> {

    public final PersonalActivity activity;

  public PersonalInfoCallback(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(Response<UserInfo> response) {
        PersonalActivity.invokeInitTopbar(this.activity);
    }

    @Override
    public void handleSuccess(Call<UserInfo> call, Response<UserInfo> response) {
        {
            // Codes other than 200 and 2001 fall through with no action.
            if (response.body().getCode() == 200) {
                PersonalActivity.dismissInfoLoading(this.activity);
                if (response.body().getData() != null) {
                    // Glide loads the avatar asynchronously into ivHeader, with the activity's
                    // shared options applied.
                    Glide.with(this.activity.getApplicationContext()).load(response.body().getData().getAvatars()).apply(this.activity.glideOptions).into(this.activity.ivHeader);
                    // An empty birthday shows a hint instead of text. The value is compared with
                    // equals, so it must not be null.
                    if (response.body().getData().getBirthday().equals("")){
                        this.activity.tvDate.setHint("未设置");
                    }else {
                        this.activity.tvDate.setText(response.body().getData().getBirthday());
                    }
                    this.activity.etNickname.setText(response.body().getData().getNickname());
                    final String tel=response.body().getData().getUsername();
                    // Mask the middle four digits of an 11-digit phone number
                    if (StringUtils.isNotEmpty(tel)&&tel.length()==11) {
                        // For example, 13812345678 becomes 138****5678: the first three and last
                        // four digits stay. Numbers of any other length leave tvTel unchanged.
                        String telef = tel.substring(0, 3) + "****" + tel.substring(7, tel.length());
                        this.activity.tvTel.setText(telef);
                    }
                } else {
                    // Code 200 without data shows the server message, and loading is already
                    // dismissed at this point.
                    this.activity.showToast(response.body().getMsg());
                }
            } else if (response.body().getCode() == 2001) {
                PersonalActivity.clearInfoSession(activity);
                this.activity.showToast(response.body().getMsg());
                this.activity.launchActivity(LoginActivity.class);
                this.activity.finish();
                PersonalActivity.getAppForInfo(activity).finishAll();
            }
        }
    }

    @Override
    public void handleFailure(Call<UserInfo> call, Throwable t) {
        // Only IOException failures use the network-error dismiss helper and toast.
        if (t instanceof IOException) {
            PersonalActivity.dismissInfoOnNetworkError(this.activity);
            this.activity.showToast("检查网络连接");

        }
    }
}
