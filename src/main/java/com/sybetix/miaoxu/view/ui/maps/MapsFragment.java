/*
 * Shows charging stations on an AMap map and lets the user open a station's details or start
 * navigation to it. When the map loads, the visible screen corners are projected to coordinates
 * and sent as a bounding box to the station-map API, and MarkerManager groups the results into
 * clusters. Tapping a one-station cluster requests that station's details for the bottom sheet,
 * while tapping a larger cluster zooms to fit it. The fragment is also the map's location source:
 * each successful fix is written to ConfigPrefs, and the camera, detail requests and navigation
 * start point all read their coordinates from there. The static methods let outside classes that
 * are given this fragment, such as its callbacks and click listeners, run its private steps.
 */
package com.sybetix.miaoxu.view.ui.maps;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.Mapinfo;
import com.sybetix.miaoxu.model.StationMap;
import com.sybetix.miaoxu.model.params.MapPrams;
import com.sybetix.miaoxu.model.params.StationMapShowParams;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import cluster.ClusterItem;
import cluster.ClusterListener;
import cluster.MarkerManager;
import cluster.StationItem;

import app.util.ConfigPrefs;
import app.util.NetworkUtils;
import app.util.StringUtils;

import app.adapter.SupportTagAdapter;

import listener.CloseClickListener;
import listener.MapInfoCallback;
import listener.NavigateClickListener;
import listener.StationCallback;

public class MapsFragment extends BaseFragment implements AMap.OnMapLoadedListener, ClusterListener, LocationSource, AMapLocationListener, INaviInfoCallback {
    @BindView(R.id.map_view)
    public MapView mapView;
    @BindView(R.id.iv_location)
    public ImageView ivLocation;

    /**
     * Null until initMapView sets it up, and null again after onDestroyView, which is how
     * initMapView knows a fresh view needs its map configured.
     */
    public AMap aMap;
    public UiSettings uiSettings;
    /**
     * Created only by setupMarkerManager while mode is "1"; onDestroyView destroys it and sets it
     * to null.
     */
    public MarkerManager markerManager;

    /**
     * Present only between activate and deactivate: activate builds it once and deactivate
     * destroys it and sets it to null.
     */
    public AMapLocationClient locationClient;
    /**
     * The map's own listener, handed over in activate; fixes reach it only while this is non-null.
     */
    public OnLocationChangedListener locationListener;
    public AMapLocationClientOption locationOption;
    /**
     * Holds the result of the latest screenToLatLng call; requestStationsInBounds reads it right
     * after each call, so the two corner calls must stay in that order.
     */
    public LatLng lastLatLng;
    public static final float DEFAULT_ZOOM = 16f; //默认缩放等级

    /**
     * Corner coordinates of the last requested viewport, kept as strings because the MapPrams
     * setters take strings.
     */
    public String leftTopLog;
    public String leftTopLat;
    public String rightBottomLog;
    public String rightBottomLat;
    public int searchRadius = 100;//搜索范围半径
    public String mode = "1";//为"1"时创建点标记管理
    public Unbinder unbinder;
    public List<Mapinfo.DataBean> mapInfos = new ArrayList<>();
    /**
     * Passed to MarkerManager as its item list when the manager is created.
     */
    public List<ClusterItem> markers = new ArrayList<>();
    public RequestOptions glideOptions = new RequestOptions();
    public List<String> supportList = new ArrayList<>();
    /**
     * Details of the tapped station; showStationDialog reads it directly, so it must be set before
     * the dialog opens.
     */
    public StationMap.DataBean stationData;
    public SupportTagAdapter supportAdapter;
    /**
     * Set by the location button and cleared by the next successful location fix.
     */
    public boolean pendingLocate = false;

    /**
     * Saved from the tapped single-station cluster in onClusterClick.
     */
    public double stationLat; //选中站点的经纬度
    public double stationLng;

    /**
     * Static bridges that give code outside the class, holding this fragment, a way to call its
     * private steps; hideLoadingFor and endLoadingFor both just hide the loading indicator.
     */
    public static void hideLoadingFor(MapsFragment fragment) {
        fragment.hideLoading();
    }

    public static void openStationDialog(MapsFragment fragment) {
        fragment.showStationDialog();
    }

    public static void endLoadingFor(MapsFragment fragment) {
        fragment.hideLoading();
    }

    public static void setupMarkerManagerFor(MapsFragment fragment) {
        fragment.setupMarkerManager();
    }

    public static void startNavigation(MapsFragment fragment, String longitude, String latitude, String name) {
        fragment.navigateTo(longitude, latitude, name);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_maps, container, false);
        // The unbinder kept here is what onDestroyView later calls to clear the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so mapView is already bound when initMapView calls its
        // onCreate.
        initMapView(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // If a view was created, onDestroyView has already run, so markerManager is null and
        // unbind has set mapView to null; both checks then skip, and mainly the location client,
        // if still present, is released here.
        super.onDestroy();
        if (markerManager != null) {
            markerManager.destroy();
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map view and its marker manager are released here, before unbind nulls the field.
        // aMap is cleared so a new view gets its map set up again.
        if (markerManager != null) {
            markerManager.destroy();
            markerManager = null;
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
        aMap = null;
        unbinder.unbind();
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The listener is replaced on every call, but the client is built only while none exists,
        // so repeated activation keeps a single client.
        locationListener = listener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getActivity());//初始化定位
            locationOption = new AMapLocationClientOption();//初始化定位参数
            locationClient.setLocationListener(this);//设置定位回调监听
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            locationOption.setGpsFirst(true);//设置定位是否优先等待GPS返回
            locationOption.setSensorEnable(true);//设置定位是否启用传感器
            locationClient.setLocationOption(locationOption);//给定位客户端对象设置定位参数
            locationClient.startLocation();//启动定位
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Clearing the listener first makes any late fix a no-op in onLocationChanged; setting the
        // client to null lets the next activate build a new one.
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Only a fix with error code 0 is forwarded and stored; code 1 shows a toast, code 12 is
        // only logged, and any other code is dropped without notice.
        if (locationListener != null && amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                locationListener.onLocationChanged(amapLocation);
                if (pendingLocate) {
                    pendingLocate = false;
                }
                // The fix is written to both the "my" coordinate pair and the general pair; the
                // camera, station detail requests and navigation read the general pair back.
                ConfigPrefs.setMyLatitude(getActivity(), amapLocation.getLatitude());
                ConfigPrefs.setMyLongitude(getActivity(), amapLocation.getLongitude());
                ConfigPrefs.setLatitude(getActivity(), amapLocation.getLatitude());
                ConfigPrefs.setLongitude(getActivity(), amapLocation.getLongitude());
                ConfigPrefs.setChooseCityId(getActivity(), amapLocation.getCityCode());
                Log.d(TAG, "======getLatitude==" + amapLocation.getLatitude() + "getLongitude--" + amapLocation.getLongitude() + "==" + amapLocation.getCity());
            } else if (amapLocation.getErrorCode() == 1) {
                Toast.makeText(getActivity(), "定位失败", Toast.LENGTH_SHORT).show();
            } else if (amapLocation.getErrorCode() == 12) {
                Log.d("odsds", "===" + amapLocation.getErrorCode());
            }
        }
    }

    /**
     * 地图加载完成
     */

    @Override
    public void onMapLoaded() {
        // Mode "1" marks the first load, the only mode in which setupMarkerManager creates a
        // manager; a refresh sets "2", so it creates none.
        mode = "1";
        requestStationsInBounds();
    }


    @Override
    public void onRefreshRequested() {
        mode = "2";
        requestStationsInBounds();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @OnClick(R.id.iv_location)
    public void onViewClicked() {
        Log.d("poddd", "======getLatitude=======纬度==" + ConfigPrefs.getLatitude(getActivity()));
        Log.d("poddd", "======Longitude=经度========" + ConfigPrefs.getLongitude(getActivity()));
        // The flag is set before the fetch and camera move and stays true until the next
        // successful fix clears it.
        pendingLocate = true;
        if (pendingLocate) {
            // Stations are requested for the viewport as it is before the camera move below; the
            // camera then jumps, without animation, to the stored position at zoom 16.
            requestStationsInBounds();
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(
                    new CameraPosition(new LatLng(ConfigPrefs.getLatitude(getActivity()), ConfigPrefs.getLongitude(getActivity())), DEFAULT_ZOOM, 0, 0));
            aMap.moveCamera(cameraUpdate);
        }
    }

    /**
     * Projects a screen corner to map coordinates: 1 is the top-left point (0,0), 2 is the
     * bottom-right point at the display's full width and height, and any other value stays at
     * (0,0). It uses the display size, not the map view's size; for example, on a 1080x1920
     * display, 2 projects the point (1080,1920). The result is also stored in lastLatLng.
     */
    private LatLng screenToLatLng(int pointX) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        //当前地图窗口宽度(默认为全屏窗口)
        Point point = new Point();
        //point默认x,y都为0
        // 左上角
        if (pointX == 1) {
            point.x = 0;
            point.y = 0;
        }
        // 右下脚
        if (pointX == 2) {
            point.x = dm.widthPixels;
            point.y = dm.heightPixels;
        }
        lastLatLng = mapView.getMap().getProjection().fromScreenLocation(point);
        return lastLatLng;
    }

    /**
     * 获取某一区域内的站点
     */
    private void requestStationsInBounds() {
        // Each screenToLatLng call overwrites lastLatLng, so its values are copied out as strings
        // before the next call.
        screenToLatLng(1);
        leftTopLat = String.valueOf(lastLatLng.latitude);
        leftTopLog = String.valueOf(lastLatLng.longitude);
        screenToLatLng(2);
        rightBottomLat = String.valueOf(lastLatLng.latitude);
        rightBottomLog = String.valueOf(lastLatLng.longitude);

        MapPrams mapPrams = new MapPrams();
        mapPrams.setLeft_top_lat(leftTopLat);
        mapPrams.setLeft_top_log(leftTopLog);
        mapPrams.setRight_bottom_lat(rightBottomLat);
        mapPrams.setRight_bottom_log(rightBottomLog);
        // The response is handled asynchronously by MapInfoCallback, which is given this fragment.
        NetworkUtils.createApi("https://api.charging.example/").getStationMap(mapPrams).enqueue(new MapInfoCallback(this));
    }

    /**
     * 设置海量点管理
     */
    private void setupMarkerManager() {
        // In mode "2" nothing is created and any existing manager stays as it is.
        if (mode.equals("1")) {
            markerManager = new MarkerManager(aMap, markers, StringUtils.formatRadius(getActivity(), searchRadius), getActivity());
            markerManager.setClusterListener(this);
        }
    }

    /**
     * 初始化地图控制器
     */
    private void initMapView(Bundle savedInstanceState) {
        // The MapView lifecycle requires onCreate before getMap or any other use of the view.
        mapView.onCreate(savedInstanceState);
        glideOptions.placeholder(R.drawable.miaomeie)
                .dontAnimate();
        // Skips setup when the map is already configured; because onDestroyView sets aMap to null,
        // a recreated view runs this again.
        if (aMap == null) {
            aMap = mapView.getMap();
            uiSettings = aMap.getUiSettings();
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            // The first camera position is the last coordinates saved in ConfigPrefs, at zoom 16
            // with no tilt or bearing.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(
                    new CameraPosition(new LatLng(ConfigPrefs.getLatitude(getActivity()), ConfigPrefs.getLongitude(getActivity())), DEFAULT_ZOOM, 0, 0));
            aMap.moveCamera(cameraUpdate);
            // Registering this listener is what starts the first station fetch, once the map has
            // finished loading.
            aMap.setOnMapLoadedListener(this);
            uiSettings.setZoomControlsEnabled(false);//不显示默认的放大缩小按钮
            uiSettings.setZoomInByScreenCenter(false);
            initMyLocation();
        }
    }

    /**
     * 初始化我的位置
     */
    private void initMyLocation() {
        initLocationStyle();
    }

    /**
     * 初始化位置样式,定位大头针
     */
    private void initLocationStyle() {
        // Makes this fragment the location source, so enabling the location layer below leads the
        // map to call activate.
        aMap.setLocationSource(this);//设置定位监听
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.navi_map_gps_locked));//设置连续定位模式下的定位标志
        // Both the stroke and the fill use alpha 0, so the accuracy circle is fully transparent
        // and only the icon shows.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));//设置定位蓝点精度圆圈的边框颜色的方法,设置圆形的填充颜色,这里设置了空的效果
        myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
        myLocationStyle.myLocationType(5);
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationType(1);
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
    }

    @Override
    public void onClusterClick(Marker marker, List<ClusterItem> items) {
        // A cluster of exactly one item opens that station's details; a cluster of any other size
        // zooms the map to fit its members.
        if (items.size() == 1) {
            // The single item must be a StationItem, or the cast throws.
            StationItem item = (StationItem) items.get(0);
            stationLat = item.getPosition().latitude;
            stationLng = item.getPosition().longitude;
            StationMapShowParams stationMapShowParams = new StationMapShowParams();
            // Loading is shown before the asynchronous request is queued.
            showLoading();//在请求数据的地方加上loading
            stationMapShowParams.setStation_id(item.getStationId());
            // The request carries the stored user coordinates from ConfigPrefs; the user id, token
            // and password hash are added only when the user is logged in.
            stationMapShowParams.setLatitude(String.valueOf(ConfigPrefs.getLatitude(getActivity())));
            stationMapShowParams.setLongitude(String.valueOf(ConfigPrefs.getLongitude(getActivity())));
            if (ConfigPrefs.isLoggedIn(getActivity())) {
                stationMapShowParams.setUid(ConfigPrefs.getLoginUserId(getActivity()));
                stationMapShowParams.setToken(ConfigPrefs.getToken(getActivity()));
                stationMapShowParams.setPwd_hash(ConfigPrefs.getPwdHash(getActivity()));
            }
            NetworkUtils.createApi("https://api.charging.example/").getStationMapShow(stationMapShowParams).enqueue(new StationCallback(MapsFragment.this));
        } else {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (ClusterItem item : items) {
                builder.include(item.getPosition());
            }
            LatLngBounds bounds = builder.build();
            // The bounds cover every member's position, with 10 pixels of padding on each side.
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10));
        }
    }

    /**
     * Fills a bottom sheet from stationData, attaches the navigate and close listeners, and shows
     * it.
     */
    private void showStationDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialogTheme);
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_dialog);
        TextView tvClose = bottomSheetDialog.findViewById(R.id.tv_close);
        TextView tvStationDescription = bottomSheetDialog.findViewById(R.id.tv_map_description);
        ImageView ivStatinImage = bottomSheetDialog.findViewById(R.id.iv_map_stationimage);
        ImageView ivStationVip = bottomSheetDialog.findViewById(R.id.iv_map_vip);
        LinearLayout llNavigate = bottomSheetDialog.findViewById(R.id.ll_map_navigate);
        RecyclerView selectLabelRecycler = bottomSheetDialog.findViewById(R.id.select_label_recycler);
        TextView tvStationName = bottomSheetDialog.findViewById(R.id.tv_map_stationname);
        TextView tvStationAdress = bottomSheetDialog.findViewById(R.id.tv_map_stationaddress);
        TextView tvStationPrice = bottomSheetDialog.findViewById(R.id.tv_map_charge_price);
        TextView tvStationDistance = bottomSheetDialog.findViewById(R.id.tv_map_jl);
        TextView tvChargeFreeTotal = bottomSheetDialog.findViewById(R.id.tv_map_charge_freetotal);
        TextView tvStaiionTotal = bottomSheetDialog.findViewById(R.id.tv_map_total);
        TextView tvChargeJLFreeTotal = bottomSheetDialog.findViewById(R.id.tv_map_charge_bus_freetotal);
        TextView tvStaiionJLTotal = bottomSheetDialog.findViewById(R.id.tv_map_bus_jltotal);
        TextView tvChargeZlFreeTotal = bottomSheetDialog.findViewById(R.id.tv_map_charge_zy_freetotal);
        TextView tvStaiionZLTotal = bottomSheetDialog.findViewById(R.id.tv_map_zy_total);

        TextView tvstationPark = bottomSheetDialog.findViewById(R.id.tv_map_parking);

        selectLabelRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        if (stationData.getSupport() != null) {
            supportList = stationData.getSupport();
            // At most four support tags are shown: a station with six tags keeps the first four,
            // and subList returns a view backed by the station's own list.
            if (supportList.size() > 4) {
                supportList = supportList.subList(0, 4);
            }
        } else {
            supportList = new ArrayList<>();
        }
        supportAdapter = new SupportTagAdapter(getActivity(), R.layout.layout_station_recommend, supportList);
        selectLabelRecycler.setAdapter(supportAdapter);

        Glide.with(getActivity()).load(stationData.getStation_img()).apply(glideOptions).into(ivStatinImage);
        //VIP 为1表示VIP站点
        if (stationData.getVip() == 1) {
            ivStationVip.setVisibility(View.VISIBLE);
        } else {
            ivStationVip.setVisibility(View.GONE);
        }
        //充电价格
        tvStationPrice.setText(stationData.getElectricPrice() + "");
        if (StringUtils.hasText(stationData.getParking_lot_fee())) {
            tvstationPark.setText("停车:" + stationData.getParking_lot_fee());
        } else {
            tvstationPark.setText("停车:暂无");
        }
        // The distance text is set only when the value has text; otherwise the text from the
        // layout stays.
        if (StringUtils.hasText(String.valueOf(stationData.getJuli()))) {
            tvStationDistance.setText(stationData.getJuli());
        }

        // A description flag of "0" hides the description view; any other value shows it.
        if (stationData.getDesc_display().equals("0")) {
            tvStationDescription.setVisibility(View.GONE);
        } else {
            tvStationDescription.setVisibility(View.VISIBLE);
        }

        tvStationName.setText(stationData.getStation_name());
        tvStationAdress.setText(stationData.getAddr());
        tvChargeFreeTotal.setText(stationData.getFree_total() + "");
        tvStaiionTotal.setText("/" + stationData.getTotal());
        tvChargeJLFreeTotal.setText(String.valueOf(stationData.getFree_jltotal()));
        tvStaiionJLTotal.setText("/" + stationData.getJltotal());
        tvChargeZlFreeTotal.setText(stationData.getFree_zltotal() + "");
        tvStaiionZLTotal.setText("/" + stationData.getZltotal());

        llNavigate.setOnClickListener(new NavigateClickListener(this, bottomSheetDialog));
        tvClose.setOnClickListener(new CloseClickListener(this));
        bottomSheetDialog.show();
    }

    /**
     * 从当前位置导航到指定站点
     */
    private void navigateTo(String longitude, String latitude, String name) {
        // The arguments arrive as longitude then latitude, while LatLng takes latitude first, so
        // they are swapped here; both strings must parse as doubles or Double.valueOf throws.
        LatLng endLatLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
        LatLng startLatLng = new LatLng(ConfigPrefs.getLatitude(getActivity()), ConfigPrefs.getLongitude(getActivity()));
        // The route starts at the stored coordinates, labelled with the stored city name, has no
        // waypoints, and opens as a driving navigation page that reports back to this fragment.
        Poi startPoi = new Poi(ConfigPrefs.getCityName(getActivity()), startLatLng, "");
        ArrayList<Poi> wayPoints = new ArrayList<>();
        Poi endPoi = new Poi(name, endLatLng, "");
        AmapNaviParams naviParams = new AmapNaviParams(startPoi, wayPoints, endPoi, AmapNaviType.DRIVER, AmapPageType.NAVI);
        naviParams.setUseInnerVoice(true);
        AmapNaviPage.getInstance().showRouteActivity(getActivity(), naviParams, this);
    }

    /**
     * No custom views are supplied for the navigation page.
     */
    @Override
    public View getCustomMiddleView() {
        return null;
    }

    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    /**
     * Each navigation event from here down is accepted and ignored.
     */
    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onBroadcastModeChanged(int i) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onDayAndNightModeChanged(int i) {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onNaviDirectionChanged(int i) {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onScaleAutoChanged(boolean b) {

    }

    @Override
    public void onStartNavi(int i) {
    }

    @Override
    public void onStopSpeaking() {
    }

    @Override
    public void onStrategyChanged(int i) {
    }
}
