/*
 * Runs the recharge screen. onCreate binds the layout and registers for events; initView then sets
 * up the WeChat API and the three-column amount grid, and requests the amount options. Confirming
 * validates the amount, then starts either a WeChat or an Alipay order request, depending on which
 * payment label is selected. Each request is enqueued with a callback that receives this activity.
 * Outside callbacks reach the app, the handler and the tag through the public getters, and a
 * "RESH_PAY" event closes the screen.
 */
package com.sybetix.miaoxu.view.ui.home;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetix.miaoxu.App;
import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.AutoLayoutActivity;
import com.sybetix.miaoxu.model.ChargeAmoutInfo;
import com.sybetix.miaoxu.model.Event;
import com.sybetix.miaoxu.model.WxPayinfo;
import com.sybetix.miaoxu.model.params.GetUserinfoParams;
import com.sybetix.miaoxu.model.params.PayParams;
import com.sybetix.miaoxu.view.widget.Topbar;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ChargeAmountAdapter;
import app.callback.AlipayPayCallback;
import app.callback.ChargeAmountCallback;
import app.callback.PayResultHandler;
import app.callback.WechatPayCallback;
import app.util.ConfigPrefs;
import app.util.NetworkUtils;
import app.util.StatusBarUtils;
import app.util.StringUtils;

public class PayActivity extends AutoLayoutActivity implements Topbar.OnTopbarClickListener {

    public static final int DEFAULT_TYPE = 1;
    @BindView(R.id.topbar)
    public Topbar topbar;
    @BindView(R.id.ll_top)
    public LinearLayout llTop;
    @BindView(R.id.recycle_charge)
    public RecyclerView recycleCharge;
    @BindView(R.id.ll_wx)
    public LinearLayout llWx;
    @BindView(R.id.ll_zfb)
    public LinearLayout llZfb;
    @BindView(R.id.tv_sure)
    public TextView tvSure;
    @BindView(R.id.tv_wx)
    public TextView tvWx;
    @BindView(R.id.tv_zfb)
    public TextView tvZfb;

    @BindView(R.id.et_money)
    public EditText etMoney;
    @BindView(R.id.tv_money)
    public TextView tvMoney;

    /**
     * 充值金额
     */
    public ChargeAmountAdapter chargeAdapter;

    /**
     * Created and registered in initView, before any confirm click can start a pay request.
     */
    public IWXAPI wxApi;

    /**
     * Created with the activity during field initialisation, before onCreate runs; getHandler
     * hands it to outside code.
     */
    public Handler mHandler = new PayResultHandler(this);

    public WxPayinfo.ListBean wxPayInfo;

    /**
     * Starts empty so the confirm check treats it as no preset chosen; in this class it is read
     * only by that check.
     */
    public String selectedAmount = "";


    public List<ChargeAmoutInfo.DataBean.ListBean> chargeList = new ArrayList<>();

    public App getApp() {
        return app;
    }

    public App getAppAgain() {
        return app;
    }

    public App getAppThird() {
        return app;
    }

    public Handler getHandler() {
        return mHandler;
    }

    public String getTag() {
        return TAG;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        StatusBarUtils.setTransparentStatusBar(this);
        // Paired with unregisterEventBus in onDestroy, so pay events reach the activity only
        // between the two.
        registerEventBus();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    @Override
    public void onTobbarViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }


    private void initView() {
        topbar.setTitle("充值中心").setLeftVisible(true).build().setOnTopbarClickListener(this);
        // WeChat starts selected, so confirming without touching either row pays through WeChat.
        tvWx.setSelected(true);

        // The grid shows three amounts per row; with nested scrolling off, it leaves scrolling to
        // its enclosing layout.
        recycleCharge.setLayoutManager(new GridLayoutManager(PayActivity.this, 3));
        recycleCharge.setNestedScrollingEnabled(false);
        wxApi = WXAPIFactory.createWXAPI(this
                .getApplicationContext(), "YOUR_WECHAT_APP_ID", false);

        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        requestUserInfo();


    }


    /**
     * 请求用户信息
     */
    private void requestUserInfo() {
        // The loading indicator goes up before the request, which sends getChargeAmount the stored
        // token, user id and password hash, and returns at once.
        showLoading();
        GetUserinfoParams userParam = new GetUserinfoParams();
        userParam.setToken(ConfigPrefs.getToken(getApplicationContext()));
        userParam.setUid(ConfigPrefs.getLoginUserId(getApplicationContext()));
        userParam.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));
        NetworkUtils
                .createApi("https://api.example/")
                .getChargeAmount(userParam)
                .enqueue(new ChargeAmountCallback(PayActivity.this));
    }


    @OnClick({R.id.ll_wx, R.id.ll_zfb, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wx:
                // Selecting one method deselects the other, so exactly one stays marked; on
                // confirm, tvWx.isSelected decides the route.
                tvWx.setSelected(true);
                tvZfb.setSelected(false);
                break;
            case R.id.ll_zfb:
                tvZfb.setSelected(true);
                tvWx.setSelected(false);
                break;
            case R.id.tv_sure:

                // Fails only when both the trimmed typed text and selectedAmount are empty; a
                // preset amount alone passes.
                if(!StringUtils.isNotEmpty(etMoney.getText().toString().trim()) && !StringUtils.isNotEmpty(selectedAmount)){
                    showToast("请输入或选择金额");
                    return;
                }


                // A typed "0" passes the emptiness check above, since it is non-empty, and is
                // stopped here.
                if(etMoney.getText().toString().equals("0")){
                    showToast("请输入或选择金额");
                    return;
                }

                // The route depends only on the WeChat label's selected state; the Alipay label's
                // state isn't consulted.
                if (tvWx.isSelected()) {
                    requestWxPay();
                } else {
                    createOrder("alipay");
                }

                break;
        }
    }

    /**
     * 创建订单
     */
    private void createOrder(String act) {
        showLoading();
        PayParams payParams = new PayParams();
        payParams.setToken(ConfigPrefs.getToken(getApplicationContext()));
        payParams.setUid(ConfigPrefs.getLoginUserId(getApplicationContext()));
        payParams.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));
        // The amount sent is the trimmed typed text, read when the order is created.
        payParams.setMoney(etMoney.getText().toString().trim());
        payParams.setAct(act);
        NetworkUtils
                .createApi("https://api.example/")
                .getPayInfo(payParams)
                .enqueue(new AlipayPayCallback(this));
    }


    private void requestWxPay() {
        showLoading();
        PayParams wxParams = new PayParams();
        wxParams.setToken(ConfigPrefs.getToken(getApplicationContext()));
        wxParams.setUid(ConfigPrefs.getLoginUserId(getApplicationContext()));
        wxParams.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));
        wxParams.setMoney(etMoney.getText().toString().trim());
        // WeChat uses the reCharge endpoint with act "wxpay", while Alipay goes through
        // getPayInfo; both send the same credentials and amount.
        wxParams.setAct("wxpay");

        NetworkUtils
                .createApi("https://api.example/")
                .reCharge(wxParams)
                .enqueue(new WechatPayCallback(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(Event<String> event) {
        // Any other key leaves the screen open.
        if (event != null && event.key.equals("RESH_PAY")) {
            Log.d("poddd", "=============微信支付成功");
            finish();
        }
    }
}
