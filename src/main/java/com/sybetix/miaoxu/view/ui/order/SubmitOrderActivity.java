/*
 * Shows the confirm-order page for the order id in the "orderid" extra; OrderFinishActivity sends
 * that extra for orders in state "40". The details are requested from initViews with the
 * "charge_order_show" act. The response goes to a PersonalOrderCallback built on this activity.
 * refreshRunnable is posted to mHandler on each resume and removed on pause and destroy. Both the
 * runnable and the handler are built with this activity. The static helpers give outside code
 * access to the handler and to the otherwise private loadOrderDetail.
 */
package com.sybetix.miaoxu.view.ui.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetix.miaoxu.App;
import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.AutoLayoutActivity;
import com.sybetix.miaoxu.model.PersonalOrderInfo;
import com.sybetix.miaoxu.model.params.PersonalOrderParams;
import com.sybetix.miaoxu.view.widget.Topbar;

import app.util.ConfigPrefs;
import app.util.NetworkUtils;
import app.util.StatusBarUtils;

import app.order.handlers.PersonalOrderCallback;
import app.order.handlers.SubmitOrderHandler;
import app.order.handlers.SubmitOrderPollRunnable;

public class SubmitOrderActivity extends AutoLayoutActivity implements Topbar.OnTopbarClickListener {

    @BindView(R.id.topbar)
    public Topbar topbar;
    @BindView(R.id.tv_com)
    public TextView tvCompany;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.tv_zhuang)
    public TextView tvZhaung;
    @BindView(R.id.tv_yue)
    public TextView tvYue;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.tv_addr)
    public TextView tvAddr;
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    @BindView(R.id.btPay)
    public Button btPay;

    /**
     * Handler that refreshRunnable is posted to, built with this activity.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new SubmitOrderHandler(this);
    public Runnable refreshRunnable = new SubmitOrderPollRunnable(this);
    /**
     * A missing extra makes this null in onCreate, and null is then sent as the order id.
     */
    public String orderId = "";
    public PersonalOrderInfo.DataBean personalOrder;

    public static Handler getHandler(SubmitOrderActivity activity) {
        return activity.mHandler;
    }

    public static void loadOrderDetailFor(SubmitOrderActivity activity) {
        activity.loadOrderDetail();
    }

    public static void hideLoading(SubmitOrderActivity activity) {
        activity.dismissLoading();
    }

    public static App getAppInstance(SubmitOrderActivity activity) {
        return activity.app;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_check);

        ButterKnife.bind(this);
        StatusBarUtils.setTransparentStatusBar(this);

        orderId = getIntent().getStringExtra("orderid");
        initViews();
    }

    /**
     * 个人充电订单详情
     */
    private void loadOrderDetail() {
        PersonalOrderParams personalOrderParams = new PersonalOrderParams();
        personalOrderParams.setToken(ConfigPrefs.getToken(getApplicationContext()));
        personalOrderParams.setUid(ConfigPrefs.getLoginUserId(getApplicationContext()));
        personalOrderParams.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));
        personalOrderParams.setOrder_id(orderId);
        personalOrderParams.setAct("charge_order_show");

        NetworkUtils.createApi("https://api.charging.example/").getPersonalOrders(personalOrderParams).enqueue(new PersonalOrderCallback(SubmitOrderActivity.this));
    }


    private void initViews() {
        topbar.setTitle("确认订单").setLeftVisible(true).build().setOnTopbarClickListener(this);
        // The loading dialog opens before the request, and nothing in this class closes it
        // directly. hideLoading exposes dismissLoading to outside code.
        showLoading();
        loadOrderDetail();

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mHandler != null) {
            // Removing the pending post keeps the runnable from running while the page is paused.
            mHandler.removeCallbacks(refreshRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mHandler != null) {
            // onResume also runs right after onCreate, so the first post comes just after the
            // initial request is sent.
            mHandler.post(refreshRunnable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears any post still queued, so it cannot run after the activity is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacks(refreshRunnable);
        }
    }

    @OnClick(R.id.btPay)
    public void onViewClicked() {

    }

    @Override
    public void onTobbarViewClick(View v) {
        // Only the left icon closes the page.
        if (v.getId() == R.id.iv_left) {
            finish();
        }
    }

}
