/*
 * Builds the search entry screen. onCreate binds the views, lays both lists out as three-column
 * grids and starts the hot-search request for the city saved in preferences. That request opens
 * the loading indicator and hands its reply to HotSiteCallback, and hideLoading is the static way
 * to close the indicator from outside. The search button reads the box and opens HotSearchActivity
 * with the trimmed keyword under the extra "content", or shows a toast when the box is blank.
 */
package com.sybetix.miaoxu.view.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.AutoLayoutActivity;
import com.sybetix.miaoxu.model.HotSearchInfo;
import com.sybetix.miaoxu.model.params.HotSearchParams;

import java.util.ArrayList;
import java.util.List;

import app.adapter.HotSearchAdapter;
import app.adapter.HotSearchHotListAdapter;
import app.callback.HotSiteCallback;
import app.util.ConfigPrefs;
import app.util.NetworkUtils;
import app.util.StatusBarUtils;
import app.util.StringUtils;

/**
 * Search entry of the home screen: a search box over the hot searches and the business circles;
 * a tag or the search button opens the matching station results.
 */
public class HotSiteActivity extends AutoLayoutActivity {

    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.tv_sear)
    public TextView tvSear;
    @BindView(R.id.recycle_search)
    public RecyclerView recycleSearch;
    @BindView(R.id.recycle_business)
    public RecyclerView recycleBusiness;
    @BindView(R.id.iv_backs)
    public ImageView ivBacks;

    /**
     * Filled and wired by HotSiteCallback.
     */
    public List<HotSearchInfo.DataBean.HotBean> hotList = new ArrayList<>();
    public List<HotSearchInfo.DataBean.CircleBean> circleList = new ArrayList<>();
    public HotSearchHotListAdapter hotAdapter;
    public HotSearchAdapter circleAdapter;

    /**
     * Static entry so code outside the activity can close the indicator opened by loadHotSearch.
     */
    public static void hideLoading(HotSiteActivity activity) {
        activity.dismissLoading();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_site);
        ButterKnife.bind(this);
        StatusBarUtils.setTransparentStatusBar(this);
        // Three columns per row, so seven entries take three rows: three, three, then one.
        recycleSearch.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        recycleBusiness.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        loadHotSearch();
    }

    private void loadHotSearch() {
        showLoading();
        HotSearchParams params = new HotSearchParams();
        // The only request parameter is the city name stored in preferences.
        params.setCity(ConfigPrefs.getCityName(getApplicationContext()));
        NetworkUtils.createApi("https://api.example/").getHotSearch(params).enqueue(new HotSiteCallback(this));
    }

    @OnClick({R.id.tv_sear, R.id.iv_backs})
    public void onViewClicked(View view) {
        // Both ids are the ones registered in the @OnClick annotation; any other id falls through
        // the switch with no effect.
        switch (view.getId()) {
            case R.id.iv_backs:
                finish();
                break;
            case R.id.tv_sear:
                // Trimmed before the check, so surrounding spaces never reach the results screen.
                // For example, " cafe " is sent as "cafe", and a box holding only spaces gets the
                // toast.
                String keyword = etContent.getText().toString().trim();
                if (StringUtils.isNotEmpty(keyword)) {
                    Intent intent = new Intent(getApplicationContext(), HotSearchActivity.class);
                    intent.putExtra("content", keyword);
                    startActivity(intent);
                } else {
                    showToast("请输入关键字或位置");
                }
                break;
        }
    }
}
