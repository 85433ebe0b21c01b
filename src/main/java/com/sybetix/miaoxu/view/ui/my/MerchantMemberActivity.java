/*
 * Lists the user's merchant memberships in pages of ten with pull-to-refresh and load-more.
 * onCreate finds the views, sets up the top bar, gives the list an empty adapter, attaches the
 * refresh and load-more listeners and requests page 1. Each request shows the loading indicator
 * and hands the reply to MerchantMemberListCallback. The static helpers let that callback and the
 * listeners call the private loadMembers, close the indicator, read the app object, and read or
 * set loadingMore.
 */
package com.sybetix.miaoxu.view.ui.my;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sybetix.miaoxu.App;
import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.AutoLayoutActivity;
import com.sybetix.miaoxu.model.ViplistInfo;
import com.sybetix.miaoxu.model.params.ViplistParams;
import com.sybetix.miaoxu.view.widget.Topbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.adapter.VipListAdapter;
import app.ui.callback.MerchantMemberListCallback;
import app.ui.callback.MerchantMemberLoadMoreListener;
import app.ui.callback.MerchantMemberRefreshListener;
import app.util.ConfigPrefs;
import app.util.NetworkUtils;
import app.util.StatusBarUtils;

/**
 * Paged list of the user's merchant memberships (owner, discounts, expiry).
 */
public class MerchantMemberActivity extends AutoLayoutActivity implements Topbar.OnTopbarClickListener {

    public Topbar topbar;
    public RecyclerView recycle;
    public SmartRefreshLayout swip;

    /**
     * Bound to the thread that creates the activity, normally the main thread.
     */
    public Handler mHandler = new Handler();
    public VipListAdapter adapter;
    public List<ViplistInfo.DataBean> members = new ArrayList<>();
    /**
     * Page asked for next; it is 1 on the first load.
     */
    public int page = 1;
    public int pageCount;
    /**
     * In this file, only setLoading and isLoading read or write this flag.
     */
    public boolean loadingMore;

    public static void setLoading(MerchantMemberActivity activity, boolean loading) {
        activity.loadingMore = loading;
    }

    public static boolean isLoading(MerchantMemberActivity activity) {
        return activity.loadingMore;
    }

    public static void loadMembers(MerchantMemberActivity activity, int page) {
        activity.loadMembers(page);
    }

    public static void hideLoading(MerchantMemberActivity activity) {
        activity.dismissLoading();
    }

    /**
     * Returns the activity's own app field rather than looking the instance up again.
     */
    public static App getApp(MerchantMemberActivity activity) {
        return activity.app;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_member);
        topbar = findView(R.id.topbar);
        recycle = findView(R.id.recycle);
        swip = findView(R.id.swip);
        StatusBarUtils.setTransparentStatusBar(this);
        topbar.setTitle("商家会员").setLeftVisible(true).build().setOnTopbarClickListener(this);
        recycle.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Starts empty; the adapter's list is separate from members.
        adapter = new VipListAdapter(R.layout.item_vip_list, new ArrayList<ViplistInfo.DataBean>());
        recycle.setAdapter(adapter);
        swip.setEnableLoadMore(true);
        swip.setOnRefreshListener(new MerchantMemberRefreshListener(this));
        swip.setOnLoadMoreListener(new MerchantMemberLoadMoreListener(this));
        loadMembers(page);
    }

    /**
     * Sends the uid, token and password hash from preferences with the page number as text and a
     * page size of ten. For example, page 3 covers members 21 to 30.
     */
    private void loadMembers(int page) {
        showLoading();
        ViplistParams params = new ViplistParams();
        params.setUid(ConfigPrefs.getLoginUserId(getApplicationContext()));
        params.setToken(ConfigPrefs.getToken(getApplicationContext()));
        params.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));
        params.setPage(String.valueOf(page));
        params.setPage_size("10");
        NetworkUtils.createApi("https://api.carservice.example/").getVipInfo(params).enqueue(new MerchantMemberListCallback(this));
    }

    @Override
    public void onTobbarViewClick(View v) {
        // Only the left icon is handled; other top-bar taps are ignored.
        if (v.getId() == R.id.iv_left) {
            finish();
        }
    }
}
