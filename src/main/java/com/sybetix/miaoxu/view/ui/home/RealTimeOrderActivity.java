/*
 * Displays a live charging order and lets the user stop it. onCreate takes the order id from the
 * ids extra and requests the charge record once. Repeated updates come from statusPoller posted on
 * mHandler; onResume starts it, and onPause and onDestroy remove it, so it is not left queued
 * while the screen is in the background. Responses are handled by separate callback objects, which
 * reach back through the public static helpers to dismiss loading, name battery types, show the
 * stop dialog, stop charging or move on to the order page.
 */
package com.sybetix.miaoxu.view.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.AutoLayoutActivity;
import com.sybetix.miaoxu.model.ChargeDetailsInfo;
import com.sybetix.miaoxu.model.params.ChargeParams;
import com.sybetix.miaoxu.view.ui.order.SubmitOrderActivity;
import com.sybetix.miaoxu.view.widget.Loading1View;
import com.sybetix.miaoxu.view.widget.Topbar;

import app.util.ConfigPrefs;
import app.util.NetworkUtils;
import app.util.StatusBarUtils;

import app.callback.ChargingStatusCallback;
import app.callback.ChargeOrderDialogCallback;
import app.callback.ChargeStatusPoller;
import app.callback.ChargeStatusHandler;
import app.callback.ChargeStopDialogCallback;
import app.callback.StopChargeCallback;

import agreement.MessageConfirmDialog;

public class RealTimeOrderActivity extends AutoLayoutActivity implements Topbar.OnTopbarClickListener {
    @BindView(R.id.topbar)
    public Topbar topbar;
    @BindView(R.id.iv_bar)
    public ImageView ivBar;
    @BindView(R.id.progress)
    public ProgressBar progress;
    @BindView(R.id.tv_state)
    public TextView tvState;
    @BindView(R.id.view)
    public Loading1View view;
    @BindView(R.id.tv_pre)
    public TextView tvPre;
    @BindView(R.id.tv_electric)
    public TextView tvElectric;
    @BindView(R.id.tv_voltage)
    public TextView tvVoltage;
    @BindView(R.id.tv_power)
    public TextView tvPower;
    @BindView(R.id.tv_temperature)
    public TextView tvTemperature;
    @BindView(R.id.tv_battery_type)
    public TextView tvBatteryType;
    @BindView(R.id.tv_electricity_fees)
    public TextView tvElectricityFees;
    @BindView(R.id.tv_server_money)
    public TextView tvServerMoney;
    @BindView(R.id.tv_total_money)
    public TextView tvTotalMoney;
    @BindView(R.id.tv_finish)
    public TextView tvFinish;

    /**
     * Order id from the ids intent extra; it is sent as order_id in every status and stop request
     * and passed on to the order page.
     */
    public String chargeRecordId = "";
    /**
     * Last name produced by batteryTypeNameOf; it persists between calls.
     */
    public String batteryTypeName = "";

    public ChargeDetailsInfo.DataBean chargeDetail;

    /**
     * Holds whichever dialog was shown last; the stop confirmation and the money dialog are both
     * stored here, each call replacing the reference.
     */
    public MessageConfirmDialog stopDialog;

    public static String callBatteryTypeName(RealTimeOrderActivity activity, int batteryType) {
        return activity.batteryTypeNameOf(batteryType);
    }

    public static void hideLoading(RealTimeOrderActivity activity) {
        activity.dismissLoading();
    }

    public static void callShowStopDialog(RealTimeOrderActivity activity, String moneyMsg) {
        activity.showStopDialog(moneyMsg);
    }

    public static void callStopCharging(RealTimeOrderActivity activity) {
        activity.stopCharging();
    }

    public static Toast makeReloginToast(RealTimeOrderActivity activity) {
        return Toast.makeText(activity.getApplicationContext(), "请重新登录", Toast.LENGTH_SHORT);
    }

    public static Handler getPollHandler(RealTimeOrderActivity activity) {
        return activity.mHandler;
    }

    public static void navigateToOrderDetail(RealTimeOrderActivity activity) {
        activity.openSubmitOrder();
    }

    public static void requestChargeStatus(RealTimeOrderActivity activity) {
        activity.loadChargeDetail();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realtime_order);
        ButterKnife.bind(this);
        StatusBarUtils.setTransparentStatusBar(this);
        chargeRecordId = getIntent().getStringExtra("ids");
        // Loading is shown before the first detail request; the status poller is started in
        // onResume, which always follows onCreate, not here.
        showLoading();
        initTopbar();
        loadChargeDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacks(statusPoller);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pending poller runs are removed whenever the screen leaves the foreground, and again on
        // destroy.
        if (mHandler != null)
            mHandler.removeCallbacks(statusPoller);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mHandler != null) {
            // post runs the poller on the next pass of the main loop without any delay, so coming
            // back to the screen refreshes at once.
            mHandler.post(statusPoller);
        }
    }

    @Override
    public void onTobbarViewClick(View v) {
        if (v.getId() == R.id.iv_left)
            finish();
    }

    @OnClick(R.id.tv_finish)
    public void onViewClicked() {
        // Each tap builds a new confirmation dialog and stores it in stopDialog.
        stopDialog = new ChargeStopDialogCallback(this, this, "是否停止充电？");
        stopDialog.show();
    }

    /**
     * Created when the activity is constructed, like mHandler, so both exist before any lifecycle
     * method uses them.
     */
    public Runnable statusPoller = new ChargeStatusPoller(this);

    /**
     * Maps battery codes 0 to 8 to display names by storing the name into batteryTypeName. Any
     * other code matches no case and returns the name from the previous call: code 3 followed by
     * code 9 returns the code-3 name both times. Before any matching call it returns the field's
     * initial value.
     */
    private String batteryTypeNameOf(int batteryType) {
        switch (batteryType) {
            case 1:
                batteryTypeName = "铅酸电池";
                break;
            case 2:
                batteryTypeName = "镍氢电池";
                break;
            case 3:
                batteryTypeName = "磷酸铁锂电池";
                break;
            case 4:
                batteryTypeName = "锰酸锂电池";
                break;
            case 5:
                batteryTypeName = "钴酸锂电池";
                break;
            case 6:
                batteryTypeName = "三元材料电池";
                break;
            case 7:
                batteryTypeName = "聚合物锂电子电池";
                break;
            case 8:
                batteryTypeName = "钛酸锂电池";
                break;
            case 0:
                batteryTypeName = "未知";
                break;
        }
        return batteryTypeName;
    }

    private void showStopDialog(String moneyMsg) {
        stopDialog = new ChargeOrderDialogCallback(this, this, moneyMsg);
        stopDialog.show();
    }

    /**
     * Suppresses lint's leak warning for the handler field; the handler is created with this
     * activity.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new ChargeStatusHandler(this);


    /**
     * Passes the order id as orderid and finishes, so the back button does not return to the
     * live-order screen.
     */
    private void openSubmitOrder() {
        Intent intent = new Intent(getApplicationContext(), SubmitOrderActivity.class);
        intent.putExtra("orderid", chargeRecordId);
        startActivity(intent);
        finish();
    }

    /**
     * Status request; it differs from the stop request only in the act value chargeload and the
     * endpoint, and sends the same credentials and order id.
     */
    private void loadChargeDetail() {
        ChargeParams params = new ChargeParams();
        params.setToken(ConfigPrefs.getToken(getApplicationContext()));
        params.setUid(ConfigPrefs.getLoginUserId(getApplicationContext()));
        params.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));
        params.setAct("chargeload");
        params.setOrder_id(chargeRecordId);
        NetworkUtils.createApi("http://api.charging.example/")
                .getChargeRecord(params).enqueue(new ChargingStatusCallback(this));
    }

    private void initTopbar() {
        topbar.setTitle("实时订单").setLeftVisible(true)
                .build()
                .setOnTopbarClickListener(this);
    }

    /**
     * Stop request goes through the startCharge endpoint with act stop; nothing here dismisses the
     * loading indicator shown first.
     */
    private void stopCharging() {
        showLoading();
        ChargeParams params = new ChargeParams();
        params.setToken(ConfigPrefs.getToken(getApplicationContext()));
        params.setUid(ConfigPrefs.getLoginUserId(getApplicationContext()));
        params.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));
        params.setAct("stop");
        params.setOrder_id(chargeRecordId);
        NetworkUtils.createApi("http://api.charging.example/")
                .startCharge(params).enqueue(new StopChargeCallback(this));
    }
}
