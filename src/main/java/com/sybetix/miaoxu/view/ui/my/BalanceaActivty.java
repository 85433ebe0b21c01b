/*
 * Shows the signed-in user's account balance and a paged list of balance records, which can be
 * refreshed by pulling and extended with load-more. onCreate binds the views, puts the adapter
 * over dataList, installs the refresh listeners, and then sends the user-info and first-page
 * requests; onResume sends both again and posts a balance-refresh event. Network replies arrive in
 * callback objects that are given this activity, and the public static helpers give those outside
 * classes a way to reach the private loaders, the refresh layout and the loading indicator.
 * Buttons open refund, recharge and a tips popup.
 */
package com.sybetix.miaoxu.view.ui.my;

import org.greenrobot.eventbus.EventBus;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetix.miaoxu.App;
import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.AutoLayoutActivity;
import com.sybetix.miaoxu.model.BanbanleInfo;
import com.sybetix.miaoxu.model.Event;
import com.sybetix.miaoxu.model.params.BanbalListParams;
import com.sybetix.miaoxu.model.params.GetUserinfoParams;
import com.sybetix.miaoxu.view.ui.home.PayActivity;
import com.sybetix.miaoxu.view.widget.Topbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.util.ConfigPrefs;
import app.util.NetworkUtils;
import app.util.StatusBarUtils;

import app.adapter.BalanceRecordAdapter;

import app.ui.callback.BalanceListCallback;
import app.ui.callback.BalanceLoadMoreListener;
import app.ui.callback.BalanceRefreshListener;
import app.ui.callback.BalanceUserInfoCallback;

import agreement.TextInputPopup;

public class BalanceaActivty extends AutoLayoutActivity implements Topbar.OnTopbarClickListener {

    @BindView(R.id.topbar)
    public Topbar topbar;
    @BindView(R.id.list)
    public RecyclerView list;
    @BindView(R.id.swip)
    public SmartRefreshLayout swip;
    /**
     * Read and written through the static accessors below, which let code outside this class share
     * the flag.
     */
    public boolean refreshing;
    @BindView(R.id.tvRecharge)
    public TextView tvRecharge;
    @BindView(R.id.tv_refund)
    public TextView tv_refund;
    @BindView(R.id.tv_total)
    public TextView tv_total;
    @BindView(R.id.tv_user)
    public TextView tv_user;
    @BindView(R.id.tv_frozen_money)
    public TextView tv_frozen_money;
    @BindView(R.id.tv_tips)
    public TextView tv_tips;
    public List<BanbanleInfo.DataBean> records = new ArrayList<>();
    /**
     * The page passed to loadPage from onResume and initView; it starts at 1 and no code in this
     * class changes it.
     */
    public int page = 1;
    public TextInputPopup tipsPopup;
    public String tipsText = "";
    /**
     * One request object is reused by every loadPage call, and its fields are overwritten each
     * time rather than a new object being built.
     */
    public BanbalListParams listParams = new BanbalListParams();
    public List<BanbanleInfo.DataBean> dataList = new ArrayList<>();
    public BalanceRecordAdapter adapter;
    public int pageCount;

    public static boolean isRefreshing(BalanceaActivty activity) {
        return activity.refreshing;
    }

    public static void setRefreshing(BalanceaActivty activity, boolean refreshing) {
        activity.refreshing = refreshing;
    }

    /**
     * loadPage and loadUserInfo are private, so these wrappers are how classes in other packages,
     * such as the listeners and callbacks, trigger a reload.
     */
    public static void loadPageOf(BalanceaActivty activity, int page) {
        activity.loadPage(page);
    }

    public static void reloadUserInfo(BalanceaActivty activity) {
        activity.loadUserInfo();
    }

    /**
     * Ends both the refresh and the load-more states at once, so one helper fits whichever gesture
     * started the request.
     */
    public static void refreshLayout(BalanceaActivty activity) {
        activity.swip.finishRefresh();
        activity.swip.finishLoadMore();
    }

    public static void hideLoading(BalanceaActivty activity) {
        activity.dismissLoading();
    }

    public static App getAppForView(BalanceaActivty activity) {
        return activity.app;
    }

    public static App getAppFromActivity(BalanceaActivty activity) {
        return activity.app;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balancea);
        ButterKnife.bind(this);
        StatusBarUtils.setTransparentStatusBar(this);
        initView();

    }

    @Override
    public void onResume() {
        super.onResume();

        // The event is posted before the requests are sent. Because onResume also runs right after
        // onCreate, the first display sends the user-info and page requests twice, once from
        // initView and once here.
        EventBus.getDefault().post(new Event("RESH_BALANCE", "RESH_BALANCE"));
        loadPage(page);
        loadUserInfo();

    }

    /**
     * 获取用户账户数据 params
     */
    private void loadUserInfo() {
        // The loading indicator is shown before the request is sent; hideLoading is the static
        // path for dismissing it from outside this class.
        showLoading();
        GetUserinfoParams userinfoParams = new GetUserinfoParams();
        // The token, user id and password hash are read from preferences on every call rather than
        // kept in a field.
        userinfoParams.setToken(ConfigPrefs.getToken(getApplicationContext()));
        userinfoParams.setUid(ConfigPrefs.getLoginUserId(getApplicationContext()));
        userinfoParams.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));

        NetworkUtils.createApi("https://api.service.example/").getUser(userinfoParams).enqueue(new BalanceUserInfoCallback(this));

    }

    private void initView() {
        topbar.setTitle("账户余额").setLeftVisible(true).build().setOnTopbarClickListener(this);
        list.setLayoutManager(new LinearLayoutManager(BalanceaActivty.this));
        adapter = new BalanceRecordAdapter(R.layout.adapter_balance_record, dataList);
        list.setAdapter(adapter);
        // Load-more is switched on explicitly, and each listener gets this activity as its only
        // argument.
        swip.setEnableLoadMore(true);
        swip.setOnRefreshListener(new BalanceRefreshListener(this));
        swip.setOnLoadMoreListener(new BalanceLoadMoreListener(this));
        loadUserInfo();
        loadPage(page);

    }

    private void loadPage(int page) {

        listParams.setToken(ConfigPrefs.getToken(getApplicationContext()));
        listParams.setUid(ConfigPrefs.getLoginUserId(getApplicationContext()));
        listParams.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));
        // The argument, not the page field, decides which page is requested, and the page size is
        // always the string "10".
        listParams.setPage(String.valueOf(page));
        listParams.setPage_size("10");

        NetworkUtils.createApi("https://api.service.example/").getPersonalMoneyLog(listParams).enqueue(new BalanceListCallback(this));

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.tv_refund, R.id.tv_tips, R.id.rules, R.id.tvRecharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_refund:
                launchActivity(ApplyRefundActivity.class);
                break;
            case R.id.tvRecharge:
                launchActivity(PayActivity.class);
                break;
            case R.id.tv_tips:
                // A new popup is built on each tap with the current tipsText and anchored to the
                // tips view.
                tipsPopup = new TextInputPopup(this, tipsText);
                tipsPopup.show(tv_tips);
                break;
        }
    }

    @Override
    public void onTobbarViewClick(View v) {
        switch (v.getId()) {
            // The left icon closes the screen; the history item opens the same refund screen as
            // the refund button.
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_history:
                launchActivity(ApplyRefundActivity.class);
                break;
        }
    }


}
