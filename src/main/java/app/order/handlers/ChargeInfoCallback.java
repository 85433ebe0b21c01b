/*
 * Handles the charge-info reply for OrderChoiceActivity by writing directly into that activity's
 * public fields and views. Code 200 fills the pile labels, builds the gun grid and the recharge
 * grid, and wires both click listeners, which read the gun and amount lists back from the same
 * activity. Code 203 opens RealTimeOrderActivity with the returned order id. Code 2001 sends the
 * user to login, and any other code shows the server message.
 */
package app.order.handlers;

import android.content.Intent;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.Chargeinfo;
import com.sybetix.miaoxu.model.RechargeInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.home.RealTimeOrderActivity;
import com.sybetix.miaoxu.view.ui.order.OrderChoiceActivity;

import java.util.Arrays;

import app.adapter.ChargePortAdapter;
import app.adapter.RechargeAdapter;
import app.api.BaseCallback;
import app.util.ConfigPrefs;

import retrofit2.Call;
import retrofit2.Response;

public class ChargeInfoCallback extends BaseCallback<Chargeinfo> {

    public final OrderChoiceActivity activity;

    public ChargeInfoCallback(OrderChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(Response<Chargeinfo> response) {
    }

    @Override
    public void handleFailure(Call<Chargeinfo> call, Throwable t) {
        // A network failure only hides the loader and shows a fixed retry message; no field of the
        // activity changes.
        activity.dismissLoading();
        activity.showToast("发生网络错误，请稍后重试");
    }

    @Override
    public void handleSuccess(Call<Chargeinfo> call, Response<Chargeinfo> response) {
        if (response.body().getCode() == 200) {
            activity.dismissLoading();
            // A 200 reply with no data only hides the loader; both grids keep their earlier
            // contents.
            if (response.body().getData() != null) {
                activity.pileInfo = response.body().getData().getPile();
                activity.stationId = activity.pileInfo.getStation_id();
                activity.tvDianzhaungNum.setText(("电桩编号：" + activity.pileInfo.getDevice_id()));
                activity.tvAddr.setText(("所属场站：" + activity.pileInfo.getStation_name()));
                activity.tvCompay.setText(("运营单位：" + activity.pileInfo.getOperatorname()));
                activity.tvMoney.setText((response.body().getData().getCharge_fee_now() + ""));
                activity.gunList = response.body().getData().getGunlist();
                activity.gunAdapter = new ChargePortAdapter(activity.getApplicationContext(), R.layout.layout_grid_gun2, activity.gunList);
                activity.recycle.setAdapter(activity.gunAdapter);
                // The listener reaches the activity through this callback, so it sees the gun list
                // assigned a few lines above.
                activity.gunAdapter.setOnItemClickListener(new GunItemClickListener(this));
                String money_choose = response.body().getData().getMoney_choose();
                // When is_manyC is "1", the whole money_choose string, commas included, becomes
                // chargeMoney straight away.
                if (response.body().getData().getIs_manyC().equals("1")) activity.chargeMoney = money_choose;
                // Clearing first stops a second 200 reply from appending a second set of amounts.
                if (activity.rechargeList.size() > 0) activity.rechargeList.clear();
                if (money_choose != null) {
                    // A comma list such as "20,50,100" becomes three amounts; a value without a
                    // comma becomes the only amount in amountChoices.
                    activity.amountChoices = Arrays.asList(money_choose.split(","));
                }
                // When money_choose is null, amountChoices keeps the list it held before this
                // reply.
                for (int i = 0; i < activity.amountChoices.size(); i++) activity.rechargeList.add(new RechargeInfo(activity.amountChoices.get(i)));
                activity.isManyC = response.body().getData().getIs_manyC();
                // For is_manyC "0", a custom entry is appended after the amounts. For example, it
                // lands at index 5 when five amounts came back, which is the index the click and
                // dialog handlers use for it.
                if (activity.isManyC.equals("0")) activity.rechargeList.add(new RechargeInfo("自定义"));
                activity.chargeAdapter = new RechargeAdapter(activity.getApplicationContext(), R.layout.layout_grid_money, activity.rechargeList, activity.isManyC);
                activity.recycleCharge.setAdapter(activity.chargeAdapter);
                // The full response is passed along so the click listener can read is_manyC again
                // on each tap.
                activity.chargeAdapter.setOnItemClickListener(new RechargeItemClickListener(this, response));
            }
        } else if (response.body().getCode() == 203) {
            // Code 203 hides the loader through the activity's static helper before opening the
            // order screen, with the order id stored under "ids".
            OrderChoiceActivity.hideLoading(activity);
            Intent newIntent = new Intent(activity.getApplicationContext(), RealTimeOrderActivity.class);
            newIntent.putExtra("ids", response.body().getOrder_id());
            activity.startActivity(newIntent);
        } else if (response.body().getCode() == 2001) {
            OrderChoiceActivity.hideLoading(activity);
            activity.showToast(response.body().getMsg());
            activity.launchActivity(LoginActivity.class);
            ConfigPrefs.setLoggedIn(activity.getApplicationContext(), false);
            // Login is opened and the flag cleared before finishAll() is called on getAppRef's result.
            OrderChoiceActivity.getAppRef(activity).finishAll();
        } else {
            activity.dismissLoading();
            activity.showToast(response.body().getMsg());
        }
    }
}
