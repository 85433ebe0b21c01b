/*
 * Shows one type of charging order as a paged list, with the type read from the "order_type"
 * argument. onCreateView inflates and binds the layout. onViewCreated builds the adapter, attaches
 * the pull-to-refresh and load-more listeners and requests the first page. Each request goes out
 * asynchronously, and its callback object receives this fragment; the static "For" helpers give
 * those outside listener and callback classes access to the private loaders. Two EventBus
 * subscribers reload page 1 when an event with their key arrives. The adapter is built over the
 * same orderList instance this fragment holds.
 */
package com.sybetix.miaoxu.view.ui.order;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.AppointmentInfo;
import com.sybetix.miaoxu.model.Event;
import com.sybetix.miaoxu.model.OrderListInfo;
import com.sybetix.miaoxu.model.params.OredrListParams;
import com.sybetix.miaoxu.model.params.PileChargeParams;
import com.sybetix.miaoxu.view.widget.Topbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import actions.OrderActions;

import app.util.NetworkUtils;
import app.util.ConfigPrefs;

import adapter.ChargingOrderAdapter;

import orderui.ChargeDialog;
import orderui.ItemChildClickListener;
import orderui.ItemClickListener;
import orderui.LoadMoreListener;
import orderui.OrderListCallback;
import orderui.PileChargeCallback;
import orderui.RefreshListener;
import orderui.StopAppointmentCallback;

import dialog.BaseDialog;

public class OrderChargingFragment extends BaseFragment implements OrderActions.OnOrderActionListener {

    @BindView(R.id.swip)
    public SmartRefreshLayout swip;

    @BindView(R.id.topbar)
    public Topbar topbar;
    @BindView(R.id.recycle)
    public RecyclerView recycle;

    /**
     * Replaced in onCreateView by the argument value; the adapter is created only after that, so
     * it sees the real type.
     */
    public String orderType = "";
    public BaseDialog chargeDialog;
    public Unbinder unbinder;
    /**
     * Starts at 1, and onViewCreated requests that page first.
     */
    public int pageNumber = 1;
    public int totalPages;
    public boolean loading;
    public ChargingOrderAdapter adapter;
    public Handler handler = new Handler();
    /**
     * Passed by reference to the adapter, so both share one list.
     */
    public List<OrderListInfo.DataBean> orderList = new ArrayList<>();

    @BindView(R.id.tips)
    public TextView tips;


    /**
     * These static entry points let listener and callback classes call private methods, for
     * example a load-more listener asking for page 3.
     */
    public static void loadOrdersFor(OrderChargingFragment fragment, int page) {
        fragment.loadOrders(page);
    }

    public static void requestPileChargeFor(OrderChargingFragment fragment, String orderId) {
        fragment.requestPileCharge(orderId);
    }

    public static void showChargeDialogFor(OrderChargingFragment fragment, OrderListInfo.DataBean dataBean) {
        fragment.showChargeDialog(dataBean);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_oreder_charging, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The fragment must be created with an arguments Bundle, or this call throws
        // NullPointerException. If "order_type" is absent, orderType becomes null and is later
        // sent as the text "null".
        orderType = getArguments().getString("order_type");
        initViews();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; anything that touches swip, recycle or tips after this
        // point sees null.
        unbinder.unbind();
        releaseAdapter();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /*
     * 首次进入刷新
     */

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter and its click listeners are set up before the first request, so they already
        // exist when its callback runs.
        setupRecyclerView();
        swip.setEnableRefresh(true);
        swip.setOnRefreshListener(new RefreshListener(this));
        swip.setOnLoadMoreListener(new LoadMoreListener(this));
        // pageNumber is still 1 here.
        loadOrders(pageNumber);
    }

    private void loadOrders(int pager) {
        showLoading();
        OredrListParams params = new OredrListParams();
        params.setUid(ConfigPrefs.getLoginUserId(getActivity()));
        // The page is sent as text, so page 2 becomes "2"; page size is fixed at 10 items.
        params.setPage(pager + "");
        params.setPwd_hash(ConfigPrefs.getPwdHash(getActivity()));
        params.setToken(ConfigPrefs.getToken(getActivity()));
        params.setPage_size("10");
        params.setType(orderType + "");

        // enqueue returns at once; the outcome is handled by OrderListCallback, which receives
        // this fragment.
        NetworkUtils.createApi("https://api.chargeapp.example/").getOrderList(params).enqueue(new OrderListCallback(this));
    }

    private void setupRecyclerView() {
        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ChargingOrderAdapter(R.layout.order_charging, orderList, orderType);
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemClickListener(this));
        adapter.setOnItemChildClickListener(new ItemChildClickListener(this));
    }

    private void requestPileCharge(String orderId) {
        showLoading();
        PileChargeParams params = new PileChargeParams();
        params.setOrder_id(orderId);
        params.setToken(ConfigPrefs.getToken(getActivity()));
        params.setUid(ConfigPrefs.getLoginUserId(getActivity()));
        params.setPwd_hash(ConfigPrefs.getPwdHash(getActivity()));

        // The callback gets the order id as well as the fragment, so the response can be tied back
        // to this order.
        NetworkUtils.createApi("https://api.chargeapp.example/").getPileCharge(params).enqueue(new PileChargeCallback(this, orderId));
    }

    /**
     * EventBus delivers on the main thread. Every posted Event reaches both subscribers, and each
     * one reacts only to its own key by reloading page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(Event<String> event) {
        if (event != null && event.key.equals("resh_my")) {
            loadOrders(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderRefreshEvent(Event<String> event) {
        if (event != null && event.key.equals("ORDER_RESH")) {
            loadOrders(1);
        }
    }

    private void stopAppointment(String orderId) {

        showLoading();

        AppointmentInfo appointmentInfo = new AppointmentInfo();
        appointmentInfo.setAct("stop");
        appointmentInfo.setOrder_id(orderId);
        appointmentInfo.setToken(ConfigPrefs.getToken(getActivity()));
        appointmentInfo.setUid(ConfigPrefs.getLoginUserId(getActivity()));
        appointmentInfo.setPwd_hash(ConfigPrefs.getPwdHash(getActivity()));
        // only the order id is logged; the request also carries the token and password hash
        Log.d(TAG, "===停止预约传参=" + orderId);

        NetworkUtils.createApi("https://api.chargeapp.example/").stopAppointment(appointmentInfo).enqueue(new StopAppointmentCallback(this));
    }

    /**
     * Each call builds a new dialog and overwrites the previous reference; the dialog receives
     * this fragment and the selected order.
     */
    private void showChargeDialog(OrderListInfo.DataBean dataBean) {
        chargeDialog = new ChargeDialog(this, getActivity(), "是否开始充电？", dataBean);
        chargeDialog.show();
    }

}
