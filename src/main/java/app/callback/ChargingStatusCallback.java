/*
 * Handles each reply to a charge status poll for RealTimeOrderActivity by switching on the
 * response code. A 200 reply with data fills the live readings, while 206 and 210 leave polling
 * running. Codes 199, 204, 202, 2001 and any unlisted code cancel the pending statusPoller repost,
 * which ends the polling cycle. They then open order detail, a stop dialog, the login screen or a
 * toast. A network failure only hides loading and warns the user.
 */
package app.callback;

import app.api.BaseCallback;
import app.util.ConfigPrefs;
import app.util.StringUtils;

import com.sybetix.miaoxu.model.ChargeDetailsInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.home.RealTimeOrderActivity;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 回调逻辑：充电状态轮询
 */
public class ChargingStatusCallback extends BaseCallback<ChargeDetailsInfo> {

    public final RealTimeOrderActivity activity;

    public ChargingStatusCallback(RealTimeOrderActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Call<ChargeDetailsInfo> call, Response<ChargeDetailsInfo> response) {
        // Every branch reads response.body() directly, so a parsed body is required here.
        if (response.body().getCode() == 200) {
            // A 200 reply without data changes nothing on screen, and polling continues.
            if (response.body().getData() != null) {
                RealTimeOrderActivity.hideLoading(activity);
                activity.tvState.setText("当前状态:正在充电");
                // The reply data is kept on the activity as chargeDetail, and every reading below
                // comes from it.
                activity.chargeDetail = response.body().getData();
                // Each reading is shown with its unit appended; for example, a rated ampere of 32
                // becomes "32A".
                activity.tvElectric.setText(activity.chargeDetail.getRatedAmpere() + "A");
                activity.tvVoltage.setText(activity.chargeDetail.getRatedVoltage() + "V");
                activity.tvPower.setText(activity.chargeDetail.getRatedGunPower() + "KW");
                // The temperature gets a degree sign only when it is present, so "35" shows as
                // "35°"; otherwise the placeholder text is shown.
                if (StringUtils.isNotEmpty(activity.chargeDetail.getRatedBatteryTemperature())) {
                    activity.tvTemperature.setText(activity.chargeDetail.getRatedBatteryTemperature() + "°");
                } else {
                    activity.tvTemperature.setText("暂无");
                }
                activity.tvElectricityFees.setText(activity.chargeDetail.getRatedElecFee() + "元");
                activity.tvServerMoney.setText(activity.chargeDetail.getRatedServiceFee() + "元");
                activity.tvTotalMoney.setText(activity.chargeDetail.getRatedMoney() + "元");
                activity.tvPre.setText(activity.chargeDetail.getRatedSOC() + "%");
                // The battery type must be an integer string when present. A non-numeric value throws
                // NumberFormatException here.
                if (StringUtils.isNotEmpty(activity.chargeDetail.getRatedBatteryType())) {
                    activity.tvBatteryType.setText(
                            RealTimeOrderActivity.callBatteryTypeName(activity, Integer.parseInt(activity.chargeDetail.getRatedBatteryType()))
                    );
                } else {
                    activity.tvBatteryType.setText("暂无");
                }
            }

        } else if (response.body().getCode() == 206) {
            // The waiting state only updates the label, and the pending repost stays in place, so
            // the status is asked for again 5 seconds later.
            activity.tvState.setText("当前状态:等待中...");
        } else if (response.body().getCode() == 199) {
            // Removing statusPoller cancels its next scheduled run, and the null check covers the
            // case where getPollHandler returns no handler.
            if (RealTimeOrderActivity.getPollHandler(activity) != null) {
                RealTimeOrderActivity.getPollHandler(activity).removeCallbacks(activity.statusPoller);
            }
            RealTimeOrderActivity.hideLoading(activity);
            // With polling stopped, the user is moved on to the order detail screen.
            RealTimeOrderActivity.navigateToOrderDetail(activity);
        } else if (response.body().getCode() == 204) {
            // The 204 and 202 branches differ only in the label text; both hide loading, stop
            // polling and hand the server message to callShowStopDialog.
            activity.tvState.setText("当前状态:充电失败");
            RealTimeOrderActivity.hideLoading(activity);
            if (RealTimeOrderActivity.getPollHandler(activity) != null) {
                RealTimeOrderActivity.getPollHandler(activity).removeCallbacks(activity.statusPoller);
            }
            RealTimeOrderActivity.callShowStopDialog(activity, response.body().getMsg());
        } else if (response.body().getCode() == 202) {
            activity.tvState.setText("当前状态:充电异常");
            RealTimeOrderActivity.hideLoading(activity);
            if (RealTimeOrderActivity.getPollHandler(activity) != null) {
                RealTimeOrderActivity.getPollHandler(activity).removeCallbacks(activity.statusPoller);
            }
            RealTimeOrderActivity.callShowStopDialog(activity, response.body().getMsg());
        } else if (response.body().getCode() == 2001) {
            RealTimeOrderActivity.hideLoading(activity);
            if (RealTimeOrderActivity.getPollHandler(activity) != null) {
                RealTimeOrderActivity.getPollHandler(activity).removeCallbacks(activity.statusPoller);
            }
            // Polling is stopped first so that no further status requests are scheduled. The login
            // screen then opens, the stored login flag is set to false, and the re-login toast
            // appears.
            activity.launchActivity(LoginActivity.class);
            ConfigPrefs.setLoggedIn(activity.getApplicationContext(), false);
            RealTimeOrderActivity.makeReloginToast(activity).show();
        } else if (response.body().getCode() == 210) {
            //不做处理，轮询继续
        } else {
            // Any code not listed above is treated as final: loading is hidden, polling stops and
            // the server message is shown as a toast.
            RealTimeOrderActivity.hideLoading(activity);
            if (RealTimeOrderActivity.getPollHandler(activity) != null) {
                RealTimeOrderActivity.getPollHandler(activity).removeCallbacks(activity.statusPoller);
            }
            activity.showToast(response.body().getMsg());
        }
    }

    /**
     * This method is left empty because all handling happens in handleSuccess and handleFailure.
     */
    @Override
    public void handleResponse(Response<ChargeDetailsInfo> response) {
    }

    @Override
    public void handleFailure(Call<ChargeDetailsInfo> call, Throwable t) {
        // Only an IOException is reported, and other throwables are ignored. Neither path removes
        // statusPoller, so polling keeps running after a failed request.
        if (t instanceof IOException) {
            RealTimeOrderActivity.hideLoading(activity);
            activity.showToast("检查网络连接");
        }
    }
}
