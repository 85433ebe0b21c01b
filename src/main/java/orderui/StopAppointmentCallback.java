/*
 * Handles the reply to cancelling a booking made from the charging-orders fragment. The loader
 * always hides first. Code 200 toasts the server's message and reloads the list from the first
 * page, code 2001 sends the user to login and clears the logged-in flag, and any other code toasts
 * the message.
 */
package orderui;

import com.sybetix.miaoxu.model.BindvinInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.order.OrderChargingFragment;

import java.io.IOException;

import app.api.BaseCallback;
import app.util.ConfigPrefs;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Reply to cancelling a booking: on success the list reloads from page 1.
 */
public class StopAppointmentCallback extends BaseCallback<BindvinInfo> {
    public final OrderChargingFragment fragment;

    public StopAppointmentCallback(OrderChargingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleSuccess(Call<BindvinInfo> call, Response<BindvinInfo> response) {
        fragment.hideLoading();
        if (response.body().getCode() == 200) {
            fragment.showToast(response.body().getMsg());
            // These are the same three steps as RefreshListener.onRefresh, in the same order, so
            // the reload asks for page 1 with the loading flag cleared.
            fragment.loading = false;
            fragment.pageNumber = 1;
            OrderChargingFragment.loadOrdersFor(fragment, fragment.pageNumber);
        } else if (response.body().getCode() == 2001) {
            fragment.launchActivity(LoginActivity.class);
            ConfigPrefs.setLoggedIn(fragment.getActivity(), false);
        } else {
            fragment.showToast(response.body().getMsg());
        }
    }

    @Override
    public void handleFailure(Call<BindvinInfo> call, Throwable t) {
        // Only an IOException produces a toast; other failures just hide the loader.
        fragment.hideLoading();
        if (t instanceof IOException) {
            fragment.showToast("检查网络连接");
        }
    }

    @Override
    public void handleResponse(Response<BindvinInfo> response) {
    }
}
