/*
 * Lets the user choose how to charge for an appointment order and then start charging. onCreate
 * reads the order id and calls initViews. initViews fills a four-item charge type grid and
 * requests the order detail, whose reply goes to AppointOrderCallback. User info is requested
 * again on every resume. The confirm button checks the entered limit against the chosen mode, then
 * sends a start request. The coupon row opens CouponActivity, and its result sets couponId.
 * pileId, chargePortIndex, stationId and chargeMode are sent as they are; this class never assigns
 * them, and they are public to the helper objects that receive this activity.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.BaseActivity;
import com.sybetix.miaoxu.model.AppotionInfo;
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

import app.util.NetworkUtils;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import app.util.ConfigPrefs;

import adapter.ChargeTypeAdapter;
import app.adapter.ChargePortAdapter;

import appoint.AppointOrderCallback;
import appoint.ChargeCallback;
import appoint.ChargeTypeSelectListener;
import appoint.InsufficientBalanceDialog;
import appoint.UserInfoCallback;

import dialog.BalanceDialog;

public class AppationOrderChoiceActivity extends BaseActivity implements Topbar.OnTopbarClickListener {
    /**
     * Matched in onActivityResult to recognise the coupon screen's result.
     */
    public static final int REQUEST_CODE_COUPON = 1254; //优惠券请求码
    @BindView(R.id.topbar)
    public Topbar topbar;
    @BindView(R.id.recycle)
    public RecyclerView recycle;
    @BindView(R.id.recycle_charge_type)
    public RecyclerView recycle_charge_type;
    @BindView(R.id.tv_dianzhaung_num)
    public TextView tvDianzhaungNum;

    @BindView(R.id.et_count)
    public EditText et_count;
    @BindView(R.id.tv_compay)
    public TextView tvCompay;

    @BindView(R.id.tv_unit)
    public TextView tvUnit;
    @BindView(R.id.tv_state)
    public TextView tvState;
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    @BindView(R.id.tv_pay)
    public TextView tvPay;
    @BindView(R.id.tv_yue)
    public TextView tvYue;

    @BindView(R.id.rl_bg)
    public RelativeLayout rlBg;
    @BindView(R.id.tv_addr)
    public TextView tvAddr;
    @BindView(R.id.tv_sure)
    public TextView tvSure;

    @BindView(R.id.tv_tips)
    public TextView tvTips;


    @BindView(R.id.ll_choice_charge_type)
    public LinearLayout llChoiceChargeType;
    @BindView(R.id.ll_coupons)
    public LinearLayout llCoupons;
    @BindView(R.id.tv_coupons)
    public TextView tvCoupons;

    /**
     * The four charge type labels, at grid positions 0 to 3 in the order they are added.
     */
    public List<RechargeInfo> chargeTypes = new ArrayList<>();
    public ChargePortAdapter pileAdapter;
    public ChargeTypeAdapter chargeTypeAdapter;

    /**
     * These strings start empty, so a request built before they are set sends empty values.
     */
    public String pileId  = "";
    public String orderId = "";
    /**
     * One params object is kept and reused for the order detail request.
     */
    public PileChargeParams chargeParams = new PileChargeParams();
    public List<AppotionInfo.DataBean.GunlistBean> gunList = new ArrayList<>();
    public String chargePortIndex = "";
    public AppotionInfo.DataBean.PileBean pile;
    public String chargeLimit = "";
    public String stationId = "";
    public String chargeMode = "";
    /**
     * Set from the coupon screen's result; it stays null until a coupon is chosen.
     */
    public CouponListOnfp.DataBean selectedCoupon;
    public String couponId = "";
    public String payType = "";

    /**
     * Static bridge so helper objects can open the private insufficient-balance dialog.
     */
    public static void showBalanceDialogFor(AppationOrderChoiceActivity activity) {
        activity.showBalanceDialog();
    }

    @Override
     public void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         setContentView(R.layout.activity_appoint_order);
         ButterKnife.bind(this);
         StatusBarUtils.setTransparentStatusBar(this);
         // The id is taken as is from the intent and later sent by loadOrderDetail.
         orderId = getIntent().getStringExtra("order_id");
         initViews();
     }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first resume after onCreate too, and again on each return from the pay or
        // coupon screens.
        loadUserInfo();
    }

    private void initViews() {
        topbar.setTitle("订单选择").setLeftVisible(true).build().setOnTopbarClickListener(this);
        recycle.setNestedScrollingEnabled(false);
        // The port grid and the charge type grid both use four columns, and nested scrolling is
        // off for both.
        recycle.setLayoutManager(new GridLayoutManager(this,4));
        recycle_charge_type.setLayoutManager(new GridLayoutManager(this,4));
        recycle_charge_type.setNestedScrollingEnabled(false);
        //充电类型
        chargeTypes.add(new RechargeInfo("定时充电"));
        chargeTypes.add(new RechargeInfo("定额充电"));
        chargeTypes.add(new RechargeInfo("定量充电"));
        chargeTypes.add(new RechargeInfo("自动充满"));
        chargeTypeAdapter = new ChargeTypeAdapter(getApplicationContext(),R.layout.item_rechar_type,chargeTypes);
        recycle_charge_type.setAdapter(chargeTypeAdapter);

        chargeTypeAdapter.setOnItemClickListener(new ChargeTypeSelectListener(this));

        // Shows the loading indicator and requests the order detail for orderId.
        loadOrderDetail();
    }

    @OnClick({R.id.tv_pay, R.id.tv_sure, R.id.ll_coupons})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_sure:
                // chargeLimit changes only here, so the coupon screen is sent the last confirmed
                // amount, or "" before the first confirm.
                chargeLimit = et_count.getText().toString().trim();
                // Without a chosen mode nothing is sent.
                if (!StringUtils.isNotEmpty(chargeMode)) {
                    showToast("请选择一种充电方式");
                    return;
                }
                //充电方式
                switch (chargeMode){
                    // Mode 1 only needs non-empty text. Mode values other than 1, 2 and 3 pass
                    // with no check at all.
                    case "1"://定额充电
                        if (StringUtils.isNotEmpty(chargeLimit)) {
                        }else{
                            showToast("请输入充电金额，充电金额5元起");
                            return;
                        }
                        break;
                    case "2"://定量充电
                        if (StringUtils.isNotEmpty(chargeLimit)) {
                            // Zero, negative and non-numeric amounts are rejected.
                            double amount;
                            try {
                                // "1.5" passes, and "0", "-2" and "abc" fail. "NaN" also fails,
                                // because !(amount>0.0) is true when amount is NaN.
                                amount = Double.valueOf(chargeLimit);
                            } catch (NumberFormatException e) {
                                amount = 0.0;
                            }
                            if (!(amount>0.0)) {
                                showToast("请输入充电量");
                                return;
                            }
                        }else{
                            showToast("请输入充电量(Kw)");
                            return;
                        }
                        break;
                    case "3"://定时充电
                        // Mode 3 only needs non-empty text.
                        if (StringUtils.isNotEmpty(chargeLimit)) {
                        }else{
                            showToast("请输入充电时长(分钟)");
                            return;
                        }
                        break;
                }
                // The confirm button always sends pay type "1"; the parameter shadows the payType
                // field.
                startCharge("1");
                break;
            case R.id.tv_pay://支付
                launchActivity(PayActivity.class);
                break;
            case R.id.ll_coupons://优惠券
                // Sends type "1", the last confirmed amount and the station id; the chosen coupon
                // comes back through onActivityResult.
                intent = new Intent(getApplicationContext(), CouponActivity.class);
                intent.putExtra("type","1");
                intent.putExtra("money",chargeLimit);
                intent.putExtra("station_id",stationId);
                startActivityForResult(intent,REQUEST_CODE_COUPON);
                break;
        }
    }


    /**
     * 作用:充电
     * 参数:pileid 桩ID
     * 参数:act 充电(start)
     * 参数:chargePortIndex 枪口
     * 参数:chargeMode 充电模式
     * 参数:chargeLimit 充电限制
     */
    private void startCharge(String payType) {
        // Sends the start action with the pile, port, mode, limit, pay type and coupon id.
        // ChargeCallback handles the reply.
        showLoading();
        ChargeParams params = new ChargeParams();
        params.setToken(ConfigPrefs.getToken(getApplicationContext()));
        params.setUid(  ConfigPrefs.getLoginUserId(getApplicationContext()));
        params.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));
        params.setAct("start");
        params.setPileid(pileId);
        params.setChargePortIndex(chargePortIndex);
        params.setChargeMode(chargeMode);
        params.setChargeLimit(chargeLimit);
        params.setPay_type(payType);
        params.setCoupon_id(couponId);//优惠券id
        Log.d("setChargeLimit","======"+chargeLimit);
        NetworkUtils.createApi("https://backend.example/")
                .startCharge(params)
                .enqueue(new ChargeCallback(this));
    }

    /**
     * 作用:加载用户信息
     */
    private void loadUserInfo() {
        // Unlike the other requests, this one shows no loading indicator. UserInfoCallback handles
        // the reply.
        GetUserinfoParams params = new GetUserinfoParams();
        params.setToken(  ConfigPrefs.getToken(getApplicationContext()));
        params.setUid(ConfigPrefs.getLoginUserId(getApplicationContext()));
        params.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));
        NetworkUtils.createApi("https://backend.example/")
                .getUser(params)
                .enqueue(new UserInfoCallback(this));
    }

    /**
     * 作用:加载订单信息
     */
    private void loadOrderDetail() {
        showLoading();
        // The reused params object gets the order id and fresh credentials on each call.
        chargeParams.setOrder_id(orderId);
        chargeParams.setToken(ConfigPrefs.getToken(getApplicationContext()));
        chargeParams.setUid(ConfigPrefs.getLoginUserId(getApplicationContext()));
        chargeParams.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));
        NetworkUtils.createApi("https://backend.example/")
                .getAppointOrder(chargeParams)
                .enqueue(new AppointOrderCallback(this));
    }

    @Override
    public void onTobbarViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public BalanceDialog balanceDialog;


    /**
     * 余额不足提示
     */
    private void showBalanceDialog() {
        // Kept in balanceDialog; the activity is passed twice to the dialog's constructor.
        balanceDialog = new InsufficientBalanceDialog(this,this,"账户余额不足,请充值");
        balanceDialog.show();
    }
    /**
     * 优惠券选择回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the coupon request is handled. A result other than RESULT_OK keeps the previous
        // coupon and couponId.
        if (requestCode == REQUEST_CODE_COUPON) {
            if (resultCode == RESULT_OK) {
                CouponListOnfp.DataBean couponBean = data.getParcelableExtra("info");
                selectedCoupon = couponBean;
                // Type "1" shows a threshold-and-amount label, for example limit 50 and amount 5
                // give "满50减5". Any other non-null type shows "折扣券". A null type leaves the label
                // unchanged, but couponId is still updated below.
                if (selectedCoupon.getCoupon_type()!=null) {
                    if (selectedCoupon.getCoupon_type().equals("1")) {
                        tvCoupons.setText("满"+selectedCoupon.getCoupon_limit()+"减"+selectedCoupon.getCoupon_amount());
                    }else{
                        tvCoupons.setText("折扣券");
                    }
                }
                couponId = selectedCoupon.getUc_id();
                Log.d(TAG, "========coupon_id========="+couponId);
            }
        }
    }
}
