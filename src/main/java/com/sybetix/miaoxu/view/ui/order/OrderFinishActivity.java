/*
 * Shows one order's finish page. The order passed in the "info" extra supplies its id and its
 * state. The state picks the bottom button's label and action, and the full details are fetched
 * from the server with an OrderFinishCallback built on this activity. The button either hands the
 * order to SubmitOrderActivity, opens RealTimeOrderActivity, sends a charge check through a
 * StartChargeCallback, or closes the page. orderId and orderState are set once in onCreate and
 * read by both the request builders and the click handler, so onCreate must run before any of
 * them.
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

import com.sybetix.miaoxu.App;
import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.AutoLayoutActivity;
import com.sybetix.miaoxu.model.OrderDetailsInfo;
import com.sybetix.miaoxu.model.OrderListInfo;
import com.sybetix.miaoxu.model.params.ChargeParams;
import com.sybetix.miaoxu.model.params.OrderDetailsParams;
import com.sybetix.miaoxu.view.ui.home.RealTimeOrderActivity;
import com.sybetix.miaoxu.view.widget.Topbar;

import app.util.ConfigPrefs;
import app.util.NetworkUtils;
import app.util.StatusBarUtils;

import app.order.handlers.OrderFinishCallback;
import app.order.handlers.StartChargeCallback;

public class OrderFinishActivity extends AutoLayoutActivity implements Topbar.OnTopbarClickListener {
    @BindView(R.id.topbar)
    public Topbar topbar;
    @BindView(R.id.tv_money_s)
    public TextView tvMoneys;
    @BindView(R.id.tv_order_num)
    public TextView tvOrderNum;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.tv_duankou)
    public TextView tvDuankou;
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
    @BindView(R.id.tv_money)
    public TextView tvMoney;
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
    @BindView(R.id.ll_charge)
    public LinearLayout llCharge;
    @BindView(R.id.tv_elec_free)
    public TextView tvEleFree;
    @BindView(R.id.tv_server_free)
    public TextView tvSeverFree;

    public final String TAG = "OrderFinishActivity";
    /**
     * The list entry this page was opened with. It must be non-null, because onCreate reads its id
     * and state at once and the click handler later reads its is_manyC flag.
     */
    public OrderListInfo.DataBean orderInfo;
    public OrderDetailsInfo.DataBean orderDetails;
    /**
     * Order id sent with the details request and passed on as the "orderid" or "ids" extra to the
     * next page.
     */
    public String orderId = "";
    public String orderState = "";
    @BindView(R.id.tv_order_state)
    public TextView tv_order_state;

    /**
     * Static helpers that give code holding only a reference to this activity access to
     * dismissLoading and the app field. Such code includes the callbacks built here with this.
     */
    public static void hideLoading(OrderFinishActivity activity) {
        activity.dismissLoading();
    }

    public static App getAppInstance(OrderFinishActivity activity) {
        return activity.app;
    }

    public static App getApplicationInstance(OrderFinishActivity activity) {
        return activity.app;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_order);
        ButterKnife.bind(this);
        StatusBarUtils.setTransparentStatusBar(this);

        // A missing "info" extra leaves orderInfo null, and the next line then throws.
        orderInfo = getIntent().getParcelableExtra("info");
        orderId = orderInfo.getCo_id();
        orderState = orderInfo.getOrder_state();

        initViews();
    }

    /**
     * 获取充电信息
     */
    private void loadOrderDetails() {
        // Nothing in this method closes the loading dialog it opens.
        showLoading();

        OrderDetailsParams params = new OrderDetailsParams();
        params.setToken(ConfigPrefs.getToken(getApplicationContext()));
        params.setUid(ConfigPrefs.getLoginUserId(getApplicationContext()));
        params.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));
        params.setOrderid(orderId);

        // The request is asynchronous. OrderFinishCallback receives this activity and gets the
        // response later.
        NetworkUtils.createApi("https://api.charging.example/").getOrderDetails(params).enqueue(new OrderFinishCallback(this));
    }

    /**
     * 充电检查
     */
    private void requestChargeCheck() {
        ChargeParams params = new ChargeParams();
        params.setToken(ConfigPrefs.getToken(getApplicationContext()));
        params.setUid(ConfigPrefs.getLoginUserId(getApplicationContext()));
        params.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));
        // Only the login credentials and the "chargecheck" act are sent. No order id goes with
        // this request, and no loading dialog is shown for it.
        params.setAct("chargecheck");

        NetworkUtils.createApi("https://api.charging.example/").startCharge(params).enqueue(new StartChargeCallback(this));
    }

    /**
     * 初始化view
     */
    private void initViews() {
        topbar.setTitle("订单详情").setLeftVisible(true).build().setOnTopbarClickListener(this);

        // States other than "40", "30" and "31" keep whatever label the layout gives tvBack. For
        // those states the button only closes the page.
        if (orderInfo.getOrder_state().equals("40")) {
            tvBack.setText("支付");
        } else if (orderInfo.getOrder_state().equals("30") || orderInfo.getOrder_state().equals("31")) {
            tvBack.setText("查看充电");
        }

        loadOrderDetails();
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        // Example: state "31" with is_manyC "1" opens RealTimeOrderActivity and closes this page.
        // State "31" with is_manyC "0" sends the charge check and leaves this page open.
        if (orderState.equals("40")) {
            Intent intent = new Intent(getApplicationContext(), SubmitOrderActivity.class);
            intent.putExtra("orderid", orderId);
            startActivity(intent);
            // Finishing removes this page from the back stack, so Back from the next page does not
            // return here.
            finish();
        } else if (orderState.equals("30") || orderState.equals("31")) {
            //查看充电
            // 1单多充
            if (orderInfo.getIs_manyC().equals("1")) {
                // 一单多充
                Intent intent = new Intent(getApplicationContext(), RealTimeOrderActivity.class);
                intent.putExtra("ids", orderId);
                startActivity(intent);
                finish();
            } else {
                requestChargeCheck();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onTobbarViewClick(View view) {
        // Only the left icon closes the page; other top bar clicks are ignored.
        if (view.getId() == R.id.iv_left) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes the activity first, and the loading dialog is dismissed
        // afterwards.
        dismissLoadingDialog();
    }

}
