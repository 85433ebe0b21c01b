/*
 * Shows a pageable list of back-charge records and lets the user ask for a refund of the balance.
 * initViews sets up the list with BackChargeAdapter over refundList and enables pull-to-refresh
 * and load-more, whose listeners receive this activity. It then requests page 1. Each page request
 * sends the stored user id, token and password hash with a page size of 10. A refund tap is
 * blocked when balance is exactly "0" or "0.00"; otherwise it posts a refund request, and two
 * other taps open the service-centre and refund-history screens.
 */
package com.sybetix.miaoxu.view.ui.my;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetix.miaoxu.App;
import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.AutoLayoutActivity;
import com.sybetix.miaoxu.model.BackChargeInfo;
import com.sybetix.miaoxu.model.params.GetUserinfoParams;
import com.sybetix.miaoxu.view.widget.Topbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.adapter.BackChargeAdapter;
import app.ui.callback.ApplyRefundBackChargeCallback;
import app.ui.callback.ApplyRefundLoadMoreListener;
import app.ui.callback.ApplyRefundRechargeCallback;
import app.ui.callback.ApplyRefundRefreshListener;
import app.util.ConfigPrefs;
import app.util.NetworkUtils;
import app.util.StatusBarUtils;

public class ApplyRefundActivity extends AutoLayoutActivity implements Topbar.OnTopbarClickListener {

    @BindView(R.id.topbar)
    public Topbar topbar;
    @BindView(R.id.list)
    public RecyclerView list;
    @BindView(R.id.swip)
    public SmartRefreshLayout swip;
    @BindView(R.id.tips)
    public TextView tips;
    @BindView(R.id.tv_refund)
    public TextView tvRefund;
    @BindView(R.id.tv_center)
    public TextView tvCenter;
    @BindView(R.id.ll_top)
    public LinearLayout llTop;
    /**
     * Backing list handed to the adapter in initViews, so the list view shows whatever this list
     * holds.
     */
    public List<BackChargeInfo.ListBean> refundList = new ArrayList<>();
    public BackChargeAdapter adapter;
    public boolean loadingMore;
    public int pageCount;
    /**
     * Page numbers start at 1, and initViews requests this value first.
     */
    public int page = 1;
    @BindView(R.id.ll_cenetr)
    public LinearLayout llCenetr;
    @BindView(R.id.tv_history)
    public TextView tvHistory;
    @BindView(R.id.tv_balce)
    public TextView tvBalce;
    /**
     * Compared as text in onViewClicked. With the initial empty string the zero check does not
     * match, so a refund tap goes on to the request.
     */
    public String balance="";
    @BindView(R.id.tv_user_banale)
    public TextView tvUserBanale;

    /**
     * loadPage is private; this static entry point lets another class holding the activity request
     * a given page.
     */
    public static void forwardLoadPage(ApplyRefundActivity activity, int page) {
        activity.loadPage(page);
    }

    public static void hideLoading(ApplyRefundActivity activity) {
        activity.dismissLoading();
    }

    public static App getApp(ApplyRefundActivity activity) {
        return activity.app;
    }

    /**
     * Returns the same app field as getApp.
     */
    public static App getBaseApp(ApplyRefundActivity activity) {
        return activity.app;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_refund);
        ButterKnife.bind(this);
        StatusBarUtils.setTransparentStatusBar(this);

        initViews();
    }


    private void loadPage(int page) {
        showLoading();
        GetUserinfoParams params = new GetUserinfoParams();
        params.setUid(ConfigPrefs.getLoginUserId(getApplicationContext()));
        params.setToken(ConfigPrefs.getToken(getApplicationContext()));
        params.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));
        params.setPage_size("10");
        // Page and page size are sent as strings; for example, page 2 goes out as "2" with page
        // size "10".
        params.setPage(String.valueOf(page));

        NetworkUtils.createApi("https://api.service.example/").getBackCharge(params).enqueue(new ApplyRefundBackChargeCallback(this));
    }


    private void initViews() {
        topbar.setTitle("申请退款").setLeftVisible(true).build().setOnTopbarClickListener(this);
        // setFlags replaces the paint's whole flag set, leaving only the underline flag on this
        // label.
        tvCenter .getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG );
        list.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new BackChargeAdapter(R.layout.layout_item_backchg, refundList);
        list.setAdapter(adapter);
        swip.setEnableLoadMore(true);
        swip.setOnRefreshListener(new ApplyRefundRefreshListener(this));
        swip.setOnLoadMoreListener(new ApplyRefundLoadMoreListener(this));
        loadPage(page);
    }

    @Override
    public void onTobbarViewClick(View v) {
        if (v.getId() == R.id.iv_left) {
            finish();
        }
    }


    @OnClick({R.id.tv_refund, R.id.ll_cenetr, R.id.tv_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_refund:
                // Only the exact strings "0" and "0.00" block the request; values such as "" or
                // "0.0" pass through to requestRefund.
                if (balance.equals("0")||balance.equals("0.00")){
                    showToast("当前没有可退款金额");
                    return;
                }
                requestRefund();
                break;
            case R.id.ll_cenetr:
                // The service-centre container and the history link open other screens and need no
                // balance check.
                launchActivity(ServiceCentreActivity.class);
                break;
            case R.id.tv_history:
                launchActivity(ApplyRefundHistoryActivity.class);
                break;
        }
    }

    /**
     * 关于退款
     */
    private void requestRefund() {
        showLoading("退款中...");
        GetUserinfoParams params = new GetUserinfoParams();
        params.setUid(ConfigPrefs.getLoginUserId(getApplicationContext()));
        params.setToken(ConfigPrefs.getToken(getApplicationContext()));
        params.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));
        // The refund call carries only the credentials and no amount; its response goes to
        // ApplyRefundRechargeCallback, which is built with this activity.
        NetworkUtils.createApi("https://api.service.example/").getRechargeBack(params).enqueue(new ApplyRefundRechargeCallback(this));
    }
}
