/*
 * Lists news items in a refresh and load-more list, fetched from the network ten per page.
 * onCreate sets the layout, binds the views, makes the status bar transparent and calls initViews,
 * which wires up the adapter and listeners and requests page 1. Paging state is kept in page,
 * totalPages and loadingMore, and static helpers expose it to code outside the class. Each
 * response is handled by a NewsListCallback that holds this activity.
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

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.AutoLayoutActivity;
import com.sybetix.miaoxu.model.NewsListInfo;
import com.sybetix.miaoxu.model.params.NewsListParasm;
import com.sybetix.miaoxu.view.widget.RYEmptyView;
import com.sybetix.miaoxu.view.widget.Topbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.util.StatusBarUtils;
import app.util.NetworkUtils;

import app.adapter.NewsListAdapter;

import app.ui.callback.NewsItemClickListener;
import app.ui.callback.NewsRefreshListener;
import app.ui.callback.NewsLoadMoreListener;
import app.ui.callback.NewsListCallback;

public class NewsInfoActivity extends AutoLayoutActivity implements Topbar.OnTopbarClickListener {

    @BindView(R.id.recycle)
    public RecyclerView recycle;
    @BindView(R.id.swip)
    public SmartRefreshLayout swip;
    @BindView(R.id.emptyview)
    public RYEmptyView emptyview;
    @BindView(R.id.tips)
    public TextView tips;
    @BindView(R.id.topbar)
    public Topbar topbar;
    /**
     * Starts at 1, which is also the first page requested. loadPage does not change this field, so
     * whoever requests pages must keep it in step.
     */
    public int page = 1;

    public int totalPages;
    public boolean loadingMore;
    /**
     * Handed to the adapter when it is constructed.
     */
    public List<NewsListInfo.DataBean> dataList = new ArrayList<>();
    public NewsListAdapter adapter;
    public Handler mHandler = new Handler();

    public static int getPage(NewsInfoActivity activity) {
        return activity.page;
    }

    public static void setPage(NewsInfoActivity activity, int page) {
        activity.page = page;
    }

    /**
     * Only increments the counter; it sends no request.
     */
    public static void nextPage(NewsInfoActivity activity) {
        activity.page++;
    }

    public static int getTotalPages(NewsInfoActivity activity) {
        return activity.totalPages;
    }

    public static void setTotalPages(NewsInfoActivity activity, int totalPages) {
        activity.totalPages = totalPages;
    }

    public static boolean isLoadingMore(NewsInfoActivity activity) {
        return activity.loadingMore;
    }

    public static void setLoadingMore(NewsInfoActivity activity, boolean loadingMore) {
        activity.loadingMore = loadingMore;
    }

    /**
     * Static access to the private loadPage, which uses its argument and ignores the page field.
     */
    public static void loadPageFor(NewsInfoActivity activity, int page) {
        activity.loadPage(page);
    }

    public static void hideLoading(NewsInfoActivity activity) {
        activity.dismissLoading();
    }
    private void initViews() {
        // Shows the left icon, and topbar clicks come back to onTobbarViewClick.
        topbar.setTitle("资讯").setLeftVisible(true).build().setOnTopbarClickListener(this);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewsListAdapter(R.layout.item_news_list, dataList);
        recycle.setAdapter(adapter);
        adapter.setOnNewsLinkListener(new NewsItemClickListener(this));
        // Refresh and load-more gestures are handled by separate listener objects that hold this
        // activity.
        swip.setEnableLoadMore(true);
        swip.setOnRefreshListener(new NewsRefreshListener(this));
        swip.setOnLoadMoreListener(new NewsLoadMoreListener(this));
        loadPage(1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.bind so the views exist to be found, and bind
        // must run before initViews, which uses the bound fields.
        setContentView(R.layout.activity_news_info);
        ButterKnife.bind(this);
        StatusBarUtils.setTransparentStatusBar(this);
        initViews();
    }

    /**
     * Shows the loading dialog before every request, and hideLoading is the static route to
     * dismiss it. Page and page size are sent as strings, so page 3 is sent as "3" with a size of
     * "10".
     */
    private void loadPage(int page) {
        showLoading();
        NewsListParasm parasm = new NewsListParasm();
        parasm.setPage(String.valueOf(page));
        parasm.setPage_size("10");
        NetworkUtils.createApi("https://api.carservice.example/").getNewsList(parasm).enqueue(new NewsListCallback(this));
    }

    @Override
    public void onTobbarViewClick(View view) {
        // Only the left icon is handled; other topbar clicks do nothing.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
