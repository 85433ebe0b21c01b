/*
 * Shows the user's charge records page by page in a list inside a pull-to-refresh layout. onCreate
 * sets up the list, the refresh listener and the load-more listener, then requests page 1. Each
 * request asks for ten rows of the given page and hands the response to a callback that receives
 * this activity. The listeners and the callback work on the activity only through the static
 * accessors. These let them start another page load, read or set the loadingMore flag, reach the
 * App and dismiss the loader. records, pageIndex and totalPages are public state open to those
 * classes.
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

import com.sybetix.miaoxu.App;
import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.AutoLayoutActivity;
import com.sybetix.miaoxu.model.UserRecoderInfo;
import com.sybetix.miaoxu.model.params.ViplistParams;
import com.sybetix.miaoxu.view.widget.Topbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.adapter.UserRecordAdapter;
import app.ui.callback.UserRecorderCallback;
import app.ui.callback.UserRecorderLoadMoreListener;
import app.ui.callback.UserRecorderRefreshListener;
import app.util.ConfigPrefs;
import app.util.NetworkUtils;
import app.util.StatusBarUtils;

/**
 * Paged charge records opened from a VIN row.
 */
public class UserRecoderActivity extends AutoLayoutActivity implements Topbar.OnTopbarClickListener {

    @BindView(R.id.topbar)
    public Topbar topbar;
    @BindView(R.id.recycle)
    public RecyclerView recycle;
    @BindView(R.id.swip)
    public SmartRefreshLayout swip;
    @BindView(R.id.tips)
    public TextView tips;

    public Handler mHandler = new Handler();
    public UserRecordAdapter adapter;
    public List<UserRecoderInfo.DataBean> records = new ArrayList<>();
    /**
     * Pages are numbered from one, so the first request asks for page 1.
     */
    public int pageIndex = 1;
    public int totalPages;
    /**
     * Open to the listener and callback classes through setLoading and isLoading; nothing in this
     * class reads it.
     */
    public boolean loadingMore;

    public static void setLoading(UserRecoderActivity activity, boolean loading) {
        activity.loadingMore = loading;
    }

    public static boolean isLoading(UserRecoderActivity activity) {
        return activity.loadingMore;
    }

    /**
     * The only way outside classes can start a page load, since the instance method is private.
     */
    public static void loadRecordsPage(UserRecoderActivity activity, int page) {
        activity.loadRecordsPage(page);
    }

    public static void hideLoading(UserRecoderActivity activity) {
        activity.dismissLoading();
    }

    public static App getApp(UserRecoderActivity activity) {
        return activity.app;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_recoder);
        ButterKnife.bind(this);
        StatusBarUtils.setTransparentStatusBar(this);
        topbar.setTitle("充电记录").setLeftVisible(true).build().setOnTopbarClickListener(this);
        recycle.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The adapter starts with its own new empty list, not with records, so adding to records
        // does not by itself change the rows shown.
        adapter = new UserRecordAdapter(R.layout.item_user_record, new ArrayList<UserRecoderInfo.DataBean>());
        recycle.setAdapter(adapter);
        // Turned on so that pulling past the end of the list calls the load-more listener.
        swip.setEnableLoadMore(true);
        swip.setOnRefreshListener(new UserRecorderRefreshListener(this));
        swip.setOnLoadMoreListener(new UserRecorderLoadMoreListener(this));
        loadRecordsPage(pageIndex);
    }

    private void loadRecordsPage(int page) {
        // The loader is shown for every page, whether it is the first load, a refresh or a
        // load-more.
        showLoading();
        ViplistParams params = new ViplistParams();
        params.setUid(ConfigPrefs.getLoginUserId(getApplicationContext()));
        params.setToken(ConfigPrefs.getToken(getApplicationContext()));
        params.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));
        // Page and size are sent as strings; for example page 2 with size 10 asks for the second
        // block of ten records.
        params.setPage(String.valueOf(page));
        params.setPage_size("10");
        NetworkUtils.createApi("https://api.charging.example/").getVipList(params).enqueue(new UserRecorderCallback(this));
    }

    @Override
    public void onTobbarViewClick(View v) {
        // Only the back view closes the screen; other topbar taps are ignored.
        if (v.getId() == R.id.iv_left) {
            finish();
        }
    }
}
