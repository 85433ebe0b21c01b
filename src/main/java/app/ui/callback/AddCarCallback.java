/*
 * Handles the reply to an add-car request for AddCarActivity, choosing by response code. Code 200
 * posts a list refresh event, confirms and closes the screen. Code 2001 sends the user to login,
 * clears the logged-in flag and calls finishAll on the app. Any other code only shows the server
 * message. Every branch hides the loading indicator first.
 */
package app.ui.callback;

import android.util.Log;

import com.sybetix.miaoxu.model.AddcarInfo;
import com.sybetix.miaoxu.model.Event;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.my.AddCarActivity;

import org.greenrobot.eventbus.EventBus;
import app.api.BaseCallback;
import app.util.ConfigPrefs;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class AddCarCallback extends BaseCallback<AddcarInfo> {
   public final AddCarActivity activity;

    public AddCarCallback(AddCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(Response<AddcarInfo> response) {

    }

    @Override
    public void  handleSuccess(Call<AddcarInfo> call, Response<AddcarInfo> response) {
        if (response.body().getCode() == 200) {
            AddCarActivity.hideLoading(activity);
            // Posted on the default EventBus before finish, so subscribers receive it even though
            // this screen then closes.
            EventBus.getDefault().post(new Event("resh_car_list", "RESH_CAR_LIST"));
            activity.showToast("添加成功");
            activity.finish();
        } else if (response.body().getCode() == 2001) {
            AddCarActivity.hideLoading(activity);
            activity.showToast(response.body().getMsg());
            activity.launchActivity(LoginActivity.class);
            // The flag is cleared only after LoginActivity has been launched, and finishAll runs
            // last.
            ConfigPrefs.setLoggedIn(activity.getApplicationContext(), false);
            AddCarActivity.getApp(activity).finishAll();
        } else {
            AddCarActivity.hideLoading(activity);
            activity.showToast(response.body().getMsg());
        }
    }

    @Override
    public void  handleFailure(Call<AddcarInfo> call, Throwable t) {
        // Only IOException gets a reaction; other failures change nothing on screen.
        if (t instanceof IOException) {
            AddCarActivity.hideLoading(activity);
            activity.showToast("检查网络连接");
            Log.d("MyCallBackInterfaceG", "=================网络=");
        }
    }
}
