/*
 * Handles the server reply to a car binding submission on the certified-car screen. Code 200
 * confirms, posts a car-list refresh event and closes the screen. Code 2001 forces a new sign-in,
 * and any other code shows the server message.
 */
package app.ui.callback;

import app.api.BaseCallback;
import app.util.ConfigPrefs;

import org.greenrobot.eventbus.EventBus;

import com.sybetix.miaoxu.model.BindvinInfo;
import com.sybetix.miaoxu.model.Event;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.my.CertifiedCarActivity;

import retrofit2.Call;
import retrofit2.Response;

public class CertifiedCarBindCallback extends BaseCallback<BindvinInfo> {
    public final CertifiedCarActivity activity;

    public CertifiedCarBindCallback(CertifiedCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Call<BindvinInfo> call, Response<BindvinInfo> response) {
        if (response.body().getCode() == 200) {
            CertifiedCarActivity.hideLoading(activity);
            activity.showToast("提交成功");
            // The refresh event is posted before finish() so car-list subscribers can reload while
            // this screen closes.
            EventBus.getDefault().post(new Event("resh_car_list", "RESH_CAR_LIST"));
            activity.finish();
        } else if (response.body().getCode() == 2001) {
            CertifiedCarActivity.hideLoading(activity);
            activity.showToast(response.body().getMsg());
            // Code 2001 starts the login screen, clears the stored logged-in flag and finishes
            // every activity the app object tracks.
            activity.launchActivity(LoginActivity.class);
            ConfigPrefs.setLoggedIn(activity.getApplicationContext(), false);
            activity.finish();
            CertifiedCarActivity.getApp(activity).finishAll();
        } else {
            CertifiedCarActivity.hideLoading(activity);
            activity.showToast(response.body().getMsg());
        }
    }

    @Override
    public void handleFailure(Call<BindvinInfo> call, Throwable t) {
        // A failure hides loading and shows the network toast only when the throwable's text
        // contains this resolver message; any other failure is ignored here.
        if (t.toString().contains("No address associated with hostname")) {
            CertifiedCarActivity.hideLoading(activity);
            activity.showToast("检查网络连接");
        }
    }

    @Override
    public void handleResponse(Response<BindvinInfo> response) {

    }
}
