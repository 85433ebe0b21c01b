/*
 * Loads the user's invoice requests ten at a time into a list with pull-to-refresh and load-more.
 * onViewCreated builds an empty adapter, attaches the refresh and load-more listeners and requests
 * page 1. Each request opens the loading indicator and hands the reply to InvoiceHistoryCallback.
 * The static helpers give those callbacks and listeners access to the private loadInvoices, the
 * loading indicator and the loadingMore flag; page, totalPages and invoices are public fields.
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
import com.sybetix.miaoxu.model.InvoiceHistoryInfo;
import com.sybetix.miaoxu.model.params.InvoiceHistoryParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.adapter.InvoiceHistoryAdapter;
import app.ui.callback.InvoiceHistoryCallback;
import app.ui.callback.InvoiceHistoryLoadMoreListener;
import app.ui.callback.InvoiceHistoryRefreshListener;
import app.util.ConfigPrefs;
import app.util.NetworkUtils;
import base.BaseFragment;

/**
 * Paged list of the invoices the user has requested, with their state.
 */
public class InvoiceHistoryFragment extends BaseFragment {

    public RecyclerView recycle;
    public SmartRefreshLayout swip;

    /**
     * Bound to the thread that creates the fragment, normally the main thread.
     */
    public Handler handler = new Handler();
    public InvoiceHistoryAdapter adapter;
    public List<InvoiceHistoryInfo.DataBean> invoices = new ArrayList<>();
    /**
     * Page to request next; the first load sends 1.
     */
    public int page = 1;
    /**
     * Not assigned in this file, so it stays 0 until other code sets it.
     */
    public int totalPages;
    /**
     * In this file, only setLoading and isLoading touch this flag.
     */
    public boolean loadingMore;

    public static void setLoading(InvoiceHistoryFragment fragment, boolean loading) {
        fragment.loadingMore = loading;
    }

    public static boolean isLoading(InvoiceHistoryFragment fragment) {
        return fragment.loadingMore;
    }

    public static void loadInvoices(InvoiceHistoryFragment fragment, int page) {
        fragment.loadInvoices(page);
    }

    public static void hideLoading(InvoiceHistoryFragment fragment) {
        fragment.hideLoading();
    }

    public static App getApp(InvoiceHistoryFragment fragment) {
        return App.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_invoice_history, container, false);
        recycle = rootView.findViewById(R.id.recycle);
        swip = rootView.findViewById(R.id.swip);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets its own empty list, not invoices.
        adapter = new InvoiceHistoryAdapter(R.layout.item_invoice_history, new ArrayList<InvoiceHistoryInfo.DataBean>());
        recycle.setAdapter(adapter);
        swip.setEnableLoadMore(true);
        swip.setOnRefreshListener(new InvoiceHistoryRefreshListener(this));
        swip.setOnLoadMoreListener(new InvoiceHistoryLoadMoreListener(this));
        loadInvoices(page);
    }

    /**
     * Authenticates with the uid, token and password hash from preferences. The page number is
     * sent as text, so page 2 goes out as "2".
     */
    private void loadInvoices(int page) {
        showLoading();
        InvoiceHistoryParams params = new InvoiceHistoryParams();
        params.setUid(ConfigPrefs.getLoginUserId(getActivity()));
        params.setToken(ConfigPrefs.getToken(getActivity()));
        params.setPwd_hash(ConfigPrefs.getPwdHash(getActivity()));
        params.setPage(String.valueOf(page));
        // Ten per page, so page 2 asks for entries 11 to 20.
        params.setPage_size("10");
        NetworkUtils.createApi("https://api.example/").getInvoiceHistory(params).enqueue(new InvoiceHistoryCallback(this));
    }
}
