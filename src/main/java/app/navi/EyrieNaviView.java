/*
 * Navigation map view that drives route overlays, on-map widgets and gestures through a native
 * Eyrie view manager, and hides the Android widget views the base class hands it. The constructor
 * runs init, which creates the manager, the observer and the gesture detector and pushes default
 * styles. onMapLoaded then applies the view options, notifies listeners and activates the manager
 * against the map's native controller. onDestroy deactivates the manager and destroys it. Touches
 * reach the manager as coded actions and also pass through a GestureDetector that maps taps and
 * long presses back onto it. The layout callbacks place widgets with setWidgetFrame, and both
 * anchor and padding rely on the stored mAnchorX/mAnchorY ratios.
 */
package app.navi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.MyNaviViewListener;
import com.amap.api.navi.view.AbstractNaviView;
import com.amap.api.navi.view.DriveWayView;
import com.amap.api.navi.view.TrafficProgressBar;
import com.amap.api.navi.view.ZoomInIntersectionView;
import com.autonavi.ae.maps.CoreMapViewPadding;
import com.autonavi.ae.maps.CoreRouteDashedLineColor;
import com.autonavi.ae.maps.CoreRouteGreyColor;
import com.autonavi.ae.maps.CoreRouteTrafficStatusColor;
import com.autonavi.amap.navicore.eyrie.AMapNaviCoreEyrieObserver;
import com.autonavi.amap.navicore.eyrie.AMapNaviCoreEyrieViewManager;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class EyrieNaviView extends AbstractNaviView {
    public GestureDetector gestureDetector;
    public AMapNaviCoreEyrieViewManager viewManager;
    public AMapNaviCoreEyrieObserver observer;
    /**
     * Changed only under the class-wide lock in activate and deactivate. It is volatile so that
     * isActivated sees the latest value from other threads.
     */
    public volatile boolean activated = false;
    /**
     * Set first in onDestroy so that an onMapLoaded arriving afterwards does nothing.
     */
    public volatile boolean destroyed = false;

    /**
     * Forwards confirmed single taps, double taps and long presses to the view manager. Scroll and
     * fling are ignored, and every handler that returns a value returns false.
     */
    final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        public GestureListener() {
        }

        public final void onShowPress(MotionEvent e) {
        }

        public final boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        public final boolean onDown(MotionEvent e) {
            return false;
        }

        public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        public final void onLongPress(MotionEvent e) {
            EyrieNaviView.this.longPressAt(e.getX(), e.getY());
        }

        /**
         * GestureDetector calls this only after the double-tap timeout passes with no second tap.
         * A double tap therefore reaches doubleClickAt without also producing clickAt.
         */
        public final boolean onSingleTapConfirmed(MotionEvent e) {
            EyrieNaviView.this.clickAt(e.getX(), e.getY());
            return false;
        }

        public final boolean onDoubleTap(MotionEvent e) {
            EyrieNaviView.this.doubleClickAt(e.getX(), e.getY());
            return false;
        }

        public final boolean onDoubleTapEvent(MotionEvent e) {
            return false;
        }
    }

    @Override
    public void init(Context ctx) {
        super.init(ctx);
        // Any exception here is only logged, and the fields after the failing step stay unset. If
        // the manager constructor throws, viewManager stays null and the null-guarded manager
        // calls throughout the class become no-ops.
        try {
            viewManager = new AMapNaviCoreEyrieViewManager();
            aMap.setCustomRenderer(new EyrieRenderer(this));

            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
            aMap.setNaviLabelEnable(true, 10, 0);

            // The observer must exist before nativeInit, which receives it a few lines below.
            observer = new EyrieViewObserver(mContext, this);
            gestureDetector = new GestureDetector(mContext, new GestureListener());

            if (viewManager != null) {
                viewManager.nativeInit(observer);
            }
            setTmcWidgetEffective(true);
            setLaneWidgetEffective(true);
            // The speed widget is enabled only when the navigation type is 1; onNaviStart
            // evaluates this again.
            setSpeedWidgetEffective(1 == mAMapNavi.getNaviType());

            setCarVisible(true);
            setTrafficLightsVisible(true);
            setRouteAnnotationVisible(true, true, true);
            // 24 dp converted to pixels for this screen.
            setLineWidth(DensityUtil.dipToPx(mContext, 24));
            float scale = mContext.getResources().getDisplayMetrics().density;
            if (null != viewManager) {
                viewManager.setScreenScale(scale);
            }

            if (null != viewManager) {
                viewManager.setCarCompassRadius(48);
            }

            if (null != viewManager) {
                viewManager.setVectorlineWidth(2);
            }

            // 设置路况颜色
            if (null != viewManager) {
                // Each colour is an opaque ARGB value written as a long literal. As an int, the
                // leading 0xff alpha byte would make it negative.
                viewManager.setTMCRouteStatusColor(0xff0091ffL,
                        0xff00ba1fL,
                        0xffffba00L,
                        0xfff31d20L,
                        0xffa8090bL
                );
            }

            if (null != viewManager) {
                viewManager.setTMCStyle(0xffd1d1d1L,
                        3,
                        35,
                        35,
                        3,
                        31,
                        19
                );
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ErrorLogger.log(ex, "AMapNaviCoreEyrieView", "init");
        }
    }

    /**
     * This setter and the similar ones below forward straight to the manager and silently do
     * nothing when it is null.
     */
    public final void setCarVisible(boolean visible) {
        if (null != viewManager) {
            viewManager.setShowCar(visible);
        }
    }

    public final void setTrafficLightsVisible(boolean visible) {
        if (null != viewManager) {
            viewManager.setShowTrafficLights(visible);
        }
    }

    private void setVectorlineVisible(boolean visible) {
        if (null != viewManager) {
            viewManager.setShowVectorline(visible);
        }
    }

    private void setCameraVisible(boolean visible) {
        if (null != viewManager) {
            viewManager.setShowCamera(visible);
        }
    }

    private void setTurnArrowVisible(boolean visible) {
        if (null != viewManager) {
            viewManager.setShowTurnArrow(visible);
        }
    }

    public final void setRouteAnnotationVisible(boolean showStartDesc, boolean showEndDesc,
                                                boolean showWayPointDesc) {
        if (null != viewManager) {
            viewManager.setShowRouteAnnotation(showStartDesc, showEndDesc, showWayPointDesc);
        }
    }

    private void setTrackingMode(int trackingMode) {
        if (null != viewManager) {
            viewManager.switchTrackingMode(trackingMode);
        }
    }

    public final void setRouteStatusColors(List<CoreRouteTrafficStatusColor> colorList) {
        if (null != viewManager) {
            viewManager.setRouteStatusColor(colorList);
        }
    }

    public final void setRouteGreyColors(List<CoreRouteGreyColor> colorList) {
        if (null != viewManager) {
            viewManager.setRouteGreyColor(colorList);
        }
    }

    public final void setDashedLineColors(List<CoreRouteDashedLineColor> colorList) {
        if (null != viewManager) {
            viewManager.setDashedLineColor(colorList);
        }
    }

    public final void setCustomRouteImage(int flag, byte[] bytes, int length, float hotX, float hotY) {
        if (null != viewManager) {
            viewManager.setCustomRouteImage(flag, bytes, length, hotX, hotY);
        }
    }

    public final void setTurnArrowColor(int color) {
        if (null != viewManager) {
            viewManager.setTurnArrowColor(color);
        }
    }

    public final void setTurnArrowSideColor(int color) {
        if (null != viewManager) {
            viewManager.setTurnArrowSideColor(color);
        }
    }

    public final void setTurnArrow3D(boolean is3D) {
        if (null != viewManager) {
            // The 3D flag is always sent with a fixed width of 80, so callers cannot choose the
            // width here.
            viewManager.setTurnArrowIs3DAndWidth(is3D, 80.0F);
        }
    }

    public final void setLaneWidgetEffective(boolean visible) {
        if (null != viewManager) {
            viewManager.setWidgetLaneEffective(visible);
        }
    }

    public final void setSpeedWidgetEffective(boolean visible) {
        if (null != viewManager) {
            viewManager.setWidgetSpeedEffective(visible);
        }
    }

    public final void setTmcWidgetEffective(boolean visible) {
        if (null != viewManager) {
            viewManager.setWidgetTMCEffective(visible);
        }
    }

    public final void setCrossWidgetEffective(boolean visible) {
        if (null != viewManager) {
            viewManager.setWidgetCrossEffective(visible);
        }
    }

    /**
     * The layout methods below pass type 1 from layoutTMC, 2 from resetLaneInfoLocation, 3 from
     * layoutIntersectionView and 4 from layoutSpeed.
     */
    public final void setWidgetFrame(int type, int x, int y, int width, int height) {
        if (null != viewManager) {
            viewManager.setWidgetFrame(type, x, y, width, height);
        }
    }

    public final void setLineWidth(float width) {
        if (null != viewManager) {
            viewManager.setLineWidth(width);
        }
    }

    private void switchAutoZoom(boolean isAutoChangeZoom) {
        if (null != viewManager) {
            viewManager.switchAutoZoomMapLevel(isAutoChangeZoom);
        }
    }

    /**
     * When the gesture listener calls this, x and y are view pixels from MotionEvent.getX and
     * getY.
     */
    public final void clickAt(float x, float y) {
        if (null != viewManager) {
            viewManager.onClick(x, y);
        }
    }

    public final void longPressAt(float x, float y) {
        if (null != viewManager) {
            viewManager.onLongPress(x, y);
        }
    }

    public final void doubleClickAt(float x, float y) {
        if (null != viewManager) {
            viewManager.onDoubleClick(x, y);
        }
    }

    public EyrieNaviView(Context ctx) {
        super(ctx);
        init(ctx);
    }

    public static boolean isActivated(EyrieNaviView instance) {
        return instance.activated;
    }

    public static EventHandler getEventHandler(EyrieNaviView instance) {
        return instance.mEventHandler;
    }

    /**
     * Queues a FrameTask on mEventHandler instead of running it on the caller's stack.
     */
    public final void postFrameTask() {
        mEventHandler.post(new FrameTask(this));
    }

    public final void postLayoutTask() {
        mEventHandler.post(new LayoutTask(this));
    }

    public final void performPreRenderTasks() {
        if (null != viewManager) {
            viewManager.performTasksBeforeFrameRendering();
        }
    }

    public static void endAnimation(EyrieNaviView instance) {
        if (null != instance.viewManager) {
            instance.viewManager.endAnimationTask();
        }
    }

    public static void beginAnimation(EyrieNaviView instance) {
        if (null != instance.viewManager) {
            instance.viewManager.beginAnimationTask();
        }
    }

    /**
     * Idempotent: the activated check under the class-wide lock turns repeated calls into no-ops.
     * The lock is EyrieNaviView.class, so activation of different instances is serialized. The
     * view is attached to the NaviLogger before the manager is activated with the map's native
     * controller handle.
     */
    private void activate() {
        synchronized (EyrieNaviView.class) {
            if (activated) {
                return;
            }
            NaviLogger.getInstance(mContext).attach(this);
            long controller = aMap.getNativeMapController();
            if (null != viewManager) {
                viewManager.activate(controller);
            }
            activated = true;
        }
    }

    /**
     * Reverses activate under the same lock: detaches the logger, deactivates the manager and
     * clears the flag. Does nothing when the view is not active.
     */
    public final void deactivate() {
        synchronized (EyrieNaviView.class) {
            if (!activated) {
                return;
            }
            NaviLogger.getInstance(mContext).detach();
            if (null != viewManager) {
                viewManager.deactivate();
            }
            activated = false;
        }
    }

    /**
     * PNG is lossless, so the quality argument of 100 has no effect. The full encoded image comes
     * back as a new byte array.
     */
    public static byte[] bitmapToPng(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Called once from onMapLoaded. Pushes the cross-widget flag, the camera tilt and, when one is
     * set, the leader line colour.
     */
    public void applyViewOptions() {
        setCrossWidgetEffective(mAMapNaviViewOptions.isEyrieCrossDisplay());
        float tilt = mAMapNaviViewOptions.getTilt();
        if (null != viewManager) {
            viewManager.setCameraDegree(tilt);
        }
        // -1 表示未设置引导线颜色
        int leaderLineColor = mAMapNaviViewOptions.getLeaderLineColor();
        if (leaderLineColor != -1) {
            if (null != viewManager) {
                viewManager.setVectorlineColor(leaderLineColor);
            }
        }
    }

    /**
     * Copies the current view options into the manager one by one and ends by refreshing the day
     * or night mode.
     */
    @Override
    public void checkViewOptions() {
        switchAutoZoom(this.mAMapNaviViewOptions.isAutoChangeZoom());
        setCameraVisible(mAMapNaviViewOptions.getRouteOverlayOptions().isShowCameOnRoute());
        setTurnArrowVisible(mAMapNaviViewOptions.isNaviArrowVisible());
        boolean afterPassGrey = mAMapNaviViewOptions.isAfterRouteAutoGray();
        if (null != viewManager) {
            viewManager.setShowGreyAfterPass(afterPassGrey);
        }
        setVectorlineVisible(mAMapNaviViewOptions.isLeaderLineEnabled());

        boolean autoDraw = mAMapNaviViewOptions.isAutoDrawRoute();
        if (null != viewManager) {
            viewManager.setShowRoute(autoDraw);
        }
        // Backup routes show only when automatic route drawing is also on. For example, autoDraw
        // false with drawBackUp true still passes false.
        boolean backup = mAMapNaviViewOptions.isAutoDrawRoute() && mAMapNaviViewOptions.isDrawBackUpOverlay();
        if (null != viewManager) {
            viewManager.switchShowBackupRoute(backup);
        }
        updateDayNightMode();
    }

    /**
     * Listeners hear about the map type only when the day flag actually flips; a call with an
     * unchanged map type returns early.
     */
    @Override
    public void checkDayAndNight() {
        super.checkDayAndNight();
        try {
            int mapType = aMap.getMapType();
            // 地图类型为 4 时视为白天模式
            boolean isDay = mapType == 4;
            if (isDayMode == isDay) {
                return;
            }
            this.isDayMode = isDay;

            if (viewManager != null) {
                // The manager takes a night flag, hence the negation.
                viewManager.updateMapViewIsNight(!isDayMode);
            }

            for (AMapNaviViewListener aMapNaviViewListener : this.viewListenerList) {
                aMapNaviViewListener.onMapTypeChanged(aMap.getMapType());
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.log(e, "AMapNaviCoreEyrieView", "checkDayAndNight");
        }
    }

    /**
     * destroyed is set before teardown so a late map-loaded callback is ignored. Native errors are
     * caught first, so super.onDestroy still runs if nativeDestroy throws.
     */
    @Override
    public void onDestroy() {
        try {
            this.destroyed = true;
            deactivate();

            if (null != viewManager) {
                viewManager.nativeDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Order matters here. Options are pushed and navi info is refreshed before listeners hear the
     * view is loaded, and the manager is activated last, after every setting is in place.
     */
    @Override
    public void onMapLoaded() {
        if (this.destroyed) {
            return;
        }
        applyViewOptions();
        checkViewOptions();
        if (null != mAMapNavi) {
            mAMapNavi.refreshNaviInfo();
        }
        for (AMapNaviViewListener aMapNaviViewListener : this.viewListenerList) {
            aMapNaviViewListener.onNaviViewLoaded();
        }
        activate();
    }

    /**
     * Hides the guidance overlays after arrival; onNaviStart brings them back.
     */
    @Override
    public void onArrivedEnd() {
        super.onArrivedEnd();
        try {
            setVectorlineVisible(false);
            setTurnArrowVisible(false);
            setCameraVisible(false);
            setTrafficLightsVisible(false);
            setRouteAnnotationVisible(false, false, false);
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.log(e, "AMapNaviCoreEyrieView", "onArrivedEnd");
        }
    }

    /**
     * Leader line, turn arrow and camera follow the options again, while traffic lights and route
     * annotations are forced on, undoing onArrivedEnd.
     */
    @Override
    public void onNaviStart() {
        super.onNaviStart();
        try {
            setVectorlineVisible(mAMapNaviViewOptions.isLeaderLineEnabled());
            setTurnArrowVisible(mAMapNaviViewOptions.isNaviArrowVisible());
            setCameraVisible(mAMapNaviViewOptions.getRouteOverlayOptions().isShowCameOnRoute());
            setTrafficLightsVisible(true);
            setRouteAnnotationVisible(true, true, true);
            setSpeedWidgetEffective(1 == mAMapNavi.getNaviType());
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.log(e, "AMapNaviCoreEyrieView", "onNaviStart");
        }
    }

    /**
     * Only listeners that are MyNaviViewListener receive camera changes; other
     * AMapNaviViewListener instances are skipped.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        for (AMapNaviViewListener aMapNaviViewListener : this.viewListenerList) {
            if (aMapNaviViewListener instanceof MyNaviViewListener) {
                ((MyNaviViewListener) aMapNaviViewListener).onCameraChange(cameraPosition);
            }
        }
    }

    @Override
    public void updateAutoChangeZoom() {
        boolean isAutoZoom = mAMapNaviViewOptions.isAutoChangeZoom();
        switchAutoZoom(isAutoZoom);
    }

    /**
     * Every touch first switches the show mode to 3. When auto-lock is on, this restarts the lock
     * timer.
     */
    @Override
    public void onTouch(MotionEvent motionEvent) {
        DensityUtil.handleMapTouch(this.mActivity, this.aMap, motionEvent);
        updateMapShowMode(3);
        // Action codes sent to the manager: DOWN gives 0, UP gives 1 and CANCEL keeps 3. Any other
        // action gives 5, for example MOVE or the pointer-down and pointer-up actions of a second
        // finger.
        int mask = 3;
        if (MotionEvent.ACTION_DOWN == motionEvent.getAction()) {
            mask = 0;
        } else if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
            mask = 1;
        } else if (MotionEvent.ACTION_CANCEL != motionEvent.getAction()) {
            mask = 5;
        }

        final float x = motionEvent.getX();
        final float y = motionEvent.getY();
        if (null != viewManager) {
            viewManager.onTouchEvent(x, y, mask);
        }

        // The detector sees each event after the manager does and turns taps and long presses into
        // clickAt, doubleClickAt and longPressAt.
        this.gestureDetector.onTouchEvent(motionEvent);
    }

    /**
     * Mode 1 counts as map lock. Trace from mode 1 to mode 3 with auto-lock on: message 0 is
     * rescheduled after getLockMapDelayed, and listeners get onLockMap(false) unless the route is
     * finished. The manager then switches to 3 and listeners get onNaviViewShowMode(3). A repeated
     * call with 3 only reschedules the message.
     */
    @Override
    public void updateMapShowMode(int naviViewShowMode) {
        boolean isLockMap = naviViewShowMode == 1;

        if (!isLockMap && this.mAMapNaviViewOptions.isAutoLockCar()) {
            // Removing first keeps a single pending message 0, so each unlocked call pushes the
            // delay out again.
            this.mEventHandler.removeMessages(0);
            this.mEventHandler.sendEmptyMessageDelayed(0, this.mAMapNaviViewOptions.getLockMapDelayed());
        }

        if (this.currentShowMode == naviViewShowMode) {
            return;
        }
        // Lock listeners hear only transitions into or out of mode 1, and nothing once the end has
        // been reached.
        if (!this.isArrivedEnd && (this.currentShowMode == 1 || isLockMap)) {
            for (AMapNaviViewListener aMapNaviViewListener : this.viewListenerList) {
                aMapNaviViewListener.onLockMap(isLockMap);
            }
        }
        this.currentShowMode = naviViewShowMode;

        if (null != viewManager) {
            viewManager.switchShowMode(naviViewShowMode);
        }

        for (AMapNaviViewListener aMapNaviViewListener2 : this.viewListenerList) {
            aMapNaviViewListener2.onNaviViewShowMode(naviViewShowMode);
        }
    }

    /**
     * Only modes 0 and 1 are accepted. A change forces show mode 1, then picks tracking mode 1 for
     * navi mode 0 and tracking mode 0 for navi mode 1, and only then notifies listeners.
     */
    @Override
    public void setNaviMode(int naviMode) {
        if (naviMode != 1 && naviMode != 0) {
            return;
        }
        if (naviMode != this.currentNaviMode) {
            this.currentNaviMode = naviMode;
            updateMapShowMode(1);
            if (this.currentNaviMode == 0) {
                setTrackingMode(1);
            } else {
                setTrackingMode(0);
            }
            for (AMapNaviViewListener aMapNaviViewListener : this.viewListenerList) {
                aMapNaviViewListener.onNaviMapMode(this.currentNaviMode);
            }
        }
    }

    /**
     * The anchor is stored as float fractions of the view and reused elsewhere. setMapViewPadding
     * copies it into the projection ratios, and resetLaneInfoLocation centres the ride-mode lane
     * widget on it, so set the anchor before those run.
     */
    @Override
    public void setCustomizedLockCenter(double anchorX, double anchorY) {
        this.mAnchorX = ((float) anchorX);
        this.mAnchorY = ((float) anchorY);
        float x = this.mAnchorX;
        float y = this.mAnchorY;
        if (null != viewManager) {
            viewManager.updateMapViewScreenAnchor(x, y);
        }
    }

    @Override
    public void setMapViewPadding(Rect padding) {
        // Padding pixels come from the Rect, and the projection ratios use the anchor as it stands
        // now. A later anchor change reaches the padding only when this method is called again.
        CoreMapViewPadding paddingRect = new CoreMapViewPadding();
        paddingRect.paddingLeft = padding.left;
        paddingRect.paddingTop = padding.top;
        paddingRect.paddingRight = padding.right;
        paddingRect.paddingBottom = padding.bottom;
        paddingRect.widthProjectRatio = this.mAnchorX;
        paddingRect.heightProjectRatio = this.mAnchorY;
        if (null != viewManager) {
            viewManager.updateMapViewPadding(paddingRect);
        }
    }

    /**
     * The Android lane, traffic bar and intersection views are hidden with GONE, because this view
     * places its own widgets with setWidgetFrame. The speed view below uses INVISIBLE instead,
     * which keeps its layout space.
     */
    @Override
    public void setDriveWayView(DriveWayView driveWayView, boolean isInRideMode) {
        if (driveWayView != null) {
            driveWayView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setNaviViewChangeListener(OnViewChangeListener onViewChangeListener) {
        if (null != this.observer) {
            observer.setEyrieViewChangeListener(onViewChangeListener);
        }
    }

    @Override
    public void setTrafficProgressBar(TrafficProgressBar trainTrafficProgressBar, boolean isInRideMode) {
        if (trainTrafficProgressBar != null) {
            trainTrafficProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setZoomInIntersectionView(ZoomInIntersectionView zoomInIntersectionView, boolean isInRideMode) {
        if (zoomInIntersectionView != null) {
            zoomInIntersectionView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setNaviSpeedView(TextView naviSpeedView) {
        if (naviSpeedView != null) {
            naviSpeedView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The frame's x sits 13 dp plus 15 dp left of the right edge, and the frame is 13 dp wide. At
     * 2 px per dp with width 1080, x = 1080 - 26 - 30 = 1024. Ride mode uses y 66 and height minus
     * 308; otherwise y is 280 and the height is height minus 700.
     */
    @Override
    public void layoutTMC(boolean isInRideMode, int width, int height) {
        int padding = DensityUtil.dipToPx(mContext, 13);
        if (isInRideMode) {
            setWidgetFrame(1, width - padding - DensityUtil.dipToPx(mContext, 15), DensityUtil.dipToPx(mContext, 33), padding, height - DensityUtil.dipToPx(mContext, 154));
        } else {
            setWidgetFrame(1, width - padding - DensityUtil.dipToPx(mContext, 15), DensityUtil.dipToPx(mContext, 140), padding, height - DensityUtil.dipToPx(mContext, 350));
        }
    }

    /**
     * Ride mode centres the lane widget on the anchor: width 1080, mAnchorX 0.5 and a 392 px lane
     * give x = 540 - 196 = 344. Locked mode centres it horizontally with its bottom 43 dp below
     * four tenths of the height, and height / 10 truncates first. At 2 px per dp, height 1925
     * gives 192 * 4 + 86 - 102 = 752.
     */
    @Override
    public void resetLaneInfoLocation(boolean isLock, boolean isInRideMode, int width, int height) {
        int laneLength = DensityUtil.dipToPx(mContext, 196);
        int laneHeight = DensityUtil.dipToPx(mContext, 51);
        if (isInRideMode) {
            setWidgetFrame(2, (int) ((((float) width) * this.mAnchorX) - (laneLength / 2)), DensityUtil.dipToPx(mContext, 33), laneLength, laneHeight);
        } else if (isLock) {
            setWidgetFrame(2, (width - laneLength) / 2, ((height / 10) * 4) + DensityUtil.dipToPx(mContext, 43) - laneHeight, laneLength, laneHeight);
        } else {
            setWidgetFrame(2, (width - laneLength) / 2, DensityUtil.dipToPx(mContext, 140), laneLength, laneHeight);
        }
    }

    /**
     * padding here is the widget width, 60 dp like its height. Only locked ride mode depends on
     * width, placing x 14 dp right of centre: 540 + 28 = 568 for width 1080 at 2 px per dp.
     */
    @Override
    public void layoutSpeed(boolean isLock, boolean isInRideMode, int width) {
        int padding = DensityUtil.dipToPx(mContext, 60);
        int speedHeight = DensityUtil.dipToPx(mContext, 60);
        if (isLock) {
            if (isInRideMode) {
                setWidgetFrame(4, (width / 2) + DensityUtil.dipToPx(mContext, 14), DensityUtil.dipToPx(mContext, 33), padding, speedHeight);
            } else {
                setWidgetFrame(4, DensityUtil.dipToPx(mContext, 11), DensityUtil.dipToPx(mContext, 66), padding, speedHeight);
            }
        } else if (isInRideMode) {
            setWidgetFrame(4, DensityUtil.dipToPx(mContext, 194), DensityUtil.dipToPx(mContext, 33), padding, speedHeight);
        } else {
            setWidgetFrame(4, DensityUtil.dipToPx(mContext, 11), DensityUtil.dipToPx(mContext, 140), padding, speedHeight);
        }
    }

    /**
     * Outside ride mode the frame starts at x 5 dp and spans width minus 10 dp, leaving 5 dp on
     * each side. Its height is 40 percent of the view minus 1 dp: height 1920 at 2 px per dp gives
     * 768 - 2 = 766.
     */
    @Override
    public void layoutIntersectionView(boolean isInRideMode, int width, int height) {
        if (isInRideMode) {
            setWidgetFrame(3, DensityUtil.dipToPx(mContext, 4), DensityUtil.dipToPx(mContext, 81), (width / 2) + DensityUtil.dipToPx(mContext, 2), height - DensityUtil.dipToPx(mContext, 82));
        } else {
            setWidgetFrame(3, DensityUtil.dipToPx(mContext, 5), DensityUtil.dipToPx(mContext, 50), width - DensityUtil.dipToPx(mContext, 10), ((int) (((double) height) * 0.4d)) - DensityUtil.dipToPx(mContext, 1));
        }
    }
}
