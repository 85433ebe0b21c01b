/*
 * Shows one charging station's details and its paged list of pile terminals, and lets the user
 * join the station's group chat or start driving navigation to it. onCreate reads the station id
 * from the intent, then initViews builds a list whose header row holds the station fields and
 * fires the station-detail and first-page pile requests. Responses go to separate callback objects
 * that receive this activity. Those objects reach back through the public static helpers and
 * public fields: loading dismissal, paging state in pageNo, isLoadingMore and totalPages, chat
 * state in hasJoinedChat and chatUrl, and stationInfo. Every onResume asks again whether the user
 * is in the chat room.
 */
package com.sybetix.miaoxu.view.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.AutoLayoutActivity;
import com.sybetix.miaoxu.model.PileTerminalInfo;
import com.sybetix.miaoxu.model.StationMap;
import com.sybetix.miaoxu.model.params.GetUserinfoParams;
import com.sybetix.miaoxu.model.params.PileTerminalParams;
import com.sybetix.miaoxu.model.params.StationMapShowParams;
import com.sybetix.miaoxu.util.FlowLayoutManager;
import com.sybetix.miaoxu.view.ui.BaseWebActivity;
import com.sybetix.miaoxu.view.widget.Topbar;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.util.ConfigPrefs;
import app.util.NetworkUtils;
import app.util.StatusBarUtils;

import app.adapter.PileTerminalAdapter;
import app.adapter.SupportTagAdapter;

import app.callback.PowerDetailsChargeClickListener;
import app.callback.PowerDetailsJoinCallback;
import app.callback.PowerDetailsLoadMoreListener;
import app.callback.PowerDetailsRefreshListener;
import app.callback.PowerTerminalCallback;
import app.callback.StationInfoCallback;
import app.callback.JoinGroupCallback;

/**
 * Acts as its own top-bar click listener and as the callback handed to the navigation page.
 */
public class PowerDetailsActivity extends AutoLayoutActivity implements Topbar.OnTopbarClickListener, INaviInfoCallback {

    @BindView(R.id.topbar)
    public Topbar topbar;
    @BindView(R.id.recycle)
    public RecyclerView recycle;
    @BindView(R.id.swip)
    public SmartRefreshLayout swip;
    @BindView(R.id.tv_json)
    public TextView tvJson;
    @BindView(R.id.iv_back)
    public ImageView ivBack;

    public List<String> imageUrls = new ArrayList<>();
    /**
     * Glide request options for image loads; onCreate sets a placeholder drawable and turns off
     * animation before any request is sent.
     */
    public RequestOptions imageOptions = new RequestOptions();
    public PileTerminalAdapter stationAdapter;

    public int totalPages;
    /**
     * The views from here down are looked up in the list header inside initViews rather than bound
     * by ButterKnife, so they stay null until initViews has run.
     */
    public TextView btnNavigate;
    public ImageView ivStationPhoto;
    public TextView tvStationName;
    public TextView tvStationAddress;
    public TextView tvStationPhone;
    public TextView tvStationHours;
    public TextView tvFreePile;
    public TextView tvBusyPile;
    public TextView tvOfflinePile;
    public TextView tvTotalPile;
    public TextView tvPriceInfo;
    public LinearLayout layoutPrice;
    public TextView tvServiceFee;
    public TextView tvParkFee;
    public TextView tvOpenTime;
    public TextView tvPhoneNumber;
    public LinearLayout layoutPhone;
    public TextView tvNaviDistance;

    public RecyclerView pileRecycle;

    public TextView tvPileStatus;
    public TextView tvPileDistance;
    public TextView tvPileTime;
    public TextView tvPilePrice;
    public ImageView ivPileImage;

    public SupportTagAdapter chargeAdapter;

    /**
     * Filled from the station_id intent extra in onCreate and sent with every request;
     * getStringExtra returns null when the extra is missing, which replaces this default.
     */
    public String stationId = "";

    public PileTerminalParams pileParams = new PileTerminalParams();
    /**
     * Next pile page to request; it starts at 1 and callRefreshPiles puts it back to 1.
     */
    public int pageNo = 1;
    public List<PileTerminalInfo.DataBean> pileList = new ArrayList<>();

    /**
     * Decides whether a tap on tv_json sends a join request or opens chatUrl in a web page; this
     * class only reads it.
     */
    public boolean hasJoinedChat = false;

    public String chatUrl = "";

    public boolean isLoadingMore;

    /**
     * Read by startNavigation; nothing in this class assigns it, so navigation must not start
     * before a station response has stored it, or the coordinate lookup throws a
     * NullPointerException.
     */
    public StationMap.DataBean stationInfo;

    /**
     * Static entry points for outside callback objects; every hide variant does the same thing,
     * dismissing the loading indicator, and they differ only in name.
     */
    public static void hideLoading(PowerDetailsActivity activity) {
        activity.dismissLoading();
    }

    public static void hideLoadingSession(PowerDetailsActivity activity) {
        activity.dismissLoading();
    }

    public static void hideLoadingError(PowerDetailsActivity activity) {
        activity.dismissLoading();
    }

    public static void hideLoadingOnFailure(PowerDetailsActivity activity) {
        activity.dismissLoading();
    }

    /**
     * Pull-to-refresh path: puts paging back to page 1 and clears the load-more flag before
     * requesting, so a refresh always starts again from the first page and is not flagged as a
     * load-more.
     */
    public static void callRefreshPiles(PowerDetailsActivity activity) {
        activity.dismissLoading();
        activity.pageNo = 1;
        activity.isLoadingMore = false;
        activity.loadPile(activity.pageNo);
    }

    public static void hideJoinLoading(PowerDetailsActivity activity) {
        activity.dismissLoading();
    }

    public static void hideJoinLoadingSession(PowerDetailsActivity activity) {
        activity.dismissLoading();
    }

    public static void hideJoinLoadingError(PowerDetailsActivity activity) {
        activity.dismissLoading();
    }

    public static void hideJoinLoadingOnFailure(PowerDetailsActivity activity) {
        activity.dismissLoading();
    }

    public static void callLoadUserInfo(PowerDetailsActivity activity) {
        activity.loadUserInfo();
    }

    /**
     * Both return the activity itself as a Context, one for general use and one for image loading.
     */
    public static Context getContextOfActivity(PowerDetailsActivity activity) {
        return activity;
    }

    public static Context getGlideContext(PowerDetailsActivity activity) {
        return activity;
    }

    /**
     * Builds the relogin toast but does not show it, so the caller must call show(); it uses the
     * application context so the toast does not keep a reference to the activity.
     */
    public static Toast makeReloginToast(PowerDetailsActivity activity) {
        return Toast.makeText(activity.getApplicationContext(), "请重新登录", Toast.LENGTH_SHORT);
    }

    /**
     * Instance wrappers that let other objects run the private loaders and navigation.
     */
    public void callLoadPile(int page) {
        loadPile(page);
    }

    public void callLoadStationMap() {
        loadStationMap();
    }

    public void callStartNavigation() {
        startNavigation();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before ButterKnife.bind can find the bound views,
        // and stationId must be read before initViews, because initViews sends requests that use
        // it at once.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_details);
        ButterKnife.bind(this);
        StatusBarUtils.setTransparentStatusBar(this);
        stationId = getIntent().getStringExtra("station_id");
        imageOptions.placeholder(R.drawable.default_station).dontAnimate();

        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first start and on every return to the screen, so chat membership is fetched
        // again after the user logs in or comes back from the chat page.
        loadUserInfo();
    }

    @Override
    public void onTobbarViewClick(View v) {
        if (v.getId() == R.id.iv_left) {
            finish();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_json})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_json:
                // Not yet a member: a tap sends a join request, and the chat page opens only once
                // hasJoinedChat has become true.
                if (!hasJoinedChat) {
                    joinChat();
                } else {
                    // Opens whatever chatUrl currently holds in the in-app web page, passing the
                    // URL and title as the URL and TITLE extras.
                    Intent intent = new Intent(getApplicationContext(), BaseWebActivity.class);
                    intent.putExtra("URL", chatUrl);
                    intent.putExtra("TITLE", "群聊天");
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Reuses the single pileParams object and overwrites page, page size and station on each call;
     * the page size is fixed at 10, so page 3 is sent as the string "3" with page_size "10".
     * PowerTerminalCallback handles the response asynchronously.
     */
    private void loadPile(int page) {
        pileParams.setPage(String.valueOf(page));
        pileParams.setPage_size("10");
        pileParams.setStation_id(stationId);
        NetworkUtils.createApi("http://api.charging.example/")
                .getPileTerminalList(pileParams).enqueue(new PowerTerminalCallback(this));
    }

    private void loadUserInfo() {
        // A logged-out user skips the membership request entirely, so hasJoinedChat keeps whatever
        // value it already had.
        if (!ConfigPrefs.isLoggedIn(getApplicationContext()))
            return;
        GetUserinfoParams params = new GetUserinfoParams();
        params.setUid(ConfigPrefs.getLoginUserId(getApplicationContext()));
        params.setToken(ConfigPrefs.getToken(getApplicationContext()));
        params.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));
        params.setStation_id(stationId);
        NetworkUtils.createApi("http://api.charging.example/")
                .isJoinRoom(params)
                .enqueue(new PowerDetailsJoinCallback(this));
    }

    /**
     * Sends the saved user position together with the station id, turning the stored numbers into
     * strings; credentials are added only when logged in, so a logged-out user still gets the
     * station details.
     */
    private void loadStationMap() {
        StationMapShowParams params = new StationMapShowParams();
        params.setStation_id(stationId);
        params.setLatitude(String.valueOf(ConfigPrefs.getLatitude(getApplicationContext())));
        params.setLongitude(String.valueOf(ConfigPrefs.getLongitude(getApplicationContext())));
        if (ConfigPrefs.isLoggedIn(getApplicationContext())) {
            params.setUid(ConfigPrefs.getLoginUserId(getApplicationContext()));
            params.setToken(ConfigPrefs.getToken(getApplicationContext()));
            params.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));
        }
        NetworkUtils.createApi("http://api.charging.example/")
                .getStationMapShow(params)
                .enqueue(new StationInfoCallback(this));
    }

    private void initViews() {
        // The outer list shows pile terminals, and the station details sit in a header row of the
        // same adapter so that both scroll together.
        recycle.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        stationAdapter = new PileTerminalAdapter(R.layout.item_pile_terminal_data, pileList);
        recycle.setAdapter(stationAdapter);

        // Inflated with no parent because the adapter attaches it as its header.
        View headerView = View.inflate(this, R.layout.header_power_details_header, null);
        // Asks the adapter to keep the header visible while pileList is empty, so the station
        // details can show before any pile arrives.
        stationAdapter.setHeaderFooterEmpty(true, false);
        stationAdapter.addHeaderView(headerView);
        btnNavigate = (TextView) headerView.findViewById(R.id.tv_navi);
        ivStationPhoto = (ImageView) headerView.findViewById(R.id.iv_photo);

        tvStationName = (TextView) headerView.findViewById(R.id.tv_name);
        tvStationAddress = (TextView) headerView.findViewById(R.id.tv_address);
        tvStationPhone = (TextView) headerView.findViewById(R.id.tv_call);
        tvStationHours = (TextView) headerView.findViewById(R.id.tv_time);

        tvFreePile = (TextView) headerView.findViewById(R.id.tv_free);
        tvBusyPile = (TextView) headerView.findViewById(R.id.tv_busy);
        tvOfflinePile = (TextView) headerView.findViewById(R.id.tv_offline);
        tvTotalPile = (TextView) headerView.findViewById(R.id.tv_total);

        tvPriceInfo = (TextView) headerView.findViewById(R.id.tv_price);
        layoutPrice = (LinearLayout) headerView.findViewById(R.id.layout_price);
        tvServiceFee = (TextView) headerView.findViewById(R.id.tv_fee);
        tvParkFee = (TextView) headerView.findViewById(R.id.tv_pft);

        tvOpenTime = (TextView) headerView.findViewById(R.id.tv_days);
        tvPhoneNumber = (TextView) headerView.findViewById(R.id.tv_phone);
        layoutPhone = (LinearLayout) headerView.findViewById(R.id.layout_phone);
        tvNaviDistance = (TextView) headerView.findViewById(R.id.tv_distance);

        pileRecycle = (RecyclerView) headerView.findViewById(R.id.pile_recycle);
        tvPileStatus = (TextView) headerView.findViewById(R.id.tv_status);
        tvPileDistance = (TextView) headerView.findViewById(R.id.tv_distance_bar);
        tvPileTime = (TextView) headerView.findViewById(R.id.tv_min);
        tvPilePrice = (TextView) headerView.findViewById(R.id.tv_money);
        ivPileImage = (ImageView) headerView.findViewById(R.id.iv_image);

        pileRecycle.setLayoutManager(new FlowLayoutManager(getApplicationContext(), false));

        // The navigation button's click goes to a separate listener object that holds this
        // activity.
        btnNavigate.setOnClickListener(new PowerDetailsChargeClickListener(this));

        // Load-more is switched on explicitly; refresh and load-more gestures go to listener
        // objects that receive this activity.
        swip.setEnableLoadMore(true);
        swip.setOnRefreshListener(new PowerDetailsRefreshListener(this));//刷新
        swip.setOnLoadMoreListener(new PowerDetailsLoadMoreListener(this));//加载更多

        // One loading indicator is shown for the two requests below, which are sent without
        // waiting for each other.
        showLoading();
        loadStationMap();
        loadPile(pageNo);
    }

    /**
     * Shows a joining message, then sends the stored credentials and the station id to the chat
     * server's join endpoint; unlike loadUserInfo it does not check login first, and
     * JoinGroupCallback handles the result.
     */
    private void joinChat() {
        showLoading("正在加入...");
        GetUserinfoParams params = new GetUserinfoParams();
        params.setStation_id(stationId);
        params.setUid(ConfigPrefs.getLoginUserId(getApplicationContext()));
        params.setToken(ConfigPrefs.getToken(getApplicationContext()));
        params.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));
        NetworkUtils.createApi("http://im.charging.example/")
                .joinGroup(params)
                .enqueue(new JoinGroupCallback(this));

    }

    private void startNavigation() {
        // The LatLng named start holds the station's coordinates and becomes the route
        // destination, while end holds the saved user position and becomes the route origin,
        // labelled with the saved city name. getLatitude_g and getLongitude_g are parsed as
        // doubles, so a non-numeric value throws NumberFormatException. No waypoints are passed,
        // and the page opens in driving navigation mode with built-in voice.
        LatLng start = new LatLng(Double.valueOf(stationInfo.getLatitude_g()),
                Double.valueOf(stationInfo.getLongitude_g()));
        LatLng end = new LatLng(ConfigPrefs.getLatitude(this),
                ConfigPrefs.getLongitude(this));
        AmapNaviParams params = new AmapNaviParams(
                new Poi(ConfigPrefs.getCityName(getApplicationContext()), end, ""),
                new ArrayList<Poi>(),
                new Poi(stationInfo.getAddr(), start, ""), AmapNaviType.DRIVER, AmapPageType.NAVI);
        params.setUseInnerVoice(true);
        AmapNaviPage.getInstance().showRouteActivity(this, params, this);
    }

    /**
     * Navigation page events arrive here, but none of these methods changes any state in this
     * activity.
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
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    /**
     * Returning null from the custom-view hooks supplies no custom views to the navigation page.
     */
    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onScaleAutoChanged(boolean b) {

    }

    @Override
    public void onDayAndNightModeChanged(int i) {

    }

    @Override
    public void onBroadcastModeChanged(int i) {

    }

    @Override
    public void onNaviDirectionChanged(int i) {

    }

    @Override
    public View getCustomMiddleView() {
        return null;
    }
}
