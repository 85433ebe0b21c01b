/*
 * Handles the reply to a start-charge request made from the order detail screen. A 202 code stores
 * the returned order id and replaces this screen with the real-time order screen. A 2001 code
 * dismisses loading, sends the user to login and closes all screens. Any other code, and any
 * failure, dismisses loading and shows a message.
 */
package app.order.handlers;

import android.content.Intent;

import com.sybetix.miaoxu.model.StartCharge;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.home.RealTimeOrderActivity;
import com.sybetix.miaoxu.view.ui.order.OrderFinishActivity;

import app.api.BaseCallback;
import app.util.ConfigPrefs;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 发起充电回调。
 */
public class StartChargeCallback extends BaseCallback<StartCharge> {

    public final OrderFinishActivity activity;

    public StartChargeCallback(OrderFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Call<StartCharge> call, Response<StartCharge> response) {

        if (response.body().getCode() == 202) {

            // The id is kept on the activity and also passed to the next screen under the "ids"
            // extra.
            activity.orderId = response.body().getOrder_id();

            Intent intent = new Intent(activity.getApplicationContext(), RealTimeOrderActivity.class);
            intent.putExtra("ids", activity.orderId);
            activity.startActivity(intent);
            // Finishing right after startActivity takes the detail screen off the back stack, so
            // going back from the real-time screen does not return here.
            activity.finish();

        }else if(response.body().getCode() == 2001) {
            activity.dismissLoading();
            activity.launchActivity(LoginActivity.class);//跳转至登录注册页面
            ConfigPrefs.setLoggedIn(activity.getApplicationContext(), false);
            OrderFinishActivity.getApplicationInstance(activity).finishAll();
        }else {
            activity.dismissLoading();
            activity.showToast(response.body().getMsg());
        }
    }

    @Override
    public void handleFailure(Call<StartCharge> call, Throwable t) {
        activity.dismissLoading();
        activity.showToast("充电启动失败");
    }

    @Override
    public void handleResponse(Response<StartCharge> response) {

    }


}
