/*
 * Handles a StartCharge reply for HomeFragment. On code 202 it stores the returned order id, stops
 * the refresh and shows the charge dialog. On 2001 it logs the user out. Other codes and failures
 * only stop the refresh.
 */
package app.callback;

import app.api.BaseCallback;
import app.util.ConfigPrefs;

import com.sybetix.miaoxu.model.StartCharge;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.home.HomeFragment;

import retrofit2.Call;
import retrofit2.Response;

public class StartChargeCallback extends BaseCallback<StartCharge> {

    public final HomeFragment fragment;

    public StartChargeCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleResponse(Response<StartCharge> response) {
        // handleResponse only shows the server message.
        fragment.showToast(response.body().getMsg());
    }

    @Override
    public void handleSuccess(Call<StartCharge> call, Response<StartCharge> response) {
        if (response.body().getCode() == 202) {
            // The order id goes into chargingOrderId, which the confirm dialog checks before opening the
            // order screen.
            fragment.chargingOrderId = response.body().getOrder_id();
            HomeFragment.stopRefreshing(fragment);
            HomeFragment.showChargeDialog(fragment);
        } else if (response.body().getCode() == 2001) {
            // The 2001 branch launches login, clears the logged-in flag and calls finishAll on the
            // app object, without stopping the refresh.
            fragment.launchActivity(LoginActivity.class);
            ConfigPrefs.setLoggedIn(fragment.getActivity(), false);
            fragment.getAppInstance().finishAll();
        } else {
            HomeFragment.stopRefreshing(fragment);
        }
    }

    @Override
    public void handleFailure(Call<StartCharge> call, Throwable t) {
        HomeFragment.stopRefreshing(fragment);
    }
}
