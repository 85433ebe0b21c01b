/*
 * Shows the user's points history as a paged list with pull-to-refresh and load-more. onCreate
 * binds the views, and initViews sets up the top bar, the adapter over historyList and the refresh
 * and load-more listeners, then requests page 1. Replies go to HistoryPageCallback. The refresh
 * and load-more listeners receive this activity and can reach the private page request through
 * loadHistoryPageFor. The public fields page, totalPages, loading and historyList are state those
 * objects can read.
 */
package com.sybetix.miaoxu.view.ui.my;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.BaseActivity;
import com.sybetix.miaoxu.model.IntegralHistoryInfo;
import com.sybetix.miaoxu.model.params.InvocieParams;
import com.sybetix.miaoxu.view.widget.Topbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.util.NetworkUtils;
import app.util.StatusBarUtils;
import app.util.ConfigPrefs;

import adapter.IntegralHistoryAdapter;

import integral.HistoryLoadMoreListener;
import integral.HistoryPageCallback;
import integral.HistoryRefreshListener;

public class IntegralHistoryActivity extends BaseActivity implements Topbar.OnTopbarClickListener {


    @BindView(R.id.topbar)
    public Topbar topbar;
    @BindView(R.id.recycle)
    public RecyclerView recycle;
    @BindView(R.id.swip)
    public SmartRefreshLayout swip;
    public boolean loading = false;
    public IntegralHistoryAdapter adapter;
    /**
     * Rows shown by the adapter; the list starts empty.
     */
    public List<IntegralHistoryInfo.DataBeanX.DataBean> historyList = new ArrayList<>();
    /**
     * Current page; it starts at 1, so the request made from initViews asks for the first page.
     */
    public int page = 1;
    public int totalPages;
    public Handler mHandler = new Handler();
    /**
     * Static bridge so the listener and callback objects can call the private page request.
     */
    public static void loadHistoryPageFor(IntegralHistoryActivity activity, int page) {
        activity.loadHistoryPage(page);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_histroy);
        // Must follow setContentView and come before initViews, which uses topbar, recycle and
        // swip.
        ButterKnife.bind(this);
        StatusBarUtils.setTransparentStatusBar(this);
        initViews();

    }



    /**
     * The loading indicator is shown before the parameters are built. The request carries the
     * stored credentials, the page as a string and a fixed page size of 10.
     */
    private void loadHistoryPage(final int page) {
        showLoading();
        InvocieParams params = new InvocieParams();
        params.setToken(ConfigPrefs.getToken(getApplicationContext()));
        params.setUid(ConfigPrefs.getLoginUserId(getApplicationContext()));
        params.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));
        params.setPage(String.valueOf(page));
        params.setPage_size("10");
        NetworkUtils.createApi("https://backend.example/")
                .getIntegralHistory(params)
                .enqueue(new HistoryPageCallback(this));
    }

    private void initViews() {
        // Sets the title, shows the left button, builds the bar and registers this activity for
        // its clicks.
        topbar.setTitle("积分明细").setLeftVisible(true).build().setOnTopbarClickListener(this);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IntegralHistoryAdapter(R.layout.item_integral_history,historyList);
        recycle.setAdapter(adapter);
        swip.setEnableRefresh(true);
        swip.setOnRefreshListener(new HistoryRefreshListener(this));
        swip.setOnLoadMoreListener(new HistoryLoadMoreListener(this));
        loadHistoryPage(page);

    }


    @Override
    public void onTobbarViewClick(View view) {
        // Only the left button is handled; clicks on any other id do nothing.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
