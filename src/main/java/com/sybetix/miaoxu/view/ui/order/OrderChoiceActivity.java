/*
 * Order screen for starting a charge at one pile: pick a gun, pick or enter an amount, optionally
 * pick a coupon, then send a start request. onCreate reads the pile id from the "pid" extra, binds
 * the views and calls initViews, which sets up two grids and loads the pile info. onResume reloads
 * user info every time the screen comes to the front. Network results go to callback classes that
 * are given this activity and reach its private dialogs, loading state and app through the static
 * bridges. Within this file, selectedGun and chargeMoney are only read, while couponId is set from
 * the coupon screen's result.
 */
package com.sybetix.miaoxu.view.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.sybetix.miaoxu.model.Chargeinfo;
import com.sybetix.miaoxu.model.CouponListOnfp;
import com.sybetix.miaoxu.model.RechargeInfo;
import com.sybetix.miaoxu.model.params.ChargeParams;
import com.sybetix.miaoxu.model.params.GetUserinfoParams;
import com.sybetix.miaoxu.model.params.PileChargeParams;
import com.sybetix.miaoxu.view.ui.home.PayActivity;
import com.sybetix.miaoxu.view.ui.my.CouponActivity;
import com.sybetix.miaoxu.view.widget.Topbar;

import java.util.ArrayList;
import java.util.List;

import app.util.ConfigPrefs;
import app.util.NetworkUtils;
import app.util.StatusBarUtils;
import app.util.StringUtils;

import app.adapter.ChargePortAdapter;
import app.adapter.RechargeAdapter;

import app.order.handlers.UserInfoCallback;
import app.order.handlers.ChargeInfoCallback;
import app.order.handlers.CouponInputCallback;
import app.order.handlers.OrderChoiceStartChargeCallback;
import app.order.handlers.PayNavigationCallback;

import agreement.MessageConfirmDialog;
import agreement.AmountInputDialog;

/*
        订单选择
 */
public class OrderChoiceActivity extends AutoLayoutActivity implements Topbar.OnTopbarClickListener {
    @BindView(R.id.topbar)
    public Topbar topbar;
    @BindView(R.id.et_money)
    public EditText etMoney;
    @BindView(R.id.recycle)
    public RecyclerView recycle;
    @BindView(R.id.recycle_charge)
    public RecyclerView recycleCharge;
    @BindView(R.id.tvDianzhaungNum)
    public TextView tvDianzhaungNum;
    @BindView(R.id.tvAddr)
    public TextView tvAddr;
    @BindView(R.id.tvCompay)
    public TextView tvCompay;
    @BindView(R.id.tvMoney)
    public TextView tvMoney;
    @BindView(R.id.tvYue)
    public TextView tvYue;
    @BindView(R.id.tvPay)
    public TextView tvPay;
    @BindView(R.id.tvSure)
    public TextView tvSure;
    @BindView(R.id.tvCoupons)
    public TextView tvCoupons;
    @BindView(R.id.ll_coupons)
    public LinearLayout llCoupons;

    /**
     * Each dialog is created again on every show and kept here, so the field always holds the most
     * recent instance.
     */
    public AmountInputDialog chooseMoneyDialog;
    public MessageConfirmDialog insufficientDialog;
    /**
     * Last coupon returned by CouponActivity. It is null until that screen returns RESULT_OK.
     */
    public CouponListOnfp.DataBean selectedCoupon;


    public List<RechargeInfo> rechargeList = new ArrayList<>();
    /**
     * Set from the "pid" intent extra. getStringExtra yields null if the extra is absent, and that
     * null then goes into the pile request.
     */
    public String pileId = "";
    /**
     * Kept as a field rather than a local, so every loadPileInfo call refills the same params
     * object.
     */
    public PileChargeParams chargeParams = new PileChargeParams();
    public List<Chargeinfo.DataBean.GunlistBean> gunList = new ArrayList<>();
    public List<String> amountChoices = new ArrayList<>();
    /**
     * An empty string means not chosen yet. The start action checks both of these with
     * StringUtils.isNotEmpty before sending anything.
     */
    public String selectedGun = "";
    public String chargeMoney = "";
    public ChargePortAdapter gunAdapter;
    public RechargeAdapter chargeAdapter;
    public Chargeinfo.DataBean.PileBean pileInfo;
    public String isManyC = "";
    public String stationId = "";

    /**
     * Request code used when starting CouponActivity; onActivityResult matches on it.
     */
    public static final int REQUEST_CODE_COUPON = 0x4e6;
    /**
     * Stays "" when no coupon is picked, and that empty value is sent as coupon_id.
     */
    public String couponId = "";//优惠券ID

    /**
     * Static bridges like these let the callback classes open the private dialogs and end loading.
     */
    public static void callShowChooseMoney(OrderChoiceActivity activity) {
        activity.showChooseMoneyDialog();
    }

    public static void callShowInsufficient(OrderChoiceActivity activity) {
        activity.showInsufficientDialog();
    }

    public static void hideLoading(OrderChoiceActivity activity) {
        activity.dismissLoading();
    }

    public static App getApp(OrderChoiceActivity activity) {
        return activity.app;
    }

    public static App getAppFrom(OrderChoiceActivity activity) {
        return activity.app;
    }

    public static App getAppRef(OrderChoiceActivity activity) {
        return activity.app;
    }

    /**
     * @desc 加载用户信息
     */
    private void loadUserInfo(){
        // Unlike loadPileInfo, this request shows no loading indicator. Its result goes to
        // UserInfoCallback with this activity.
        GetUserinfoParams params = new GetUserinfoParams();
        params.setToken(ConfigPrefs.getToken(getApplicationContext()));
        params.setUid(ConfigPrefs.getLoginUserId(getApplicationContext()));
        params.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));
        NetworkUtils.createApi("https://api.charging.example/").getUser(params).enqueue(new UserInfoCallback(this));
    }


    /**
     * @desc 加载电桩信息
     */
    private void loadPileInfo(){
        // ChargeInfoCallback is expected to close this loading state.
        showLoading();
        // pileId must already be set, which onCreate does before initViews calls this.
        chargeParams.setPid(pileId);
        chargeParams.setToken(ConfigPrefs.getToken(getApplicationContext()));
        chargeParams.setUid(ConfigPrefs.getLoginUserId(getApplicationContext()));
        chargeParams.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));
        NetworkUtils.createApi("https://api.charging.example/").getPileCharge(chargeParams).enqueue(new ChargeInfoCallback(this));
    }


    private void initViews() {
        topbar.setTitle("订单选择").setLeftVisible(true).build().setOnTopbarClickListener(OrderChoiceActivity.this);
        // Nested scrolling is turned off on both grids. recycle lays its items out in 4 columns
        // and recycleCharge in 3.
        recycle.setNestedScrollingEnabled(false);
        recycle.setLayoutManager(new GridLayoutManager(OrderChoiceActivity.this, 4));
        recycleCharge.setLayoutManager(new GridLayoutManager(OrderChoiceActivity.this, 3));
        recycleCharge.setNestedScrollingEnabled(false);

        // Only the pile info loads here. User info comes from onResume, which also runs after
        // onCreate, so both requests go out on first launch.
        loadPileInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ahqm_activity_orderchoice);

        ButterKnife.bind(this);
        StatusBarUtils.setTransparentStatusBar(this);

        // Must run before initViews, because loadPileInfo reads pileId.
        pileId = getIntent().getStringExtra("pid");
        initViews();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("Orderchoice", "=============刷新========" + ConfigPrefs.getUserType(getApplicationContext()));
        // Reloaded on every resume, so changes made on another screen, such as after PayActivity,
        // show up on return.
        loadUserInfo();
    }

    @Override
    public void onTobbarViewClick(View v) {
        if (v.getId() == R.id.iv_left) {
            finish();
        }
    }


    @OnClick({R.id.tvPay, R.id.tvSure, R.id.ll_coupons})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvPay: //充值
                launchActivity(PayActivity.class);
                break;
            case R.id.tvSure://开始充电
                // Checks run gun first, then amount. For example, with neither chosen only the gun
                // toast shows and no request is sent.
                if (!StringUtils.isNotEmpty(selectedGun)) {
                    showToast("请选择充电枪口");
                    return;
                }
                if (!StringUtils.isNotEmpty(chargeMoney)) {
                    showToast("请选择或输入充电金额");
                    return;
                }
                Log.d("money","==========money======="+chargeMoney);
                Log.d("money","==========money======="+couponId);
                // Loading opens before the start request. OrderChoiceStartChargeCallback is given
                // this activity and can end it through hideLoading.
                showLoading();
                ChargeParams params = new ChargeParams();
                params.setToken(ConfigPrefs.getToken(getApplicationContext()));
                params.setUid(ConfigPrefs.getLoginUserId(getApplicationContext()));
                params.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));
                params.setAct("start");
                params.setPileid(pileId);
                params.setChargePortIndex(selectedGun);
                // The charge mode is fixed to "1", and the chosen amount goes in as the charge
                // limit.
                params.setChargeMode("1");
                params.setChargeLimit(chargeMoney);
                // couponId is "" unless a coupon came back from CouponActivity.
                params.setCoupon_id(couponId);
                NetworkUtils.createApi("https://api.charging.example/").startCharge(params).enqueue(new OrderChoiceStartChargeCallback(this));
                break;
            case R.id.ll_coupons://电子券
                // The coupon screen needs an amount first. It gets type "1", the amount and
                // stationId, and its result returns through REQUEST_CODE_COUPON.
                if (StringUtils.isNotEmpty(chargeMoney)) {
                    Intent intent = new Intent(getApplicationContext(), CouponActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("money", chargeMoney);
                    intent.putExtra("station_id", stationId);
                    startActivityForResult(intent, REQUEST_CODE_COUPON);
                } else {
                    showToast("请选择或输入充电金额");
                    // Returning here has the same effect as the break below, since nothing follows
                    // the switch.
                    return;
                }
                break;
        }
    }

    private void showChooseMoneyDialog(){
        // The dialog is built as a CouponInputCallback and stored in the AmountInputDialog-typed
        // field, with an empty third argument.
        chooseMoneyDialog = new CouponInputCallback(OrderChoiceActivity.this,OrderChoiceActivity.this,"");
        chooseMoneyDialog.show();
    }

    private void showInsufficientDialog(){
        // PayNavigationCallback serves as the MessageConfirmDialog for the insufficient-funds
        // prompt.
        insufficientDialog = new PayNavigationCallback(OrderChoiceActivity.this,OrderChoiceActivity.this,"账户金额不足,请充值");
        insufficientDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the coupon request changes anything. A cancel keeps the earlier
        // selectedCoupon and couponId.
        if(requestCode == REQUEST_CODE_COUPON){
            if(resultCode == RESULT_OK){
                // On RESULT_OK this expects data to be non-null and to carry an "info" parcelable.
                selectedCoupon = (CouponListOnfp.DataBean)data.getParcelableExtra("info");

                // Type "1" shows the limit and amount text; for example, limit 100 and amount 10
                // give "满100减10". Any other non-null type shows the fixed label. A null type
                // leaves the text alone, but couponId is still updated.
                if(selectedCoupon.getCoupon_type() != null) {
                    if(selectedCoupon.getCoupon_type().equals("1")){
                        tvCoupons.setText("满" + selectedCoupon.getCoupon_limit() + "减"+selectedCoupon.getCoupon_amount());
                    }else {
                        tvCoupons.setText("折扣券");
                    }
                }
                // The new couponId goes out with the next start request.
                couponId = selectedCoupon.getUc_id();
                Log.d("coupon_id","================="+couponId);
            }
        }
    }
}
