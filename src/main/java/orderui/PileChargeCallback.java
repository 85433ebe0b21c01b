/*
 * Handles the server's reply to a pile check started from the charging-orders fragment. The
 * loading indicator always hides first. The reply code then chooses one of three outcomes: open
 * the booked-order screen for the stored order id, send the user to login, or toast the server's
 * message. A failure that is an IOException toasts a connection hint, and any other failure only
 * hides the loader.
 */
package orderui;

import android.content.Intent;

import com.sybetix.miaoxu.model.Chargeinfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.order.AppationOrderChoiceActivity;
import com.sybetix.miaoxu.view.ui.order.OrderChargingFragment;

import java.io.IOException;

import app.api.BaseCallback;
import app.util.ConfigPrefs;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Reply to the pile check of a booked order: when the pile is ready the booked-order screen opens
 * for that order, to choose how to charge.
 */
public class PileChargeCallback extends BaseCallback<Chargeinfo> {
    public final OrderChargingFragment fragment;
    public final String orderId;

    public PileChargeCallback(OrderChargingFragment fragment, String orderId) {
        this.fragment = fragment;
        this.orderId = orderId;
    }

    @Override
    public void handleSuccess(Call<Chargeinfo> call, Response<Chargeinfo> response) {
        fragment.hideLoading();
        // The body is read up to three times and is assumed non-null. Code 200 passes the order id
        // to the new screen under the extra key order_id.
        if (response.body().getCode() == 200) {
            Intent intent = new Intent(fragment.getActivity(), AppationOrderChoiceActivity.class);
            intent.putExtra("order_id", orderId);
            fragment.startActivity(intent);
        } else if (response.body().getCode() == 2001) {
            // Code 2001 starts the login screen and then marks the user as logged out in the
            // stored preferences.
            fragment.launchActivity(LoginActivity.class);
            ConfigPrefs.setLoggedIn(fragment.getActivity(), false);
        } else {
            fragment.showToast(response.body().getMsg());
        }
    }

    @Override
    public void handleFailure(Call<Chargeinfo> call, Throwable t) {
        fragment.hideLoading();
        // Failures that are not IOExceptions end silently after the loader hides.
        if (t instanceof IOException) {
            fragment.showToast("检查网络连接");
        }
    }

    @Override
    public void handleResponse(Response<Chargeinfo> response) {
    }
}
