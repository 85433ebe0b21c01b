/*
 * Runs the route-planning screen on an AMap TextureMapView. A search widget collects a start, an
 * end and up to three via points, and the navigation engine is asked for a drive, ride or walk
 * route. Each returned route is drawn as an overlay that the user can pick with a tab or by
 * tapping its line. onCreate wires the views and listeners, then initFromArguments chooses a
 * start-up path from the "from" argument. calculateRoute issues a request whose success callback
 * reaches showRoutes and then selectRoute, and these share selectedRouteId, selectedTabId and
 * routeOverlays. A RouteHandler posts delayed UI work and is cleared in onDestroy.
 */
package app.navi;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapRouteActivity;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.AMapNaviForbiddenInfo;
import com.amap.api.navi.model.AMapNaviLimitInfo;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviStep;
import com.amap.api.navi.model.AMapRestrictionInfo;
import com.amap.api.navi.model.AMapTrafficIncidentInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.NaviPoi;
import com.amap.api.navi.model.RouteOverlayOptions;
import com.amap.api.navi.view.BaseRouteOverLay;
import com.amap.api.navi.view.ForbiddenTipView;
import com.amap.api.navi.view.PoiInputSearchWidget;
import com.amap.api.navi.view.RouteOverLay;
import com.amap.api.navi.view.SlidingTabLayout;
import com.amap.api.navi.view.SlidingUpPanelLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * The page is its own camera, touch, marker and polyline listener, so every map event lands in
 * this object; onCreate also registers it as the click, location and tab-click listener.
 */
public final class RoutePage extends BasePage implements PageLifecycle, AMap.OnCameraChangeListener, AMap.OnMapTouchListener, AMap.OnMarkerClickListener, AMap.OnPolylineClickListener {
    // Dependencies
    public TextureMapView mapView;
    /**
     * Taken from mapView in onCreate and null before then, which onCameraChangeFinish guards
     * against.
     */
    public AMap aMap;
    /**
     * Created in onCreate with this page as listener, so fixes arrive in onLocationResult; it is
     * destroyed in onDestroy.
     */
    public LocationProvider locationProvider;
    
    // UI Components
    public RelativeLayout mapContainer;
    public RelativeLayout bottomContainer;
    public PoiInputSearchWidget poiInputWidget;
    public SlidingUpPanelLayout slidingPanel;
    public SlidingTabLayout routeTabs;
    public ImageButton locateButton;
    public ImageButton settingsButton;
    public ImageButton recalcButton;
    public ImageButton zoomInButton;
    public ImageButton zoomOutButton;
    public ImageButton trafficButton;
    public ImageView anchorView;
    public ForbiddenTipView forbiddenTipView;
    
    // Popups
    public CountdownPopup settingPopup;
    public ForbiddenInfoPopup forbiddenInfoPopup;
    public RestrictionPopup restrictionPopup;
    public Resources resources;
    
    // State
    public Bundle arguments;
    /**
     * Keyed by engine route id; the ids 12, 13 and 14 pair with the three tab ids elsewhere.
     * showRoutes destroys and clears every entry before drawing new ones, and selectRoute restyles
     * every entry.
     */
    public SparseArray<BaseRouteOverLay> routeOverlays = new SparseArray<>();
    /**
     * Wall-clock milliseconds at which calculateRoute last issued a request; the recalc button is
     * refused within 6000 ms of it.
     */
    public long lastCalcTime;
    /**
     * Snapshot of the POIs used by the last request. checkRouteChanged compares these by
     * reference, so a new object with equal coordinates still counts as a change.
     */
    public NaviPoi lastStartPoi;
    public NaviPoi lastEndPoi;
    public NaviPoi lastWayPoi1;
    public NaviPoi lastWayPoi2;
    public NaviPoi lastWayPoi3;
    public Polygon maskPolygon;
    public final String pageName = "RoutePage";
    /**
     * Holds a RouteState value. While loading is shown, onClick uses it to decide whether the
     * retry control reruns the calculation (failed) or locates again (locating).
     */
    public int calcState;
    /**
     * Strategy code passed to calculateDriveRoute. initFromArguments overwrites it from
     * preferences, and the recalc button sets it to 19 for all later calculations.
     */
    public int routeStrategy = 10;
    /**
     * View id of the chosen route tab. 2147479788, 2147479792 and 2147479796 pair with route ids
     * 12, 13 and 14 in onPolylineClick and initFromArguments.
     */
    public int selectedTabId;
    /**
     * Handler message 1 re-posts itself each second only while this is true. The settings button
     * clears it before sending the first tick, so that path runs a single tick unless something
     * sets it true again.
     */
    public boolean firstLaunch;
    /**
     * Sum of getPathid() over all engine paths, stored by openNaviMode. For from type 2,
     * initFromArguments recomputes the sum and recalculates when it differs. Example: paths with
     * ids 100 and 250 store 350.
     */
    public long routeFingerprint;
    /**
     * The "from" argument, defaulting to 4. Type 4 initialises from the search result and may
     * calculate, type 2 reuses the engine's paths, and type 3 refreshes one edited input slot.
     */
    public int fromType;
    public int selectedRouteId;
    /**
     * The ids last passed to showRoutes; from type 3 without recalculation redraws from them.
     */
    public int[] routeIds;
    public boolean routeCalcShowing;
    /**
     * Read in initFromArguments. calculateRoute drives on 0, walks on 1 and rides on 2, and
     * onCreate reports the value in its statistics event.
     */
    public int engineType;
    /**
     * Created in onCreate; onResume and onEnter post to it, so they must not run before onCreate.
     */
    public RouteHandler handler = null;
    
    // Bitmap resources
    public Bitmap selectedSmoothIcon, unselectedSmoothIcon;
    public Bitmap selectedUnknownIcon, unselectedUnknownIcon;
    public Bitmap selectedSlowIcon, unselectedSlowIcon;
    public Bitmap selectedJamIcon, unselectedJamIcon;
    public Bitmap selectedVeryJamIcon, unselectedVeryJamIcon;
    public Bitmap selectedFairWayIcon, unselectedFairWayIcon;
    
    /**
     * Built at field initialisation, so it already exists when onCreate hands it to
     * forbiddenTipView.
     */
    public ForbiddenTipView.TipVisibleListener tipVisibleListener = new ForbiddenTipListener(this);
    
    /**
     * Sets the defaults that initFromArguments partly overwrites: route 12 with its matching tab
     * id, from type 4, and strategy 10.
     */
    public RoutePage(AmapRouteActivity routeActivity) {
        super(routeActivity);
        firstLaunch = true;
        calcState = RouteState.STATE_READY;
        selectedRouteId = 12;
        selectedTabId = 2147479788;
        routeFingerprint = 0L;
        fromType = 4;
        routeStrategy = 10;
        routeCalcShowing = false;
    }
    
    // Route calculation states
    static final class RouteState {
        private RouteState() {}
        public static final int STATE_READY = 1;
        public static final int STATE_LOCATING = 2;
        public static final int STATE_FAILED = 3;
        public static final int[] STATES = {STATE_READY, STATE_LOCATING, STATE_FAILED};
    }
    
    /**
     * The saved bundle doubles as the page arguments, so initFromArguments reads "from",
     * "route_id" and the input keys from it. createView must already have set rootView, and the
     * map listeners are registered before initFromArguments, which may move the camera or start a
     * calculation.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty bundle stands in for null, so the later getInt and getBoolean calls return
        // their defaults.
        if (savedInstanceState == null) {
            savedInstanceState = new Bundle();
        }
        arguments = savedInstanceState;
        
        // Configure map
        MapsInitializer.setPolyline2Enable(false);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        // Every bitmap decode and drawable lookup below reads from this Resources object.
        resources = ViewInflater.getResources(activity);
        handler = new RouteHandler(this);
        
        // Load bitmap resources
        selectedUnknownIcon = BitmapFactory.decodeResource(resources, 2130837615);
        selectedSmoothIcon = BitmapFactory.decodeResource(resources, 2130837621);
        selectedSlowIcon = BitmapFactory.decodeResource(resources, 2130837625);
        selectedJamIcon = BitmapFactory.decodeResource(resources, 2130837616);
        selectedVeryJamIcon = BitmapFactory.decodeResource(resources, 2130837620);
        selectedFairWayIcon = BitmapFactory.decodeResource(resources, 2130837618);
        unselectedUnknownIcon = BitmapFactory.decodeResource(resources, 2130837623);
        unselectedSmoothIcon = BitmapFactory.decodeResource(resources, 2130837622);
        unselectedSlowIcon = BitmapFactory.decodeResource(resources, 2130837626);
        unselectedJamIcon = BitmapFactory.decodeResource(resources, 2130837617);
        unselectedVeryJamIcon = BitmapFactory.decodeResource(resources, 2130837624);
        unselectedFairWayIcon = BitmapFactory.decodeResource(resources, 2130837619);
        
        // The map view is built in code and added to the container found by id. mapView.onCreate
        // runs before getMap, and onResume, onPause and onDestroy continue the same map view
        // lifecycle.
        mapView = new TextureMapView(activity);
        mapContainer = rootView.findViewById(2147479622);
        mapContainer.addView(mapView);
        // -1 is the ARGB int for opaque white.
        mapView.setBackgroundColor(-1);
        mapView.onCreate(savedInstanceState);
        
        aMap = mapView.getMap();
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMapTouchListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnPolylineClickListener(this);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setLogoLeftMargin(GeoUtils.dpToPx(activity, 45));
        aMap.getUiSettings().setLogoBottomMargin(GeoUtils.dpToPx(activity, 7));
        aMap.setMapType(4);
        
        locationProvider = new MapLocationProvider(activity, aMap);
        locationProvider.setLocationListener(this);
        
        routeTabs = rootView.findViewById(2147479636);
        routeTabs.setSlidingClickCallback(this);
        routeTabs.setSlidingCallback(new SlidingCallback(this));
        
        bottomContainer = rootView.findViewById(2147479621);
        poiInputWidget = rootView.findViewById(2147479624);
        slidingPanel = rootView.findViewById(2147479633);
        
        // Initial collapsed height of 150 dp; showRoutes changes it to 132 dp for a single route
        // and back to 150 dp for several.
        int panelHeight = GeoUtils.dpToPx(activity, 150);
        slidingPanel.setPanelHeight(panelHeight);
        slidingPanel.setTopView(poiInputWidget);
        slidingPanel.addPanelSlideListener(new PanelSlideListener(this));
        
        locateButton = rootView.findViewById(2147479625);
        locateButton.setOnClickListener(this);
        
        settingsButton = rootView.findViewById(2147479626);
        settingsButton.setOnClickListener(this);
        
        recalcButton = rootView.findViewById(2147479627);
        recalcButton.setOnClickListener(this);
        
        zoomInButton = rootView.findViewById(2147479631);
        zoomInButton.setOnClickListener(this);
        
        zoomOutButton = rootView.findViewById(2147479632);
        zoomOutButton.setOnClickListener(this);
        
        trafficButton = rootView.findViewById(2147479628);
        trafficButton.setOnClickListener(this);
        
        anchorView = rootView.findViewById(2147479629);
        anchorView.setOnClickListener(this);
        
        forbiddenTipView = rootView.findViewById(2147479630);
        forbiddenTipView.setForbiddenTipListener(tipVisibleListener);
        
        // The popup and its dismiss listener are created only if none exists yet.
        if (restrictionPopup == null) {
            restrictionPopup = new RestrictionPopup(activity);
            restrictionPopup.setOnDismissListener(new RestrictionPopupDismissListener(this));
        }
        
        // Runs after every view lookup because it toggles these buttons' visibility and may call
        // calculateRoute, which uses slidingPanel and routeTabs.
        initFromArguments();
        
        // Sends a statistics event whose JSON carries a fixed component flag and the engine type.
        // Any failure is printed and ignored, so it cannot abort page creation.
        try {
            Context applicationContext = activity.getApplicationContext();
            StatConfig statConfig = new StatConfig(applicationContext, "navi", "7.9.1", "O008");
            JSONObject params = new JSONObject();
            params.put("amap_navi_component", "2");
            params.put("amap_navi_type", String.valueOf(engineType));
            statConfig.setData(params.toString());
            StatManager.submit(statConfig, applicationContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
        // Message 5 refits the camera to the engine's current path on every resume.
        handler.sendEmptyMessage(5);
    }
    
    @Override
    public final void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }
    
    @Override
    public final boolean onBackPressed() {
        // An expanded panel is collapsed and false is returned; any other panel state returns
        // true.
        if (slidingPanel != null && slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.NAVI_SDK_EXPANDED) {
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.NAVI_SDK_COLLAPSED);
            return false;
        }
        return true;
    }
    
    @Override
    public final View createView() {
        // Inflates only on the first call; later calls return the same rootView.
        if (rootView == null) {
            rootView = ViewInflater.inflate(activity, 2130903049, null);
        }
        return rootView;
    }
    
    @Override
    public final void onEnter() {
        // Posts the same camera refit as onResume, 100 ms later.
        handler.sendEmptyMessageDelayed(5, 100L);
    }
    
    @Override
    public final void onDestroy() {
        // The map view is destroyed before it is detached. The handler is cleared last so no
        // queued message 4 or 5 reaches the destroyed map. An exception in any step skips the
        // remaining steps and is only printed.
        try {
            super.onDestroy();
            if (mapView != null) {
                mapView.onDestroy();
                if (mapContainer != null) {
                    mapContainer.removeView(mapView);
                }
            }
            if (locationProvider != null) {
                locationProvider.destroy();
            }
            if (maskPolygon != null) {
                maskPolygon.remove();
            }
            if (restrictionPopup != null) {
                restrictionPopup.destroy();
            }
            if (forbiddenTipView != null) {
                forbiddenTipView.destroy();
            }
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public final void onCameraChange(CameraPosition cameraPosition) {
        // Empty implementation
    }
    
    @Override
    public final void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Disables zoom-in when the zoom has reached getMaxZoomLevel and zoom-out when it has
        // reached getMinZoomLevel; otherwise each button is re-enabled.
        if (aMap == null) {
            return;
        }
        
        if (aMap.getCameraPosition().zoom >= aMap.getMaxZoomLevel()) {
            zoomInButton.setEnabled(false);
        } else {
            zoomInButton.setEnabled(true);
        }
        
        if (aMap.getCameraPosition().zoom <= aMap.getMinZoomLevel()) {
            zoomOutButton.setEnabled(false);
        } else {
            zoomOutButton.setEnabled(true);
        }
    }
    
    @Override
    public final void onTouch(MotionEvent event) {
        // A touch shows the scale bar, and message 4 hides it. Removing the pending message first
        // restarts the 1000 ms timer, so the bar hides one second after the last touch.
        if (aMap != null) {
            aMap.getUiSettings().setScaleControlsEnabled(true);
        }
        handler.removeMessages(4);
        handler.sendEmptyMessageDelayed(4, 1000L);
    }
    
    @Override
    public final boolean onMarkerClick(Marker marker) {
        // Only limit and forbidden markers are handled. The window is dimmed to alpha 0.7 and true
        // consumes the click; any other marker returns false, so the map's default marker handling
        // applies.
        Object markerData = marker.getObject();
        if (markerData instanceof AMapNaviLimitInfo || markerData instanceof AMapNaviForbiddenInfo) {
            Object data = marker.getObject();
            Window window = activity.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = 0.7F;
            window.setAttributes(params);
            
            // The popup is created once, and its dismiss listener keeps the LayoutParams object
            // from that first click.
            if (forbiddenInfoPopup == null) {
                forbiddenInfoPopup = new ForbiddenInfoPopup(activity);
                forbiddenInfoPopup.setOnDismissListener(new ForbiddenPopupDismissListener(this, params));
            }
            
            if (markerData instanceof AMapNaviForbiddenInfo) {
                forbiddenInfoPopup.setForbiddenInfo((AMapNaviForbiddenInfo) data);
            } else {
                forbiddenInfoPopup.setLimitInfo((AMapNaviLimitInfo) data);
            }
            
            // Gravity 81 is Gravity.BOTTOM combined with Gravity.CENTER_HORIZONTAL.
            forbiddenInfoPopup.showAtLocation(rootView, 81, 0, 0);
            return true;
        }
        return false;
    }
    
    @Override
    public final void onPolylineClick(Polyline polyline) {
        // Line taps are ignored while the panel is expanded.
        if (slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.NAVI_SDK_EXPANDED) {
            return;
        }
        
        // Searches the overlays other than the selected one for the tapped polyline's id, so
        // tapping the current route finds nothing and returns. Example: tapping a line of route 13
        // sets selectedRouteId to 13, and the tab id below becomes 2147479792.
        boolean routeFound = false;
        int overlaySize = routeOverlays.size();
        for (int i = 0; i < overlaySize; i++) {
            int key = routeOverlays.keyAt(i);
            if (key != selectedRouteId && 
                ((BaseRouteOverLay) routeOverlays.get(key)).getPolylineIdList().contains(polyline.getId())) {
                selectedRouteId = key;
                routeFound = true;
                break;
            }
        }
        
        if (!routeFound) {
            return;
        }
        
        // An id outside 12 to 14 leaves selectedTabId at its previous value.
        if (selectedRouteId == 12) {
            selectedTabId = 2147479788;
        } else if (selectedRouteId == 13) {
            selectedTabId = 2147479792;
        } else if (selectedRouteId == 14) {
            selectedTabId = 2147479796;
        }
        
        routeTabs.selectRouteTab(selectedTabId);
    }
    
    @Override
    public final void onClick(View v) {
        // While loading is shown, only the retry control with id 2147479658 reacts, and every
        // other click is ignored.
        try {
            if (routeTabs.isLoadingShowing()) {
                if (v.getId() == 2147479658) {
                    if (calcState == RouteState.STATE_FAILED) {
                        calculateRoute(routeStrategy);
                    } else if (calcState == RouteState.STATE_LOCATING) {
                        refreshLocation(true);
                    }
                }
                return;
            }
            
            // Views other than the three tabs are dispatched by the ids the buttons were looked up
            // with in onCreate; the tab ids fall through to the code after this block.
            if (v.getId() != 2147479788 && v.getId() != 2147479792 && v.getId() != 2147479796) {
                if (v.getId() == 2147479625) {
                    // The position is read right after locate(), so the camera moves to zoom 15
                    // only if the provider already has a fix.
                    locationProvider.locate();
                    LatLng latLng = locationProvider.getLatLng();
                    if (latLng != null) {
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0F));
                    }
                    return;
                }
                
                // Two ids start navigation mode 1 and one starts mode 2. Mode 1 is refused with a
                // toast when the end's name equals the fixed name onLocationResult gives to a
                // start built from the device position.
                if (v.getId() == 2147479805 || v.getId() == 2147479808) {
                    String endPointName = activity.getSearchResult().getEndPoi().getName();
                    if ("\u6211\u7684\u4F4D\u7F6E".equals(endPointName)) {
                        ToastUtil.show(activity, "\u5BFC\u822A\u7EC8\u70B9\u4E0D\u80FD\u4E3A\u201C\u5F53\u524D\u4F4D\u7F6E\u201D");
                    } else {
                        openNaviMode(1);
                    }
                    return;
                }
                
                if (v.getId() == 2147479807) {
                    openNaviMode(2);
                    return;
                }
                
                // The popup is created once but resized to 300 dp and refreshed on every open, and
                // a new dismiss listener is attached each time. Gravity 80 is Gravity.BOTTOM.
                // Message 1 starts the countdown tick.
                if (v.getId() == 2147479626) {
                    if (settingPopup == null) {
                        settingPopup = new CountdownPopup(activity, false);
                    }
                    settingPopup.setHeight(GeoUtils.dpToPx(activity, 300));
                    settingPopup.refresh();
                    settingPopup.showAtLocation(rootView, 80, 0, 0);
                    settingPopup.setOnDismissListener(new RoutePopupDismissListener(this));
                    firstLaunch = false;
                    handler.sendEmptyMessage(1);
                    return;
                }
                
                // Example: a tap 4000 ms after the last request shows the toast, while a tap after
                // 7000 ms recalculates with strategy 19.
                if (v.getId() == 2147479627) {
                    if (System.currentTimeMillis() - lastCalcTime > 6000L) {
                        routeStrategy = 19;
                        calculateRoute(routeStrategy);
                    } else {
                        ToastUtil.show(activity, "\u91CD\u7B97\u8DEF\u5F84\u4E0E\u5F53\u524D\u4E00\u81F4\uFF0C\u8BF7\u7A0D\u540E\u518D\u8BD5");
                    }
                    return;
                }
                
                // The icon is picked from the state before toggling: when traffic is on, the icon
                // initFromArguments uses for traffic off is set, and then traffic is switched off.
                if (v.getId() == 2147479628) {
                    if (aMap.isTrafficEnabled()) {
                        trafficButton.setImageDrawable(resources.getDrawable(2130837793));
                    } else {
                        trafficButton.setImageDrawable(resources.getDrawable(2130837794));
                    }
                    aMap.setTrafficEnabled(!aMap.isTrafficEnabled());
                    return;
                }
                
                if (v.getId() == 2147479632) {
                    aMap.animateCamera(CameraUpdateFactory.zoomOut());
                    return;
                }
                
                if (v.getId() == 2147479631) {
                    aMap.animateCamera(CameraUpdateFactory.zoomIn());
                    return;
                }
                
                // Dims the window and reads the anchor's window position. A popup already showing
                // is moved there, where -1 keeps its current width and height; otherwise it is
                // shown there with no gravity.
                if (v.getId() == 2147479629) {
                    Window window = activity.getWindow();
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.alpha = 0.7F;
                    window.setAttributes(params);
                    int[] location = new int[2];
                    anchorView.getLocationInWindow(location);
                    if (restrictionPopup.isShowing()) {
                        restrictionPopup.update(location[0], location[1], -1, -1);
                    } else {
                        restrictionPopup.showAtLocation(anchorView, 0, location[0], location[1]);
                    }
                }
                return;
            }
            
            // Tapping the tab that is already selected expands the panel. Another tab changes
            // selectedTabId only if selectRouteTab accepts it, and guide data is refreshed only
            // while the panel is expanded.
            if (v.getId() == selectedTabId) {
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.NAVI_SDK_EXPANDED);
                return;
            }
            
            if (!routeTabs.selectRouteTab(v.getId())) {
                return;
            }
            
            selectedTabId = v.getId();
            NaviPoi startPoi = activity.getSearchResult().getStartPoi();
            NaviPoi endPoi = activity.getSearchResult().getEndPoi();
            if (slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.NAVI_SDK_EXPANDED) {
                routeTabs.setGuideData(startPoi.getName(), endPoi.getName(), selectedRouteId);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public final void onLocationResult(int error, LatLng latLng) {
        NaviPoi startPoi = activity.getSearchResult().getStartPoi();
        NaviPoi endPoi = activity.getSearchResult().getEndPoi();
        if (error != 0 && (startPoi == null || endPoi == null)) {
            calcState = RouteState.STATE_LOCATING;
            NaviPoi naviPoi = new NaviPoi("", new LatLng(0.0, 0.0), null);
            poiInputWidget.setPoi(0, -1, naviPoi);
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.NAVI_SDK_COLLAPSED);
            String errorMsg;
            switch (error) {
                case 2: errorMsg = "\u5B9A\u4F4D\u5931\u8D25,\u4EC5\u626B\u63CF\u5230\u5355\u4E2Awifi"; break;
                case 4: errorMsg = "\u5B9A\u4F4D\u5931\u8D25,\u8BF7\u6C42\u670D\u52A1\u5668\u51FA\u73B0\u5F02\u5E38"; break;
                case 5: errorMsg = "\u5B9A\u4F4D\u5931\u8D25,\u5B9A\u4F4D\u7ED3\u679C\u89E3\u6790\u5931\u8D25"; break;
                case 6: errorMsg = "\u5B9A\u4F4D\u5931\u8D25,\u5B9A\u4F4D\u670D\u52A1\u8FD4\u56DE\u5B9A\u4F4D\u5931\u8D25"; break;
                case 7: errorMsg = "\u5B9A\u4F4D\u5931\u8D25,key\u975E\u6CD5\u6216\u8FC7\u671F"; break;
                case 9: errorMsg = "\u5B9A\u4F4D\u5931\u8D25,\u521D\u59CB\u5316\u65F6\u51FA\u73B0\u5F02\u5E38"; break;
                case 11: errorMsg = "\u5B9A\u4F4D\u5931\u8D25,\u57FA\u7AD9\u4FE1\u606F\u9519\u8BEF"; break;
                case 12: errorMsg = "\u5B9A\u4F4D\u5931\u8D25,\u7F3A\u5C11\u5B9A\u4F4D\u6743\u9650"; break;
                case 13: errorMsg = "\u5B9A\u4F4D\u5931\u8D25,\u672A\u83B7\u5F97WIFI\u5217\u8868\u548C\u57FA\u7AD9\u4FE1\u606F\uFF0C\u4E14GPS\u5F53\u524D\u4E0D\u53EF\u7528"; break;
                case 15: errorMsg = "\u5B9A\u4F4D\u5931\u8D25,\u5B9A\u4F4D\u7ED3\u679C\u88AB\u6A21\u62DF\u5BFC\u81F4\u5B9A\u4F4D\u5931\u8D25"; break;
                default: errorMsg = "\u7B97\u8DEF\u5931\u8D25,\u8BF7\u7A0D\u540E\u91CD\u8BD5";
            }
            routeTabs.showFailedLoading(errorMsg);
        } else if (latLng != null) {
            // A fix only fills the start when none is set, using a fixed name that later code
            // treats as the device position. With from type 4, an end that has a coordinate or a
            // non-empty POI id triggers a calculation; otherwise the locate button is clicked to
            // centre the map.
            if (startPoi == null) {
                startPoi = new NaviPoi("\u6211\u7684\u4F4D\u7F6E", new LatLng(latLng.latitude, latLng.longitude), null);
                activity.getSearchResult().setStartPoi(startPoi);
                poiInputWidget.setPoi(0, -1, startPoi);
                poiInputWidget.setShowChooseRes();
                if (fromType == 4) {
                    if (endPoi != null && (endPoi.getCoordinate() != null || !TextUtils.isEmpty(endPoi.getPoiId()))) {
                        poiInputWidget.setPoi(1, -1, endPoi);
                        poiInputWidget.setShowChooseRes();
                        calculateRoute(routeStrategy);
                        return;
                    }
                    locateButton.performClick();
                }
            }
        }
    }
    
    /**
     * Holds the page through a WeakReference, so queued messages do not keep it reachable, and
     * returns once it is collected. Codes: 1 ticks the settings countdown, 2 resets it, 4 hides
     * the scale bar and 5 refits the camera.
     */
    static final class RouteHandler extends Handler {
        public final WeakReference<RoutePage> activityRef;
        
        public RouteHandler(RoutePage activity) {
            activityRef = new WeakReference<>(activity);
        }
        
        @Override
        public final void handleMessage(Message msg) {
            try {
                RoutePage activity = activityRef.get();
                if (activity == null) {
                    return;
                }
                
                int msgWhat = msg.what;
                if (msgWhat == 2) {
                    CountdownPopup.resetCountdown();
                    activity.firstLaunch = false;
                } else if (msgWhat == 1) {
                    // Tick the settings popup countdown once per second and close it when it runs out
                    CountdownPopup.decreaseCountdown();
                    // When the countdown reaches 0, every pending message is removed, including
                    // pending 4 and 5, before the popup is dismissed.
                    if (CountdownPopup.getCountdown() == 0) {
                        removeCallbacksAndMessages(null);
                        activity.settingPopup.dismiss();
                    }
                    if (activity.firstLaunch) {
                        sendEmptyMessageDelayed(1, 1000L);
                    }
                } else if (msgWhat == 5) {
                    RoutePage.zoomToCurrentPath(activity, 0);
                } else if (msgWhat == 4) {
                    activity.aMap.getUiSettings().setScaleControlsEnabled(false);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * A null or empty id array is ignored and leaves the previous overlays drawn. Otherwise the
     * old overlays are destroyed and the panel is laid out for one or for several routes. Finally
     * the loading state is cleared and calcState returns to ready.
     */
    private void showRoutes(int[] routeIds) {
        if (routeIds == null || routeIds.length <= 0) {
            return;
        }
        
        this.routeIds = routeIds;
        if (poiInputWidget != null) {
            poiInputWidget.isInRouteCal(false);
        }
        if (maskPolygon != null) {
            maskPolygon = aMap.addPolygon(new PolygonOptions().zIndex(-1.0F).add(
                new LatLng(85.0, -180.0),
                new LatLng(85.0, 179.99999),
                new LatLng(-85.0, 179.9999),
                new LatLng(-85.0, -180.0)).fillColor(-1996488705));
        }
        
        recalcButton.setVisibility(0);
        
        // Each overlay is destroyed before the array is cleared, because after clear the page
        // holds no reference to release them.
        int i = 0;
        int overlaySize = routeOverlays.size();
        while (i < overlaySize) {
            ((BaseRouteOverLay) routeOverlays.valueAt(i)).destroy();
            i++;
        }
        routeOverlays.clear();
        
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bottomContainer.getLayoutParams();
        AMapNaviPath naviPath = naviEngine.getNaviPath();
        int margin;
        
        // A single route shows a time and length summary and draws its overlay here. Lengths of
        // 1000 or more print with one decimal after dividing by 1000, for example 12345 gives
        // "12.3"; shorter lengths print as an integer with a fixed suffix.
        if (routeIds.length == 1) {
            slidingPanel.setPanelHeight(GeoUtils.dpToPx(activity, 132));
            routeTabs.setMultipleRouteLayoutVisible(false);
            routeTabs.setSingleRouteLayoutVisible(true);
            String allTime = GeoUtils.formatTime(naviPath.getAllTime());
            int allLength = naviPath.getAllLength();
            String allLengthStr = null;
            if (allLength >= 0) {
                if (allLength >= 1000) {
                    allLengthStr = String.format("%.1f\u516C\u91CC", ((float) ((double) allLength / 1000.0D)));
                } else {
                    allLengthStr = allLength + "\u7C73";
                }
            }
            routeTabs.updateSingleRouteInfo(allTime + " " + allLengthStr);
            addRouteOverlay(routeIds[0], naviPath);
            selectRoute(routeIds[0]);
            margin = GeoUtils.dpToPx(activity, 130);
        } else {
            slidingPanel.setPanelHeight(GeoUtils.dpToPx(activity, 150));
            routeTabs.setMultipleRouteLayoutVisible(true);
            routeTabs.setSingleRouteLayoutVisible(false);
            routeTabs.updateRouteTable(routeIds);
            routeTabs.selectRouteTab(selectedTabId);
            margin = GeoUtils.dpToPx(activity, 150);
        }
        
        params.bottomMargin = margin;
        bottomContainer.setLayoutParams(params);
        routeTabs.hideLoading();
        calcState = RouteState.STATE_READY;
        anchorView.setVisibility(8);
        
        AMapRestrictionInfo restrictionInfo = naviPath.getRestrictionInfo();
        if (restrictionInfo != null) {
            forbiddenTipView.setRestrictionInfo(restrictionInfo, 20, true);
        }
        
        List<AMapTrafficIncidentInfo> trafficInfo = naviPath.getTrafficIncidentInfo();
        if (trafficInfo != null) {
            forbiddenTipView.setTrafficIncidentInfo(trafficInfo, 20, true);
        }
    }
    
    /**
     * Rejects a missing endpoint or an identical start and end with a toast and returns before
     * lastCalcTime is stamped. Otherwise it resets to the first tab, collapses the panel, shows
     * loading, snapshots the POIs and passes any car info to the engine.
     */
    private void calculateRoute(int strategy) {
        try {
            NaviPoi startPoi = activity.getSearchResult().getStartPoi();
            NaviPoi endPoi = activity.getSearchResult().getEndPoi();
            NaviPoi wayPoi1 = activity.getSearchResult().getWayPoi1();
            NaviPoi wayPoi2 = activity.getSearchResult().getWayPoi2();
            NaviPoi wayPoi3 = activity.getSearchResult().getWayPoi3();
            
            if (startPoi == null || endPoi == null) {
                ToastUtil.show(activity, "\u8D77\u70B9\u6216\u7EC8\u70B9\u5750\u6807\u4E0D\u80FD\u4E3A\u7A7A");
                return;
            }
            
            if (isSameStartEnd()) {
                ToastUtil.show(activity, "\u8D77\u70B9\u4E0E\u7EC8\u70B9\u4E0D\u80FD\u76F8\u540C");
                return;
            }
            
            selectedTabId = 2147479788;
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.NAVI_SDK_COLLAPSED);
            routeTabs.showLoading();
            
            lastStartPoi = startPoi;
            lastEndPoi = endPoi;
            lastWayPoi1 = wayPoi1;
            lastWayPoi2 = wayPoi2;
            lastWayPoi3 = wayPoi3;
            
            AMapCarInfo carInfo = activity.getSearchResult().getCarInfo();
            if (carInfo != null) {
                naviEngine.setCarInfo(carInfo);
            }
            
            // Via points keep their slot order and skip nulls. Example: only slots 2 and 3 set
            // gives [slot 2, slot 3].
            List<NaviPoi> waypoints = new ArrayList<>();
            if (wayPoi1 != null) {
                waypoints.add(wayPoi1);
            }
            if (wayPoi2 != null) {
                waypoints.add(wayPoi2);
            }
            if (wayPoi3 != null) {
                waypoints.add(wayPoi3);
            }
            
            StatLogger.log("composite", "action:calculate");
            
            // For driving, a start carrying the fixed device-position name is passed as null. Ride
            // and walk requests send only coordinates, with no via points or strategy, and a
            // missing coordinate becomes a null NaviLatLng. Any other engine type issues no
            // request.
            if (engineType == 0) {
                if ("\u6211\u7684\u4F4D\u7F6E".equals(startPoi.getName())) {
                    startPoi = null;
                }
                naviEngine.calculateDriveRoute(startPoi, endPoi, waypoints, strategy);
            } else {
                NaviLatLng naviStart = null;
                NaviLatLng naviEnd = null;
                
                if (startPoi.getCoordinate() != null) {
                    naviStart = new NaviLatLng(startPoi.getCoordinate().latitude, startPoi.getCoordinate().longitude);
                }
                if (endPoi.getCoordinate() != null) {
                    naviEnd = new NaviLatLng(endPoi.getCoordinate().latitude, endPoi.getCoordinate().longitude);
                }
                
                if (engineType == 2) {
                    naviEngine.calculateRideRoute(naviStart, naviEnd);
                } else if (engineType == 1) {
                    naviEngine.calculateWalkRoute(naviStart, naviEnd);
                }
            }
            
            if (poiInputWidget != null) {
                poiInputWidget.isInRouteCal(true);
            }
            lastCalcTime = System.currentTimeMillis();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Counts as identical only when there are no via points. It then needs either equal non-empty
     * POI ids or present coordinates with exactly equal latitude and longitude compared as
     * doubles. Example: ids "A" and "B" at the same coordinate are identical. Callers check that
     * both endpoints are non-null first.
     */
    private boolean isSameStartEnd() {
        NaviPoi startPoi = activity.getSearchResult().getStartPoi();
        NaviPoi endPoi = activity.getSearchResult().getEndPoi();
        NaviPoi wayPoi1 = activity.getSearchResult().getWayPoi1();
        NaviPoi wayPoi2 = activity.getSearchResult().getWayPoi2();
        NaviPoi wayPoi3 = activity.getSearchResult().getWayPoi3();
        
        return wayPoi1 == null && wayPoi2 == null && wayPoi3 == null
            && ((!TextUtils.isEmpty(startPoi.getPoiId())
                    && !TextUtils.isEmpty(endPoi.getPoiId())
                    && startPoi.getPoiId().equals(endPoi.getPoiId()))
                || (startPoi.getCoordinate() != null
                    && endPoi.getCoordinate() != null
                    && startPoi.getCoordinate().longitude == endPoi.getCoordinate().longitude
                    && startPoi.getCoordinate().latitude == endPoi.getCoordinate().latitude));
    }
    
    /**
     * The force flag is set before locate() so that this request uses it.
     */
    private void refreshLocation(boolean force) {
        locationProvider.setForceLocate(force);
        locationProvider.locate();
    }
    
    /**
     * Loads the engine type and preference strategy, shows the settings button when AmapNaviPage
     * allows it, and syncs the traffic icon and layer. It then branches on the from type; any
     * exception is printed and ends initialisation.
     */
    private void initFromArguments() {
        try {
            engineType = AmapNaviPage.getInstance().getEngineType();
            routeStrategy = PreferenceUtil.getRouteStrategy(activity);
            
            if (AmapNaviPage.getInstance().isShowRouteStrategyPreferenceView()) {
                settingsButton.setVisibility(0);
            } else {
                settingsButton.setVisibility(8);
            }
            
            fromType = arguments.getInt("from", 4);
            
            if (AmapNaviPage.getInstance().isTrafficEnable()) {
                trafficButton.setImageDrawable(resources.getDrawable(2130837794));
            } else {
                trafficButton.setImageDrawable(resources.getDrawable(2130837793));
            }
            
            aMap.setTrafficEnabled(AmapNaviPage.getInstance().isTrafficEnable());
            poiInputWidget.setCallback(new PoiInputCallback(this));
            
            // A start equal to the end drops the end with a toast. Without an end, the panel,
            // recalc and settings buttons are hidden and the bottom margin becomes 0.
            // saveWaypoints compacts via points, so a lone third via point moves to slot 1. A
            // forced location runs afterwards in every case.
            if (fromType == 4) {
                try {
                    NaviPoi startPoi = activity.getSearchResult().getStartPoi();
                    NaviPoi endPoi = activity.getSearchResult().getEndPoi();
                    
                    if (startPoi != null && endPoi != null && isSameStartEnd()) {
                        activity.getSearchResult().setEndPoi(null);
                        endPoi = null;
                        ToastUtil.show(activity, "\u8D77\u70B9\u4E0E\u7EC8\u70B9\u4E0D\u80FD\u76F8\u540C");
                    }
                    
                    if (endPoi == null) {
                        slidingPanel.setVisibility(8);
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bottomContainer.getLayoutParams();
                        params.bottomMargin = 0;
                        bottomContainer.setLayoutParams(params);
                        recalcButton.setVisibility(8);
                        settingsButton.setVisibility(8);
                    }
                    
                    List<NaviPoi> waypoints = new ArrayList<>();
                    if (activity.getSearchResult().getWayPoi1() != null) {
                        waypoints.add(activity.getSearchResult().getWayPoi1());
                    }
                    if (activity.getSearchResult().getWayPoi2() != null) {
                        waypoints.add(activity.getSearchResult().getWayPoi2());
                    }
                    if (activity.getSearchResult().getWayPoi3() != null) {
                        waypoints.add(activity.getSearchResult().getWayPoi3());
                    }
                    
                    poiInputWidget.initUI(startPoi, endPoi, waypoints, 3);
                    saveWaypoints(waypoints);
                    
                    if (startPoi != null && endPoi != null) {
                        calculateRoute(routeStrategy);
                    }
                    
                    refreshLocation(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (fromType == 2) {
                // The ids follow the HashMap's key order. A new page instance starts with
                // fingerprint 0, so engine paths summing to 350 trigger a recalculation; only an
                // equal sum redraws with the tab matching route_id, which defaults to 12.
                int routeId = arguments.getInt("route_id", 12);
                HashMap<Integer, AMapNaviPath> naviPaths = naviEngine.getNaviPaths();
                
                if (naviPaths == null || naviPaths.isEmpty()) {
                    return;
                }
                
                int[] routeIds = new int[naviPaths.size()];
                long fingerprint = 0L;
                int i = 0;
                
                for (Integer pathId : naviPaths.keySet()) {
                    routeIds[i] = pathId;
                    fingerprint += naviPaths.get(pathId).getPathid();
                    i++;
                }
                
                if (routeFingerprint != fingerprint) {
                    selectedTabId = 2147479788;
                    calculateRoute(routeStrategy);
                } else {
                    if (routeId == 12) {
                        selectedTabId = 2147479788;
                    } else if (routeId == 13) {
                        selectedTabId = 2147479792;
                    } else if (routeId == 14) {
                        selectedTabId = 2147479796;
                    }
                    showRoutes(routeIds);
                }
                
                refreshLocation(false);
            } else if (fromType == 3) {
                NaviPoi selectedPoi = activity.getSearchResult().getSelectedPoi();
                if (selectedPoi != null && selectedPoi.getCoordinate() != null) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(selectedPoi.getCoordinate(), 15.0F));
                }
                
                boolean needRecalculate = arguments.getBoolean("needRecalculate");
                int inputType = arguments.getInt("input_type");
                int inputTypeMid = arguments.getInt("input_type_mid");
                
                if (inputType == 0) {
                    poiInputWidget.setPoi(0, -1, activity.getSearchResult().getStartPoi());
                } else if (inputType == 1) {
                    poiInputWidget.setPoi(1, -1, activity.getSearchResult().getEndPoi());
                } else if (inputType == 2) {
                    NaviPoi wayPoi1 = activity.getSearchResult().getWayPoi1();
                    NaviPoi wayPoi2 = activity.getSearchResult().getWayPoi2();
                    NaviPoi wayPoi3 = activity.getSearchResult().getWayPoi3();
                    
                    if (inputTypeMid == 0) {
                        poiInputWidget.setPoi(2, 0, wayPoi1);
                    } else if (inputTypeMid == 1) {
                        poiInputWidget.setPoi(2, 1, wayPoi2);
                    } else if (inputTypeMid == 2) {
                        poiInputWidget.setPoi(2, 2, wayPoi3);
                    }
                }
                
                if (needRecalculate && poiInputWidget != null && poiInputWidget.isAllInputItemsFilled()) {
                    if (slidingPanel.getVisibility() == 8) {
                        slidingPanel.setVisibility(0);
                        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.NAVI_SDK_COLLAPSED);
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bottomContainer.getLayoutParams();
                        params.bottomMargin = GeoUtils.dpToPx(activity, 150);
                        bottomContainer.setLayoutParams(params);
                    }
                    poiInputWidget.setShowChooseRes();
                    calculateRoute(routeStrategy);
                } else {
                    showRoutes(routeIds);
                }
                
                refreshLocation(false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    
    /**
     * wayPointCount selects the slot kind (0 start, 1 end, 2 via) and positionIndex the via slot.
     * An empty name, the fixed device-position name, any other combination or a null search result
     * all give "".
     */
    private String getPoiName(int wayPointCount, int positionIndex) {
        SearchResult searchResult = activity.getSearchResult();
        if (searchResult == null) {
            return "";
        }
        
        String name = "";
        try {
            if (wayPointCount == 0 && searchResult.getStartPoi() != null) {
                name = searchResult.getStartPoi().getName();
            }
            if (wayPointCount == 1 && searchResult.getEndPoi() != null) {
                name = searchResult.getEndPoi().getName();
            }
            if (wayPointCount == 2) {
                if (positionIndex == 0 && searchResult.getWayPoi1() != null) {
                    name = searchResult.getWayPoi1().getName();
                }
                if (positionIndex == 1 && searchResult.getWayPoi2() != null) {
                    name = searchResult.getWayPoi2().getName();
                }
                if (positionIndex == 2 && searchResult.getWayPoi3() != null) {
                    name = searchResult.getWayPoi3().getName();
                }
            }
            if (TextUtils.isEmpty(name) || "\u6211\u7684\u4F4D\u7F6E".equals(name)) {
                name = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }
    
    /**
     * Writes the list into the via slots in order and nulls the unused ones, mirroring each entry
     * into the widget. An empty list clears all three slots without touching the widget, and a
     * list longer than three changes nothing.
     */
    private void saveWaypoints(List<NaviPoi> waypoints) {
        try {
            if (waypoints.size() > 0) {
                int size = waypoints.size();
                if (size == 1) {
                    activity.getSearchResult().setWayPoi1(waypoints.get(0));
                    activity.getSearchResult().setWayPoi2(null);
                    activity.getSearchResult().setWayPoi3(null);
                    poiInputWidget.setPoi(2, 0, waypoints.get(0));
                } else if (size == 2) {
                    activity.getSearchResult().setWayPoi1(waypoints.get(0));
                    activity.getSearchResult().setWayPoi2(waypoints.get(1));
                    activity.getSearchResult().setWayPoi3(null);
                    poiInputWidget.setPoi(2, 0, waypoints.get(0));
                    poiInputWidget.setPoi(2, 1, waypoints.get(1));
                } else if (size == 3) {
                    activity.getSearchResult().setWayPoi1(waypoints.get(0));
                    activity.getSearchResult().setWayPoi2(waypoints.get(1));
                    activity.getSearchResult().setWayPoi3(waypoints.get(2));
                    poiInputWidget.setPoi(2, 0, waypoints.get(0));
                    poiInputWidget.setPoi(2, 1, waypoints.get(1));
                    poiInputWidget.setPoi(2, 2, waypoints.get(2));
                }
            } else {
                activity.getSearchResult().setWayPoi1(null);
                activity.getSearchResult().setWayPoi2(null);
                activity.getSearchResult().setWayPoi3(null);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Resets the camera tilt to 0, then draws the path with traffic lights hidden and stores it
     * under its route id.
     */
    private void addRouteOverlay(int routeId, AMapNaviPath naviPath) {
        aMap.moveCamera(CameraUpdateFactory.changeTilt(0.0F));
        RouteOverLay routeOverLay = new RouteOverLay(aMap, naviPath, activity);
        routeOverLay.setLightsVisible(false);
        routeOverLay.addToMap();
        routeOverlays.put(routeId, routeOverLay);
    }
    
    /**
     * Counts limit entries of type 82 into widthLimitCount and type 81 into heightLimitCount, then
     * joins the non-zero counts with their forbidden count into text. If nothing was counted the
     * text stays empty and null is passed. Otherwise its last character is dropped and a fixed
     * suffix appended.
     */
    private void updateRouteInfoPanel(AMapNaviPath naviPath) {
        List<AMapNaviLimitInfo> limitInfos = naviPath.getLimitInfos();
        List<AMapNaviForbiddenInfo> forbiddenInfos = naviPath.getForbiddenInfos();
        
        int heightLimitCount = 0;
        int widthLimitCount = 0;
        
        if (limitInfos != null) {
            for (AMapNaviLimitInfo limitInfo : limitInfos) {
                if (limitInfo.type == 82) {
                    widthLimitCount++;
                } else if (limitInfo.type == 81) {
                    heightLimitCount++;
                }
            }
        }
        
        int forbiddenCount = forbiddenInfos != null ? forbiddenInfos.size() : 0;
        String infoText = "";
        
        if (forbiddenCount > 0) {
            infoText = forbiddenCount + "\u5904\u7981\u884C\uFF0C";
        }
        if (heightLimitCount > 0) {
            infoText = infoText + heightLimitCount + "\u5904\u9650\u9AD8\uFF0C";
        }
        if (widthLimitCount > 0) {
            infoText = infoText + widthLimitCount + "\u5904\u9650\u5BBD\uFF0C";
        }
        
        String afterFilter = null;
        if (infoText.length() > 2) {
            afterFilter = infoText.substring(0, infoText.length() - 1) + "\u65E0\u6CD5\u907F\u5F00";
        }
        
        routeTabs.updateLimitForbiddenInfo(afterFilter);
        
        AMapRestrictionInfo restrictionInfo = naviPath.getRestrictionInfo();
        if (restrictionInfo != null) {
            restrictionPopup.setRestrictionInfo(restrictionInfo);
        }
        
        List<AMapTrafficIncidentInfo> trafficInfo = naviPath.getTrafficIncidentInfo();
        if (trafficInfo != null) {
            restrictionPopup.setTrafficIncidentInfo(trafficInfo);
        }
    }
    
    /**
     * Opens the navigation screen in the given mode, then stores the sum of all engine path ids
     * for the from type 2 comparison. Example: ids 100 and 250 store 350.
     */
    private void openNaviMode(int navigationType) {
        Bundle bundle = new Bundle();
        bundle.putInt("navi_mode", navigationType);
        activity.newScr(new NaviModeEvent(2, bundle));
        
        routeFingerprint = 0L;
        Collection<AMapNaviPath> naviPaths = naviEngine.getNaviPaths().values();
        for (AMapNaviPath naviPath : naviPaths) {
            routeFingerprint += naviPath.getPathid();
        }
    }
    
    /**
     * Returns false when all five POIs are the same objects as the last snapshot. It also returns
     * false with a message when an endpoint is missing, or when there are no via points and the
     * coordinates match exactly. Otherwise it compacts the via points and returns true; an
     * exception also leaves true.
     */
    private boolean checkRouteChanged() {
        boolean result = true;
        try {
            NaviPoi startPoi = activity.getSearchResult().getStartPoi();
            NaviPoi endPoi = activity.getSearchResult().getEndPoi();
            NaviPoi wayPoi1 = activity.getSearchResult().getWayPoi1();
            NaviPoi wayPoi2 = activity.getSearchResult().getWayPoi2();
            NaviPoi wayPoi3 = activity.getSearchResult().getWayPoi3();
            
            if (startPoi == lastStartPoi && lastWayPoi3 == wayPoi3 && lastWayPoi1 == wayPoi1
                    && lastWayPoi2 == wayPoi2 && lastEndPoi == endPoi) {
                result = false;
            } else if (startPoi == null || endPoi == null) {
                routeTabs.showFailedLoading("\u8D77\u70B9\u6216\u7EC8\u70B9\u5750\u6807\u4E0D\u80FD\u4E3A\u7A7A");
                result = false;
            } else {
                List<NaviPoi> waypoints = new ArrayList<>();
                if (wayPoi1 != null) {
                    waypoints.add(wayPoi1);
                }
                if (wayPoi2 != null) {
                    waypoints.add(wayPoi2);
                }
                if (wayPoi3 != null) {
                    waypoints.add(wayPoi3);
                }
                
                saveWaypoints(waypoints);
                
                if (wayPoi1 == null && wayPoi2 == null && wayPoi3 == null
                        && startPoi.getCoordinate().longitude == endPoi.getCoordinate().longitude
                        && startPoi.getCoordinate().latitude == endPoi.getCoordinate().latitude) {
                    routeTabs.showFailedLoading("\u8D77\u70B9\u4E0E\u7EC8\u70B9\u4E0D\u80FD\u76F8\u540C");
                    result = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    
    @Override
    public final void onCalculateRouteSuccess(AMapCalcRouteResult result) {
        // Re-enables panel touch, which onCalculateRouteFailure disables, before drawing the
        // returned ids.
        super.onCalculateRouteSuccess(result);
        slidingPanel.setTouchEnabled(true);
        showRoutes(result.getRouteid());
    }
    
    /**
     * The id must exist among the engine paths. When getNaviType() is -1 the engine must also
     * accept the selection, otherwise false is returned and nothing changes. Any exception returns
     * false.
     */
    private boolean selectRoute(int routeId) {
        try {
            HashMap<Integer, AMapNaviPath> naviPaths = naviEngine.getNaviPaths();
            if (naviPaths == null || naviPaths.isEmpty()) {
                return false;
            }
            
            AMapNaviPath naviPath = naviPaths.get(routeId);
            if (naviPath == null) {
                return false;
            }
            
            boolean selectResult = true;
            if (naviEngine.getNaviType() == -1) {
                selectResult = naviEngine.selectRouteId(routeId);
            }
            
            if (!selectResult) {
                return false;
            }
            
            selectedRouteId = routeId;
            zoomToPath(naviPath, 0);
            
            int i = 0;
            int overlaySize = routeOverlays.size();
            while (i < overlaySize) {
                int key = routeOverlays.keyAt(i);
                BaseRouteOverLay routeOverlay = (BaseRouteOverLay) routeOverlays.get(key);
                
                // Other routes get 24 dp lines, the unselected icons, hidden markers and z-index
                // -1. The chosen route gets 28 dp lines, all markers and z-index 0, so it draws
                // above them.
                if (key != routeId) {
                    RouteOverlayOptions overlayOptions = new RouteOverlayOptions();
                    overlayOptions.setLineWidth(GeoUtils.dpToPx(activity.getApplicationContext(), 24));
                    overlayOptions.setSmoothTraffic(unselectedSmoothIcon);
                    overlayOptions.setUnknownTraffic(unselectedUnknownIcon);
                    overlayOptions.setSlowTraffic(unselectedSlowIcon);
                    overlayOptions.setJamTraffic(unselectedJamIcon);
                    overlayOptions.setVeryJamTraffic(unselectedVeryJamIcon);
                    overlayOptions.setFairWayRes(unselectedFairWayIcon);
                    routeOverlay.setRouteOverlayOptions(overlayOptions);
                    routeOverlay.showRouteStart(false);
                    routeOverlay.showRouteEnd(false);
                    routeOverlay.showStartMarker(false);
                    routeOverlay.showViaMarker(false);
                    routeOverlay.showEndMarker(false);
                    routeOverlay.setZindex(-1);
                } else {
                    RouteOverlayOptions overlayOptions = new RouteOverlayOptions();
                    overlayOptions.setLineWidth(GeoUtils.dpToPx(activity.getApplicationContext(), 28));
                    overlayOptions.setUnknownTraffic(selectedUnknownIcon);
                    overlayOptions.setSmoothTraffic(selectedSmoothIcon);
                    overlayOptions.setSlowTraffic(selectedSlowIcon);
                    overlayOptions.setJamTraffic(selectedJamIcon);
                    overlayOptions.setVeryJamTraffic(selectedVeryJamIcon);
                    overlayOptions.setFairWayRes(selectedFairWayIcon);
                    routeOverlay.setRouteOverlayOptions(overlayOptions);
                    routeOverlay.showRouteStart(true);
                    routeOverlay.showRouteEnd(true);
                    routeOverlay.showStartMarker(true);
                    routeOverlay.showViaMarker(true);
                    routeOverlay.showEndMarker(true);
                    routeOverlay.setZindex(0);
                }
                i++;
            }
            
            // Traffic lights are summed over all steps, for example 2, 0 and 3 give 5. The toll is
            // appended only when positive.
            List<AMapNaviStep> steps = naviPath.getSteps();
            int tollCost = naviPath.getTollCost();
            int trafficLightCount = 0;
            for (AMapNaviStep step : steps) {
                trafficLightCount += step.getTrafficLightNumber();
            }
            
            StringBuilder routeInfo = new StringBuilder();
            routeInfo.append("\u7EA2\u7EFF\u706F").append(trafficLightCount).append("\u4E2A ");
            if (tollCost > 0) {
                routeInfo.append("\u8FC7\u8DEF\u8D39").append(tollCost).append("\u5143");
            }
            
            routeTabs.updateRouteInfo(routeInfo.toString());
            updateRouteInfoPanel(naviPath);
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }
    
    /**
     * Fits the path bounds with left and right padding of 65 plus padding dp, bottom padding of 80
     * plus padding dp, and top padding of the search widget's height plus 80 plus padding dp. The
     * camera animates over 300 ms.
     */
    private void zoomToPath(AMapNaviPath naviPath, int padding) {
        if (naviPath == null) {
            return;
        }
        
        LatLngBounds bounds = naviPath.getBoundsForPath();
        int paddingPx = GeoUtils.dpToPx(activity, 65 + padding);
        int topPadding = poiInputWidget.getHeight() + GeoUtils.dpToPx(activity, 80 + padding);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBoundsRect(bounds, paddingPx, paddingPx, topPadding,
                GeoUtils.dpToPx(activity, 80 + padding));
        aMap.animateCamera(cameraUpdate, 300L, null);
    }
    
    /**
     * Static so RouteHandler can call it with the page it dereferences; a null current path is
     * skipped.
     */
    public static void zoomToCurrentPath(RoutePage page, int padding) {
        try {
            AMapNaviPath naviPath = page.naviEngine.getNaviPath();
            if (naviPath != null) {
                page.zoomToPath(naviPath, padding);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public final void onCalculateRouteFailure(AMapCalcRouteResult result) {
        // Clears the widget's calculating flag and sets the failed state, so the retry control
        // reruns the calculation. Panel touch stays disabled until the next success.
        super.onCalculateRouteFailure(result);
        if (poiInputWidget != null) {
            poiInputWidget.isInRouteCal(false);
        }
        calcState = RouteState.STATE_FAILED;
        routeTabs.showFailedLoading(result.getErrorDescription());
        slidingPanel.setTouchEnabled(false);
    }
}
