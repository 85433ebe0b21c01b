/*
 * Shows one status tab of the user's coupons as a paged list with pull-to-refresh and load-more.
 * onViewCreated reads the tab status from the arguments and the type, money and station id from
 * the host's Intent. It then builds the adapter with that status, attaches the item, refresh and
 * load-more listeners, and requests page 1. Each request opens the loading indicator and goes to a
 * callback class. The static helpers are how those callbacks and listeners reach the private
 * request methods, the loading indicator and the loadingMore flag.
 */
package com.sybetix.miaoxu.view.ui.my;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sybetix.miaoxu.App;
import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.CouponListOnfp;
import com.sybetix.miaoxu.model.params.CouponJudgeParams;
import com.sybetix.miaoxu.model.params.CouponParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CouponAdapter;
import app.ui.callback.CouponItemClickListener;
import app.ui.callback.CouponJudgeCallback;
import app.ui.callback.CouponListCallback;
import app.ui.callback.CouponLoadMoreListener;
import app.ui.callback.CouponRefreshListener;
import app.util.ConfigPrefs;
import app.util.NetworkUtils;
import base.BaseFragment;

/**
 * Paged coupon list of one status tab (argument "status", "0" = usable). When the host was opened
 * to pick a coupon for an order (extra "type" = "1"), a usable coupon is checked against the
 * order's money and station and handed back as the result.
 */
public class CouponListFragment extends BaseFragment {

    public RecyclerView recycle;
    public SmartRefreshLayout swip;

    /**
     * Bound to the thread that creates the fragment, normally the main thread.
     */
    public Handler handler = new Handler();
    public CouponAdapter adapter;
    public List<CouponListOnfp.DataBean> items = new ArrayList<>();
    /**
     * Status tab sent with every list request and given to the adapter. It stays "0" when the
     * arguments carry no status.
     */
    public String couponType = "0";
    /**
     * Stays "0" unless the host Intent has a "type" extra.
     */
    public String type = "0";
    /**
     * Order money and station id come straight from the host Intent. Either is null when its extra
     * is absent, and both are sent on as given.
     */
    public String money = "";
    public String stationId = "";
    /**
     * Next page to request; the first load sends 1.
     */
    public int page = 1;
    public int pageCount;
    /**
     * In this file, only setLoading and isLoading read or write this flag.
     */
    public boolean loadingMore;

    public static void setLoading(CouponListFragment fragment, boolean loading) {
        fragment.loadingMore = loading;
    }

    public static boolean isLoading(CouponListFragment fragment) {
        return fragment.loadingMore;
    }

    public static void loadCoupons(CouponListFragment fragment, int page) {
        fragment.loadCoupons(page);
    }

    public static void verifyCoupon(CouponListFragment fragment, CouponListOnfp.DataBean bean) {
        fragment.verifyCoupon(bean);
    }

    public static void hideLoading(CouponListFragment fragment) {
        fragment.hideLoading();
    }

    public static App getApp(CouponListFragment fragment) {
        return App.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_coupon_list, container, false);
        recycle = rootView.findViewById(R.id.recycle);
        swip = rootView.findViewById(R.id.swip);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Checked before reading, so a missing bundle or a missing status key keeps the default
        // "0".
        if (getArguments() != null && getArguments().getString("status") != null) {
            couponType = getArguments().getString("status");
        }
        // The extras come from the host's Intent and may be absent.
        if (getActivity().getIntent().getStringExtra("type") != null) {
            type = getActivity().getIntent().getStringExtra("type");
        }
        money = getActivity().getIntent().getStringExtra("money");
        stationId = getActivity().getIntent().getStringExtra("station_id");

        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with its own empty list, separate from items.
        adapter = new CouponAdapter(R.layout.item_coupon_layout, new ArrayList<CouponListOnfp.DataBean>(), couponType);
        adapter.setSelectListener(new CouponItemClickListener(this));
        recycle.setAdapter(adapter);
        swip.setEnableLoadMore(true);
        swip.setOnRefreshListener(new CouponRefreshListener(this));
        swip.setOnLoadMoreListener(new CouponLoadMoreListener(this));
        loadCoupons(page);
    }

    /**
     * Every call authenticates with the uid, token and password hash from preferences. It asks for
     * one page of the current status tab at the order's station, with type fixed at "2" regardless
     * of the type field.
     */
    private void loadCoupons(int page) {
        showLoading();
        CouponParams params = new CouponParams();
        params.setUid(ConfigPrefs.getLoginUserId(getActivity()));
        params.setToken(ConfigPrefs.getToken(getActivity()));
        params.setPwd_hash(ConfigPrefs.getPwdHash(getActivity()));
        params.setPage(String.valueOf(page));
        // Ten per page, so page 3 covers coupons 21 to 30.
        params.setPage_size("10");
        params.setStatus(couponType);
        params.setStation_id(stationId);
        params.setType("2");
        NetworkUtils.createApi("https://api.charging.example/").getCoupons(params).enqueue(new CouponListCallback(this));
    }

    /**
     * Sends the coupon's uc_id with the order money and station id. It passes bean to
     * CouponJudgeCallback so the reply can be tied to the coupon that was picked.
     */
    private void verifyCoupon(CouponListOnfp.DataBean bean) {
        showLoading();
        CouponJudgeParams params = new CouponJudgeParams();
        params.setUid(ConfigPrefs.getLoginUserId(getActivity()));
        params.setToken(ConfigPrefs.getToken(getActivity()));
        params.setPwd_hash(ConfigPrefs.getPwdHash(getActivity()));
        params.setMoney(money);
        params.setUc_id(bean.getUc_id());
        params.setStation_id(stationId);
        NetworkUtils.createApi("https://api.charging.example/").judgeCoupon(params).enqueue(new CouponJudgeCallback(this, bean));
    }
}
