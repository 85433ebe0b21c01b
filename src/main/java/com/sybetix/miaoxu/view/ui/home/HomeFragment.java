/*
 * Runs the home tab: a banner, keyword tags and a list of charging sites for the chosen city and
 * the saved location. After the view is bound, onActivityCreated sets up pull-to-refresh and sends
 * three requests: home info, an ongoing-charge check for logged-in users, and the first page of
 * sites. Their replies arrive in callback classes that hold this fragment and reach back through
 * its static helpers. A swipe reloads the info and the sites, and a "CITY" event from EventBus
 * saves the new city and reloads both. startNavigation opens AMap driving navigation from the
 * saved location to a site.
 */
package com.sybetix.miaoxu.view.ui.home;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sybetix.miaoxu.App;
import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.Event;
import com.sybetix.miaoxu.model.HomeListInfo;
import com.sybetix.miaoxu.model.HomeSiteListInfo;
import com.sybetix.miaoxu.model.params.ChargeParams;
import com.sybetix.miaoxu.model.params.HomeListParams;
import com.sybetix.miaoxu.model.params.HomeParams;
import com.sybetix.miaoxu.util.FlowLayoutManager;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.stx.xhb.xbanner.XBanner;

import base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import app.util.ConfigPrefs;
import app.util.NetworkUtils;
import app.util.StringUtils;

import app.adapter.AdBannerAdapter;
import app.adapter.HomeKeywordAdapter;
import app.adapter.StationAdapter;

import app.callback.HomeDataCallback;
import app.callback.HomeSiteListCallback;
import app.callback.RealTimeOrderDialog;
import app.callback.StartChargeCallback;

import agreement.MessageConfirmDialog;

public class HomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, INaviInfoCallback {


    @BindView(R.id.banner)
    public XBanner banner;
    @BindView(R.id.tv_seach)
    public TextView tvSeach;
    @BindView(R.id.tv_tejia)
    public TextView tvTejia;
    @BindView(R.id.tv_addr)
    public TextView tvAddr;
    @BindView(R.id.tv_more)
    public TextView tvMore;
    @BindView(R.id.recycle)
    public RecyclerView recycle;
    @BindView(R.id.swiplayout)
    public SwipeRefreshLayout swiplayout;
    @BindView(R.id.et_content)
    public TextView etContent;
    @BindView(R.id.tips)
    public TextView tips;
    @BindView(R.id.recyclelist)
    public RecyclerView recyclelist;
    @BindView(R.id.ll_addr)
    public LinearLayout llAddr;
    @BindView(R.id.bt_seach)
    public Button btSeach;
    @BindView(R.id.grid)
    public RecyclerView grid;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;
    public StationAdapter siteAdapter;
    public AdBannerAdapter bannerAdapter;
    public HomeKeywordAdapter tagAdapter;
    public List<HomeSiteListInfo.DataBean> siteList = new ArrayList<>();
    /**
     * Read from ConfigPrefs when the view is created and shown in the address label.
     */
    public String cityName = "";
    public String chargingOrderId = "";
    public List<HomeListInfo.DataBean.BannerBean> bannerList = new ArrayList<>();
    /**
     * Reused by every loadHomeInfo call; each call overwrites lat, lng and city before sending.
     */
    public HomeParams homeParams = new HomeParams();
    /**
     * Holds only the most recent dialog; each showChargeDialog call replaces it.
     */
    public MessageConfirmDialog chargeDialog;
    public List<HomeListInfo.DataBean.AdBean> adList = new ArrayList<>();
    public List<String> tagList = new ArrayList<>();
    public boolean refreshing = false;

    /**
     * Static wrappers let classes holding this fragment call its private or inherited loading,
     * refresh and dialog methods; several names lead to the same two calls.
     */
    public static void hideLoading(HomeFragment fragment) {
        fragment.hideLoading();
    }

    public static void stopRefreshing(HomeFragment fragment) {
        fragment.stopRefreshing();
    }

    public static void stopRefreshingOf(HomeFragment fragment) {
        fragment.stopRefreshing();
    }
    public static void dismissLoading(HomeFragment fragment) {
        fragment.hideLoading();
    }

    /**
     * app is inherited from BaseFragment.
     */
    public static App getApp(HomeFragment fragment) {
        return fragment.app;
    }

    public static void closeLoading(HomeFragment fragment) {
        fragment.hideLoading();
    }

    public static void endLoading(HomeFragment fragment) {
        fragment.hideLoading();
    }

    public static void showChargeDialog(HomeFragment fragment) {
        fragment.showChargeDialog();
    }

    public static App getAppInstance(HomeFragment fragment) {
        return fragment.app;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Read before initViews, which puts it in the address label.
        cityName = ConfigPrefs.getCityName(getActivity());
        registerEvents();
        initViews();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Requests start here, after onCreateView has bound the views the callbacks fill.
        super.onActivityCreated(savedInstanceState);
        initRefresh();
        loadHomeInfo();
        checkChargeOrder();
        loadHomeList();
    }

    /**
     * Creates a new RealTimeOrderDialog that asks whether to view the in-progress charge order,
     * passing this fragment to it.
     */
    private void showChargeDialog() {
        chargeDialog = new RealTimeOrderDialog(this, getActivity(), "您有正在充电的订单是否查看？");
        chargeDialog.show();
    }

    /**
     * Skipped entirely when the user is not logged in. Otherwise it sends the token, user id and
     * password hash with act "chargecheck" to the startCharge endpoint, and StartChargeCallback
     * handles the reply.
     */
    private void checkChargeOrder() {
        Log.d("podsds", "===================" + ConfigPrefs.isLoggedIn(getActivity()));
        if (ConfigPrefs.isLoggedIn(getActivity())) {
            ChargeParams chargeParams = new ChargeParams();
            chargeParams.setToken(ConfigPrefs.getToken(getActivity()));
            chargeParams.setUid(ConfigPrefs.getLoginUserId(getActivity()));
            chargeParams.setPwd_hash(ConfigPrefs.getPwdHash(getActivity()));
            chargeParams.setAct("chargecheck");
            NetworkUtils.createApi("http://api.example/").startCharge(chargeParams).enqueue(new StartChargeCallback(this));
        }

    }


    private void loadHomeInfo() {
        // Coordinates are sent as strings made by String.valueOf; for example, a saved latitude of
        // 39.9 is sent as "39.9".
        homeParams.setLat(String.valueOf(ConfigPrefs.getLatitude(getActivity())));
        homeParams.setLng(String.valueOf(ConfigPrefs.getLongitude(getActivity())));
        homeParams.setCity(ConfigPrefs.getCityName(getActivity()));
        NetworkUtils.createApi("http://api.example/").getHomeList(homeParams).enqueue(new HomeDataCallback(this));
    }

    /**
     * Always asks for page 1 with 10 entries and an empty search name. The identity fields are
     * added only when the user is logged in.
     */
    private void loadHomeList() {
        showLoading();
        HomeListParams homeListParams = new HomeListParams();
        homeListParams.setLat(String.valueOf(ConfigPrefs.getLatitude(getActivity())));
        homeListParams.setLng(String.valueOf(ConfigPrefs.getLongitude(getActivity())));
        homeListParams.setCity(ConfigPrefs.getCityName(getActivity()));
        homeListParams.setSearchname("");
        homeListParams.setPage("1");
        homeListParams.setPage_size("10");
        if (ConfigPrefs.isLoggedIn(getActivity())) {
            homeListParams.setUid(ConfigPrefs.getLoginUserId(getActivity()));
            homeListParams.setToken(ConfigPrefs.getToken(getActivity()));
            homeListParams.setPwd_hash(ConfigPrefs.getPwdHash(getActivity()));
        }

        NetworkUtils.createApi("http://api.example/").getHomeSiteList(homeListParams).enqueue(new HomeSiteListCallback(this));
    }

    /**
     * Registering this fragment as the listener makes a swipe call onRefresh.
     */
    private void initRefresh() {
        swiplayout.setColorSchemeResources(R.color.color_sys_bg);
        swiplayout.setOnRefreshListener(this);
    }

    private void initViews() {

        // Falls back to 北京市 when no city is saved.
        if (StringUtils.isNotEmpty(cityName)) {
            tvAddr.setText(cityName);
        } else {
            tvAddr.setText("北京市");
        }
        // recycle uses the flow layout, and recyclelist is a plain vertical list.
        recycle.setLayoutManager(new FlowLayoutManager(getActivity(), true));
        recyclelist.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with this tab marked as selected.
        tvTejia.setSelected(true);
    }


    /**
     * stop refreshing
     */
    private void stopRefreshing() {
        // The null check covers calls that arrive after onDestroyView has unbound the views.
        if (swiplayout != null) {
            swiplayout.setRefreshing(false);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unsubscribing here stops onCityChanged from writing to tvAddr after the views have been
        // cleared.
        unregisterEvents();


    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onRefresh() {
        // A refresh repeats the info and site requests but not the charge-order check.
        loadHomeInfo();
        loadHomeList();
    }


    @OnClick({R.id.bt_seach, R.id.tv_seach, R.id.tv_tejia, R.id.ll_addr, R.id.tv_more, R.id.et_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.bt_seach:
                // Passes the current search box text as the "content" extra; it is an empty string
                // when nothing has been typed.
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("content", etContent.getText().toString());
                startActivity(intent);
                break;
            // tv_seach and tv_tejia have no action in this switch.
            case R.id.tv_seach:
                break;
            case R.id.tv_tejia:
                break;
            case R.id.ll_addr:
                startActivity(new Intent(getActivity(), CityChooseActivity.class));
                break;
            case R.id.tv_more:
                launchActivity(HomeSiteActivity.class);
                break;
            case R.id.et_content:
                launchActivity(HotSiteActivity.class);
                break;
        }
    }

    /**
     * Static entry point that takes the longitude before the latitude, both as decimal strings.
     */
    public static void startNavigation(HomeFragment fragment, String longitude, String latitude, String siteName) {
        fragment.navigateTo(longitude, latitude, siteName);
    }

    private void navigateTo(String longitude, String latitude, String siteName) {
        // LatLng takes latitude first, so the arguments are swapped relative to this method's
        // parameters. A non-numeric string makes Double.valueOf throw NumberFormatException, and
        // null makes it throw NullPointerException.
        LatLng endPoint = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
        LatLng startPoint = new LatLng(ConfigPrefs.getLatitude(getActivity()), ConfigPrefs.getLongitude(getActivity()));
        Log.d("podsd", "====" + Double.valueOf(latitude));
        Log.d("podsd", "==Double==" + Double.valueOf(longitude));

        // The start point is labelled with the saved city name, and the empty poiList means there
        // are no waypoints.
        Poi start = new Poi(ConfigPrefs.getCityName(getActivity()), startPoint, "");
        List<Poi> poiList = new ArrayList<>();

        Poi end = new Poi(siteName, endPoint, "");

        // Driving mode, opening directly on the navigation page with built-in voice.
        AmapNaviParams params = new AmapNaviParams(start, poiList, end, AmapNaviType.DRIVER, AmapPageType.NAVI);
        params.setUseInnerVoice(true);
        //启动驾车导航页面
        AmapNaviPage.getInstance().showRouteActivity(getActivity(), params, this);
    }

    /**
     * Runs on the main thread, so it can set tvAddr directly; events with any other key are
     * ignored. The city is saved before the two loads because both read it back from ConfigPrefs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityChanged(Event<String> event) {
        if (event != null && event.key.equals("CITY")) {
            Log.d("poddd", "=============event" + event.value);
            bannerList.clear();
            tagList.clear();
            ConfigPrefs.setCityName(getActivity(), event.value);
            loadHomeInfo();
            loadHomeList();
            tvAddr.setText(event.value);
        }
    }

    /**
     * The navigation callbacks below do nothing; this fragment only launches the page.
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

    @Override
    public View getCustomNaviView() {
        // Returns null, so no custom navigation view is supplied.
        return null;
    }

    @Override
    public View getCustomNaviBottomView() {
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
    public View getCustomMiddleView() {
        return null;
    }

    @Override
    public void onNaviDirectionChanged(int i) {

    }

    @Override
    public void onDayAndNightModeChanged(int i) {

    }

    /**
     * Broadcast mode changes are ignored as well.
     */
    @Override
    public void onBroadcastModeChanged(int i) {

    }
}
