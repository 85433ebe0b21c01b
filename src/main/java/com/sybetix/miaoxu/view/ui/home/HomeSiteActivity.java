/*
 * Loads one page of up to 50 stations near the stored position and city, shows them in a list, and
 * reloads the same page on pull-to-refresh. siteList is shared with the adapter: the response
 * callback replaces its contents in place and notifies the adapter, and the click handlers read it
 * by position. The first load shows a loading dialog. The first load and refreshes end in the same
 * callback, which closes both the dialog and the refresh indicator.
 */
package com.sybetix.miaoxu.view.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.AutoLayoutActivity;
import com.sybetix.miaoxu.model.HomeSiteListInfo;
import com.sybetix.miaoxu.model.params.HomeListParams;
import com.sybetix.miaoxu.view.widget.Topbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import app.adapter.HomeStationAdapter;
import app.util.ConfigPrefs;
import app.util.NetworkUtils;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "More" from the home screen: the stations of the current city as the server sorts them; a row
 * opens the station details, its button starts navigation there.
 */
public class HomeSiteActivity extends AutoLayoutActivity implements Topbar.OnTopbarClickListener,
        HomeStationAdapter.HomeStationActionListener {

    public Topbar topbar;
    public RecyclerView recycle;
    public SmartRefreshLayout swip;
    public TextView tips;
    public HomeStationAdapter adapter;
    /**
     * The adapter keeps this same list, so it is cleared and refilled rather than reassigned.
     */
    public List<HomeSiteListInfo.DataBean> siteList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_site);
        StatusBarUtils.setTransparentStatusBar(this);
        topbar = findView(R.id.topbar);
        recycle = findView(R.id.recycle);
        swip = findView(R.id.swip);
        tips = findView(R.id.tips);
        topbar.setTitle("更多电站").setLeftVisible(true).build().setOnTopbarClickListener(this);
        recycle.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new HomeStationAdapter(R.layout.item_main_home_site, siteList);
        adapter.setListener(this);
        recycle.setAdapter(adapter);
        // A refresh repeats the first request; there is no load-more, so only the first page is
        // ever shown.
        swip.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadSites();
            }
        });
        showLoading();
        loadSites();
    }

    private void loadSites() {
        HomeListParams params = new HomeListParams();
        params.setPage("1");
        // Always page 1 with size 50, so stations beyond the fiftieth are not listed.
        params.setPage_size("50");
        // Position and city come from the stored config, not from a fresh location fix.
        params.setLat(String.valueOf(ConfigPrefs.getLatitude(getApplicationContext())));
        params.setLng(String.valueOf(ConfigPrefs.getLongitude(getApplicationContext())));
        params.setCity(ConfigPrefs.getCityName(getApplicationContext()));
        NetworkUtils.createApi("http://api.example/").getHomeSiteList(params).enqueue(new Callback<HomeSiteListInfo>() {
            @Override
            public void onResponse(Call<HomeSiteListInfo> call, Response<HomeSiteListInfo> response) {
                // Both calls run on every reply, because the first load and a refresh share this
                // callback.
                dismissLoading();
                swip.finishRefresh();
                // Only a body with code 200 and non-null data replaces the list; an empty data
                // list also replaces it and then shows tips.
                if (response.body() != null && response.body().getCode() == 200 && response.body().getData() != null) {
                    siteList.clear();
                    siteList.addAll(response.body().getData());
                    adapter.notifyDataSetChanged();
                    tips.setVisibility(siteList.isEmpty() ? View.VISIBLE : View.GONE);
                } else if (response.body() != null) {
                    // A body with another code, or with code 200 and null data, shows the server
                    // message and keeps the old list. A null body, such as after an HTTP error,
                    // shows nothing.
                    showToast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<HomeSiteListInfo> call, Throwable t) {
                dismissLoading();
                swip.finishRefresh();
                // A network failure keeps the old list.
                showToast("检查网络连接");
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // The station id travels as the station_id extra.
        Intent intent = new Intent(getApplicationContext(), PowerDetailsActivity.class);
        intent.putExtra("station_id", siteList.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void onButtonClick(int position) {
        HomeSiteListInfo.DataBean site = siteList.get(position);
        // Navigation runs only when both navigation coordinates are non-empty; otherwise the click
        // does nothing.
        if (StringUtils.isNotEmpty(site.getLongitude_g()) && StringUtils.isNotEmpty(site.getLatitude_g())) {
            // navigateTo takes longitude before latitude, matching this call, and parses both with
            // Double.valueOf.
            HotSearchActivity.navigateTo(getApplicationContext(), site.getLongitude_g(), site.getLatitude_g(), site.getAddr());
        }
    }

    @Override
    public void onTobbarViewClick(View v) {
        if (v.getId() == R.id.iv_left) {
            finish();
        }
    }
}
