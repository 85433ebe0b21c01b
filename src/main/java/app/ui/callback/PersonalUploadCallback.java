/*
 * Handles the avatar upload reply. On success it dismisses the upload dialog, shows the server
 * message, loads the new image into the header and posts a refresh event. Code 2001 clears the
 * session and returns to login. Other codes dismiss the dialog and show the message.
 */
package app.ui.callback;

import android.util.Log;

import app.api.BaseCallback;

import com.sybetix.miaoxu.model.Event;
import com.sybetix.miaoxu.model.UpLoadInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.my.PersonalActivity;
import com.bumptech.glide.Glide;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import app.util.ConfigPrefs;
import retrofit2.Call;
import retrofit2.Response;

public class PersonalUploadCallback extends BaseCallback<UpLoadInfo> {

    public final PersonalActivity activity;

  public PersonalUploadCallback(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(Response<UpLoadInfo> response) {

    }

    @Override
    public void handleSuccess(Call<UpLoadInfo> call, Response<UpLoadInfo> response) {
        // Success needs both code 200 and non-null data. A code 200 without data falls to the last
        // branch and shows the server message.
        if (response.body().getCode() == 200 && response.body().getData() != null) {
            PersonalActivity.dismissUploadDialog(this.activity);
            this.activity.showToast(response.body().getMsg());
            // Logs the full avatar address that is about to be loaded.
            Log.d("poffdfd","====http://api.example/" + response.body().getData().getPic_url());
            // pic_url is appended to a fixed base address, so it must be a relative path. For
            // example, a/b.jpg is loaded as the base followed by a/b.jpg.
            Glide.with(this.activity.getApplicationContext()).load("http://api.example/" + response.body().getData().getPic_url()).apply(this.activity.glideOptions).into(this.activity.ivHeader);
            //刷新我的
            EventBus.getDefault().post(new Event("resh_my", "RESH"));
        } else if (response.body().getCode() == 2001) {
            // The session is cleared, then the logged-in flag is reset separately before all
            // activities are finished.
            PersonalActivity.clearSessionFor(this.activity);
            this.activity.showToast(response.body().getMsg());
            this.activity.launchActivity(LoginActivity.class);
            ConfigPrefs.setLoggedIn(this.activity.getApplicationContext(), false);
            this.activity.finish();
            PersonalActivity.getAppForUpload(activity).finishAll();
        } else {
            PersonalActivity.dismissUploadDialogOnError(this.activity);
            this.activity.showToast(response.body().getMsg());
        }
    }

    @Override
    public void handleFailure(Call<UpLoadInfo> call, Throwable t) {
        // Only IOException failures dismiss the dialog and show the network toast.
        if (t instanceof IOException) {
            PersonalActivity.dismissUploadDialogOnNetworkError(this.activity);
            this.activity.showToast("检查网络连接");

        }
    }
}
