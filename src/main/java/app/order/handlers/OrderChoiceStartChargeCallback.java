/*
 * Turns the start-charge reply on the order-choice screen into one of five outcomes chosen by the
 * reply code. Each outcome ends the loading state in some way: by moving on to the live order
 * screen, by showing the insufficient prompt, by sending the user to login, or by showing the
 * server's message. Network failures get a single generic toast.
 */
package app.order.handlers;

import android.content.Intent;

import com.sybetix.miaoxu.model.Event;
import com.sybetix.miaoxu.model.StartCharge;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.home.RealTimeOrderActivity;
import com.sybetix.miaoxu.view.ui.order.OrderChoiceActivity;

import org.greenrobot.eventbus.EventBus;

import app.api.BaseCallback;
import app.util.ConfigPrefs;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Handles the reply to a start-charge request.
 */
public class OrderChoiceStartChargeCallback extends BaseCallback<StartCharge> {
    /**
     * The screen whose loading state, prompts and navigation every branch drives.
     */
    public final OrderChoiceActivity activity;

    public OrderChoiceStartChargeCallback(OrderChoiceActivity orderChoiceActivity) {
        this.activity = orderChoiceActivity;
    }

    /**
     * Left empty, so only handleSuccess and handleFailure act on replies.
     */
    @Override
    public void handleResponse(Response<StartCharge> response) {
        
    }

    @Override
    public void handleFailure(Call<StartCharge> call, Throwable t) {
        // Every failure is treated alike and the loading indicator is hidden first, so the screen
        // is never left waiting.
        activity.dismissLoading();
        activity.showToast("发生网络错误，请稍后重试");
    }

    @Override
    public void handleSuccess(Call<StartCharge> call, Response<StartCharge> response) {
        // The code is read once and compared in order. A body-less reply fails here because the
        // body is not checked for null.
        int c = response.body().getCode();
        if (c == 200) {
            activity.dismissLoading();
            // EventBus subscribers are told about the new order before its live page opens and
            // this screen finishes.
            EventBus.getDefault().post(new Event("ORDER_RESH", "ORDER_RESH"));
            // The application context is used to build the intent for the live order screen.
            Intent newIntent = new Intent(activity.getApplicationContext(), RealTimeOrderActivity.class);
            // The new order's id travels under the key "ids". The live screen depends on that key
            // to know which order to follow.
            newIntent.putExtra("ids", response.body().getOrder_id());
            activity.startActivity(newIntent);
            // Finishing removes the order-choice screen, so going back from the live order does
            // not return to it.
            activity.finish();
            
        }else if (c == 202) {
            // Code 202 reloads through callReload before showing the callShowInsufficient prompt.
            OrderChoiceActivity.hideLoading(activity);
            OrderChoiceActivity.callShowInsufficient(activity);
            
        }else if (c == 204) {
            // Code 204 shows the same prompt after hiding the loading indicator, without a reload.
            activity.dismissLoading();
            OrderChoiceActivity.callShowInsufficient(activity);
        } else if (c == 2001) {
            // Code 2001 opens login, clears the login flag and calls finishAll() on getAppFrom's
            // result.
            activity.dismissLoading();
            activity.launchActivity(LoginActivity.class);
            ConfigPrefs.setLoggedIn(activity.getApplicationContext(), false);
            OrderChoiceActivity.getAppFrom(activity).finishAll();
        }else {
            activity.dismissLoading();
            activity.showToast(response.body().getMsg());
        }
    }
}
