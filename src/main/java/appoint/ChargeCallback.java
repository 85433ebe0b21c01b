/*
 * Handles the reply to starting the booked charge on the order screen. On success it posts an
 * ORDER_RESH event on the default bus, opens the live charging screen with the new order id and
 * closes the order screen. On 2001 it logs out; other codes show the server's message.
 */
package appoint;

import android.content.Intent;

import com.sybetix.miaoxu.model.Event;
import com.sybetix.miaoxu.model.StartCharge;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.home.RealTimeOrderActivity;
import com.sybetix.miaoxu.view.ui.order.AppationOrderChoiceActivity;

import org.greenrobot.eventbus.EventBus;

import app.api.BaseCallback;
import app.util.ConfigPrefs;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Reply to starting the booked charge: on success the live charging screen opens; 202 and 204
 * mean the balance is too low.
 */
public class ChargeCallback extends BaseCallback<StartCharge> {
    public final AppationOrderChoiceActivity activity;

    public ChargeCallback(AppationOrderChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Call<StartCharge> call, Response<StartCharge> response) {
        activity.dismissLoading();
        int code = response.body().getCode();
        if (code == 200) {
            // Posted before the order screen finishes, so subscribers get it while the flow moves
            // on.
            EventBus.getDefault().post(new Event<String>("ORDER_RESH", "ORDER_RESH"));
            Intent intent = new Intent(activity.getApplicationContext(), RealTimeOrderActivity.class);
            // The new order id travels under the "ids" extra, so the receiving screen must read
            // that key.
            intent.putExtra("ids", response.body().getOrder_id());
            activity.startActivity(intent);
            // finish() removes the order screen, so going back from the live screen does not
            // return to it.
            activity.finish();
        } else if (code == 202 || code == 204) {
            AppationOrderChoiceActivity.showBalanceDialogFor(activity);
        } else if (code == 2001) {
            // Opens login, clears the logged-in flag, then closes every activity through
            // finishAll.
            activity.launchActivity(LoginActivity.class);
            ConfigPrefs.setLoggedIn(activity.getApplicationContext(), false);
            activity.app.finishAll();
        } else {
            activity.showToast(response.body().getMsg());
        }
    }

    @Override
    public void handleFailure(Call<StartCharge> call, Throwable t) {
        activity.dismissLoading();
        // Unlike the booking query, every failure type gets this same retry message.
        activity.showToast("发生网络错误，请稍后重试");
    }

    @Override
    public void handleResponse(Response<StartCharge> response) {
    }
}
