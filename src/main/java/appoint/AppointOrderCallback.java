/*
 * Retrofit callback for the booking query. On code 200 it copies the pile's ids and labels into
 * the activity, rebuilds gunList, finds the booked gun's index and installs a fresh port adapter.
 * On 2001 it logs the user out, and any other code shows the server's message. It writes straight
 * into the activity's public fields, so pileId, stationId and chargePortIndex are set here from
 * the reply.
 */
package appoint;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.AppotionInfo;
import com.sybetix.miaoxu.model.Chargeinfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.order.AppationOrderChoiceActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.adapter.ChargePortAdapter;
import app.api.BaseCallback;
import app.util.ConfigPrefs;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Fills the booked-order screen from the booking reply: the pile, its station and operator, the
 * current price, and the gun booked for this order.
 */
public class AppointOrderCallback extends BaseCallback<AppotionInfo> {
    public final AppationOrderChoiceActivity activity;

    public AppointOrderCallback(AppationOrderChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Call<AppotionInfo> call, Response<AppotionInfo> response) {
        // The loading dialog is dismissed before any branch, so it closes whatever code comes
        // back.
        activity.dismissLoading();
        if (response.body().getCode() == 200) {
            AppotionInfo.DataBean data = response.body().getData();
            // A 200 reply without data leaves every field and view as it was.
            if (data == null) {
                return;
            }
            activity.pile = data.getPile();
            // Without a pile, the ids and the three labels keep their earlier values, while the
            // price and the guns still update.
            if (activity.pile != null) {
                activity.pileId = activity.pile.getDevice_id();
                activity.stationId = activity.pile.getStation_id();
                activity.tvDianzhaungNum.setText("电桩编号：" + activity.pile.getDevice_id());
                activity.tvAddr.setText("所属场站：" + activity.pile.getStation_name());
                activity.tvCompay.setText("运营单位：" + activity.pile.getOperatorname());
            }
            // Appending "" turns the fee into text, whatever its type.
            activity.tvMoney.setText(data.getCharge_fee_now() + "");
            // Cleared before refilling, so a repeated reply replaces the guns instead of adding to
            // them. A null gun list leaves the list empty.
            activity.gunList.clear();
            if (data.getGunlist() != null) {
                activity.gunList.addAll(data.getGunlist());
            }
            List<Chargeinfo.DataBean.GunlistBean> ports = new ArrayList<>();
            // The gun booked for this order is the one charging will use.
            for (AppotionInfo.DataBean.GunlistBean gun : activity.gunList) {
                // Each booking gun is copied into the port model that ChargePortAdapter shows,
                // carrying only its index and status.
                Chargeinfo.DataBean.GunlistBean port = new Chargeinfo.DataBean.GunlistBean();
                port.setChargePortIndex(gun.getChargePortIndex());
                port.setChargePortStatus(gun.getChargePortStatus());
                ports.add(port);
                // orderId is the receiver of equals, so a gun with no order id is just skipped. If
                // no gun matches, chargePortIndex keeps its earlier value. If several match, the
                // last one wins.
                if (activity.orderId != null && activity.orderId.equals(gun.getOrderId())) {
                    activity.chargePortIndex = gun.getChargePortIndex();
                }
            }
            // A new adapter is built on every reply rather than updating the old one.
            activity.pileAdapter = new ChargePortAdapter(activity.getApplicationContext(), R.layout.layout_grid_gun2, ports);
            activity.recycle.setAdapter(activity.pileAdapter);
        } else if (response.body().getCode() == 2001) {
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
    public void handleFailure(Call<AppotionInfo> call, Throwable t) {
        activity.dismissLoading();
        // Only IOException failures, such as a lost connection, show a message. Other failures
        // just close the loading dialog.
        if (t instanceof IOException) {
            activity.showToast("检查网络连接");
        }
    }

    @Override
    public void handleResponse(Response<AppotionInfo> response) {
    }
}
