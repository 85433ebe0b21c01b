/*
 * Shows a paged list of invoices. onCreate inflates and binds the layout and registers for
 * EventBus events. initView then sets up the list and its refresh and load-more listeners, and
 * requests page 1. Each page request goes through loadInvoices and finishes asynchronously in
 * InvoiceCallback. The static helpers expose page, loading, the app and loadInvoices to code that
 * holds only an activity reference. A "resh_invoce" event restarts loading from page 1.
 */
package com.sybetix.miaoxu.view.ui.home;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetix.miaoxu.App;
import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.AutoLayoutActivity;
import com.sybetix.miaoxu.model.Event;
import com.sybetix.miaoxu.model.InvocieListInfo;
import com.sybetix.miaoxu.model.params.InvocieParams;
import com.sybetix.miaoxu.view.ui.my.InvoiceHistoryActivity;
import com.sybetix.miaoxu.view.ui.my.ServiceCentreActivity;
import com.sybetix.miaoxu.view.widget.Topbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.adapter.InvoiceAdapter;
import app.callback.InvoiceFirstLoadListener;
import app.callback.InvoiceItemListener;
import app.callback.InvoiceLoadMoreListener;
import app.callback.InvoiceCallback;
import app.util.ConfigPrefs;
import app.util.NetworkUtils;
import app.util.StatusBarUtils;

public class InvoiceActivity extends AutoLayoutActivity implements Topbar.OnTopbarClickListener {


    @BindView(R.id.ll_hisrory)
    public LinearLayout llHisrory;
    @BindView(R.id.ll_tel)
    public LinearLayout llTel;
    @BindView(R.id.topbar)
    public Topbar topbar;
    @BindView(R.id.recycle)
    public RecyclerView recycle;

    public InvoiceAdapter adapter;

    /**
     * Next page to request; it starts at 1, is advanced by nextPage, and is reset by setPage or
     * the refresh event.
     */
    public int page = 1;
    public int totalPage;
    /**
     * Load-more guard flag, read and written through isLoading and setLoading; the refresh event
     * clears it.
     */
    public boolean loading;
    public Handler mHandler = new Handler();
    @BindView(R.id.swip)
    public SmartRefreshLayout swip;

    /**
     * Backing list handed to the adapter in initView.
     */
    public List<InvocieListInfo.DataBean> invoiceList=new ArrayList<>();


    /**
     * These static accessors give code outside the activity read and write access to the paging
     * state.
     */
    public static int getPage(InvoiceActivity activity) {
        return activity.page;
    }

    public static void setPage(InvoiceActivity activity, int page) {
        activity.page = page;
    }

    public static void nextPage(InvoiceActivity activity) {
        activity.page++;
    }

    public static boolean isLoading(InvoiceActivity activity) {
        return activity.loading;
    }

    public static void setLoading(InvoiceActivity activity, boolean loading) {
        activity.loading = loading;
    }

    public static void loadInvoicePage(InvoiceActivity activity, int page) {
        activity.loadInvoices(page);
    }

    public static void hideLoading(InvoiceActivity activity) {
        activity.dismissLoading();
    }

    public static App getApp(InvoiceActivity activity) {
        return activity.app;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, and binding must happen before initView, because
        // initView dereferences the bound views.
        setContentView(R.layout.activity_invoice);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so refresh events arrive only between the
        // two.
        EventBus.getDefault().register(this);
        StatusBarUtils.setTransparentStatusBar(this);

        initView();




    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        topbar.setTitle("发票开具").setLeftVisible(true).build().setOnTopbarClickListener(this);
        recycle.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new InvoiceAdapter(R.layout.layout_invoce_list_item, invoiceList);
        recycle.setAdapter(adapter);

        adapter.setListener(new InvoiceItemListener(this));
        swip.setEnableLoadMore(true);
        // Pull-to-refresh and load-more are handled by separate listener objects, each constructed
        // with this activity.
        swip.setOnRefreshListener(new InvoiceFirstLoadListener(this));
        swip.setOnLoadMoreListener(new InvoiceLoadMoreListener(this));

        // The loading indicator is shown before the first request; hideLoading gives outside code
        // a way to dismiss it.
        showLoading();
        loadInvoices(page);

    }

    @Override
    public void onTobbarViewClick(View v) {
        // Only the topbar's left icon is handled; other ids fall through with no effect.
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @OnClick({R.id.ll_hisrory, R.id.ll_tel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_hisrory:
                launchActivity(InvoiceHistoryActivity.class);

                break;
            case R.id.ll_tel:
                launchActivity(ServiceCentreActivity.class);

                break;
        }
    }


    /**
     * 加载发票列表
     *
     * @param page
     */
    private void loadInvoices(int page) {
        InvocieParams params = new InvocieParams();
        params.setToken(ConfigPrefs.getToken(getApplicationContext()));
        params.setUid(ConfigPrefs.getLoginUserId(getApplicationContext()));
        params.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));
        params.setPage(String.valueOf(page));
        // Pages are requested ten rows at a time, with the page number sent as text: page 3
        // becomes "3".
        params.setPage_size("10");
        // The call is enqueued, so this method returns at once and the result arrives in
        // InvoiceCallback.
        NetworkUtils
                .createApi("https://api.example/")
                .getInvoiceList(params)
                .enqueue(new InvoiceCallback(this));
    }


    /**
     * 刷新发票
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(Event<String> event){
        // Events with any other key are ignored.
        if(event != null && event.key.equals("resh_invoce")){
            Log.d(TAG, "==========刷新====");

            // The page counter and the load-more flag are reset here, so the callback replaces the
            // current rows.
            page = 1;
            loading = false;
            loadInvoices(page);
        }
    }


}
