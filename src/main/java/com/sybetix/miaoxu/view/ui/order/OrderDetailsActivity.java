/*
 * Shows the details of one charging order passed in the launching Intent. onCreate reads the order
 * under "dataBean" and takes its id and state. setupViews then labels the bottom button according
 * to the state and sends a details request with the id; OrderDetailCallback receives this
 * activity. Pressing the button opens SubmitOrderActivity when the state is "40" and closes this
 * screen in every case.
 */
package com.sybetix.miaoxu.view.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.BaseActivity;
import com.sybetix.miaoxu.model.OrderDetailsInfo;
import com.sybetix.miaoxu.model.PersonalOrderInfo;
import com.sybetix.miaoxu.model.params.OrderDetailsParams;
import com.sybetix.miaoxu.view.widget.Topbar;

import app.util.NetworkUtils;
import app.util.StatusBarUtils;
import app.util.ConfigPrefs;

import orderui.OrderDetailCallback;

/**
 * @Description :  充电订单详情
 */
public class OrderDetailsActivity extends BaseActivity implements Topbar.OnTopbarClickListener {
    public final String TAG = "OrderFinishActivity";
    @BindView(R.id.topbar)
    public Topbar topbar;
    @BindView(R.id.tv_moneys)
    public TextView tvMoneys;
    @BindView(R.id.tv_order_num)
    public TextView tvOrderNum;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.tv_duankou)
    public TextView tvDuankou;
    @BindView(R.id.tv_order_state)
    public TextView tv_order_state;
    @BindView(R.id.tv_aveprice)
    public TextView tvAveprice;
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R.id.tv_dianliang)
    public TextView tvDianliang;
    @BindView(R.id.tv_soc)
    public TextView tvSoc;
    @BindView(R.id.tv_jine)
    public TextView tvJine;
    @BindView(R.id.tv_server_pay)
    public TextView tvServerPay;
    @BindView(R.id.tv_jianmian)
    public TextView tvJianmian;
    @BindView(R.id.tv_pay_time)
    public TextView tvPayTime;
    @BindView(R.id.tv_pay_type)
    public TextView tvPayType;
    @BindView(R.id.tv_back)
    public TextView tvBack;

    @BindView(R.id.tv_state_name)
    public TextView tvStateName;
    @BindView(R.id.ll_pay)
    public LinearLayout llPay;

    /**
     * Copied from orderData in onCreate; onViewClicked branches on it.
     */
    public String orderState = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_finish);
        ButterKnife.bind(this);
        StatusBarUtils.setTransparentStatusBar(this);
        // The launching Intent must carry "dataBean", or the next line throws
        // NullPointerException.
        orderData = (PersonalOrderInfo.DataBean) getIntent().getParcelableExtra("dataBean");
        orderId = orderData.getId();
        orderState = orderData.getOrder_state();
        // Runs after orderId is set, because loadOrderDetails sends that id.
        setupViews();
    }

    @BindView(R.id.tv_ele_free)
    public TextView tvEleFree;
    @BindView(R.id.tv_sever_free)
    public TextView tvSeverFree;
    @BindView(R.id.tv_appoint_fee)
    public TextView tvAppointFee;
    @BindView(R.id.ll_appotion)
    public LinearLayout llAppotion;

    public PersonalOrderInfo.DataBean orderData;
    public OrderDetailsInfo.DataBean detailsData;
    public String orderId = "";

    private void setupViews() {
        topbar.setTitle("订单详情").setLeftVisible(true).hideRightView().setOnTopbarClickListener(this);
        // State "40" labels the button "支付" and states "30" or "31" label it "查看充電"; any other
        // state keeps the label from the layout.
        if (orderData.getOrder_state().equals("40")) {
            tvBack.setText("支付");
        } else if (orderData.getOrder_state().equals("30") || orderData.getOrder_state().equals("31")) {
            tvBack.setText("查看充电");
        }
        loadOrderDetails();
    }

    private void loadOrderDetails() {

        showLoading();

        OrderDetailsParams params = new OrderDetailsParams();
        params.setToken(ConfigPrefs.getToken(getApplicationContext()));
        params.setUid(ConfigPrefs.getLoginUserId(getApplicationContext()));
        params.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));
        params.setOrderid(orderId);

        // The request is asynchronous, so onCreate returns before the details arrive.
        NetworkUtils.createApi("https://api.chargeapp.example/").getOrderDetails(params).enqueue(new OrderDetailCallback(this));
    }

    @Override
    public void onTobbarViewClick(View v) {
        // Only the left top-bar icon is handled; clicks with any other id do nothing.
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish runs after the default back handling has already started finishing the
        // activity.
        finish();
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        // For state "40", SubmitOrderActivity is started with the order id under "orderid" and
        // this screen finishes. Any other state, such as "30", only finishes this screen.
        if (orderState.equals("40")) {
            Intent intent = new Intent(getApplicationContext(), SubmitOrderActivity.class);
            intent.putExtra("orderid", orderId);
            startActivity(intent);
            finish();

        } else {
            finish();
        }
    }
}
