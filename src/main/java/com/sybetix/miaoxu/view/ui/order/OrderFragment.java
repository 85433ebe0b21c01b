/*
 * Shows one tab's order list. The "order_type" argument fixes which orders are requested, and
 * pages are requested ten at a time. Each response arrives at an OrderListCallback built on this
 * fragment. Pull-to-refresh, load-more and item clicks go to listener objects that are also built
 * on this fragment. Two EventBus subscribers reset paging and reload page one when an event with
 * their key arrives.
 */
package com.sybetix.miaoxu.view.ui.order;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sybetix.miaoxu.App;
import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.Event;
import com.sybetix.miaoxu.model.OrderListInfo;
import com.sybetix.miaoxu.model.params.OredrListParams;
import com.sybetix.miaoxu.view.widget.Topbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import pager.FragmentPagerBase;

import app.util.ConfigPrefs;
import app.util.NetworkUtils;

import app.adapter.OrderListAdapter;

import app.order.handlers.LoadMoreListener;
import app.order.handlers.OrderFragmentRefreshListener;
import app.order.handlers.OrderItemClickListener;
import app.order.handlers.OrderListCallback;

public class OrderFragment extends BaseFragment implements FragmentPagerBase.LazyLoadListener {
    @BindView(R.id.topbar)
    public Topbar topbar;
    @BindView(R.id.recycle)
    public RecyclerView recycle;
    @BindView(R.id.swip)
    public SmartRefreshLayout swip;
    @BindView(R.id.tips)
    public TextView tips;

    /**
     * Sent as the request's type. It is filled from the arguments in onCreateView and also passed
     * to the adapter.
     */
    public String orderType = "";
    /**
     * Page requested by the first load in onViewCreated. The refresh events set it back to 1.
     */
    public int currentPage = 1;
    public int totalPages;
    /**
     * Flag that outside code reads and writes through isLoading and setLoading. The refresh events
     * clear it before reloading.
     */
    public boolean loading;
    public OrderListAdapter adapter;
    public Handler handler = new Handler();

    public Unbinder unbinder;
    /**
     * The list handed to the adapter in initRecycler.
     */
    public List<OrderListInfo.DataBean> orderList = new ArrayList<>();

    @Nullable
    public static boolean isLoading(OrderFragment fragment) {
        return fragment.loading;
    }

    public static void setLoading(OrderFragment fragment, boolean loading) {
        fragment.loading = loading;
    }

    public static void loadOrdersFor(OrderFragment fragment, int pageNo) {
        fragment.loadOrders(pageNo);
    }

    public static void hideLoading(OrderFragment fragment) {
        fragment.hideLoading();
    }

    public static App getApp(OrderFragment fragment) {
        return fragment.app;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_viewpager_order, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        Bundle arguments = getArguments();
        // getArguments returns null for a fragment created without arguments, and this line would
        // then throw. OrderListFragment sets arguments on each fragment it creates.
        orderType = arguments.getString("order_type");
        initData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields when the view is destroyed. The fragment itself lives on until
        // onDestroy runs releaseResources.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecycler();

        swip.setEnableLoadMore(true);
        swip.setOnRefreshListener(new OrderFragmentRefreshListener(OrderFragment.this));
        swip.setOnLoadMoreListener(new LoadMoreListener(OrderFragment.this));
        // The first load runs after the listeners are set and uses currentPage, which is 1 on a
        // fresh fragment.
        loadOrders(currentPage);
    }

    private void initRecycler() {
        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OrderListAdapter(R.layout.item_fragment_viewpager_order, orderList, orderType);
        recycle.setAdapter(adapter);

        adapter.setOnOrderClickListener(new OrderItemClickListener(OrderFragment.this));
    }

    /**
     * 加载数据
     *
     * @param pageNo 页码
     */
    private void loadOrders(int pageNo) {
        //终止请求
        cancelRequest();
        OredrListParams oredrListParams = new OredrListParams();
        oredrListParams.setUid(ConfigPrefs.getLoginUserId(getActivity()));
        // Page number and size are sent as strings. For example, pageNo 3 sends page "3" with
        // page_size "10".
        oredrListParams.setPage(String.valueOf(pageNo));
        oredrListParams.setPwd_hash(ConfigPrefs.getPwdHash(getActivity()));
        oredrListParams.setToken(ConfigPrefs.getToken(getActivity()));
        oredrListParams.setPage_size("10");
        oredrListParams.setType(orderType);

        // The response is delivered later to OrderListCallback. Nothing in this method touches
        // orderList or the loading flag.
        NetworkUtils.createApi("https://api.charging.example/").getOrderList(oredrListParams).enqueue(new OrderListCallback(OrderFragment.this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderRefresh(Event<String> stringEvent) {
        // Every Event<String> reaches both subscribers, and each acts only on its own key. An
        // event whose key is null throws at the equals call.
        if (stringEvent != null) {
            if (stringEvent.key.equals("ORDER_RESH")) {
                currentPage = 1;
                loading = false;
                loadOrders(1);
            }
        }
    }

    /**
     * Same reset as onOrderRefresh, triggered by the "resh_my" key instead of "ORDER_RESH".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyOrdersRefresh(Event<String> stringEvent) {
        if (stringEvent != null) {
            if (stringEvent.key.equals("resh_my")) {
                currentPage = 1;
                loading = false;
                loadOrders(1);
            }
        }
    }
}
