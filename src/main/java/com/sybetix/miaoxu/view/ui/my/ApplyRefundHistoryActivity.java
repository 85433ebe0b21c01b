/*
 * Shows the user's refund records as a pageable list. initViews wires RefundRecordAdapter over
 * historyList, enables refresh and load-more listeners that receive this activity, and requests
 * page 1. loadPage shows the loading indicator and enqueues a request with the stored user id,
 * token, password hash, page size 10 and the given page. The response goes to
 * RefundHistoryCallback. The static helpers let outside classes reach the private loadPage,
 * dismissLoading and the app field.
 */
package com.sybetix.miaoxu.view.ui.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybetix.miaoxu.App;
import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.AutoLayoutActivity;
import com.sybetix.miaoxu.model.RefundRecordListInfo;
import com.sybetix.miaoxu.model.params.GetUserinfoParams;
import com.sybetix.miaoxu.view.widget.Topbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.adapter.RefundRecordAdapter;
import app.ui.callback.ApplyRefundHistoryLoadMoreListener;
import app.ui.callback.ApplyRefundHistoryRefreshListener;
import app.ui.callback.RefundHistoryCallback;
import app.util.ConfigPrefs;
import app.util.NetworkUtils;
import app.util.StatusBarUtils;

public class ApplyRefundHistoryActivity extends AutoLayoutActivity implements Topbar.OnTopbarClickListener {

    @BindView(R.id.topbar)
    public Topbar topbar;
    @BindView(R.id.recycle)
    public RecyclerView recycle;
    @BindView(R.id.swip)
    public SmartRefreshLayout swip;
    @BindView(R.id.tips)
    public TextView tips;
    /**
     * The adapter is built over this same list instance, so the list view shows whatever it holds.
     */
    public List<RefundRecordListInfo.ListBean> historyList = new ArrayList<>();
    public RefundRecordAdapter adapter;
    public boolean loadingMore;
    public int pageCount;
    public int page = 1;

    /**
     * loadPage is private; this static wrapper lets a class holding the activity request a
     * specific page.
     */
    public static void forwardLoadPage(ApplyRefundHistoryActivity activity, int page) {
        activity.loadPage(page);
    }

    public static void hideLoading(ApplyRefundHistoryActivity activity) {
        activity.dismissLoading();
    }

    public static App getApp(ApplyRefundHistoryActivity activity) {
        return activity.app;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_refund_history);
        ButterKnife.bind(this);
        StatusBarUtils.setTransparentStatusBar(this);
        initViews();
    }

    private void initViews() {
        topbar.setTitle("退款记录").setLeftVisible(true).build().setOnTopbarClickListener(this);
        recycle.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Reuses the row layout from the back-charge list on the refund screen, but with a
        // different adapter class.
        adapter = new RefundRecordAdapter(R.layout.layout_item_backchg, historyList);
        recycle.setAdapter(adapter);
        swip.setEnableLoadMore(true);
        swip.setOnRefreshListener(new ApplyRefundHistoryRefreshListener(this));
        swip.setOnLoadMoreListener(new ApplyRefundHistoryLoadMoreListener(this));
        loadPage(page);
    }

    @Override
    public void onTobbarViewClick(View v) {
        if (v.getId() == R.id.iv_left) {
            finish();
        }
    }


    /**
     * Takes the page as a parameter instead of reading the page field, so the caller picks the
     * page; initViews passes the field's initial value, 1.
     */
    private void loadPage(int page) {
        showLoading();
        GetUserinfoParams params = new GetUserinfoParams();
        params.setUid(ConfigPrefs.getLoginUserId(getApplicationContext()));
        params.setToken(ConfigPrefs.getToken(getApplicationContext()));
        params.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));
        params.setPage_size("10");
        // Sent as strings; for example, page 3 goes out as "3" with page size "10".
        params.setPage(String.valueOf(page));

        NetworkUtils.createApi("https://api.service.example/").getRefundRecords(params).enqueue(new RefundHistoryCallback(this));
    }
}
