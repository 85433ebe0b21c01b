/*
 * Shows paged station lists from one endpoint in two modes. With an id extra it asks for the
 * results of a hot search or circle by id and type; otherwise it searches a keyword from the
 * content extra or the search box. Each request builds the shared paging, position and city fields
 * in buildParams, shows a loading dialog and hands the reply to a callback class in another
 * package. Those classes reach back in through the static helpers, such as finishRefresh or
 * setLoading. Listener classes given this activity handle refresh, load-more and item clicks.
 */
package com.sybetix.miaoxu.view.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetix.miaoxu.App;
import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.AutoLayoutActivity;
import com.sybetix.miaoxu.model.HomeSiteListInfo;
import com.sybetix.miaoxu.model.params.HotSearchParams;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.adapter.HomeStationAdapter;
import app.callback.HotSearchBusinessCallback;
import app.callback.HotSearchCallback;
import app.callback.HotSearchItemListener;
import app.callback.HotSearchLoadMoreListener;
import app.callback.HotSearchRefreshListener;
import app.util.ConfigPrefs;
import app.util.NetworkUtils;
import app.util.StatusBarUtils;
import app.util.StringUtils;

/**
 * Paged station results, either of a hot search or business circle (extras "id", "title", "Type")
 * or of a typed keyword (extra "content", or the search box).
 */
public class HotSearchActivity extends AutoLayoutActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.tv_sear)
    public TextView tvSear;
    @BindView(R.id.recycle)
    public RecyclerView recycle;
    @BindView(R.id.swip)
    public SmartRefreshLayout swip;

    public Handler mHandler = new Handler();
    public HomeStationAdapter resultAdapter;
    /**
     * The adapter holds this same list, so results change it in place rather than replacing it.
     */
    public List<HomeSiteListInfo.DataBean> resultList = new ArrayList<>();
    /**
     * "1": results of the hot search or circle in id/type; otherwise results of the keyword in
     * etContent.
     */
    public String searchMode = "0";
    public String id = "";
    public String type = "";
    /**
     * The page last requested; it starts at 1 and a new typed search resets it to 1.
     */
    public int page = 1;
    public int total;
    /**
     * Read and written through isLoading and setLoading; a new typed search clears it.
     */
    public boolean loadingMore;

    /**
     * These static helpers give code in other packages access to fields and private methods;
     * several of them differ only in name.
     */
    public static void setLoading(HotSearchActivity activity, boolean loading) {
        activity.loadingMore = loading;
    }

    public static boolean isLoading(HotSearchActivity activity) {
        return activity.loadingMore;
    }

    /**
     * These two expose the private loaders to code outside the class.
     */
    public static void loadSearchResults(HotSearchActivity activity, int page) {
        activity.loadSearchResults(page);
    }

    public static void loadSitesByKeyword(HotSearchActivity activity, int page, String keyword) {
        activity.loadSitesByKeyword(page, keyword);
    }

    /**
     * Uses the application context, not the activity, to start navigation.
     */
    public static void navigateTo(HotSearchActivity activity, String lng, String lat, String name) {
        navigateTo(activity.getApplicationContext(), lng, lat, name);
    }

    public static App getApp(HotSearchActivity activity) {
        return activity.app;
    }

    public static App getAppInstance(HotSearchActivity activity) {
        return activity.app;
    }

    public static void closeLoading(HotSearchActivity activity) {
        activity.dismissLoading();
    }

    /**
     * dismissLoadMore and finishLoadMore do the same thing, as do the three refresh helpers below:
     * each closes the dialog and stops one indicator.
     */
    public static void dismissLoadMore(HotSearchActivity activity) {
        activity.dismissLoading();
        activity.swip.finishLoadMore();
    }

    public static void dismissRefresh(HotSearchActivity activity) {
        activity.dismissLoading();
        activity.swip.finishRefresh();
    }

    public static void finishLoadMore(HotSearchActivity activity) {
        activity.dismissLoading();
        activity.swip.finishLoadMore();
    }

    public static void finishRefresh(HotSearchActivity activity) {
        activity.dismissLoading();
        activity.swip.finishRefresh();
    }

    public static void stopRefreshing(HotSearchActivity activity) {
        activity.dismissLoading();
        activity.swip.finishRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_search);
        ButterKnife.bind(this);
        StatusBarUtils.setTransparentStatusBar(this);

        recycle.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        resultAdapter = new HomeStationAdapter(R.layout.item_main_home_site, resultList);
        recycle.setAdapter(resultAdapter);
        resultAdapter.setListener(new HotSearchItemListener(this));
        swip.setEnableLoadMore(true);
        swip.setOnRefreshListener(new HotSearchRefreshListener(this));
        swip.setOnLoadMoreListener(new HotSearchLoadMoreListener(this));

        // An id extra alone decides the mode; title only fills the box, and the first page loads
        // at once.
        if (getIntent().getStringExtra("id") != null) {
            searchMode = "1";
            id = getIntent().getStringExtra("id");
            // The key is Type with a capital T; a missing extra leaves type null, and setType
            // passes that null on.
            type = getIntent().getStringExtra("Type");
            etContent.setText(getIntent().getStringExtra("title"));
            loadSearchResults(page);
        } else {
            // With no id, the content extra is shown in the box; an empty keyword loads nothing
            // and leaves the list empty until the user searches.
            String keyword = getIntent().getStringExtra("content");
            etContent.setText(keyword);
            if (StringUtils.isNotEmpty(keyword)) {
                // Moves the cursor to the end of the prefilled text.
                etContent.setSelection(keyword.length());
                loadSitesByKeyword(page, keyword);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_sear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sear:
                String keyword = etContent.getText().toString().trim();
                if (StringUtils.isNotEmpty(keyword)) {
                    // A typed search replaces the hot-search results and starts again at page 1.
                    searchMode = "0";
                    // Resetting loadingMore as well clears any load-more state left over from the
                    // earlier mode.
                    page = 1;
                    loadingMore = false;
                    loadSitesByKeyword(page, keyword);
                } else {
                    showToast("请输入关键字或位置");
                }
                break;
        }
    }

    /**
     * Fills what both modes share: the page, a fixed size of 10, the stored position and the city.
     * Example: page 3 sends page "3" and page_size "10".
     */
    private HotSearchParams buildParams(int page) {
        HotSearchParams params = new HotSearchParams();
        params.setPage(String.valueOf(page));
        params.setPage_size("10");
        params.setLat(String.valueOf(ConfigPrefs.getLatitude(getApplicationContext())));
        params.setLng(String.valueOf(ConfigPrefs.getLongitude(getApplicationContext())));
        params.setCity(ConfigPrefs.getCityName(getApplicationContext()));
        return params;
    }

    /**
     * Hot-search mode adds the id and type from the extras, and the reply goes to
     * HotSearchCallback.
     */
    private void loadSearchResults(int page) {
        showLoading();
        HotSearchParams params = buildParams(page);
        params.setId(id);
        params.setType(type);
        NetworkUtils.createApi("https://api.example/").getHotSearchSites(params).enqueue(new HotSearchCallback(this));
    }

    /**
     * Keyword mode uses the same endpoint with searchname set instead of id and type, and a
     * different callback class.
     */
    private void loadSitesByKeyword(int page, String keyword) {
        showLoading();
        HotSearchParams params = buildParams(page);
        params.setSearchname(keyword);
        NetworkUtils.createApi("https://api.example/").getHotSearchSites(params).enqueue(new HotSearchBusinessCallback(this));
    }

    /**
     * Opens the route from the stored location to a station; the home station list uses it too.
     */
    public static void navigateTo(Context context, String lng, String lat, String name) {
        // LatLng takes latitude first, the reverse of this method's parameter order.
        // Double.valueOf throws NumberFormatException for text that is not a number and
        // NullPointerException for null.
        LatLng end = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
        // The start is the stored config position, not a fresh location fix.
        LatLng start = new LatLng(ConfigPrefs.getLatitude(context), ConfigPrefs.getLongitude(context));
        // The start point is named after the stored city, the waypoint list is empty, and the
        // route is for driving on the navigation page.
        AmapNaviParams naviParams = new AmapNaviParams(new Poi(ConfigPrefs.getCityName(context), start, ""),
                new ArrayList<Poi>(), new Poi(name, end, ""), AmapNaviType.DRIVER, AmapPageType.NAVI);
        // Uses the navigation library's built-in voice for spoken guidance.
        naviParams.setUseInnerVoice(true);
        // No callback is registered, so nothing here learns the results of the route page.
        AmapNaviPage.getInstance().showRouteActivity(context, naviParams, null);
    }
}
