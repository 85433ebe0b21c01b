/*
 * Drives a native navigation core for drive, walk and ride routing. Public calculate methods first
 * check the session state, then turn coordinates or POIs into CorePoiInfo and call
 * AMapNaviCoreManager. They do this either directly or by submitting tasks to a shared executor;
 * those tasks read back the stored start, end, waypoints, strategy and push data through the
 * static accessors at the end. Results, state changes and errors reach listeners as messages
 * posted on the NaviHandler singleton. travelMode and naviStatus are the shared state that gates
 * each public route request, and POI ids resolve through an upper-cased cache that batchSearchPois
 * fills on demand. The constructor creates the managers and registers the network receiver and the
 * sensor listener, and destroy undoes these steps.
 */
package app.navi;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AimlessModeListener;
import com.amap.api.navi.ParallelRoadListener;
import com.amap.api.navi.core.network.NetworkStateReceiver;
import com.amap.api.navi.enums.AMapNaviOnlineCarHailingType;
import com.amap.api.navi.enums.TravelStrategy;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.AMapNaviGuide;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviPathGroup;
import com.amap.api.navi.model.AMapTrafficStatus;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.NaviPath;
import com.amap.api.navi.model.NaviPoi;
import com.amap.api.navi.model.search.LatLonPoint;
import com.amap.api.navi.model.search.PoiItem;
import com.autonavi.ae.guide.SoundInfo;
import com.autonavi.ae.pos.LocationInfo;
import com.autonavi.ae.route.CorePoiInfo;
import com.autonavi.ae.route.InitConfig;
import com.autonavi.ae.route.Route;
import com.autonavi.ae.route.TravelRoute;
import com.autonavi.amap.mapcore.Inner_3dMap_location;
import com.autonavi.amap.navicore.AMapNaviCoreManager;
import com.autonavi.base.ae.gmap.GLMapEngine;
import com.autonavi.base.amap.mapcore.AeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * 导航核心控制器
 */
public final class NaviController implements NaviApi {

    /**
     * Holds the application context rather than the one passed in, and uses it for preferences,
     * receiver registration and POI search.
     */
    public Context context;

    // 核心管理器
    public AMapNaviCoreManager coreManager;
    /**
     * Passed to coreManager.init as the receiver of core output. Holds the calculated paths, the
     * current path and the last location read by the getters and computeBearing.
     */
    public RouteDataManager routeManager;
    /**
     * Message target: 26 on start, 38 on stop, 29 and 41 on errors, and 32 or 34 after init.
     * destroy sets it to null.
     */
    public NaviHandler handler;

    // 传感器和网络
    public NetworkStateReceiver networkReceiver;
    /**
     * Started in the constructor with this controller as its listener, and stopped first in
     * destroy.
     */
    public NaviSensorManager sensorManager;

    // 状态
    public int travelMode = 0;
    /**
     * -1 when idle. Otherwise it holds the 1-based path id being navigated, or 3 in aimless mode.
     * Together with travelMode (0 drive, 1 walk, 2 ride), it gates new calculations: a request
     * fails with error 29 only when this is not -1 and the request's mode differs from travelMode.
     */
    public int naviStatus = -1;
    public boolean enabled = false;
    /**
     * The constructor pushes this default to the core; setEmulatorNaviSpeed clamps later values to
     * 9..120.
     */
    public int emulatorSpeed = 60;
    /**
     * Timestamp in milliseconds, written only through setLastTrafficUpdate; updateTrafficStatus
     * does nothing within 10 seconds of it.
     */
    public long lastTrafficUpdate = 0;

    // 配置
    public AMapCarInfo carInfo = null;
    /**
     * Supplies bearings to computeBearing and receives setLocateEnabled from setTrafficState; it
     * stays null until setOrCreateCallback.
     */
    public NaviCallback callback;

    // 缓存与参数
    public NaviPoi startPoi = null;
    /**
     * Together with startPoi, these hold the last request's inputs for the executor tasks. Ride
     * and walk requests overwrite only start, end and strategy, so wayPoints and pushData keep
     * their earlier values.
     */
    public NaviPoi endPoi = null;
    public List<NaviPoi> wayPoints = null;
    public int strategy = 0;
    /**
     * Set on every drive request by startDriveRoute: it holds the bytes from
     * pushDriveRouteWithData and is null for the other drive requests.
     */
    public byte[] pushData = null;
    /**
     * Keyed by toUpperKey(poiId), so lookups ignore case. batchSearchPoi fills it and destroy
     * clears it.
     */
    public Map<String, PoiItem> poiCache = new HashMap<>();

    /**
     * Last value given to setTrafficState; repeating the same value there has no effect.
     */
    public int trafficState = 0;
    /**
     * Read once from preferences in the constructor (default false) and applied to the callback
     * when trafficState becomes 1.
     */
    public boolean cachedLocateEnabled = false;

    public final boolean isEnabled() {
        return this.enabled;
    }

    // 0.1111F 表示未指定角度，此时按位置推算
    private float computeBearing(NaviLatLng latLng, float b) {
        // The comparison with 0.1111 is exact, so any other float, including 0, counts as a given
        // angle and is returned unchanged.
        if (b != 0.1111f)
            return b;

        float bearing = b;
        try {
            // The route manager's last fix is fetched up front for the distance fallback in both
            // branches. A null routeManager throws here and the sentinel is returned.
            AMapNaviLocation last = this.routeManager.getLastLocation();
            if (GeoUtils.isValid(latLng)) {
                // A null callback throws here and is caught, leaving bearing at the sentinel.
                bearing = this.callback
                        .getBearing(latLng.getLatitude(), latLng.getLongitude());
                // Example: the callback returns the sentinel and the last fix lies 40 units from
                // the point, so that fix's bearing is used. At 150 units the sentinel is returned
                // instead.
                if (bearing == 0.1111F && last != null
                        && GeoUtils.distance(last.getCoord(), latLng) < 100) {
                    bearing = last.getBearing();
                }
            } else {
                // When latLng fails GeoUtils.isValid, the last stored position from RouteStrategy
                // stands in for it, with the same callback and distance fallback.
                NaviLatLng ll = RouteStrategy
                        .getLastLatLng(context);
                bearing = this.callback.getBearing(ll.getLatitude(), ll.getLongitude());
                if (bearing == 0.1111F && last != null
                        && GeoUtils.distance(last.getCoord(), ll) < 100) {
                    bearing = last.getBearing();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return bearing;
    }

    /**
     * Checks run in order: session mode (error 29), missing origin (3), missing destination (6).
     * Each failure goes through callbackError and returns false. The origin's heading is resolved
     * by computeBearing, and the core computes a type-2 travel route with the single strategy.
     * Only success sets travelMode to 2.
     */
    public final boolean calculateRideRoute(NaviLatLng origin, NaviLatLng startLatLng) {
        try {
            if (-1 != this.naviStatus && 2 != this.travelMode) {
                this.callbackError(new AMapCalcRouteResult(29));
                return false;
            } else if (origin == null) {
                this.callbackError(new AMapCalcRouteResult(3));
                return false;
            } else if (startLatLng == null) {
                this.callbackError(new AMapCalcRouteResult(6));
                return false;
            } else {
                float startAngle = this.computeBearing(origin, 0.1111F);
                CorePoiInfo start = latLngToCore(origin, startAngle);
                // The destination keeps the sentinel, so latLngToCore sets no angle on it.
                CorePoiInfo end = latLngToCore(startLatLng, 0.1111F);
                boolean result = false;
                if (this.coreManager != null) {
                    result = this.coreManager.calculateTravelRoute(2, start, end,
                            TravelStrategy.SINGLE.getValue());
                }
                if (result)
                    this.travelMode = 2;
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including one thrown while posting the error, ends in false without a
            // callback.
            return false;
        }
    }

    /**
     * Same gate as calculateRideRoute, but the core receives no start point, only the destination.
     */
    public final boolean calculateRideRouteToEnd(NaviLatLng latLng) {
        try {
            if (-1 != this.naviStatus && 2 != this.travelMode) {
                this.callbackError(new AMapCalcRouteResult(29));
                return false;
            } else if (latLng == null) {
                this.callbackError(new AMapCalcRouteResult(6));
                return false;
            } else {
                CorePoiInfo end = latLngToCore(latLng, 0.1111F);
                boolean result = false;
                if (this.coreManager != null) {
                    result = this.coreManager.calculateTravelRoute(2, null, end,
                            TravelStrategy.SINGLE.getValue());
                }
                if (result)
                    this.travelMode = 2;
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Only the mode gate runs here. Start, end and strategy are stored, and a RideRouteTask on the
     * shared executor does the rest, so true means the task was submitted, not that a route
     * exists. Null points are not checked at this stage.
     */
    public final boolean calculateRideRouteByPoi(NaviPoi start, NaviPoi end, int strategy) {
        if (-1 != this.naviStatus && 2 != this.travelMode) {
            this.callbackError(new AMapCalcRouteResult(29));
            return false;
        }

        this.startPoi = start;
        this.endPoi = end;
        this.strategy = strategy;
        ExecutorHolder.getExecutor().execute(new RideRouteTask(this, start, end, strategy));
        return true;
    }

    /**
     * Mirrors calculateRideRoute with core travel type 3 and travelMode 1. The parameter named
     * start is the destination.
     */
    public final boolean calculateWalkRoute(NaviLatLng origin, NaviLatLng start) {
        try {
            if (-1 != this.naviStatus && 1 != this.travelMode) {
                this.callbackError(new AMapCalcRouteResult(29));
                return false;
            } else if (origin == null) {
                this.callbackError(new AMapCalcRouteResult(3));
                return false;
            } else if (start == null) {
                this.callbackError(new AMapCalcRouteResult(6));
                return false;
            } else {
                float startAngle = this.computeBearing(origin, 0.1111F);
                CorePoiInfo startPoi = latLngToCore(origin, startAngle);
                CorePoiInfo end = latLngToCore(start, 0.1111F);
                boolean result = false;
                if (this.coreManager != null) {
                    result = this.coreManager.calculateTravelRoute(3, startPoi, end,
                            TravelStrategy.SINGLE.getValue());
                }
                if (result)
                    this.travelMode = 1;
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Destination-only walk request: core travel type 3, and travelMode becomes 1 on success.
     */
    public final boolean calculateWalkRouteToEnd(NaviLatLng latLng) {
        try {
            if (-1 != this.naviStatus && 1 != this.travelMode) {
                this.callbackError(new AMapCalcRouteResult(29));
                return false;
            } else if (latLng == null) {
                this.callbackError(new AMapCalcRouteResult(6));
                return false;
            } else {
                CorePoiInfo end = latLngToCore(latLng, 0.1111F);
                boolean result = false;
                if (this.coreManager != null) {
                    result = this.coreManager.calculateTravelRoute(3, null, end,
                            TravelStrategy.SINGLE.getValue());
                }
                if (result)
                    this.travelMode = 1;
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Routes to the last entry of endLocations; earlier entries are not used. The strategy is
     * stored in RouteStrategy first, which reCalculateRoute later compares against. The core gets
     * no start point.
     */
    public final boolean calculateDriveRouteToEnd(List<NaviLatLng> endLocations,
                                                  List<NaviLatLng> wayPoints, int strategy) {
        try {
            if (-1 != this.naviStatus && this.travelMode != 0) {
                this.callbackError(new AMapCalcRouteResult(29));
                return false;
            } else if (endLocations == null || endLocations.isEmpty()) {
                this.callbackError(new AMapCalcRouteResult(6));
                return false;
            } else {
                RouteStrategy.setStrategy(strategy);
                CorePoiInfo endPoiInfo = latLngToCore(
                        endLocations.get(endLocations.size() - 1), 0.1111F);
                List<CorePoiInfo> wayPointList = new ArrayList<>();
                if (wayPoints != null) {
                    // At most 16 waypoints reach the core: given 20, only the first 16 are
                    // converted.
                    if (wayPoints.size() > 16)
                        wayPoints = wayPoints.subList(0, 16);
                    for (NaviLatLng wayPoint : wayPoints) {
                        wayPointList.add(latLngToCore(wayPoint, 0.1111F));
                    }
                }
                boolean result = false;
                if (this.coreManager != null) {
                    result = this.coreManager.calculateDriveRoute(null,
                            endPoiInfo, wayPointList, strategy);
                }
                // Success switches to drive mode even if the idle controller was last used for
                // walking or riding.
                if (result)
                    this.travelMode = 0;
                return result;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // Throwable is caught, so native link errors also end in false, with the failure
            // logged.
            ErrorLogger.log(e, "A8C", "calculateDriveRoute with multi start and end points");
            return false;
        }
    }

    /**
     * The start point is the last entry of setPoints, while the first two entries, when they
     * differ, supply the initial heading. The destination is the last entry of routePoints, and
     * startlocations serve as waypoints, capped at 16.
     */
    public final boolean calculateDriveRoute(List<NaviLatLng> setPoints,
                                             List<NaviLatLng> routePoints, List<NaviLatLng> startlocations,
                                             int strategy) {
        try {
            if (-1 != this.naviStatus && this.travelMode != 0) {
                this.callbackError(new AMapCalcRouteResult(29));
                return false;
            } else if (setPoints == null || setPoints.isEmpty()) {
                this.callbackError(new AMapCalcRouteResult(3));
                return false;
            } else if (routePoints == null || routePoints.isEmpty()) {
                this.callbackError(new AMapCalcRouteResult(6));
                return false;
            } else {
                RouteStrategy.setStrategy(strategy);
                float angle = 0.1111f;
                // With a single start point, or two equal ones, the angle stays at the sentinel,
                // and computeBearing falls back to the callback or the last location.
                if (setPoints.size() > 1) {
                    LatLng startPoint = new LatLng(setPoints.get(0).getLatitude(),
                            setPoints.get(0).getLongitude());
                    LatLng secondPoint = new LatLng(setPoints.get(1).getLatitude(),
                            setPoints.get(1).getLongitude());
                    if (!startPoint.equals(secondPoint)) {
                        angle = GeoUtils.bearing(startPoint, secondPoint);
                    }
                }
                // A computed angle is not the sentinel, so computeBearing returns it unchanged;
                // only the sentinel triggers a lookup.
                float startAngle = this.computeBearing(setPoints.get(0), angle);
                CorePoiInfo startPoi = latLngToCore(
                        setPoints.get(setPoints.size() - 1), startAngle);
                CorePoiInfo endPoi = latLngToCore(
                        routePoints.get(routePoints.size() - 1), 0.1111F);
                List<CorePoiInfo> wayPointList = new ArrayList<>();
                if (startlocations != null) {
                    if (startlocations.size() > 16)
                        startlocations = startlocations.subList(0, 16);
                    for (NaviLatLng loc : startlocations) {
                        wayPointList.add(latLngToCore(loc, 0.1111F));
                    }
                }
                boolean result = false;
                if (this.coreManager != null) {
                    result = this.coreManager.calculateDriveRoute(startPoi, endPoi,
                            wayPointList, strategy);
                }
                if (result)
                    this.travelMode = 0;
                return result;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.log(e, "A8C", "calculateDriveRoute with multi start and end points");
            return false;
        }
    }

    public final boolean calculateDriveRouteByPoi(NaviPoi startPoint, NaviPoi endPoint,
                                                  List<NaviPoi> wayPoints, int strategy) {
        try {
            // The last argument is true when there is no start, or when the start has neither a
            // coordinate nor a poi id. Because && binds tighter than ||, a start with a poi id but
            // no coordinate gives false.
            this.startDriveRoute(
                    startPoint,
                    endPoint,
                    wayPoints,
                    strategy,
                    null,
                    null == startPoint
                            || null == startPoint.getCoordinate()
                            && TextUtils.isEmpty(startPoint.getPoiId()));
        } catch (Throwable e) {
            ErrorLogger.log(e, "A8C", "calculateDriveRoute by NaviPoi");
        }
        // Always true. Gate failures arrive only through callbackError, and calculation results
        // come from the submitted task.
        return true;
    }

    /**
     * Each id is wrapped in a NaviPoi with no name or coordinate, so resolution can only succeed
     * through the POI cache after a search. The last startDriveRoute argument is false here.
     */
    public final boolean calculateDriveRouteByPoiId(String startPoiId, String endPoiId,
                                                    List<String> wayPointIds, int strategy) {
        try {
            NaviPoi startPoint = new NaviPoi(null, null, startPoiId);
            NaviPoi endPoint = new NaviPoi(null, null, endPoiId);
            List<NaviPoi> wayPoiList = new ArrayList<>();
            if (wayPointIds != null && wayPointIds.size() > 0) {
                for (String id : wayPointIds) {
                    wayPoiList.add(new NaviPoi(null, null, id));
                }
            }
            this.startDriveRoute(startPoint, endPoint, wayPoiList, strategy, null, false);
        } catch (Throwable e) {
            ErrorLogger.log(e, "A8C", "calculateDriveRoute by poiId");
        }
        return true;
    }

    /**
     * Same as calculateDriveRouteByPoiId but without a start point, passing true as the last
     * startDriveRoute argument.
     */
    public final boolean calculateDriveRouteByPoiIdToEnd(String endPoiId, List<String> wayPointIds,
                                                         int strategy) {
        try {
            NaviPoi endPoint = new NaviPoi(null, null, endPoiId);
            List<NaviPoi> wayPoiList = new ArrayList<>();
            if (wayPointIds != null && wayPointIds.size() > 0) {
                for (String id : wayPointIds) {
                    wayPoiList.add(new NaviPoi(null, null, id));
                }
            }
            this.startDriveRoute(null, endPoint, wayPoiList, strategy, null, true);
        } catch (Throwable e) {
            ErrorLogger.log(e, "A8C", "calculateDriveRoute by poiId without start point");
        }
        return true;
    }

    public final boolean playRouteManual() {
        return this.coreManager != null ? this.coreManager.playNaviManual()
                : false;
    }

    /**
     * Only allowed in drive mode (travelMode 0); other modes return false without calling the
     * core.
     */
    public final boolean playTRManual(int autoMode) {
        return this.travelMode != 0 ? false
                : this.coreManager != null ? this.coreManager.playTRManual(autoMode)
                : false;
    }

    public final int getTravelMode() {
        return this.travelMode;
    }

    public final int getNaviStatus() {
        return this.naviStatus;
    }

    /**
     * Marks the session idle without telling the core, so the next calculation in any mode passes
     * the gate.
     */
    public final void resetNaviStatus() {
        this.naviStatus = -1;
    }

    /**
     * Unlike stopNavi, this clears naviStatus and posts message 38 whatever the core does. Passing
     * 0 turns cruise detection off.
     */
    public final void stopAimlessMode() {
        if (this.coreManager != null) {
            this.coreManager.setCruiseDetectedMode(0);
        }

        if (this.handler != null) {
            this.handler.obtainMessage(38).sendToTarget();
        }

        this.naviStatus = -1;
    }

    public final void pauseNavi() {
        if (this.coreManager != null) {
            this.coreManager.pauseNavi();
        }
    }

    /**
     * naviStatus is cleared and message 38 posted only when the core reports success. Otherwise
     * the state is kept and false is returned.
     */
    public final boolean stopNavi() {
        boolean result = false;
        try {
            if (this.coreManager != null) {
                result = this.coreManager.stopNavi();
            }
            if (result) {
                this.naviStatus = -1;
                if (this.handler != null) {
                    this.handler.obtainMessage(38).sendToTarget();
                }
            }
        } catch (Throwable e) {
            ErrorLogger.log(e, "A8C", "stopNavi");
        }
        return result;
    }

    public final void resumeNavi() {
        if (this.coreManager != null) {
            this.coreManager.resumeNavi();
        }
    }

    /**
     * Reads the chosen path's traffic statuses; returns null when no path is chosen or the lookup
     * throws.
     */
    public final List<AMapTrafficStatus> getTrafficStatuses() {
        try {
            return this.getCurrentChosenNaviPath() != null ? this
                    .getCurrentChosenNaviPath().getTrafficStatuses() : null;
        } catch (Throwable e) {
            ErrorLogger.log(e, "A8C", "getTrafficStatuses");
            e.printStackTrace();
            return null;
        }
    }

    public final List<AMapNaviGuide> getNaviGuideList() {
        try {
            return this.routeManager != null ? this.routeManager
                    .getNaviGuideList() : null;
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.log(e, "A8C", "getNaviGuideList");
            return null;
        }
    }

    /**
     * Returns null when there is no current path, or when the lookup throws, for example because
     * routeManager was never created.
     */
    public final AMapNaviPath getCurrentChosenNaviPath() {
        try {
            return this.routeManager.getCurrentPath() != null ? this.routeManager
                    .getCurrentPath().amapNaviPath : null;
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.log(e, "A8C", "getCurrentChosenNaviPath");
            return null;
        }
    }

    /**
     * Always returns a map. It is empty when nothing was calculated, and holds only the entries
     * copied so far if iteration throws. Keys are the route manager's path ids.
     */
    public final HashMap<Integer, AMapNaviPath> getMultipleNaviPathsCalculated() {
        HashMap<Integer, AMapNaviPath> result = new HashMap<>(3);
        try {
            Map<Integer, NaviPath> paths = this.routeManager.getPaths();
            for (Map.Entry<Integer, NaviPath> entry : paths.entrySet()) {
                result.put(entry.getKey(), entry.getValue().amapNaviPath);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.log(e, "A8C", "getMultipleNaviPathsCalculated");
        }
        return result;
    }

    public final boolean selectRoute(int routeId) {
        // Public ids start at 12, so 12, 13 and 14 become core indexes 0, 1 and 2. For example, 13
        // selects index 1, while 11 or 15 return false without calling the core.
        routeId -= 12;
        if (routeId >= 0 && routeId <= 2) {
            try {
                return this.coreManager != null ? this.coreManager
                        .selectedRouteBeforeNavi(routeId) : false;
            } catch (Throwable e) {
                e.printStackTrace();
                ErrorLogger.log(e, "A8C", "selectRoute");
            }
        }
        return false;
    }

    public final void updateTrafficStatus() {
        try {
            // Throttle example: if setLastTrafficUpdate recorded 1,000 ms and now is 8,000 ms, the
            // 7,000 ms gap is under 10,000 and nothing happens. This method never updates the
            // timestamp itself.
            if (System.currentTimeMillis() - this.lastTrafficUpdate < 10000) {
                return;
            }

            if (this.routeManager != null) {
                this.routeManager.updateTrafficStatus();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.log(e, "A8C", "updateTrafficStatus");
        }
    }

    public final void setLastTrafficUpdate(long timeMillis) {
        this.lastTrafficUpdate = timeMillis;
    }

    public final void setEnabled(boolean b) {
        this.enabled = b;
    }

    public final boolean startNaviWithPath(int pathId, AMapNaviPathGroup route) {
        boolean result = false;
        try {
            // The main path's route type picks travelMode: 1 gives drive (0), 2 gives ride (2) and
            // 3 gives walk (1); other types leave it unchanged. The mode is set before the start,
            // so it stays even if the start fails.
            int type = route.getMainPath().getRouteType();
            if (1 == type) {
                this.travelMode = 0;
            } else if (2 == type) {
                this.travelMode = 2;
            } else if (3 == type) {
                this.travelMode = 1;
            }

            // The route manager is prepared before the core starts, whether or not the start then
            // succeeds.
            if (this.routeManager != null) {
                this.routeManager.prepareNavi();
            }
            if (this.coreManager != null) {
                // pathId is 1-based at this level, so pathId 1 is core index 0. On success the
                // group is stored in the route manager, naviStatus becomes pathId and message 26
                // carries it.
                result = this.coreManager.startNaviWithPath(pathId - 1,
                        route.getNativePtr());
            }

            if (result) {
                this.routeManager.setPathGroup(route);
                this.naviStatus = pathId;
                if (this.handler != null) {
                    this.handler.obtainMessage(26, pathId).sendToTarget();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.log(e, "A8C", "startNaviWithPath");
        }
        return result;
    }

    /**
     * Same flow as startNaviWithPath for an already calculated path. pathId 1 maps to core index
     * 0, and travelMode is left as the calculation set it.
     */
    public final boolean startNavi(int pathId) {
        boolean result = false;
        try {
            if (this.routeManager != null) {
                this.routeManager.prepareNavi();
            }
            if (this.coreManager != null) {
                result = this.coreManager.startNavi(pathId - 1);
            }
            if (result) {
                this.naviStatus = pathId;
                if (this.handler != null) {
                    this.handler.obtainMessage(26, pathId).sendToTarget();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.log(e, "A8C", "startNavi");
        }
        return result;
    }

    public final void resetRouteData() {
        if (this.routeManager != null) {
            this.routeManager.reset();
        }
    }

    public final String getRouteVersion() {
        return this.coreManager != null ? this.coreManager.getRouteVersion()
                : null;
    }

    public final String getRouteSdkVersion() {
        return this.coreManager != null ? this.coreManager
                .getRouteSdkVersion() : null;
    }

    /**
     * Returns 0 when the core was never created.
     */
    public final int getPathCount() {
        return this.coreManager != null ? this.coreManager.getPathCount() : 0;
    }

    public final Route getRoute(int pathId) {
        return this.coreManager != null ? this.coreManager
                .getRoute(pathId) : null;
    }

    public final TravelRoute getTravelRoute(int pathId) {
        return this.coreManager != null ? this.coreManager
                .getTravelRoute(pathId) : null;
    }

    public final void setEmulatorNaviSpeed(int speed) {
        // Clamped to 9..120 before being stored and forwarded: 5 becomes 9, 150 becomes 120 and 60
        // stays.
        if (speed < 9) {
            speed = 9;
        } else if (speed > 120) {
            speed = 120;
        }

        this.emulatorSpeed = speed;
        if (this.coreManager != null) {
            this.coreManager.setEmulatorNaviSpeed(speed);
        }
    }

    public final void setLabelId(String key) {
        if (this.coreManager != null) {
            this.coreManager.setLabelId(key);
        }
    }

    public final void setOnlineCarHailingXML(String xml) {
        if (this.coreManager != null) {
            this.coreManager.setOnlineCarHailingXML(xml);
        }
    }

    public final void setOnlineCarHailingType(AMapNaviOnlineCarHailingType hailingType) {
        // A stored preference (default true) can override the requested type: when it is false,
        // the core gets NONE's value instead. The preference is read even when there is no core.
        boolean able = PrefsUtil.getBoolean(context, "online_car_hailing_able", true);
        if (this.coreManager != null) {
            int value = able ? hailingType.getValue() : AMapNaviOnlineCarHailingType.NONE.getValue();
            this.coreManager.setOnlineCarHailingType(value);
        }
    }

    public final void setCalRouteRestriction(int flag, boolean isAllow, int perferValue) {
        if (this.coreManager != null) {
            this.coreManager.setCalRouteRestriction(flag, isAllow, perferValue);
        }
    }

    public final void setRequestGridCross(boolean beAutoAdjust) {
        if (this.coreManager != null) {
            this.coreManager.setRequestGridCross(beAutoAdjust);
        }
    }

    public final void setInnerCloudControl(boolean naviserial,
                                           boolean cruiseselectedtrafficevent, boolean requestbesttrafficevent,
                                           boolean isofflinetts, boolean abrishightts, boolean isSpeedNaviGuideWord,
                                           boolean isreportcam, boolean isLipschitz, boolean isTraceCache) {
        if (this.coreManager != null) {
            this.coreManager.setInnerCloudControlConfig(naviserial,
                    cruiseselectedtrafficevent, requestbesttrafficevent,
                    isofflinetts, abrishightts, isSpeedNaviGuideWord,
                    isreportcam, isLipschitz, isTraceCache);
        }
    }

    public final void setTrafficRadioOpen(boolean isNaviTMC) {
        if (this.coreManager != null) {
            this.coreManager.setTTSTrafficRadioIsOpen(isNaviTMC);
        }
    }

    public final void setCameraBroadcastOpen(boolean isBCast) {
        if (this.coreManager != null) {
            this.coreManager.setTTSCameraIsOpen(isBCast);
        }
    }

    public final void setExternalCloudControlEnable(boolean isScale) {
        if (this.coreManager != null) {
            this.coreManager.setExternalCloudControlEnable(isScale);
        }
    }

    public final void setExternalCloudControlConfig(String config) {
        if (this.coreManager != null) {
            this.coreManager.setExternalCloudControlConfig(config);
        }
    }

    public final void playCustomTTS(SoundInfo info) {
        if (this.coreManager != null) {
            this.coreManager.playCustomTTS(info);
        }
    }

    public final boolean setBroadcastMode(int mode) {
        return this.coreManager != null ? this.coreManager
                .setBroadcastMode(mode) : false;
    }

    /**
     * The core gets the cruise detection type, message 26 carries 3, and naviStatus becomes 3.
     * From then on, calculations in a mode other than the current travelMode are rejected until
     * stopAimlessMode or resetNaviStatus.
     */
    public final void startAimlessMode(int type) {
        if (this.coreManager != null) {
            this.coreManager.setCruiseDetectedMode(type);
        }

        if (this.handler != null) {
            this.handler.obtainMessage(26, Integer.valueOf(3)).sendToTarget();
        }

        this.naviStatus = 3;
    }

    public final void changeNaviPathToMainPath(long routeId) {
        if (this.coreManager != null) {
            this.coreManager.changeNaviPathToMainPath(routeId);
        }
    }

    public final void setMultiPathsNaviMode(boolean setSmoothRoute) {
        if (this.coreManager != null) {
            this.coreManager.setMultiPathsNaviMode(setSmoothRoute);
        }
    }

    public final void switchParallelRoad(int id) {
        if (this.coreManager != null) {
            this.coreManager.switchParallelRoad(id);
        }
    }

    public final void removeParallelRoadListener(ParallelRoadListener mPListener) {
        // The listener methods use handler without a null check, so they require a handler that
        // destroy has not yet cleared.
        this.handler.removeParallelRoadListener(mPListener);
    }

    public final void removeAimlessModeListener(AimlessModeListener mListener) {
        this.handler.removeAimlessModeListener(mListener);
    }

    public final void setEscortInfo(long validGPSNum) {
        if (this.coreManager != null) {
            this.coreManager.setEscortInfo(validGPSNum);
        }
    }

    public final void removeAMapNaviListener(AMapNaviListener listener) {
        this.handler.removeAMapNaviListener(listener);
    }

    /**
     * Passes network results straight to the core; nothing happens without a core.
     */
    public final void networkCallback(int amapErrcode, int routeErrcode, byte[] data,
                                      String routeBuffer, byte[] routeBufferLegth) {
        if (this.coreManager != null) {
            this.coreManager.networkCallback(amapErrcode, routeErrcode, data,
                    routeBuffer, routeBufferLegth);
        }
    }

    /**
     * In drive mode, an index equal to the stored strategy recalculates with op 12; otherwise the
     * strategy is stored first and op 3 is used. For example, with 10 stored, index 10 gives op
     * 12, while index 5 stores 5 and uses op 3. Other modes ignore index. A false result is
     * reported with code 19; a missing core returns false with no report.
     */
    public final boolean reCalculateRoute(int index) {
        boolean result = false;
        try {
            if (this.coreManager == null) {
                return false;
            }
            if (this.travelMode == 0) {
                int op;
                if (RouteStrategy.getStrategy() == index) {
                    op = 12;
                } else {
                    RouteStrategy.setStrategy(index);
                    op = 3;
                }

                result = this.coreManager.reCalculateDriveRoute(
                        RouteStrategy.getStrategy(), op);
            } else {
                result = this.coreManager.reCalculateTravelRoute();
            }

            if (!result) {
                this.callbackError(new AMapCalcRouteResult(19));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.log(e, "AMapNavi", "reCalculateRoute");
        }
        return result;
    }

    /**
     * Builds a LocationInfo from the fix for the core; nothing happens without a core. locateFlag
     * is the first #-separated field of the location detail, or unknown when there is no detail.
     */
    public final void setGpsInfo(int encryptType, Inner_3dMap_location location) {
        int subSourceType = -999;
        try {
            String locateFlag = "unknown";
            if (this.coreManager != null) {
                LocationInfo info = new LocationInfo();
                info.lat = location.getLatitude();
                info.lon = location.getLongitude();
                info.accuracy = location.getAccuracy();
                info.alt = (float) location.getAltitude();
                String locationDetail = location.getLocationDetail();
                if (locationDetail != null) {
                    String[] parts = locationDetail.split("#");
                    if (parts != null && parts.length > 0) {
                        locateFlag = parts[0];
                    }
                }
                int sourceType = 1;
                // encryptType 2 marks the coordinates as encrypted; any other value marks them as
                // plain.
                info.isEncrypted = encryptType == 2;
                int locationType = location.getLocationType();
                float course = -1.0F;
                float speed;
                // Type 1 fixes carry their own speed and bearing and use source 0 with sub-source
                // 0. Other fixes use source 1 and speed and course -1. Their sub-source is -5 when
                // the flag is -5, 2 for type 5, 3 for type 6, and -999 otherwise. The flag is
                // tested first, so a type 5 fix whose detail starts with -5# gets -5.
                if (locationType == 1) {
                    speed = location.getSpeed();
                    course = location.getBearing();
                    subSourceType = 0;
                    sourceType = 0;
                } else {
                    if ("-5".equals(locateFlag.trim())) {
                        subSourceType = -5;
                    } else if (location.getLocationType() == 5) {
                        subSourceType = 2;
                    } else if (location.getLocationType() == 6) {
                        subSourceType = 3;
                    }
                    speed = -1.0F;
                }
                info.course = course;
                info.speed = speed;
                info.sourType = sourceType;
                info.subSourType = subSourceType;
                this.coreManager.setGpsInfo(info);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.log(e, "A8C", "sgi");
        }
    }

    public final void addAMapNaviListener(AMapNaviListener listener) {
        this.handler.addAMapNaviListener(listener);
    }

    public final void addParallelRoadListener(ParallelRoadListener listener) {
        this.handler.addParallelRoadListener(listener);
    }

    public final void addAimlessModeListener(AimlessModeListener listener) {
        this.handler.addAimlessModeListener(listener);
    }

    /**
     * Shared by the POI, POI-id and push drive requests. After the mode gate, it stores every
     * input, including push data that may be null, then submits a DriveRouteTask carrying the same
     * values to the shared executor.
     */
    private void startDriveRoute(NaviPoi startPoint2, NaviPoi endPoint2,
                                 List<NaviPoi> wayPoints2, int strategy2, byte[] pushData2,
                                 boolean nMid) {
        if (-1 != this.naviStatus && this.travelMode != 0) {
            this.callbackError(new AMapCalcRouteResult(29));
            return;
        }
        this.startPoi = startPoint2;
        this.endPoi = endPoint2;
        this.wayPoints = wayPoints2;
        this.strategy = strategy2;
        this.pushData = pushData2;
        ExecutorHolder.getExecutor().execute(new DriveRouteTask(this, startPoint2, endPoint2,
                wayPoints2, nMid, strategy2, pushData2));
    }

    /**
     * Synchronous drive calculation from resolved PoiItems. It stores the strategy, converts the
     * start with the given angle and the end and waypoints with the sentinel, then asks the core.
     * Neither the session gate nor travelMode is handled here.
     */
    private boolean calculateDriveInternal(PoiItem start, PoiItem end,
                                           List<PoiItem> waypoints, int strategy, float bScreenshot) {
        boolean result = false;
        try {
            RouteStrategy.setStrategy(strategy);
            CorePoiInfo startPoi = poiItemToCore(start, bScreenshot);
            CorePoiInfo endPoi = poiItemToCore(end, 0.1111F);
            List<CorePoiInfo> wayPoints = new ArrayList<>();
            if (waypoints != null) {
                for (PoiItem wp : waypoints) {
                    wayPoints.add(poiItemToCore(wp, 0.1111F));
                }
            }
            if (this.coreManager != null) {
                result = this.coreManager.calculateDriveRoute(startPoi, endPoi,
                        wayPoints, strategy);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.log(e, "A8C", "calculateDriveRoute internal");
        }
        return result;
    }

    /**
     * Like calculateDriveInternal, but the core receives the pushed route data, and the given
     * angle is applied to both the start and the end.
     */
    private boolean pushDriveInternal(PoiItem start, PoiItem end,
                                      List<PoiItem> waypoints, int strategy, float bScreenshot,
                                      byte[] data) {
        boolean result = false;
        try {
            RouteStrategy.setStrategy(strategy);
            CorePoiInfo startPoi = poiItemToCore(start, bScreenshot);
            CorePoiInfo endPoi = poiItemToCore(end, bScreenshot);
            List<CorePoiInfo> wayPoints = new ArrayList<>();
            if (waypoints != null) {
                for (PoiItem wp : waypoints) {
                    wayPoints.add(poiItemToCore(wp, 0.1111F));
                }
            }
            if (this.coreManager != null) {
                result = this.coreManager.pushDriveRoute(data, startPoi, endPoi,
                        wayPoints, strategy);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.log(e, "A8C", "cdrp");
        }
        return result;
    }

    public final void setTMCEnable(boolean updateLocation) {
        if (this.coreManager != null) {
            this.coreManager.setTMCEnable(updateLocation);
        }
    }

    public final void setLocNmeaInfo(long locSrc, String sendType) {
        if (this.coreManager != null) {
            this.coreManager.setLocNmeaInfo(locSrc, sendType);
        }
    }

    @Override
    public final void setMagnetic(float accuracy, float x, float y, long z) {
        if (this.coreManager != null) {
            this.coreManager.setMagnetic(4, 40, accuracy, x, y, z);
        }
    }

    @Override
    public final void setOrientation(int azimuth, float quality, float y,
                                     float z, long ts) {
        if (this.coreManager != null) {
            this.coreManager.setOrientation(4, azimuth, quality, y, z, ts);
        }
    }

    @Override
    public final void setAcce3D(float quality, float x, float y, float z,
                                float x1, float y1, long z1) {
        if (this.coreManager != null) {
            this.coreManager.setAcce3D(4, quality, x, y, z, x1, y1, 40, z1);
        }
    }

    @Override
    public final void setLight(float light, int speed, long timestamp) {
        if (this.coreManager != null) {
            this.coreManager.setLight(light, speed, timestamp);
        }
    }

    @Override
    public final void setGyro(float x, float y, float z, float raw_x,
                              float raw_y, float raw_z, float raw_xy, long timestamp) {
        if (this.coreManager != null) {
            this.coreManager.setGyro(4, x, y, z, raw_x, raw_y, raw_z, raw_xy,
                    40, timestamp);
        }
    }

    @Override
    public final void setCompass(double compass, long timestamp) {
        if (this.coreManager != null) {
            this.coreManager.setCompass(compass, timestamp);
        }
    }

    /**
     * Synchronous walk or ride calculation reached through calculateTravel. travelType goes
     * straight to the core, and travelMode is not changed here.
     */
    private boolean calculateTravelInternal(PoiItem start,
                                            PoiItem end, int strategy, float bScreenshot, int travelType) {
        boolean result = false;
        try {
            CorePoiInfo startPoi = poiItemToCore(start, bScreenshot);
            CorePoiInfo endPoi = poiItemToCore(end, 0.1111F);
            if (this.coreManager != null) {
                result = this.coreManager.calculateTravelRoute(travelType,
                        startPoi, endPoi, strategy);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.log(e, "A8C", "calculateDriveRoute internal");
        }
        return result;
    }

    public static CorePoiInfo poiItemToCore(PoiItem poi,
                                            float startAngle) {
        // Copies id, location, entrance, type code, parent id and title into a new CorePoiInfo; a
        // missing location or entrance stays unset. A sentinel angle leaves startAngle at its
        // default. Null input gives null, and an exception returns the partly filled object.
        if (poi == null) {
            return null;
        }

        CorePoiInfo poiInfo = new CorePoiInfo();
        try {
            poiInfo.mid = poi.getPoiId();
            if (poi.getLatLonPoint() != null) {
                poiInfo.locPoint = new NaviLatLng(poi.getLatLonPoint().getLatitude(),
                        poi.getLatLonPoint().getLongitude());
            }
            if (poi.getEnter() != null) {
                poiInfo.enterLocPoint = new NaviLatLng(poi.getEnter().getLatitude(), poi
                        .getEnter().getLongitude());
            }
            poiInfo.typeCode = poi.getTypeCode();
            poiInfo.parentID = poi.getParentid();
            poiInfo.name = poi.getTitle();
            if (startAngle != 0.1111f) {
                poiInfo.startAngle = startAngle;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return poiInfo;
    }

    public static CorePoiInfo latLngToCore(NaviLatLng latLng,
                                           float startAngle) {
        // Coordinate-only variant: null gives null, the point is copied into a new NaviLatLng, and
        // the sentinel angle is not applied.
        if (latLng == null) {
            return null;
        }
        CorePoiInfo poiInfo = new CorePoiInfo();
        try {
            poiInfo.locPoint = new NaviLatLng(latLng.getLatitude(), latLng
                    .getLongitude());
            if (startAngle != 0.1111f) {
                poiInfo.startAngle = startAngle;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return poiInfo;
    }

    /**
     * Posts two messages for one failure: 29 with the bare error code, then 41 with the whole
     * result. With no handler, for example after destroy, the error is dropped.
     */
    private void callbackError(AMapCalcRouteResult error) {
        try {
            if (this.handler != null) {
                this.handler
                        .obtainMessage(29, Integer.valueOf(error.getErrorCode()))
                        .sendToTarget();
                this.handler.obtainMessage(41, error).sendToTarget();
            }
        } catch (Throwable e) {
            ErrorLogger.log(e, "A8C", "callbackErrorCode");
        }
    }

    /**
     * Prefers the cached PoiItem for the poi id. Without a hit, it builds one from the coordinate
     * with a null id and the name in both text fields. Returns null when neither is available or
     * on error.
     */
    private PoiItem resolveStartPoi(NaviPoi startPoint) {
        PoiItem startItem = null;
        try {
            if (startPoint != null) {
                if (!TextUtils.isEmpty(startPoint.getPoiId())) {
                    startItem = this.poiCache.get(toUpperKey(startPoint.getPoiId()));
                }

                if (startItem == null
                        && startPoint.getCoordinate() != null) {
                    LatLonPoint point = new LatLonPoint(
                            startPoint.getCoordinate().latitude, startPoint
                            .getCoordinate().longitude);
                    startItem = new PoiItem(null, point, startPoint.getName(),
                            startPoint.getName());
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.log(e, "A8C", "getStartPoiItem");
        }
        return startItem;
    }

    /**
     * Same resolution as resolveStartPoi, applied to the destination.
     */
    private PoiItem resolveEndPoi(NaviPoi endPoint) {
        PoiItem endItem = null;
        try {
            if (endPoint != null) {
                if (!TextUtils.isEmpty(endPoint.getPoiId())) {
                    endItem = this.poiCache.get(toUpperKey(endPoint.getPoiId()));
                }

                if (endItem == null
                        && endPoint.getCoordinate() != null) {
                    LatLonPoint point = new LatLonPoint(endPoint.getCoordinate().latitude,
                            endPoint.getCoordinate().longitude);
                    endItem = new PoiItem(null, point, endPoint.getName(), endPoint.getName());
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.log(e, "A8C", "getEndPoiItem");
        }
        return endItem;
    }

    public static String toUpperKey(String poiId) {
        // Produces the cache key form: abc1 becomes ABC1. Locale.ENGLISH keeps the result
        // independent of the device locale. A null or empty id gives null.
        return TextUtils.isEmpty(poiId) ? null : poiId.toUpperCase(Locale.ENGLISH);
    }

    /**
     * Resolves each waypoint like the start point, except that a coordinate-built item keeps the
     * waypoint's poi id. Null or unresolvable waypoints are skipped, and only the first 16
     * resolved items remain, so with 18 resolvable points the last two are dropped. Never returns
     * null.
     */
    private List<PoiItem> wayPoiItems(List<NaviPoi> wayPoints2) {
        List<PoiItem> poiItems = new ArrayList<>();
        try {
            if (wayPoints2 != null && !wayPoints2.isEmpty()) {
                for (NaviPoi wayPoint : wayPoints2) {
                    if (wayPoint != null) {
                        PoiItem wayItem = null;
                        if (!TextUtils.isEmpty(wayPoint.getPoiId())) {
                            wayItem = this.poiCache.get(toUpperKey(wayPoint.getPoiId()));
                        }

                        if (wayItem == null
                                && wayPoint.getCoordinate() != null) {
                            LatLonPoint point = new LatLonPoint(
                                    wayPoint.getCoordinate().latitude,
                                    wayPoint.getCoordinate().longitude);
                            wayItem = new PoiItem(wayPoint.getPoiId(), point,
                                    wayPoint.getName(), wayPoint.getName());
                        }
                        if (wayItem != null) {
                            poiItems.add(wayItem);
                        }
                    }
                }
                if (poiItems.size() > 16) {
                    poiItems = poiItems.subList(0, 16);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.log(e, "A8C", "getWayPoiItem");
        }
        return poiItems;
    }

    // 查询缓存中缺失的 POI，有错误时返回错误结果
    public static AMapCalcRouteResult batchSearchPois(NaviController controller,
                                                      NaviPoi startPoint2, NaviPoi endPoint2,
                                                      List wayPoints2) {
        // Collects the ids of the start, end and waypoints that have an id but no cache entry; a
        // repeated id is added once per occurrence. When nothing is missing, null is returned
        // without a search.
        List<String> missIds = new ArrayList<>();
        if (startPoint2 != null
                && !TextUtils.isEmpty(startPoint2.getPoiId())
                && controller.poiCache.get(toUpperKey(startPoint2.getPoiId())) == null) {
            missIds.add(startPoint2.getPoiId());
        }
        if (endPoint2 != null
                && !TextUtils.isEmpty(endPoint2.getPoiId())
                && controller.poiCache.get(toUpperKey(endPoint2.getPoiId())) == null) {
            missIds.add(endPoint2.getPoiId());
        }
        if (wayPoints2 != null && wayPoints2.size() > 0) {
            for (NaviPoi wp : (List<NaviPoi>) wayPoints2) {
                if (wp != null && !TextUtils.isEmpty(wp.getPoiId())
                        && controller.poiCache.get(toUpperKey(wp.getPoiId())) == null) {
                    missIds.add(wp.getPoiId());
                }
            }
        }
        if (missIds.size() > 0) {
            // A null result here means the search ran and its hits are now cached.
            return controller.batchSearchPoi(missIds);
        }
        return null;
    }

    /**
     * Runs a PoiSearcher over the missing ids and caches each hit under its upper-cased id,
     * skipping empty keys. Returns null on success, even when some ids found nothing; failures
     * come back as an AMapCalcRouteResult.
     */
    private AMapCalcRouteResult batchSearchPoi(List<String> missIds) {
        PoiSearchRequest request = new PoiSearchRequest();
        request.setPoiIds(missIds);
        PoiSearcher searcher = new PoiSearcher(
                context);
        Map<String, PoiItem> resultMap;
        try {
            resultMap = searcher.search(request);
            if (resultMap != null) {
                for (Map.Entry<String, PoiItem> entry : resultMap
                        .entrySet()) {
                    String poiId = toUpperKey(entry.getKey());
                    if (!TextUtils.isEmpty(poiId)) {
                        this.poiCache.put(poiId, entry.getValue());
                    }
                }
            }
        } catch (com.amap.api.col._3n.gf searchException) {
            // Maps the search failure onto a route error code: 1008 becomes 22, any of the six
            // codes in the last group becomes 2, and anything unlisted stays 19.
            int errorCode = 19;
            switch (searchException.b()) {
                case 1002:
                    errorCode = 13;
                    break;
                case 1008:
                    errorCode = 22;
                    break;
                case 1009:
                    errorCode = 24;
                    break;
                case 1010:
                    errorCode = 17;
                    break;
                case 1802:
                case 1803:
                case 1804:
                case 1806:
                case 1102:
                case 1103:
                    errorCode = 2;
                    break;
                default:
                    errorCode = 19;
                    break;
            }
            AMapCalcRouteResult errorResult = new AMapCalcRouteResult(errorCode);
            StringBuilder errorInfo = new StringBuilder();
            // Of the codes the mapping above can produce, 2, 13, 17 and 22 get their own text,
            // while 19 and 24 get the generic retry text. Every description ends with the
            // POI-search tag.
            switch (errorCode) {
                case 2:
                    errorInfo.append("网络不畅，请稍后重试");
                    break;
                case 3:
                    errorInfo.append("起点不在支持范围内");
                    break;
                case 6:
                    errorInfo.append("终点不在支持范围内");
                    break;
                case 10:
                    errorInfo.append("起点附近无道路，请重新设置");
                    break;
                case 11:
                    errorInfo.append("终点附近无道路，请重新设置");
                    break;
                case 12:
                    errorInfo.append("途经点附近无道路，请重新设置");
                    break;
                case 13:
                    errorInfo.append("算路失败,key非法或过期");
                    break;
                case 17:
                    errorInfo.append("算路失败,请求超出配额");
                    break;
                case 20:
                    errorInfo.append("路线距离太长，超出最大范围");
                    break;
                case 22:
                    errorInfo.append("算路失败,MD5安全码未通过验证");
                    break;
                case 28:
                    errorInfo.append("参数错误，缺失有效的导航路径，无法开始导航");
                    break;
                default:
                    errorInfo.append("路线请求失败，请稍后重试");
                    break;
            }
            errorInfo.append("[POI搜索]");
            errorResult
                    .setErrorDescription(errorInfo.toString());
            errorResult.setErrorDetail(searchException.getMessage());
            searchException.printStackTrace();
            return errorResult;
        } catch (Throwable e) {
            // Any other failure becomes error 19, with the exception message as the detail.
            AMapCalcRouteResult errorResult = new AMapCalcRouteResult(19);
            errorResult.setErrorDescription("未知错误[POI搜索]");
            errorResult.setErrorDetail(e.getMessage());
            ErrorLogger.log(e, "A8C", "batchSearchPOI");
            e.printStackTrace();
            return errorResult;
        }
        return null;
    }

    /**
     * Walk counterpart of calculateRideRouteByPoi: gate for mode 1, store start, end and strategy,
     * then submit a WalkRouteTask. True only means the task was submitted.
     */
    public final boolean calculateWalkRouteByPoi(NaviPoi startPoi, NaviPoi endPoi,
                                                 int strategy) {
        if (-1 != this.naviStatus && 1 != this.travelMode) {
            this.callbackError(new AMapCalcRouteResult(29));
            return false;
        }

        this.startPoi = startPoi;
        this.endPoi = endPoi;
        this.strategy = strategy;
        ExecutorHolder.getExecutor().execute(new WalkRouteTask(this, startPoi, endPoi, strategy));
        return true;
    }

    /**
     * Drive request with pushed route data; startDriveRoute stores the bytes in pushData for the
     * task. Always returns true.
     */
    public final boolean pushDriveRouteWithData(byte[] data, NaviPoi startPoint2, NaviPoi endPoint2,
                                                List<NaviPoi> wayPoints2, int strategy2) {
        try {
            this.startDriveRoute(startPoint2, endPoint2, wayPoints2, strategy2,
                    data, false);
        } catch (Throwable e) {
            ErrorLogger.log(e, "A8C", "pushDriveRouteWithData");
        }
        return true;
    }

    // ==================== 构造函数 ====================

    public NaviController(Context context) {
        // The whole setup sits in one try, so a failure partway leaves later fields such as
        // routeManager or networkReceiver null. The null checks on coreManager elsewhere allow for
        // this.
        try {
            this.context = context.getApplicationContext();
            this.handler = NaviHandler.getInstance();

            // 初始化设备信息
            String deviceID = DeviceIdProvider.getDeviceId(this.context);
            if (TextUtils.isEmpty(deviceID)) {
                deviceID = "00000000";
            }

            // 初始化资源
            GLMapEngine.InitParam initParam = AeUtil.initResource(this.context);

            // 构建配置
            InitConfig config = new InitConfig();
            // Root path, config content, offline data and cross paths come from the resource init
            // above; the navi path, cache and resource directories are resolved for this context.
            config.rootPath = initParam.mRootPath;
            config.configFilePath = "/sdcard/amap/GNaviConfig.xml";
            config.configFileContent = initParam.mConfigContent;
            config.dataFilePath = initParam.mOfflineDataPath;
            config.p3dCrossPath = initParam.mP3dCrossPath;
            config.deviceID = deviceID;
            config.userCode = "<USER_CODE>";
            config.password = "<PASSWORD>";
            config.userBatch = "0";
            config.naviPath = GeoUtils.getDirPath(this.context, "navipath");
            config.cachePath = GeoUtils.getDirPath(this.context, "cache");
            config.resPath = GeoUtils.getDirPath(this.context, "res");
            config.appKey = AppKeyProvider.getAppKey(this.context);
            config.sdkVersion = "7.9.1";
            config.motorUserCode = "<MOTOR_USER_CODE>";
            config.motorPassword = "<MOTOR_PASSWORD>";
            config.model = Build.MODEL;
            config.systemVersion = Build.VERSION.RELEASE;
            config.brand = Build.BRAND;

            // 创建核心管理器
            this.coreManager = new AMapNaviCoreManager();
            // Must exist before init, which takes it as the receiver of core output and keeps this
            // controller as its owner.
            this.routeManager = new RouteDataManager(this.context, this);

            // 初始化
            boolean initSuccess = false;
            // A missing native library throws UnsatisfiedLinkError, which is caught here, so
            // initSuccess stays false and construction continues.
            try {
                initSuccess = this.coreManager.init(config, this.routeManager);
            } catch (UnsatisfiedLinkError e) {
                new StringBuilder("nativeCreate error:").append(e.toString());
            }

            // Applies the default speed of 60 whether or not init succeeded. The foreground flag
            // set next is reset to false by destroy.
            this.coreManager.setEmulatorNaviSpeed(this.emulatorSpeed);
            AMapNaviCoreManager.setTheAppInForeground(true);

            // 发送初始化消息
            this.handler.sendEmptyMessageDelayed(initSuccess ? 32 : 34, 150);

            AeUtil.initResource(this.context);

            // 注册网络监听
            this.networkReceiver = new NetworkStateReceiver();
            // Connectivity changes reach NetworkStateReceiver until destroy unregisters it.
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            this.context.registerReceiver(this.networkReceiver, filter);

            // 注册传感器
            this.sensorManager = NaviSensorManager
                    .getInstance(this.context);
            // This controller receives sensor data through its NaviApi overrides once the manager
            // starts.
            this.sensorManager.setListener(this);
            this.sensorManager.start();

            // 读取配置
            this.cachedLocateEnabled = PrefsUtil.getBoolean(this.context,
                    "car_network_locate_cache", false);

            // 发送统计
            StatEvent event = new StatEvent(this.context, "navi",
                    "7.9.1", "O005");
            JSONObject extraJson = new JSONObject();
            // Reports 1 or 0 depending on whether native init succeeded.
            extraJson.put("amap_navi_load", initSuccess ? "1" : "0");
            extraJson.put("amap_navi_type", "0");
            event.setContent(extraJson.toString());
            StatUploader.upload(event, this.context);
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.log(e, "A8C", "constructor");
        }
    }

    /**
     * Tears down roughly in reverse order of construction: sensors, receiver and foreground flag
     * first, then the route manager, then the core is stopped and destroyed, and finally the cache
     * and the handler. An Exception at any step skips the remaining steps.
     */
    public final void destroy() {
        try {
            // 注销广播接收器
            this.sensorManager.stop();
            this.context.unregisterReceiver(this.networkReceiver);
            AMapNaviCoreManager.setTheAppInForeground(false);

            NaviLogger.release();

            // 销毁核心
            if (this.routeManager != null) {
                this.routeManager.destroy();
            }
            if (this.coreManager != null) {
                // stopNavi runs first so any session ends before the core is destroyed.
                this.coreManager.stopNavi();
                this.coreManager.destroy();
            }

            // 清理缓存和 handler
            if (this.poiCache != null) {
                this.poiCache.clear();
            }
            if (this.handler != null) {
                this.handler.release();
                // With handler null, later callbackError calls post nothing.
                this.handler = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setOrCreateCallback(NaviCallback callback) {
        this.callback = callback;
    }

    public final void setCarInfo(AMapCarInfo carInfo) {
        // Null is ignored, so the previous car setting stays. Otherwise the car is stored, and its
        // vehicle data and restriction flag go to the core.
        if (carInfo == null) {
            return;
        }

        this.carInfo = carInfo;
        AMapNaviCoreManager coreManager = this.coreManager;
        if (coreManager != null) {
            coreManager.setVehicleInfo(carInfo);
            this.coreManager.setETARestriction(carInfo.isRestriction());
        }
    }

    public final void setTrafficState(int trafficState) {
        // Only a change has an effect: state 1 applies the cached network-locate preference, and
        // any other state enables locating. For example, going from 0 to 1 with the preference
        // false disables locating, and calling with 1 again does nothing.
        if (this.trafficState != trafficState) {
            this.trafficState = trafficState;
            if (this.callback != null) {
                if (trafficState == 1) {
                    this.callback.setLocateEnabled(this.cachedLocateEnabled);
                } else {
                    this.callback.setLocateEnabled(true);
                }
            }
        }
    }

    // ---- 供异步算路任务访问的工具方法 ----

    public static float resolveBearing(NaviController controller, NaviLatLng latLng, float angle) {
        // Goes through computeBearing, so the sentinel angle triggers the callback and
        // last-location fallback.
        return controller.computeBearing(latLng, angle);
    }

    public static PoiItem startPoiItemOf(NaviController controller, NaviPoi startPoint) {
        return controller.resolveStartPoi(startPoint);
    }

    public static PoiItem endPoiItemOf(NaviController controller, NaviPoi endPoint) {
        return controller.resolveEndPoi(endPoint);
    }

    public static NaviPoi startPoiOf(NaviController controller) {
        return controller.startPoi;
    }

    public static NaviPoi endPoiOf(NaviController controller) {
        return controller.endPoi;
    }

    public static List wayPointsOf(NaviController controller) {
        // Raw list of the NaviPoi values stored by startDriveRoute. It may come from an earlier
        // drive request when the latest request was a walk or ride.
        return controller.wayPoints;
    }

    public static int strategyOf(NaviController controller) {
        return controller.strategy;
    }

    public static byte[] pushDataOf(NaviController controller) {
        // Null unless the last drive request came through pushDriveRouteWithData.
        return controller.pushData;
    }

    public static Context contextOf(NaviController controller) {
        return controller.context;
    }

    public static AMapNaviCoreManager coreManagerOf(NaviController controller) {
        return controller.coreManager;
    }

    public static int updateTravelMode(NaviController controller, int travelMode) {
        // Writes travelMode directly and returns the same value, without the session gate.
        controller.travelMode = travelMode;
        return travelMode;
    }

    public static CorePoiInfo poiToCoreInfo(PoiItem item, float startAngle) {
        return poiItemToCore(item, startAngle);
    }

    public static List wayPoiItemsOf(NaviController controller, List wayPoints) {
        return controller.wayPoiItems(wayPoints);
    }

    public static void callbackResult(NaviController controller, AMapCalcRouteResult result) {
        // Posts the result through callbackError as messages 29 and 41.
        controller.callbackError(result);
    }

    public static boolean calculateTravel(NaviController controller, PoiItem start, PoiItem end,
                                          int strategy, float startAngle, int travelType) {
        // Thin bridges to the private synchronous calculations; any exceptions are caught and
        // logged inside them.
        return controller.calculateTravelInternal(start, end, strategy, startAngle, travelType);
    }

    public static boolean calculateDrive(NaviController controller, PoiItem start, PoiItem end,
                                         List waypoints, int strategy, float startAngle) {
        return controller.calculateDriveInternal(start, end, waypoints, strategy, startAngle);
    }

    public static boolean pushDrive(NaviController controller, PoiItem start, PoiItem end,
                                    List waypoints, int strategy, float startAngle, byte[] data) {
        return controller.pushDriveInternal(start, end, waypoints, strategy, startAngle, data);
    }
}
