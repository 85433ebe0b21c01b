/*
 * Loads the list of top-up amounts and the account balance into PayActivity. On code 200 it stores
 * the list in the activity, shows the balance, builds a new adapter over the list and attaches a
 * ChargeAmountSelectListener so taps select an amount. On 2001 it logs the user out, and other
 * codes show the server message.
 */
package app.callback;

import app.adapter.ChargeAmountAdapter;
import app.api.BaseCallback;
import app.util.ConfigPrefs;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.ChargeAmoutInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.home.PayActivity;

import retrofit2.Call;
import retrofit2.Response;

public class ChargeAmountCallback extends BaseCallback<ChargeAmoutInfo> {

    public final PayActivity activity;

    public ChargeAmountCallback(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(Response<ChargeAmoutInfo> response) {

    }

    @Override
    public void handleSuccess(Call<ChargeAmoutInfo> call, Response<ChargeAmoutInfo> response) {
        if (response.body().getCode() == 200) {
            // Every branch hides the loading dialog, whatever the reply code.
            activity.dismissLoading();
            // chargeList must be set before the adapter and listener are built, because both later
            // read the list through the activity.
            activity.chargeList = response.body().getData().getList();
            // The balance text is a fixed label, the total_money value and a currency suffix; for
            // example, a total_money of 12.5 shows 12.5 between the two.
            activity.tvMoney.setText("账户余额: " + response.body().getData().getTotal_money() + "元");
            activity.chargeAdapter = new ChargeAmountAdapter(activity.getApplicationContext(), R.layout.item_charge_amount, activity.chargeList);
            activity.recycleCharge.setAdapter(activity.chargeAdapter);
            activity.chargeAdapter.setOnItemClickListener(new ChargeAmountSelectListener(this));
        } else if (response.body().getCode() == 2001) {
            activity.dismissLoading();
            activity.showToast(response.body().getMsg());
            activity.launchActivity(LoginActivity.class);
            ConfigPrefs.setLoggedIn(activity.getApplicationContext(), false);
            // Besides launching login and clearing the flag, this branch finishes PayActivity
            // itself before calling finishAll on the app object.
            activity.finish();
            activity.getAppAgain().finishAll();
        } else {
            activity.dismissLoading();
            activity.showToast(response.body().getMsg());
        }
    }

    @Override
    public void handleFailure(Call<ChargeAmoutInfo> call, Throwable t) {
        // Only the loading dialog is hidden on failure; no message is shown.
        activity.dismissLoading();
    }
}
