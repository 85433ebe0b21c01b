/*
 * Shows the user's points items as a paged list with pull-to-refresh and load-more, and lets a
 * tapped item be exchanged for a coupon. onCreate binds the views, and initViews then wires the
 * adapter and the refresh, load-more and item listeners, and requests the first page. Network
 * replies go to IntegralPageCallback and CouponExchangeCallback. The public static *For methods
 * let these helper objects reach the private request and dialog methods. The helpers each receive
 * this activity, and the public fields (integralList, page, totalPages, loading, mHandler) are
 * shared state they can read.
 */
package com.sybetix.miaoxu.view.ui.my;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.BaseActivity;
import com.sybetix.miaoxu.model.IntegralInfo;
import com.sybetix.miaoxu.model.params.GetCouponInterParams;
import com.sybetix.miaoxu.model.params.InvocieParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.util.NetworkUtils;
import app.util.StatusBarUtils;
import app.util.ConfigPrefs;

import adapter.IntegralAdapter;

import integral.CouponExchangeCallback;
import integral.IntegralItemClickListener;
import integral.IntegralLoadMoreListener;
import integral.IntegralPageCallback;
import integral.IntegralRefreshListener;

import dialog.TipDialog;

public class IntegralActivity extends BaseActivity {


   /**
    * Created in initViews with integralList as its data source.
    */
   public IntegralAdapter adapter ;
    @BindView(R.id.recycle)
    public RecyclerView recycle;
    @BindView(R.id.swip)
    public SmartRefreshLayout swip;
    @BindView(R.id.tips)
    public TextView tips;


    public boolean loading = false;
    public Handler mHandler = new Handler();
    /**
     * Rows shown by the adapter; the list starts empty.
     */
    public List<IntegralInfo.DataBeanX.DataBean>  integralList = new ArrayList<>();
    //积分兑换成功
    public TipDialog dialog;

    /**
     * Static bridge so objects outside this class can trigger the private page request on a given
     * activity.
     */
    public static void loadIntegralPageFor(IntegralActivity activity, int page) {
        activity.loadIntegralPage(page);
    }

    /**
     * Static bridge to the private coupon exchange request.
     */
    public static void exchangeCouponFor(IntegralActivity activity, String couponId) {
        activity.exchangeCoupon(couponId);
    }

    /**
     * Static bridge to the private success dialog.
     */
    public static void showExchangeSuccessFor(IntegralActivity activity) {
        activity.showExchangeSuccess();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral);
        // Binding must come after setContentView so the ids exist, and before initViews, which
        // uses recycle and swip at once.
        ButterKnife.bind(this);
        StatusBarUtils.setTransparentStatusBar(this);

        initViews();
    }

    /**
     * The back arrow closes the screen; the list entry opens the points history screen.
     */
    @OnClick({R.id.iv_back, R.id.tv_integral_list})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_integral_list:
                //历史积分明细
                launchActivity(IntegralHistoryActivity.class);
                break;
        }
    }
    @BindView(R.id.tv_integral_list)
    public TextView tvIntegralList;

    /**
     * Sends the stored token, user id and password hash with a page number and a fixed page size
     * of 10, both as strings (page 2 becomes "2"). The loading indicator is shown before the call
     * is queued, and IntegralPageCallback receives the reply.
     */
    private void loadIntegralPage(final int page) {
        InvocieParams params = new InvocieParams();
        params.setToken(ConfigPrefs.getToken(getApplicationContext()));
        params.setUid(ConfigPrefs.getLoginUserId(getApplicationContext()));
        params.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));
        params.setPage(String.valueOf(page));
        params.setPage_size("10");
        showLoading();
        NetworkUtils.createApi("https://backend.example/")
                .getIntegralList(params)
                .enqueue(new IntegralPageCallback(this));
    }

    private void initViews() {
        recycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IntegralAdapter(R.layout.item_integral_rec,integralList);
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new IntegralItemClickListener(this));
        swip.setEnableRefresh(true);
        swip.setOnRefreshListener(new IntegralRefreshListener(this));
        swip.setOnLoadMoreListener(new IntegralLoadMoreListener(this));
        // Field initializers run before onCreate, so page is already 1 here and the first request
        // asks for page 1.
        loadIntegralPage(page);
    }

    public int page = 1;
    public int totalPages;

    /**
     * 兑换成功
     */
    private void showExchangeSuccess() {
        // Kept in a field so the dialog can still be reached after it is shown.
        dialog = new TipDialog(this,"兑换成功","优惠券已发放至“我的优惠券”");
        dialog.show();
    }
    /**
     * 优惠券点击兑换
     */
    private void exchangeCoupon(String coupon_id) {
        // Shows a labelled loading indicator, then posts the coupon id with the stored
        // credentials; CouponExchangeCallback handles the reply.
        showLoading("兑换中...");
        GetCouponInterParams params = new GetCouponInterParams();
        params.setToken(ConfigPrefs.getToken(getApplicationContext()));
        params.setUid(ConfigPrefs.getLoginUserId(getApplicationContext()));
        params.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));
        params.setCoupon_id(coupon_id);
        NetworkUtils.createApi("https://backend.example/")
                .exchangeIntegralCoupon(params)
                .enqueue(new CouponExchangeCallback(this));
    }
}
