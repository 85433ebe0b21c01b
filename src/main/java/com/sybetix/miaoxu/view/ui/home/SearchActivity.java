/*
 * Runs a keyword search for nearby sites and can open driving navigation to one of them. The
 * keyword comes from the launching intent or from the keyboard's search action, and is sent as a
 * paged request with the user's stored position, city and, when logged in, credentials.
 * SearchSiteCallback handles the response. The adapter draws dataList. Refresh, load-more and
 * item-click listeners are separate objects given this activity, and the static helpers give such
 * classes access to its private requestPage and startNavigation. keyword, page and loadingMore are
 * shared state that the search action resets before each new search.
 */
package com.sybetix.miaoxu.view.ui.home;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetix.miaoxu.App;
import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.AutoLayoutActivity;
import com.sybetix.miaoxu.model.HomeSiteListInfo;
import com.sybetix.miaoxu.model.params.HomeListParams;
import com.sybetix.miaoxu.view.widget.RYEmptyView;
import com.sybetix.miaoxu.view.widget.Topbar;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.util.ConfigPrefs;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import app.util.NetworkUtils;

import app.adapter.HomeStationAdapter;

import app.callback.SearchRefreshListener;
import app.callback.SearchSiteCallback;
import callback.SearchItemClickListener;
import callback.SearchPullRefreshListener;

/**
 * 功能：简易的地址搜索
 */
public class SearchActivity extends AutoLayoutActivity implements Topbar.OnTopbarClickListener,
        TextView.OnEditorActionListener, INaviInfoCallback {
    @BindView(R.id.topbar)
    public Topbar topbar;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.recycle)
    public RecyclerView recycle;
    @BindView(R.id.swip)
    public SmartRefreshLayout swip;
    @BindView(R.id.tips)
    public TextView tips;
    @BindView(R.id.tv_sear)
    public TextView tvSear;
    @BindView(R.id.emptyview)
    public RYEmptyView emptyview;

    /**
     * Built in initViews over dataList, with SearchItemClickListener attached for item taps.
     */
    public HomeStationAdapter adapter;
    /**
     * Read by requestPage on every call; while it is null or empty no request is sent.
     */
    public String keyword = "";//查询的关键字
    /**
     * 1-based and sent as a string; the search action and the first query in initViews both use
     * page 1.
     */
    public int page = 1;//当前页码
    public Handler mHandler = new Handler();
    public List<HomeSiteListInfo.DataBean> dataList = new ArrayList<>();
    public int savedPosition;
    /**
     * Set to false before each new keyword search.
     */
    public boolean loadingMore;//是否为加载更多
    public List<HomeSiteListInfo.DataBean> searchResults = new ArrayList<>();//最近一次返回的一页
    public int totalPage;

    /**
     * 供外部监听和回调调用的入口
     **/
    public static void startNavigation(SearchActivity activity, String lng, String lat, String namee) {
        // Each static helper only forwards to the activity it is given, so callers outside this
        // class need just an activity reference.
        activity.startNavigation(lng, lat, namee);
    }

    public static void hideLoading(SearchActivity activity) {
        activity.dismissLoading();
    }

    public static App getApp(SearchActivity activity) {
        return activity.app;
    }

    public static void closeLoading(SearchActivity activity) {
        activity.dismissLoading();
    }

    public static void requestPage(SearchActivity activity, int page) {
        activity.requestPage(page);
    }

    public static void dismissLoading(SearchActivity activity) {
        activity.dismissLoading();
    }

    public static void finishLoadMore(SearchActivity activity) {
        // Clears the loading indicator and also ends the load-more footer animation.
        activity.dismissLoading();
        activity.swip.finishLoadMore();
    }

    public static void stopRefreshing(SearchActivity activity) {
        // Same body as dismissRefresh: clears loading and ends the pull-to-refresh animation.
        activity.dismissLoading();
        activity.swip.finishRefresh();
    }

    public static void dismissRefresh(SearchActivity activity) {
        activity.dismissLoading();
        activity.swip.finishRefresh();
    }

    public static App getAppInstance(SearchActivity activity) {
        return activity.app;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Must run before initViews, because the @BindView fields stay null until ButterKnife
        // assigns them here.
        ButterKnife.bind(this);
        StatusBarUtils.setTransparentStatusBar(this);
        initViews();
    }

    /**
     * 初始化view
     **/
    private void initViews() {
        topbar.setTitle("搜索").setLeftVisible(true).hideRightView().setOnTopbarClickListener(this);

        // getStringExtra returns null when the intent carries no "content" extra; the isNotEmpty
        // checks below then skip the cursor move and the first query.
        keyword = getIntent().getStringExtra("content");//取出传入的搜索内容
        etContent.setText(keyword);//设置显示搜索内容
        if (StringUtils.isNotEmpty(keyword)) {//光标设置到文字末尾
            etContent.setSelection(keyword.length());
        }

        recycle.setLayoutManager(new LinearLayoutManager(getApplicationContext()));//列表设置竖向显示
        // The adapter is given dataList itself, not a copy made here.
        adapter = new HomeStationAdapter(R.layout.item_main_home_site, dataList);
        recycle.setAdapter(adapter);
        adapter.setListener(new SearchItemClickListener(this));//列表点击事件
        etContent.setOnEditorActionListener(this);//软键盘回车数校正后续操作
        // Load-more starts enabled; the search action enables it again for each new keyword.
        swip.setEnableLoadMore(true);
        swip.setOnRefreshListener(new SearchPullRefreshListener(this));
        swip.setOnLoadMoreListener(new SearchRefreshListener(this));

        if (StringUtils.isNotEmpty(keyword)) {//如果有搜索内容，则直接进行查询
            // Launch-time search; page is still 1 here.
            requestPage(page);//进行搜索列表的查询
        }
    }

    /**
     * 标题栏点击
     **/
    @Override
    public void onTobbarViewClick(View view) {
        // Only the left icon is handled; other top-bar clicks do nothing.
        switch (view.getId()) {
            case R.id.iv_left://返回
                finish();
                break;
        }
    }

    /**
     * 点击事件
     **/
    @OnClick({R.id.iv_back, R.id.tv_sear})
    public void onViewClicked(View view) {
        // Both ids finish the activity, so the search text view behaves as a back button too.
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_sear://返回
                finish();
                break;
        }
    }


    /**
     * 软键盘回车数校正后续操作，回车时执行搜索
     **/
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes only the keyboard's search action; every other action returns
        // false and keeps its default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {//如果是点击的搜索按钮
            if (StringUtils.isNotEmpty(v.getText().toString())) {//输入框中有搜索内容，则进行搜索
                keyword = v.getText().toString();//取关键字
                // For example, after pages 1 to 3 of an old keyword, the new keyword starts again
                // at page 1 instead of 4.
                page = 1;//重置为查询第一页
                loadingMore = false;
                requestPage(page);//发送查询请求
                // Ends any pull-to-refresh animation still running, since a new keyword search
                // replaces that refresh.
                swip.finishRefresh();
                swip.setEnableLoadMore(true);
            } else {//如果没有搜索关键字，则提示
                showToast("请输入关键字或位置");
            }
            return true;
        } else {
            return false;
        }

    }

    /**
     * 请求附近站点
     **/
    private void requestPage(int page) {
        // With an empty keyword this call does nothing, not even showing the loading indicator.
        if (StringUtils.isNotEmpty(keyword)) {
            showLoading();
            HomeListParams params = new HomeListParams();//构建查询请求的参数对象
            params.setPage(String.valueOf(page));//当前页数
            // Fixed page size of 10 for every request.
            params.setPage_size("10");//每页数据量
            // Position and city come from saved preferences, not a live location fix.
            params.setLat(String.valueOf(ConfigPrefs.getLatitude(getApplicationContext())));//用户纬度
            params.setLng(String.valueOf(ConfigPrefs.getLongitude(getApplicationContext())));//用户经度
            params.setCity(ConfigPrefs.getCityName(getApplicationContext()));//城市名称
            params.setSearchname(keyword);//搜索关键字

            // uid, token and pwd_hash are added only for a logged-in user; otherwise they stay
            // unset.
            if (ConfigPrefs.isLoggedIn(getApplicationContext())) {//已登录的需要设置登录参数
                params.setUid(ConfigPrefs.getLoginUserId(getApplicationContext()));
                params.setToken(ConfigPrefs.getToken(getApplicationContext()));
                params.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));
            }
            // enqueue sends the request asynchronously, so this method returns at once and
            // SearchSiteCallback handles the response later.
            NetworkUtils.getApi("https://api.service.example/")//apiUrl
                    .getHomeSiteList(params)//构建请求，请求并获取响应数据
                    .enqueue(new SearchSiteCallback(this));//处理响应结果
        }
    }

    /**
     * 开启导航
     **/
    private void startNavigation(String lng, String lat, String namee) {
        // Double.valueOf throws NumberFormatException if lat or lng is not numeric, and
        // NullPointerException if either is null.
        LatLng naviStart = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
        LatLng endLatLng = new LatLng(ConfigPrefs.getLatitude(getApplicationContext()),
                ConfigPrefs.getLongitude(getApplicationContext()));
        List<Poi> list = new ArrayList<>();
        // The route starts at the user's saved position, labelled with the city name, and ends at
        // the passed coordinates labelled namee.
        Poi start = new Poi(ConfigPrefs.getCityName(getApplicationContext()), endLatLng, "");
        Poi end = new Poi(namee, naviStart, "");
        // Driving route with no waypoints, opened on the navigation page rather than the
        // route-planning page.
        AmapNaviParams naviParams = new AmapNaviParams(start, list, end, AmapNaviType.DRIVER, AmapPageType.NAVI);
        naviParams.setUseInnerVoice(true);
        // Passes this activity as the INaviInfoCallback; the callback methods below are empty or
        // return null.
        AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), naviParams, this);
    }

    /**
     * Every navigation event callback from here on is a no-op.
     */
    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    /**
     * Returning null supplies no custom view.
     */
    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public View getCustomMiddleView() {
        return null;
    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onScaleAutoChanged(boolean b) {

    }

    @Override
    public void onBroadcastModeChanged(int i) {

    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public void onNaviDirectionChanged(int i) {

    }

    @Override
    public void onDayAndNightModeChanged(int i) {

    }
}
