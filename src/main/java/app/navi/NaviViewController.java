/*
 * Runs the turn-by-turn navigation screen inside an LbsNaviView host. onCreate inflates the root
 * layout and picks EyrieNaviView or StandardNaviView as the map view. It then looks up each child
 * widget by id, registers this object as click, long-click and navi-view listener, and pushes
 * saved preferences into the view options and the navigation engine. Layout is rebuilt from shared
 * state (isLandscape, isMapExpanded, screen size and the static panel sizes) when the view loads
 * or the configuration changes, through updateLayoutSizes, which ends in updateExpandLayout and
 * its chain of smaller updaters. onClick routes each tap by view id, and NaviHandler on the main
 * looper drives the settings popup countdown and the timed hiding of the exit confirmation. Nearly
 * every field stays null until onCreate has run, so onCreate must come before any other call
 * except the constructor.
 */
package app.navi;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviMarkerOptions;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapRouteActivity;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.MyNaviViewListener;
import com.amap.api.navi.enums.AMapNaviParallelRoadStatus;
import com.amap.api.navi.enums.MapStyle;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNotAvoidInfo;
import com.amap.api.navi.model.InnerNaviInfo;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.RouteOverlayOptions;
import com.amap.api.navi.view.AbstractNaviView;
import com.amap.api.navi.view.DriveWayView;
import com.amap.api.navi.view.LbsNaviView;
import com.amap.api.navi.view.NaviInfoLayout_L;
import com.amap.api.navi.view.NaviInfoLayout_P;
import com.amap.api.navi.view.TrafficProgressBar;
import com.amap.api.navi.view.ZoomInIntersectionView;
import com.amap.api.navi.view.nightmode.NightModeImageView;
import com.amap.api.navi.view.nightmode.NightModeLinearLayout;
import com.amap.api.navi.view.nightmode.NightModeTextView;
import com.amap.api.navi.view.nightmode.NightModeView;
import com.amap.api.navi.view.statusbar.NavigationStatusBarView;
import com.autonavi.amap.navicore.AMapNaviCoreManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 导航界面的总管理者 此类中处理了导航中的全部事件响应
 */
@SuppressLint("NewApi")
public final class NaviViewController implements View.OnClickListener,
		View.OnLongClickListener, MyNaviViewListener, AbstractNaviView.OnViewChangeListener {
	/*
	 * 需要在 updateScreenSize() 中动态确定
	 */
	public int screenWidth = 480;

	/**
	 * Together with screenWidth these begin as placeholder pixel sizes. updateScreenSize replaces
	 * them with the real display metrics when the navi view loads and on every configuration
	 * change.
	 */
	public int screenHeight = 800;

	// 布局中的侧边控制栏宽度
	public static int panelWidth = 540;

	// 竖屏导航信息栏宽度
	public static int infoPanelWidth;

	// 横屏收起时导航信息栏高度
	public static int expandedHeight = 220;

	// 竖屏导航信息栏高度
	public static int portraitPanelHeight = 342;

	/**
	 * Static, so one value is shared by every instance; onCreate overwrites it with 40dp in pixels
	 * (120 px at density 3). It is the portrait info bar height while the map is expanded, and it
	 * enters the expanded lane-line top margin.
	 */
	public static int collapsedHeight = 120;

	/**
	 * Recomputed in updateScreenSize as screenHeight / 10 * 4, with the integer division done
	 * first, so 1925 px gives 192 * 4 = 768. Only the expanded portrait lane-line margin reads it.
	 */
	public static int topOffset = 500;

	/**
	 * Either EyrieNaviView or StandardNaviView, chosen in onCreate; lane layout and route overlay
	 * setup branch on which one it is.
	 */
	public AbstractNaviView naviView;

	/**
	 * The container given to the constructor. It supplies the Context, receives rootView, anchors
	 * the settings popup and is asked to relayout at the end of updateExpandLayout.
	 */
	public LbsNaviView hostView;

	// 用于判断导航视图尺寸是否变化
	public int lastViewHeight = 0;

	/**
	 * Compared with the current navi view size in onLayoutChanged, so intersection and lock-center
	 * work is redone only after a real size change.
	 */
	public int lastViewWidth = 0;

	// 设置锁车状态下，地图的高度的百分比和宽度的百分比
	public double lockCenterX = 0.5;

	/**
	 * Fractions of map width and height where the car is held while locked, set by
	 * updateMapLockCenter and passed to setCustomizedLockCenter. lockCenterX also shifts landscape
	 * widgets: screenWidth * (lockCenterX * 2 - 1) gives 1920 * 0.3 = 576 px for 0.65.
	 */
	public double lockCenterY = 0.75;

	// 是否为横屏显示
	public boolean isLandscape = false;

	// 上次重新算路时间
	public long lastRecalcTime;

	/**
	 * Created in onCreate, filled from preferences and page settings, then handed to naviView.
	 * applyMapStyle and applyAutoChangeZoom edit it later and ask the view to reread it.
	 */
	public AMapNaviViewOptions viewOptions = null;

	// 当前显示视图
	public View rootView;

	// 导航视图的容器
	public RelativeLayout naviContainer;

	/**
	 * Holds the view given by setBottomDialogView. Its height lifts popups in showPopupWindow, and
	 * once it has a child it is hidden in landscape.
	 */
	public FrameLayout bottomDialogFrame;

	// 顶部状态条
	public NavigationStatusBarView statusBarView;

	// 导航信息条
	public LinearLayout infoPanel;

	/**
	 * Its bottom margin is set in updateLayoutSizes: 100dp in landscape and 150dp in portrait.
	 */
	public LinearLayout bottomContainer;

	/**
	 * Only its bottom padding changes, taken from a dimension resource that differs between
	 * landscape and portrait.
	 */
	public LinearLayout bottomPaddingLayout;

	/**
	 * Holds the view given by setBottomOverlayView. updateLayoutSizes positions it around the
	 * elevated-road button, and it is hidden while the map is expanded.
	 */
	public FrameLayout bottomOverlayFrame;

	// 停止导航布局
	public RelativeLayout exitConfirmLayout;

	// 自定义布局容器
	public FrameLayout customViewFrame;

	// 路口放大图
	public ZoomInIntersectionView intersectionView;

	// 车道线布局
	public RelativeLayout laneInfoLayout;

	// 从onCreate()方法接收的Activity
	public AmapRouteActivity activity;

	// 路程剩余距离
	public NightModeTextView remainingDistanceText;

	// 路程剩余时间
	public NightModeTextView remainingTimeText;

	// 路程Text
	public NightModeTextView remainingText;

	/**
	 * Its id leads straight to closeNavi in onClick, so a tap ends the screen with no confirmation
	 * step.
	 */
	public NightModeTextView naviCloseButton;

	// 底部弹出的路线弹框
	public RestrictionPopup routeNotifyPopup;

	// AMapNavi对象，从onCreate()方法中获得
	public AMapNavi naviEngine;

	// AMapNaviView绘制路线的底图对象，在onCreate()方法中获得
	public AMap aMap;

	// 底部弹出的设置弹框
	public CountdownPopup settingsPopup;

	// 底部弹出的推荐路线提示弹框
	public SuggestRoutePopup suggestChangePopup;

	// 此对象用来更新View，避免在子线程中更新UI
	public NaviHandler handler;

	/**
	 * Created in onCreate with this controller and destroyed in destroy.
	 */
	public TrafficHelper trafficHelper;

	/**
	 * Handed to naviView as its speed display in onCreate.
	 */
	public TextView naviSpeedText;

	// 模拟导航速度Text
	public TextView speedModeText;

	// 取消终止导航按钮
	public NightModeTextView exitDialogButton;

	// 路况按钮
	public NightModeImageView trafficButton;

	// 汽车锁定
	public NightModeImageView carLockButton;

	// 静音/正常模式选择按钮
	public NightModeImageView voiceMenuIcon;

	// 继续导航按钮
	public TextView endNaviButton;

	/**
	 * Its label doubles as state. In emulator mode it reads pause or start to match isPlaying;
	 * otherwise refreshBottomInfo labels it as settings.
	 */
	public NightModeTextView pauseButton;

	// 缩小按钮
	public NightModeImageView zoomOutButton;

	// 放大按钮
	public NightModeImageView zoomInButton;

	//动画效果
	public ScaleAnimation exitShowAnim = new ScaleAnimation(0.0F, 1.0F, 1.0F,
			1.0F, Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF,
			0F);

	/**
	 * Hides the exit panel by shrinking its width to zero about its right edge; panelShowAnim is
	 * the reverse. All five animations get 300 ms in onCreate.
	 */
	public ScaleAnimation panelHideAnim = new ScaleAnimation(1.0F, 0.0F,
			1.0F, 1.0F, Animation.RELATIVE_TO_SELF, 1.0F,
			Animation.RELATIVE_TO_SELF, 0F);

	/**
	 * Shrinks the exit confirmation horizontally toward its left edge, the reverse of
	 * exitShowAnim.
	 */
	public ScaleAnimation exitHideAnim = new ScaleAnimation(1.0F, 0.0F, 1.0F,
			1.0F, Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF,
			0F);

	/**
	 * Grows the exit panel back out from its right edge when the confirmation is hidden in
	 * portrait.
	 */
	public ScaleAnimation panelShowAnim = new ScaleAnimation(0.0F, 1.0F,
			1.0F, 1.0F, Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0F);

	/**
	 * Grows the voice menu content from its right edge when the voice icon is tapped.
	 */
	public ScaleAnimation voiceShowAnim = new ScaleAnimation(0.0F, 1.0F,
			1.0F, 1.0F, Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0F);

	// 静音/正常模式选择布局
	public RelativeLayout voiceMenuLayout;

	// 路况光柱
	public TrafficProgressBar trafficProgressBar;

	/**
	 * Visible while navigation runs; hidden in show mode 3 and on arrival, the opposite of
	 * endNaviButton.
	 */
	public LinearLayout naviSettingsLayout;

	// 车道线信息面板
	public DriveWayView driveWayView;

	/**
	 * Visible only in show mode 3, as set in onNaviViewShowMode.
	 */
	public LinearLayout voiceLayout;

	/**
	 * Only its day and night styling is touched here, in onMapTypeChanged.
	 */
	public NightModeLinearLayout topLayout;

	// 静音/正常模式弹出框
	public NightModeLinearLayout voiceMenuContent;

	/**
	 * Second pause and start label for emulator runs; onClick keeps its text in step with
	 * pauseButton.
	 */
	public NightModeTextView bottomPauseButton;

	/**
	 * The parallel-road id makes onClick call switchParallelRoad(1), and the elevated one calls
	 * switchParallelRoad(2). updateParallelRoadStatus shows, hides and selects both.
	 */
	public NightModeImageView parallelRoadButton, elevatedRoadButton;

	/**
	 * Only one of the two info layouts is visible at a time: the landscape one when isLandscape,
	 * the portrait one otherwise, as updateExpandLayout sets.
	 */
	public NaviInfoLayout_L landInfoLayout;

	public NaviInfoLayout_P portInfoLayout;

	/**
	 * The three option views share the exit handling in onClick, while routeChangeView shares the
	 * pause or settings handling.
	 */
	public NightModeTextView routeChangeView, firstOptionView, secondOptionView, thirdOptionView;

	//导航类型
	public int naviType = 1;

	/**
	 * Sum of the parallel and elevated flags from the last non-emulator status; updateLogoMargins
	 * only tests whether it is zero.
	 */
	public int parallelRoadFlag = 0;

	/**
	 * Toggled only by the pause branch of onClick in emulator mode. It starts true, so the first
	 * tap pauses.
	 */
	public boolean isPlaying = true;

	/**
	 * Shown only in landscape while the map is not expanded.
	 */
	public RelativeLayout leftBottomLayout;

	/**
	 * Changed only through setMapExpanded. Nothing reacts to the field by itself; the layout
	 * follows only once updateExpandLayout runs, for example through refreshExpandLayout.
	 */
	public boolean isMapExpanded = false;

	/**
	 * Shows the distance to the restriction, and only when that distance is positive.
	 */
	public NightModeTextView limitDistanceText;

	/**
	 * Non-null only while the latest NaviInfo carried a valid restriction. Its presence is what
	 * lets updateBottomInfoVisibility show infoPanel.
	 */
	public AMapNotAvoidInfo notAvoidInfo;

	/**
	 * Emulator speed step: 1, 2 or 3, standing for 40, 80 or 120 passed to setEmulatorNaviSpeed.
	 * Each tap on the speed control moves 2 to 3, 3 to 1 and 1 to 2.
	 */
	public int emulatorSpeedLevel = 2;

	/**
	 * Sent under the key route_id in the bundle that closeNavi passes to the activity.
	 */
	public int routeId = 12;

	// 弹出对话框的计时
	public boolean keepPopupAlive = true;

	/**
	 * Its margins are recomputed in updateZoomBarLayout from orientation and isMapExpanded.
	 */
	public RelativeLayout zoomBar;

	/**
	 * Set by setBottomOverlayView. While it is false, updateBottomOverlay leaves
	 * bottomOverlayFrame untouched and the road name is allowed to show.
	 */
	public boolean hasCustomView;

	//布局控件
	public FrameLayout expandLayout;

	/**
	 * Its id triggers a throttled route recalculation in onClick. It is visible only in show mode
	 * 3 during GPS navigation.
	 */
	public NightModeImageView speedViewButton;

	/**
	 * Last interval-segment state reported to speedViewShowOrHideIntervalSegment; with
	 * speedIntervalValue it sets infoPanel's top margin.
	 */
	public boolean hasSpeedInterval = false;

	/**
	 * Interval value truncated to int and added as extra dp in updateInfoPanelMargin.
	 */
	public int speedIntervalValue = 0;

	/**
	 * The selection state of these three shows the current broadcast choice and is set only in
	 * updateBroadcastIcons.
	 */
	public NightModeImageView broadcastModeIcon, normalVolumeIcon, muteModeIcon;

	public NightModeView muteModeBackground, normalModeBackground;

	/**
	 * Shown in portrait during GPS navigation unless the exit confirmation is visible. It is
	 * hidden and restored with animations around that confirmation.
	 */
	public NightModeLinearLayout exitPanel;

	/**
	 * Emulator-mode counterpart of exitPanel, under the same orientation and confirmation rules.
	 */
	public NightModeLinearLayout continueLayout;

	public TextView limitText1;

	/**
	 * Strategy that recalculateRoute uses when the speed view button is tapped. onCreate reads it
	 * from RouteStrategy, and setRoutePreference can change it.
	 */
	public int routePreference;

	/**
	 * Its text comes from each navi info update; updateRoadNameVisibility decides whether it
	 * shows.
	 */
	public NightModeTextView roadNameText;

	/**
	 * Maps each options object given to addMarker to the marker created for it. updateMarker and
	 * removeMarker find a marker only with that same key, or one equal to it under its equals.
	 */
	public Map<AMapNaviMarkerOptions, Marker> markerMap = new HashMap<>();//标记

	/**
	 * Given to settingsPopup in onCreate to receive the changes made in that popup.
	 */
	public final CountdownPopup.SettingsListener settingsListener = new SettingsChangeListener(this);

	/**
	 * Tests whether screen point (x, y) lies inside v, using its on-screen position and measured
	 * size, with the edges counted as inside. A view at (100, 200) measuring 50 by 40 accepts x
	 * from 100 to 150 and y from 200 to 240. A null view gives false.
	 */
	public static boolean isPointInView(View v, int x, int y) {
		if (v == null)
			return false;
		int[] location = new int[2];
		v.getLocationOnScreen(location);
		int left = location[0];
		int top = location[1];

		int right = left + v.getMeasuredWidth();
		int bottom = top + v.getMeasuredHeight();
		if ((y >= top) && (y <= bottom) && (x >= left) && (x <= right)) {
			return true;
		}
		return false;
	}

	/**
	 * Taken from the host view in the constructor and used for dp conversion, preferences and
	 * system services.
	 */
	public Context context;

	/**
	 * Loaded through ViewInflater; the dimension and bitmap lookups by id go through it.
	 */
	public Resources resources;

	/**
	 * Shows or hides the parallel-road and elevated-road buttons from an engine status. Flag 1
	 * selects a button, 2 deselects it and 0 hides it; any other non-zero value shows it with its
	 * selection unchanged. Emulator navigation hides both and returns before the logo margins are
	 * touched. A null status does nothing.
	 */
	public final void updateParallelRoadStatus(
			AMapNaviParallelRoadStatus status) {
		if(status==null){
			return;
		}
		try {
			if (naviType == NaviType.EMULATOR) {
				parallelRoadButton.setVisibility(View.GONE);
				// INVISIBLE rather than GONE keeps the elevated button's measured width, which
				// updateLogoMargins and updateLayoutSizes add into their margins.
				elevatedRoadButton.setVisibility(View.INVISIBLE);
				return;
			}

			// Stored before the buttons change, so updateLogoMargins at the end sees the new
			// value.
			parallelRoadFlag = status.getmParallelRoadStatusFlag()
					+ status.getmElevatedRoadStatusFlag();
			if(parallelRoadFlag == 0){
				parallelRoadButton.setVisibility(View.GONE);
				elevatedRoadButton.setVisibility(View.INVISIBLE);
			}else{

				if (status.getmParallelRoadStatusFlag() == 0) {

					parallelRoadButton.setVisibility(View.GONE);

				} else {
					parallelRoadButton.setVisibility(View.VISIBLE);
					if (status.getmParallelRoadStatusFlag() == 1)
						parallelRoadButton.setSelected(true);
					if (status.getmParallelRoadStatusFlag() == 2)
						parallelRoadButton.setSelected(false);
				}

				if (status.getmElevatedRoadStatusFlag() == 0) {
					elevatedRoadButton.setVisibility(View.INVISIBLE);
				} else {
					elevatedRoadButton.setVisibility(View.VISIBLE);
					if (status.getmElevatedRoadStatusFlag() == 1)
						elevatedRoadButton.setSelected(true);
					if (status.getmElevatedRoadStatusFlag() == 2)
						elevatedRoadButton.setSelected(false);
				}
			}
			updateLogoMargins();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Keeps only the host, its context and resources. Views, engine, map and handler stay null
	 * until onCreate.
	 */
	public NaviViewController(LbsNaviView paramLbsNaviView) {
		this.hostView = paramLbsNaviView;
		this.context = paramLbsNaviView.getContext();
		resources = ViewInflater.getResources(context);
	}

	// 底部信息条显示
	private void updateBottomInfoVisibility() {
		// infoPanel shows only when a restriction is known and none of show mode 3, an expanded
		// map or arrival applies.
		if ((naviView.getMapShowMode() == 3) || isMapExpanded
				|| naviView.isArrivedEnd()) {
			infoPanel.setVisibility(View.GONE);
			return;
		}
		if (notAvoidInfo == null) {
			infoPanel.setVisibility(View.GONE);
		} else {
			infoPanel.setVisibility(View.VISIBLE);
		}
	}

	private void updateZoomBarLayout() {
		RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams) zoomBar.getLayoutParams();
		if (isLandscape) {
			// Aligns the zoom bar with the shifted lock center: with lockCenterX 0.75 and width
			// 1920 the margin is 1920 * 0.5 = 960 px, and with 0.5 it is zero. updateMapLockCenter
			// must run first for the value to be current.
			localLayoutParams.leftMargin = (int) (screenWidth * (lockCenterX * 2.0D - 1.0D));
			localLayoutParams.bottomMargin = GeoUtils.dipToPixel(context, 10);
		} else {
			if (isMapExpanded) {
				localLayoutParams.bottomMargin = GeoUtils.dipToPixel(context, 10);
			} else {
				localLayoutParams.bottomMargin = GeoUtils.dipToPixel(context, 64);
			}
			localLayoutParams.leftMargin = 0;
		}
		zoomBar.setLayoutParams(localLayoutParams);
	}

	private void updateRoadNameVisibility() {
		// The name is hidden when empty or equal to the literal unnamed-road label. Showing it
		// also needs GPS navigation, no custom overlay and a show mode other than 3.
		boolean bool1 = TextUtils.isEmpty(roadNameText.getText().toString());
		boolean bool2 = "无名道路".equals(roadNameText.getText().toString());
		if ((!bool1) && (!bool2) && (naviType == NaviType.GPS)
				&& (!hasCustomView)
				&& (naviView.getMapShowMode() != 3)) {
			roadNameText.setVisibility(View.VISIBLE);
			return;
		}
		roadNameText.setVisibility(View.GONE);
	}

	private void updateMapPadding() {
		// Rect arguments are left, top, right and bottom padding. Landscape adds panelWidth to the
		// left side and portrait adds portraitPanelHeight to the top, each on top of fixed dp
		// amounts.
		Rect localRect;
		if (isLandscape) {
			localRect = new Rect(panelWidth + GeoUtils.dipToPixel(context, 68), GeoUtils.dipToPixel(context, 58),
					GeoUtils.dipToPixel(context, 40), GeoUtils.dipToPixel(context, 65));
		} else {
			localRect = new Rect(GeoUtils.dipToPixel(context, 65), portraitPanelHeight + GeoUtils.dipToPixel(context, 68),
					GeoUtils.dipToPixel(context, 65), GeoUtils.dipToPixel(context, 120));
		}
		naviView.setMapViewPadding(localRect);
	}

	private void updateBottomOverlay() {
		// 如果有自定义view 的时候
		if (hasCustomView) {
			bottomOverlayFrame.setVisibility(isMapExpanded ? View.GONE
					: View.VISIBLE);
		}
	}

	private void updateCarLockButton() {
		// Hidden while the map is expanded or in show mode 3; a null button is skipped.
		if (carLockButton != null) {
			carLockButton.setVisibility(isMapExpanded
					|| naviView.getMapShowMode() == 3 ? View.GONE
					: View.VISIBLE);
		}
	}

	// 关闭界面
	private void closeNavi() {
		// Pending countdown and exit-timer messages are dropped first, so none of them runs after
		// the screen has closed.
		handler.removeCallbacksAndMessages(null);
		Bundle localBundle = new Bundle();
		// The activity receives from = 2 and the current routeId.
		localBundle.putInt("from", 2);
		localBundle.putInt("route_id", routeId);
		activity.closeScr(localBundle);
	}

	private void updateCustomFrame() {
		// Left alone while empty; with a child it is hidden in landscape or when the map is
		// expanded.
		if (customViewFrame.getChildCount() > 0) {
			customViewFrame
					.setVisibility((isLandscape) || (isMapExpanded) ? View.GONE
							: View.VISIBLE);
		}
	}

	// 隐藏语音播报菜单
	private void updateVoiceMenu() {
		// Collapses the voice menu; the icon returns only in show mode 3.
		voiceMenuIcon.setVisibility(naviView.getMapShowMode() == 3 ? View.VISIBLE : View.GONE);
		voiceMenuContent.setVisibility(View.GONE);
		voiceMenuLayout.setVisibility(View.GONE);
	}


	// 更新左右侧按钮栏
	private void updateSideButtons() {
		// An expanded map hides all three. Otherwise exitPanel (GPS) and continueLayout (emulator)
		// exclude each other by naviType, and both need portrait with the exit confirmation off
		// screen. leftBottomLayout shows only in landscape.
		if (isMapExpanded) {
			exitPanel.setVisibility(View.GONE);
			continueLayout.setVisibility(View.GONE);
			leftBottomLayout.setVisibility(View.GONE);
		} else {
			exitPanel.setVisibility((isLandscape)
					|| (exitConfirmLayout.isShown())
					|| (naviType == NaviType.EMULATOR) ? View.GONE : View.VISIBLE);
			continueLayout.setVisibility((isLandscape)
					|| (exitConfirmLayout.isShown())
					|| (naviType != NaviType.EMULATOR) ? View.GONE : View.VISIBLE);
			leftBottomLayout.setVisibility(isLandscape ? View.VISIBLE
					: View.GONE);
		}
	}

	private void refreshBottomInfo() {
	    
		// Restores the running-navigation state of the bottom controls: endNaviButton hidden, the
		// settings row shown, and the pause button labelled for pausing in emulator mode or for
		// settings otherwise.
		endNaviButton.setVisibility(View.GONE);
		naviSettingsLayout.setVisibility(View.VISIBLE);
		pauseButton.setText(naviType == NaviType.EMULATOR ? "暂停" : "设置");
		// speedViewButton and the view's own speed display are complementary during GPS
		// navigation: mode 3 shows the button and hides the speed view, and other modes do the
		// reverse. Outside GPS navigation both are hidden.
		speedViewButton.setVisibility(naviView.getMapShowMode() == 3
				&& naviType == NaviType.GPS ? View.VISIBLE : View.GONE);
		naviView.setSpeedViewVisibility(naviView.getMapShowMode() == 3 || naviType != NaviType.GPS ? View.GONE : View.VISIBLE);

		landInfoLayout.updateEmulatorInfo(emulatorSpeedLevel);
		landInfoLayout.updateLandContinueLayout(naviView.getMapShowMode() != 3, naviType);

		landInfoLayout.setGPSViewVisible(NaviType.EMULATOR != naviType);
		portInfoLayout.setGPSViewVisible(NaviType.EMULATOR != naviType);
		updateRoadNameVisibility();
		updateSideButtons();
	}

	// 更新底部侧边任务栏
	private void updateExpandLayout() {
		// Sizes the visible info layout. Expanded landscape uses half the screen width and
		// expandedHeight; expanded portrait uses collapsedHeight. Normal landscape uses panelWidth
		// at full height, and normal portrait uses portraitPanelHeight. The other layout is hidden
		// in every case.
		landInfoLayout.expandNaviInfo(!isMapExpanded);
		portInfoLayout.expandNaviInfo(!isMapExpanded);
		if (isMapExpanded) {
			expandLayout.setVisibility(View.GONE);
			if (isLandscape) {
				RelativeLayout.LayoutParams localLayoutParams2 = (RelativeLayout.LayoutParams) landInfoLayout
						.getLayoutParams();
				localLayoutParams2.width = (screenWidth / 2);
				localLayoutParams2.height = expandedHeight;
				landInfoLayout.setVisibility(View.VISIBLE);
				landInfoLayout.setLayoutParams(localLayoutParams2);
				portInfoLayout.setVisibility(View.GONE);
			} else {
				RelativeLayout.LayoutParams localLayoutParams1 = (RelativeLayout.LayoutParams) portInfoLayout
						.getLayoutParams();
				localLayoutParams1.height = collapsedHeight;
				portInfoLayout.setVisibility(View.VISIBLE);
				portInfoLayout.setLayoutParams(localLayoutParams1);
				landInfoLayout.setVisibility(View.GONE);
			}
		} else {
			expandLayout.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams localLayoutParams;
			if (isLandscape) {
				localLayoutParams = (RelativeLayout.LayoutParams) landInfoLayout
						.getLayoutParams();
				localLayoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
				localLayoutParams.width = panelWidth;
				landInfoLayout.setLayoutParams(localLayoutParams);
				landInfoLayout.setVisibility(View.VISIBLE);
				portInfoLayout.setVisibility(View.GONE);
			} else {
				localLayoutParams = (RelativeLayout.LayoutParams) portInfoLayout
						.getLayoutParams();
				localLayoutParams.height = portraitPanelHeight;
				portInfoLayout.setVisibility(View.VISIBLE);
				portInfoLayout.setLayoutParams(localLayoutParams);
				landInfoLayout.setVisibility(View.GONE);
			}
		}
		// updateMapLockCenter runs first because the lane and zoom bar margins that follow read
		// lockCenterX.
		updateMapLockCenter();
		updateLaneInfoLayout();
		updateSideButtons();
		updateZoomBarLayout();
		updateBottomOverlay();
		updateCustomFrame();
		updateBottomInfoVisibility();
		updateCarLockButton();
		updateLogoMargins();
		// Speed view and host are relaid last, once all margins and visibilities are in place.
		naviView.layoutSpeed(isMapExpanded, isLandscape, screenWidth);
		hostView.requestLayout();
	}

	// 更新车道线信息条
	private void updateLaneInfoLayout() {
		// EyrieNaviView places its own lane information, so the margin logic below applies only to
		// StandardNaviView.
		if (naviView instanceof EyrieNaviView) {
			naviView.resetLaneInfoLocation(isMapExpanded, isLandscape, screenWidth, screenHeight);
			return;
		}

		RelativeLayout.LayoutParams laneInfoParams = (RelativeLayout.LayoutParams) laneInfoLayout.getLayoutParams();
		if (isLandscape) {
			laneInfoParams.topMargin = GeoUtils.dipToPixel(context, 20);
			laneInfoParams.leftMargin = (int) (screenWidth * (lockCenterX * 2.0D - 1.0D));
		} else {
			if (isMapExpanded) {
				// Puts the lane line just above the bottom of the collapsed info bar. With
				// topOffset 768, collapsedHeight 120, 10dp = 30 and a lane view 150 high, the
				// margin is 768. The lane view reports height 0 before its first layout.
				laneInfoParams.topMargin = topOffset + collapsedHeight + GeoUtils.dipToPixel(context, 10) - driveWayView.getHeight();
			} else {
				laneInfoParams.topMargin = GeoUtils.dipToPixel(context, 140);
			}
			laneInfoParams.leftMargin = 0;
		}
		laneInfoLayout.setLayoutParams(laneInfoParams);
	}

	// 更新锁车状态下的地图中心点
	private void updateMapLockCenter() {
		// X is 0.75 in expanded landscape, 0.65 in normal landscape and 0.5 in portrait. Y is 0.75
		// when the view reports navi mode 0, which setNaviMode sets for direction mode 2; it is
		// 0.7 in expanded portrait and 0.5 otherwise.
		if (isLandscape) {
			if (isMapExpanded) {
				lockCenterX = 0.75D;
			} else {
				lockCenterX = 0.65D;
			}
		} else {
			lockCenterX = 0.5D;
		}
		if (naviView.getNaviMode() == 0) {
			lockCenterY = 0.75D;
		} else if ((isMapExpanded) && (!isLandscape)) {
			lockCenterY = 0.7D;
		} else {
			lockCenterY = 0.5D;
		}
		naviView.setCustomizedLockCenter(lockCenterX, lockCenterY);
	}

	private void updateLogoMargins() {
		// m1 becomes the logo's bottom margin and m2 its left margin. In landscape the left margin
		// clears the side panel, and the elevated button's width is added while parallelRoadFlag
		// is non-zero: panelWidth 540, button 120 and 12dp = 36 give 696 px.
		int m1 = 0;
		int m2 = 0;
		if (isMapExpanded) {
			if (!isLandscape) {
				m1 = GeoUtils.dipToPixel(context, 10);
				m2 = GeoUtils.dipToPixel(context, 5);
			} else {
				m1 = GeoUtils.dipToPixel(context, 12);
				m2 = screenWidth / 2 + GeoUtils.dipToPixel(context, 12);
			}
		} else {
			if (!isLandscape) {
				if (parallelRoadFlag != 0) {
					m1 = GeoUtils.dipToPixel(context, 70);
					m2 = elevatedRoadButton.getWidth() + GeoUtils.dipToPixel(context, 5);
				} else {
					m1 = GeoUtils.dipToPixel(context, 70);
					m2 = GeoUtils.dipToPixel(context, 5);
				}
			} else {
				if (parallelRoadFlag != 0) {
					m1 = GeoUtils.dipToPixel(context, 72);
					m2 = panelWidth + elevatedRoadButton.getWidth()
							+ GeoUtils.dipToPixel(context, 12);
				} else {
					m1 = GeoUtils.dipToPixel(context, 72);
					m2 = panelWidth + GeoUtils.dipToPixel(context, 12);
				}
			}
		}
		aMap.getUiSettings().setLogoBottomMargin(m1);
		aMap.getUiSettings().setLogoLeftMargin(m2);
	}

	// 刷新并适配窗口大小
	@SuppressLint({"NewApi", "ResourceType"})
	private void updateLayoutSizes() {
		// Orientation selects the bottom padding dimension and the bottom container margin.
		if (isLandscape) {
			bottomPaddingLayout.setPadding(bottomPaddingLayout.getPaddingLeft(),
					bottomPaddingLayout.getPaddingTop(), bottomPaddingLayout.getPaddingRight(),
					(int) resources.getDimension(2131165233));
			//底部信息条位置变化
			RelativeLayout.LayoutParams bottomContainerParams = (RelativeLayout.LayoutParams) bottomContainer.getLayoutParams();
			bottomContainerParams.bottomMargin = GeoUtils.dipToPixel(context, 100);
			bottomContainer.setLayoutParams(bottomContainerParams);
		} else {
			bottomPaddingLayout.setPadding(bottomPaddingLayout.getPaddingLeft(),
					bottomPaddingLayout.getPaddingTop(), bottomPaddingLayout.getPaddingRight(),
					(int) resources.getDimension(2131165237));
			//底部信息条位置变化
			RelativeLayout.LayoutParams bottomContainerParams = (RelativeLayout.LayoutParams) bottomContainer.getLayoutParams();
			bottomContainerParams.bottomMargin = GeoUtils.dipToPixel(context, 150);
			bottomContainer.setLayoutParams(bottomContainerParams);
			}
		// Status bar and traffic bar are laid out again for the new orientation and size.
		statusBarView.layoutView(context, GeoUtils.getScreenOrientation(context));
		//TMC位置变化
		naviView.layoutTMC(isLandscape, screenWidth, screenHeight);
		//自定义布局位置变化
		if (isLandscape) {
			// Skipped until the elevated button and the panel have sizes, since zero widths would
			// misplace the overlay. Landscape puts it to the right of the panel plus two button
			// widths; portrait centres it above the exit panel.
			if (elevatedRoadButton.getWidth() != 0 && panelWidth != 0) {
				RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				layoutparams.leftMargin = GeoUtils.dipToPixel(context, 20) + panelWidth
						+ elevatedRoadButton.getWidth() * 2;
				layoutparams.bottomMargin = GeoUtils.dipToPixel(context, 2);
				layoutparams.rightMargin = GeoUtils.dipToPixel(context, 10)
						+ elevatedRoadButton.getWidth();
				layoutparams.height = elevatedRoadButton.getHeight();
				layoutparams.addRule(RelativeLayout.ABOVE, 2147479690);
				bottomOverlayFrame.setLayoutParams(layoutparams);
			}
		} else {
			if (elevatedRoadButton.getWidth() != 0 && exitPanel.getHeight() != 0) {
				RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				layoutparams.leftMargin = GeoUtils.dipToPixel(context, 10)
						+ elevatedRoadButton.getWidth();
				layoutparams.rightMargin = GeoUtils.dipToPixel(context, 10)
						+ elevatedRoadButton.getWidth();
				layoutparams.bottomMargin = GeoUtils.dipToPixel(context, 5)
						+ exitPanel.getHeight();
				layoutparams.height = elevatedRoadButton.getHeight();
				layoutparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				layoutparams.addRule(RelativeLayout.ABOVE, 2147479690);
				bottomOverlayFrame.setLayoutParams(layoutparams);
			}
		}
		updateBottomOverlay();
		updateCustomFrame();
		// A dialog frame holding content is hidden in landscape.
		if (bottomDialogFrame.getChildCount() > 0) {
			bottomDialogFrame
					.setVisibility((isLandscape) ? View.GONE : View.VISIBLE);
		}
		updateRoadNameVisibility();
		// Open popups are shown again at positions for the new size. The settings popup is resized
		// to the same area onClick opened it in. Popup failures are printed and do not stop the
		// layout pass.
		try {
			//显示弹窗
			if ((routeNotifyPopup != null) && routeNotifyPopup.isShowing()) {
				showPopupWindow(routeNotifyPopup);
			}
			if ((suggestChangePopup != null) && suggestChangePopup.isShowing()) {
				showPopupWindow(suggestChangePopup);
			}
			if ((settingsPopup != null) && settingsPopup.isShowing()) {
				if (isLandscape) {
					settingsPopup.update(
							panelWidth + GeoUtils.dipToPixel(context, 5),
							0,
							screenWidth - panelWidth - GeoUtils.dipToPixel(context, 5),
							screenHeight - GeoUtils.dipToPixel(context, 22));
				} else {
					settingsPopup.update(0, 0, screenWidth,
							screenHeight - portraitPanelHeight
									- GeoUtils.dipToPixel(context, 50));
				}
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
		// Ends with the full expand-layout cascade, so every size-dependent element follows the
		// new orientation and screen size.
		updateExpandLayout();
	}

	private void hideExitConfirm() {
		// Cancels the pending EXIT_CLOSE, so the 10 s timer set when the confirmation opened
		// cannot fire later.
		handler.removeMessages(3);
		exitConfirmLayout.setVisibility(View.GONE);
		exitConfirmLayout.startAnimation(exitHideAnim);
		// In landscape exitPanel stays hidden, matching updateSideButtons.
		if (!isLandscape) {
			exitPanel.setVisibility(View.VISIBLE);
			exitPanel.startAnimation(panelShowAnim);
		}

	}

	// 点击已显示的选项按钮并关闭路线弹框
	public final void dismissDialogs() {
		// Clicks each visible option view, which onClick sends down the exit path (closing
		// navigation or toggling the exit confirmation), then dismisses whichever route popup is
		// open.
		TextView view = firstOptionView;
		if (view != null && view.isShown()) {
			firstOptionView.performClick();
		}
		TextView view1 = secondOptionView;
		if (view1 != null && view1.isShown()) {
			secondOptionView.performClick();
		}
		TextView view2 = thirdOptionView;
		if (view2 != null && view2.isShown()) {
			thirdOptionView.performClick();
		}
		PopupWindow window = routeNotifyPopup;
		if (window != null && window.isShowing()) {
			routeNotifyPopup.dismiss();
		}
		PopupWindow window1 = suggestChangePopup;
		if (window1 != null && window1.isShowing()) {
			suggestChangePopup.dismiss();
		}
	}

	@Override
	public final void onCameraChange(CameraPosition position) {
		// Exact float comparisons: only zoom 20 disables zoom-in and only 3 disables zoom-out. Any
		// other level re-enables both buttons; reaching 20 leaves zoom-out as it was.
		float zoom = position.zoom;
		if (zoom == 20.0F) {
			zoomInButton.setEnabled(false);
			return;
		}
		if (zoom == 3.0F) {
			zoomOutButton.setEnabled(false);
			return;
		}
		zoomInButton.setEnabled(true);
		zoomOutButton.setEnabled(true);
	}

	@Override
	public final void onNaviMapMode(int paramInt) {
		// Any navi map mode change recomputes the lock center.
		updateMapLockCenter();
	}

	@Override
	public final void onNaviViewLoaded() {
		// Closes the dialog that onCreate opened, then records sizes and runs the first full
		// layout pass now that the view has dimensions.
		GeoUtils.dismissDialog(activity, "initDialog");
		lastViewHeight = naviView.getHeight();
		lastViewWidth = naviView.getWidth();
		// Static width read here from the portrait info layout.
		infoPanelWidth = portInfoLayout.getWidth();
		isLandscape = naviView.isOrientationLandscape();
		updateScreenSize();
		updateLayoutSizes();
		updateMapPadding();
		naviView.layoutIntersectionView(isLandscape, screenWidth, screenHeight);
	}

	@Override
	public final void onNaviViewShowMode(int arg0) {
		try {

			// Mode 2 marks the car lock button selected. Mode 3 shows the traffic, voice, end and
			// scale controls and hides settings; other modes reverse this and collapse the voice
			// menu.
			carLockButton.setSelected(arg0 == 2);

			landInfoLayout.updateLandContinueLayout(arg0 != 3,
					naviType);

			voiceLayout.setVisibility(arg0 != 3 ? View.GONE : View.VISIBLE);


			speedViewButton
					.setVisibility((arg0 == 3 && naviType == NaviType.GPS) ? View.VISIBLE : View.GONE);


			naviView.setSpeedViewVisibility(arg0 == 3 || naviType != NaviType.GPS ? View.GONE : View.VISIBLE);


			trafficButton
					.setVisibility(arg0 == 3 ? View.VISIBLE
							: View.GONE);

			voiceMenuIcon
					.setVisibility(arg0 == 3 ? View.VISIBLE
							: View.GONE);

			endNaviButton
					.setVisibility(arg0 == 3 ? View.VISIBLE
							: View.GONE);
			naviSettingsLayout
					.setVisibility(arg0 != 3 ? View.VISIBLE : View.GONE);
			if (arg0 != 3) {
				updateVoiceMenu();
			}
			updateCarLockButton();
			updateRoadNameVisibility();
			updateBottomInfoVisibility();
			aMap.getUiSettings().setScaleControlsEnabled( arg0 == 3 ? true : false);
		} catch (Throwable localThrowable) {
			localThrowable.printStackTrace();
			ErrorLogger.log(localThrowable, "LbsNaviView",
					"setCarLock(boolean isLock, boolean autoRestore)");
		}

	}

	@Override
	public final void onNextRoadClick() {
	}

	@Override
	public final void onScanViewButtonClick() {
	}

	//点击响应事件
	@Override
	public final void onClick(View view) {
		try {
			// The ids compared below are those the widgets were looked up with in onCreate, so
			// each branch belongs to one widget or a small group.
			final int id = view.getId();
			// Parallel-road button: refused with a toast once the destination is reached;
			// otherwise asks the engine to switch with argument 1. The elevated button below uses
			// 2.
			if (id == 2147479600) {
				if (naviView.isArrivedEnd()) {
					ToastUtil.show(context, "已到达目的地");
					return;
				}
				naviEngine.switchParallelRoad(1);
				return;
			}
			if (id == 2147479599) {
				if (naviView.isArrivedEnd()) {
					ToastUtil.show(context, "已到达目的地");
					return;
				}
				naviEngine.switchParallelRoad(2);
				return;
			}

			// End-navigation button or 2147479716: returns to show mode 1.
			if ((id == 2147479560)
					|| (id == 2147479716)) {
				naviView.updateMapShowMode(1);
			} else if ((id == 2147479562)
					|| (id == 2147479596)
					|| (id == 2147479566)) {
				// Pause, settings and route-change ids. Emulator runs toggle pause and resume and
				// keep both labels in step; GPS runs open the settings popup.
				if (naviType == NaviType.EMULATOR) {
					if (isPlaying) {
						pauseButton.setText("开始");
						bottomPauseButton.setText("开始");
						naviEngine.pauseNavi();
						isPlaying = false;
					} else {
						bottomPauseButton.setText("暂停");
						pauseButton.setText("暂停");
						naviEngine.resumeNavi();
						isPlaying = true;
					}
				} else {

					try {
						// Landscape fills the area right of the side panel, 22dp short of screen
						// height. Portrait takes the full width above the portrait info layout,
						// less 50dp: 1080 by 1920 with a 600 px panel and 50dp = 150 gives a popup
						// 1170 px high.
						if (isLandscape) {
							settingsPopup.setHeight(screenHeight
									- GeoUtils.dipToPixel(context, 22));
							settingsPopup.setWidth(screenWidth - panelWidth
									- GeoUtils.dipToPixel(context, 5));
							settingsPopup.showAtLocation(
									hostView, Gravity.BOTTOM, panelWidth
											+ GeoUtils.dipToPixel(context, 5), 0);
						} else {
							settingsPopup
									.setHeight(screenHeight
											- portraitPanelHeight
											- GeoUtils.dipToPixel(context, 50));
							settingsPopup.setWidth(screenWidth);
							settingsPopup.showAtLocation(hostView,
									Gravity.BOTTOM, 0, 0);
						}

						// Dims the window to 0.7 alpha while the popup is up; the dismiss listener
						// sets it back to 1.0.
						final WindowManager.LayoutParams localLayoutParams = activity
								.getWindow().getAttributes();
						localLayoutParams.alpha = 0.7F;
						activity.getWindow().setAttributes(localLayoutParams);
						settingsPopup
								.setOnDismissListener(new PopupWindow.OnDismissListener() {
									@Override
									public void onDismiss() {
										WindowManager.LayoutParams localLayoutParams1 = activity
												.getWindow().getAttributes();
										localLayoutParams1.alpha = 1.0F;

										activity.getWindow().setAttributes(
												localLayoutParams1);
									}
								});
						// Starts the one-second countdown: KEEP_POPUP runs at once and reposts
						// itself while keepPopupAlive stays true.
						this.keepPopupAlive = true;
						this.handler.sendEmptyMessage(1);
					} catch (Throwable localThrowable) {
						localThrowable.printStackTrace();
					}
				}

			} else if (id == 2147479587) {
				// Flips the traffic layer and the button's selected state together.
				this.setTrafficEnabled(aMap.isTrafficEnabled() ? false : true);
			} else if (id == 2147479842) {
				closeNavi();
			} else if (id == 2147479844) {
				hideExitConfirm();
			} else if (id == 2147479686) {
				naviView.zoomOut();
			} else if (id == 2147479685) {
				naviView.zoomIn();
			} else if (id == 2147479687) {
				try {
					// Car lock button toggles show mode between 2 and 1.
					if (naviView.getMapShowMode() == 2)
						naviView.updateMapShowMode(1);
					else {
						naviView.updateMapShowMode(2);
					}
				} catch (Throwable ex) {
					ex.printStackTrace();
				}
			} else if (id == 2147479676) {//语音播报按钮
				voiceMenuIcon.setVisibility(View.GONE);
				voiceMenuContent.setVisibility(View.VISIBLE);
				voiceMenuContent.startAnimation(voiceShowAnim);
				voiceMenuLayout.setVisibility(View.VISIBLE);
			} else if ((id == 2147479671)
					|| (id == 2147479673)
					|| (id == 2147479675)) {
				updateVoiceMenu();
				// u is the broadcast choice: 3 for mute, 1 or 2 from the two icons. Only 1 and 2
				// are sent to the engine and saved as broadcast mode; mute leaves the stored mode
				// untouched.
				int u;
				if (id == 2147479671) {//静音
					u = 3;
				} else if (id == 2147479673) {
					naviEngine.setBroadcastMode(1);
					u = 1;
					NaviPreferences.saveBroadcastMode(context, u);
				} else {
					naviEngine.setBroadcastMode(2);
					u = 2;
					NaviPreferences.saveBroadcastMode(context, u);

				}

				// The built-in voice is stopped for mute and restarted for the other choices, but
				// only when the engine uses it.
				if (naviEngine.getIsUseInnerVoice()) {
					if (u == 3) {
						naviEngine.stopSpeak();
					} else {
						naviEngine.startSpeak();
					}
				}

				// Mute preference, icons, the status bar volume view and the settings popup are
				// all refreshed so each display agrees.
				NaviPreferences.saveMuteMode(context, u == 3);

				updateBroadcastIcons(u);
				if (statusBarView != null
						&& statusBarView.getVolumeView() != null)
					statusBarView.getVolumeView().updateMuteMode();
				if (settingsPopup != null)
					settingsPopup.refreshVoiceMode();
				StatLogger.log("composite", "broadcast:" + String.valueOf(u));
			} else if ((id == 2147479565) || (id == 2147479715)) {
				// Emulator speed control: level 2 goes to 120 and level 3, level 3 goes to 40 and
				// level 1, level 1 goes to 80 and level 2. A level outside 1 to 3 is left as is.
				switch (emulatorSpeedLevel) {
					case 2:
						naviEngine.setEmulatorNaviSpeed(120);
						emulatorSpeedLevel = 3;
						speedModeText.setText("高速");
						break;
					case 1:
						naviEngine.setEmulatorNaviSpeed(80);
						emulatorSpeedLevel = 2;
						speedModeText.setText("中速");
						break;
					case 3:
						naviEngine.setEmulatorNaviSpeed(40);
						emulatorSpeedLevel = 1;
						speedModeText.setText("低速");
						break;
				}
				landInfoLayout.updateEmulatorInfo(emulatorSpeedLevel);
			} else {
				if ((id == 2147479554)
						|| (id == 2147479595)
						|| (id == 2147479563)) {
					// Emulator runs, or a page setting that turns off the exit dialog, close at
					// once.
					if(naviType==NaviType.EMULATOR||!AmapNaviPage.getInstance().showExitNaviDialog())
					{
						closeNavi();
						return;
					}

					// A tap while the confirmation is visible hides it. Otherwise exitPanel is
					// swapped for the confirmation and EXIT_CLOSE is scheduled to hide it after 10
					// s, unless hideExitConfirm cancels it first.
					if (exitConfirmLayout.getVisibility() == View.VISIBLE) {
						//开启动画，隐藏终止弹窗
						hideExitConfirm();
					} else {
                                        //开启动画，显示终止弹窗
						exitPanel.setVisibility(View.GONE);
						exitPanel.startAnimation(panelHideAnim);
						exitConfirmLayout.setVisibility(View.VISIBLE);//展示终止确认弹窗
						exitConfirmLayout.startAnimation(exitShowAnim);
						handler.sendEmptyMessageDelayed(NaviHandler.EXIT_CLOSE, 10000L);//定时器
					}
				} else if (id == 2147479684) {
					// Throttled: within 6000 ms of the last successful request only a toast saying
					// the current route is optimal appears. A tap 4 s after a recalculation is
					// refused; one at 7 s runs.
					if (System.currentTimeMillis() - lastRecalcTime > 6000L) {
						recalculateRoute(routePreference);
					} else {
						ToastUtil.show(activity, "当前为最优路线");
					}
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
			// Any failure in a click branch is printed and logged, never thrown to the view.
			ErrorLogger.log(e, "LbsNaviView", "onClick(View v)");
		}
	}

	private void setTrafficEnabled(boolean open) {
		// Map layer and button selection are set together so the button always reflects the layer.
		this.aMap.setTrafficEnabled(open);
		if (trafficButton != null) {
			trafficButton.setSelected(open);
		}
	}

	private void updateScreenSize() {
		// Real display size in pixels; topOffset is derived from the new height afterwards.
		DisplayMetrics localDisplayMetrics = new DisplayMetrics();
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getMetrics(localDisplayMetrics);
		screenWidth = localDisplayMetrics.widthPixels;
		screenHeight = localDisplayMetrics.heightPixels;
		topOffset = screenHeight / 10 * 4;
	}

	@Override
	public final boolean onLongClick(View paramView) {
		// A long press on the car lock button sets a global flag and consumes the event. Any other
		// view is left unconsumed.
		if (this.carLockButton == paramView) {
			GeoUtils.carLockLongPressed = true;
			return true;
		}
		return false;
	}

	//日夜模式的切换
	@Override
	public final void onMapTypeChanged(int mapType) {
		// mapType 3 selects night styling; every other type is day.
		boolean z = true;
		if (mapType != 3) {
			z = false;
		}
		// Each widget is null-checked, since this can be called before onCreate has found it.
		if (this.statusBarView != null) {
			this.statusBarView.processNightMode(z);
		}
		if (this.trafficButton != null) {
			this.trafficButton.processNightMode(z);
		}
		if (this.voiceMenuIcon != null) {
			this.voiceMenuIcon.processNightMode(z);
		}
		if (this.routeChangeView != null) {
			this.routeChangeView.processNightMode(z);
		}
		if (this.firstOptionView != null) {
			this.firstOptionView.processNightMode(z);
		}
		if (this.remainingDistanceText != null) {
			this.remainingDistanceText.processNightMode(z);
		}
		if (this.remainingTimeText != null) {
			this.remainingTimeText.processNightMode(z);
		}
		if (this.remainingText != null) {
			this.remainingText.processNightMode(z);
		}
		if (this.secondOptionView != null) {
			this.secondOptionView.processNightMode(z);
		}
		if (this.pauseButton != null) {
			this.pauseButton.processNightMode(z);
		}
		if (this.bottomPauseButton != null) {
			this.bottomPauseButton.processNightMode(z);
		}
		if (this.thirdOptionView != null) {
			this.thirdOptionView.processNightMode(z);
		}
		if (this.naviCloseButton != null) {
			this.naviCloseButton.processNightMode(z);
		}
		if (this.exitDialogButton != null) {
			this.exitDialogButton.processNightMode(z);
		}
		if (this.roadNameText != null) {
			this.roadNameText.processNightMode(z);
			// Same horizontal padding as onCreate applies, put back after the style change.
			this.roadNameText.setPadding(GeoUtils.dipToPixel(context, 15),
					this.roadNameText.getPaddingTop(),
					GeoUtils.dipToPixel(context, 15),
					this.roadNameText.getPaddingBottom());
		}
		if (this.settingsPopup != null) {
			this.settingsPopup.processNightMode(z);
		}

		if (this.zoomInButton != null) {
			this.zoomInButton.processNightMode(z);
		}

		if (this.zoomOutButton != null) {
			this.zoomOutButton.processNightMode(z);
		}

		if (this.speedViewButton != null) {
			this.speedViewButton.processNightMode(z);
		}

		if (this.carLockButton != null) {
			this.carLockButton.processNightMode(z);
		}

		if (this.topLayout != null) {
			this.topLayout.processNightMode(z);
		}

		if (this.exitPanel != null) {
			this.exitPanel.processNightMode(z);
		}
		if (this.continueLayout != null) {
			this.continueLayout.processNightMode(z);
		}

		if (this.parallelRoadButton != null) {
			this.parallelRoadButton.processNightMode(z);
		}
		if (this.elevatedRoadButton != null) {
			this.elevatedRoadButton.processNightMode(z);
		}

		if (this.limitDistanceText != null) {
			this.limitDistanceText.processNightMode(z);
		}
		if (this.voiceMenuContent != null) {
			this.voiceMenuContent.processNightMode(z);
		}
		if (this.broadcastModeIcon != null) {
			this.broadcastModeIcon.processNightMode(z);
		}

		if (this.normalVolumeIcon != null) {
			this.normalVolumeIcon.processNightMode(z);
		}

		if (this.muteModeIcon != null) {
			this.muteModeIcon.processNightMode(z);
		}

		if (this.muteModeBackground != null) {
			this.muteModeBackground.processNightMode(z);
		}

		if (this.normalModeBackground != null) {
			this.normalModeBackground.processNightMode(z);
		}

		// Forwarded to the page callback after the local widgets are restyled.
		INaviInfoCallback naviInfoCallback = AmapNaviPage.getInstance().getCallback();
		if(naviInfoCallback != null)
		{
			naviInfoCallback.onMapTypeChanged(mapType);
		}
		
	}

	@Override
	public final boolean onNaviBackClick() {
		return false;
	}

	@Override
	public final void onNaviCancel() {
	}

	@Override
	public final void onNaviSetting() {
	}

	@Override
	public final void onNaviTurnClick() {
	}


	@Override
	public final void onLockMap(boolean isLock) {
	}

	// 生命周期
	public final void resume() {
		try {
			// Lifecycle forwarding; errors are printed and logged, not thrown.
			naviView.onResume();
		} catch (Throwable t) {
			t.printStackTrace();
			ErrorLogger.log(t, "LbsNaviView", "onResume()");
		}
	}

	public final void pause() {
		try {
			naviView.onPause();
		} catch (Throwable t) {
			t.printStackTrace();
			ErrorLogger.log(t, "LbsNaviView", "onPause()");
		}
	}

	public final void destroy() {
		try {
			// Teardown order: custom overlay, popups, traffic helper, status bar, host children,
			// markers, voice, page callback, then naviView last.
			if (hasCustomView) {
				bottomOverlayFrame.removeAllViews();
			}
			if (routeNotifyPopup != null) {
				routeNotifyPopup.release();
			}
			if (suggestChangePopup != null) {
				suggestChangePopup.dismiss();
			}
			if (trafficHelper != null) {
				trafficHelper.destroy();
			}
			if (statusBarView != null) {
				statusBarView.onDestroy();
			}
			if (hostView != null) {
				hostView.removeAllViews();
			}
			if (markerMap != null) {
				// removeMarker does not modify the map, so iterating its keys here is fine; the
				// map is cleared afterwards.
				for (AMapNaviMarkerOptions options : markerMap.keySet()) {
					removeMarker(options);
				}
				markerMap.clear();
			}
			if (naviEngine.getIsUseInnerVoice()) {
				naviEngine.stopSpeak();
			}
			// Own try, so a failing callback does not skip naviView.onDestroy.
			try {
				INaviInfoCallback naviInfoCallback = AmapNaviPage.getInstance().getCallback();
				if (naviInfoCallback != null)
					naviInfoCallback.onStopSpeaking();
			} catch (Exception e) {
				e.printStackTrace();
			}
			naviView.onDestroy();


		} catch (Throwable t) {
			t.printStackTrace();
			ErrorLogger.log(t, "LbsNaviView", "onDestroy()");
		}
	}

	public final void closeScreen() {
		// Public entry to the same close path as the close button.
		closeNavi();
	}

	public final void onArrivedEnd() {
		// Hides the running-navigation controls on arrival, then rechecks the info panel after
		// naviView has been told.
		endNaviButton.setVisibility(View.GONE);
		trafficButton.setVisibility(View.GONE);
		voiceMenuIcon.setVisibility(View.GONE);
		roadNameText.setVisibility(View.GONE);
		naviSettingsLayout.setVisibility(View.GONE);
		naviView.onArrivedEnd();
		updateBottomInfoVisibility();
	}

	public final void onLayoutChanged() {
		try {
			// Only a size change in the navi view lays out the intersection view again and
			// reapplies the current lock center.
			if ((lastViewHeight != naviView.getHeight())
					|| (lastViewWidth != naviView.getWidth())) {
				lastViewHeight = naviView.getHeight();
				lastViewWidth = naviView.getWidth();
				naviView.layoutIntersectionView(isLandscape, screenWidth, screenHeight);
				naviView.setCustomizedLockCenter(lockCenterX, lockCenterY);
			}
			return;
		} catch (Throwable t) {
			t.printStackTrace();
			ErrorLogger.log(t, "LbsNaviView",
					"onLayout(boolean changed, int left, int top, int right,\n"
							+ "                            int bottom)");
		}
	}

	public void onConfigChanged() {
		try {
			// Same sequence as onNaviViewLoaded, without recording sizes or laying out the
			// intersection view.
			isLandscape = naviView.isOrientationLandscape();
			updateScreenSize();
			updateLayoutSizes();
			updateMapPadding();
		} catch (Throwable t) {
			t.printStackTrace();
			ErrorLogger.log(t, "LbsNaviView",
					"onConfigurationChanged(Configuration newConfig)");
		}
	}

	private void updateBroadcastIcons(int broadmode) {
		// The global mute flag wins. Modes 2 and 1 select their own icon and set the voice icon's
		// day and night images; any other value changes nothing.
		if (AmapRouteActivity.isMuteMode) {
			muteModeIcon.setSelected(true);
			normalVolumeIcon.setSelected(false);
			broadcastModeIcon.setSelected(false);
			voiceMenuIcon.setDayNightModeImageResource(2130837825,
					2130837825);
		} else if (broadmode == 2) {
			muteModeIcon.setSelected(false);
			normalVolumeIcon.setSelected(true);
			broadcastModeIcon.setSelected(false);
			voiceMenuIcon.setDayNightModeImageResource(2130837819,
					2130837821);
		} else if (broadmode == 1) {
			muteModeIcon.setSelected(false);
			normalVolumeIcon.setSelected(false);
			broadcastModeIcon.setSelected(true);
			voiceMenuIcon.setDayNightModeImageResource(2130837815,
					2130837817);
		}

	}

	@Override
	public final void showOrHideCrossImage(final boolean paramBoolean) {
		// The work is posted to the activity's UI thread through CrossImageTask.
		activity.runOnUiThread(new CrossImageTask(this, paramBoolean));
	}

	@Override
	public final void speedViewShowOrHideIntervalSegment(boolean paramBoolean,
			float paramFloat) {
		// Acts only when the on/off state changes; a new value with the same state is not stored.
		// The margin is updated on the UI thread, and only while infoPanel is shown.
		if (hasSpeedInterval != paramBoolean) {
			hasSpeedInterval = paramBoolean;
			speedIntervalValue = (int) paramFloat;

			if (infoPanel.isShown())
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						updateInfoPanelMargin(NaviViewController.this);
					}
				});
		}
	}

	// 根据测速区间段调整信息条上边距
	public static void updateInfoPanelMargin(NaviViewController controller) {
		// Top margin is 6dp, plus the interval value in dp when an interval is present: value 30
		// gives 36dp.
		ViewGroup.MarginLayoutParams localMarginLayoutParams = (ViewGroup.MarginLayoutParams) controller.infoPanel
				.getLayoutParams();
		if (controller.hasSpeedInterval)
			localMarginLayoutParams.topMargin = GeoUtils.dipToPixel(
					controller.context, controller.speedIntervalValue + 6);
		else
			localMarginLayoutParams.topMargin = GeoUtils
					.dipToPixel(controller.context, 6);
		controller.infoPanel.setLayoutParams(localMarginLayoutParams);
	}

	public final void resetMapShowMode() {
		naviView.updateMapShowMode(1);
	}

	public final void setNaviMode(int mode) {
		// Direction mode 1 passes 1 and mode 2 passes 0; any other value leaves the view's mode
		// unchanged.
		if (mode == 1) {
			naviView.setNaviMode(1);
		} else if (mode == 2) {
			naviView.setNaviMode(0);
		}
	}

	public final void updateGpsStatus(int paramInt) {
		// The same status goes to both layouts, so whichever one is visible is current.
		GpsSignalStatus gpsStatus = GpsSignalStatus.fromStrength(paramInt);
		landInfoLayout.updateGpsStatus(gpsStatus);
		portInfoLayout.updateGpsStatus(gpsStatus);
	}

	// 弹出路线层
	public final void showRouteNotify(AMapNaviRouteNotifyData paramRouteInfo) {
		// Created lazily and reused. The suggestion popup is then dismissed, so only one of the
		// two bottom popups shows.
		if (routeNotifyPopup == null) {
			routeNotifyPopup = new RestrictionPopup(context);
			routeNotifyPopup
					.setAnimationStyle(2131099656);
		}
		routeNotifyPopup.setNotifyData(paramRouteInfo);
		showPopupWindow(routeNotifyPopup);
		if (suggestChangePopup != null) {
			suggestChangePopup.dismiss();
		}
	}

	private void showPopupWindow(PopupWindow paramPopupWindow) {
		// The bottom offset is 20 px plus the dialog frame height. An open popup is moved and
		// resized, with -1 keeping its height; a closed one is sized and shown on rootView.
		// Landscape at width 1920 with panel 540 gives x 540 and width 1380; expanded gives x and
		// width 960.
		int i = 20;
		if (bottomDialogFrame != null) {
			i = 20 + bottomDialogFrame.getHeight();
		}
		if (paramPopupWindow.isShowing()) {
			if (isLandscape) {
				if (isMapExpanded) {
					paramPopupWindow.update(screenWidth / 2, i, screenWidth / 2, -1);
				} else {
					paramPopupWindow.update(panelWidth, i, screenWidth - panelWidth, -1);
				}
			} else {
				paramPopupWindow.update(0, i, screenWidth, -1);
			}
			return;
		}
		if (isLandscape) {
			if (isMapExpanded) {
				paramPopupWindow.setWidth(screenWidth / 2);
				paramPopupWindow.showAtLocation(rootView, Gravity.BOTTOM, screenWidth / 2, i);
				return;
			} else {
				paramPopupWindow.setWidth(screenWidth - panelWidth);
				paramPopupWindow.showAtLocation(rootView, Gravity.BOTTOM, panelWidth, i);
				return;
			}
		}
		paramPopupWindow.setWidth(screenWidth);
		paramPopupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, i);
	}

	public final void setBottomDialogView(View view) {
		try {
			// Needs the view's layout params for its height; the frame takes full width at that
			// same height.
			if (view != null && view.getLayoutParams() != null && bottomDialogFrame != null) {
				bottomDialogFrame.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, view.getLayoutParams().height));
				bottomDialogFrame.addView(view, new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT, view.getLayoutParams().height));
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public final void startNavi(int type) {
		try {
			// The type is stored before refreshBottomInfo, whose choices read it.
			naviType = type;
			naviView.onNaviStart();
			naviView.updateMapShowMode(1);
			refreshBottomInfo();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void addCustomView(View customView) {
		// Added at wrap content; updateCustomFrame decides its visibility.
		if (customView != null && customViewFrame != null) {
			customViewFrame.addView(customView,
					new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
							FrameLayout.LayoutParams.WRAP_CONTENT));
		}
	}

	public final void setBottomOverlayView(View view) {
		try {
			// A non-null view is added and sets hasCustomView. Null clears the flag but keeps any
			// view already in the frame.
			if (view != null && bottomOverlayFrame != null) {
				hasCustomView = true;
				bottomOverlayFrame.addView(view, new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
				return;
			}
			hasCustomView = false;
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public final void addMarker(AMapNaviMarkerOptions markerOptions) {
		// Copies position, icon, z-index and title into a new marker and records it against the
		// options object. Null is ignored and errors are printed.
		if (markerOptions == null)
			return;
		try {
			Marker marker = aMap.addMarker(new MarkerOptions()//Marker在地图上动态添加标记
					.position(new LatLng(markerOptions.getPosition()
							.getLatitude(), markerOptions.getPosition()
							.getLongitude()))
					.icon(markerOptions.getBitmapDescriptor())
					.zIndex(markerOptions.getzIndex())
					.title(markerOptions.getTitle()));
			markerMap.put(markerOptions, marker);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public final void removeMarker(AMapNaviMarkerOptions markerOptions) {
		// Removes and destroys the recorded marker; options never passed to addMarker are ignored.
		if (markerOptions != null) {
			Marker marker = markerMap.get(markerOptions);
			if (marker == null)
				return;
			marker.remove();
			marker.destroy();
		}
	}

	public final void updateMarker(AMapNaviMarkerOptions markerOptions) {
		if (markerOptions != null) {
			Marker marker = markerMap.get(markerOptions);
			if (marker == null)
				return;

			// Only non-null fields are applied, and a zIndex of exactly 0 is skipped, so this
			// method cannot set a z-index of 0.
			if (markerOptions.getPosition() != null) {
				marker.setPosition(new LatLng(markerOptions.getPosition()
						.getLatitude(), markerOptions.getPosition()
						.getLongitude()));
			}
			if (markerOptions.getzIndex() != 0.0f) {
				marker.setZIndex(markerOptions.getzIndex());
			}
			if (markerOptions.getBitmapDescriptor() != null) {
				marker.setIcon(markerOptions.getBitmapDescriptor());
			}

		}

	}

	private void recalculateRoute(int strategy) {
		try {
			// Refused with a toast after arrival. Otherwise it logs, shows the loading dialog,
			// asks the engine and then stamps the time used by the 6 s throttle; if
			// reCalculateRoute throws, the time is not updated.
			if (naviView.isArrivedEnd()) {
				ToastUtil.show(context, "已到达目的地");
				return;
			}
			StatLogger.log("composite", "action:recalculate");
			GeoUtils.showDialog(activity, "loadingFragment");
			naviEngine.reCalculateRoute(strategy);
			lastRecalcTime = System.currentTimeMillis();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	// 弹出推荐路线提示
	public final void showSuggestChangePath(long pathId, long currentPathId, int savedTime, String title) {
		// Nothing happens for path id 0 or for the current path. The message adds the saved time
		// as formatted by GeoUtils, and the route notify popup is dismissed.
		if (pathId != 0L && pathId != currentPathId) {
			try {
				String content = "新路线大约节省" + GeoUtils.formatDuration(savedTime);
				if (suggestChangePopup == null) {
					suggestChangePopup = new SuggestRoutePopup(context);
					suggestChangePopup.setAnimationStyle(2131099656);
				}
				suggestChangePopup.setRouteInfo(title, content, pathId);
				showPopupWindow(suggestChangePopup);
				if (routeNotifyPopup != null) {
					routeNotifyPopup.dismiss();
				}
				StatLogger.log("composite", "action:suggestChangePath");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public final void onCreate(AmapRouteActivity activity, Bundle bundle) {
		try {
			// This dialog is closed in onNaviViewLoaded.
			GeoUtils.showDialog(activity, "initDialog");
			this.activity = activity;
			viewOptions = new AMapNaviViewOptions();
			naviEngine = AMapNavi.getInstance(context);
			// naviType starts from the engine; startNavi can replace it later.
			naviType = naviEngine.getNaviType();
			rootView = ViewInflater.inflate(context, 2130903056, null);
			hostView.addView(rootView);
			// The Eyrie view is used only when its preference (default true) is on and the page
			// engine type is 0; otherwise the standard view.
			boolean eyrieEnabled = SdkPreferences.getBoolean(context, "eyrie_view_able", true);
			boolean defaultEngine = AmapNaviPage.getInstance().getEngineType() == 0;
			if (eyrieEnabled && defaultEngine) {
				naviView = new EyrieNaviView(this.activity);
			} else {
				naviView = new StandardNaviView(context);
			}
			naviContainer = (RelativeLayout) rootView.findViewById(2147479577);
			// Index 0 puts the map beneath the root layout's other children.
			naviContainer.addView(naviView, 0);
			naviView.onCreate(bundle);
			naviView.addAMapNaviViewListener(this);
			naviView.setNaviViewChangeListener(this);
			trafficHelper = new TrafficHelper(context, this);
			handler = new NaviHandler(this);
			routePreference = RouteStrategy.getStrategy(context);
			// Static sizes converted to pixels, replacing the placeholders.
			panelWidth = GeoUtils.dipToPixel(context, 180);
			expandedHeight = GeoUtils.dipToPixel(context, 74);
			portraitPanelHeight = (int) resources.getDimension(2131165255);
			collapsedHeight = GeoUtils.dipToPixel(context, 40);
			exitShowAnim.setDuration(300L);
			panelHideAnim.setDuration(300L);
			exitHideAnim.setDuration(300L);
			panelShowAnim.setDuration(300L);
			voiceShowAnim.setDuration(300L);
			try {
				// Views are looked up by id. A failure is logged, and later steps that use a
				// missing view fail inside their own try.
				expandLayout = (FrameLayout) rootView.findViewById(2147479597);
				parallelRoadButton = (NightModeImageView) rootView.findViewById(2147479600);
				elevatedRoadButton = (NightModeImageView) rootView.findViewById(2147479599);
				landInfoLayout = (NaviInfoLayout_L) rootView.findViewById(2147479662);
				portInfoLayout = (NaviInfoLayout_P) rootView.findViewById(2147479663);
				GpsSignalStatus gpsStatus = GpsSignalStatus.fromStrength(AMapNaviCoreManager.getCurrentGpsStrength());
				landInfoLayout.updateGpsStatus(gpsStatus);
				portInfoLayout.updateGpsStatus(gpsStatus);
				naviSpeedText = (TextView) rootView.findViewById(2147479666);
				infoPanel = (LinearLayout) rootView.findViewById(2147479667);
				limitText1 = (TextView) rootView.findViewById(2147479668);
				limitDistanceText = (NightModeTextView) rootView.findViewById(2147479669);
				bottomContainer = (LinearLayout) rootView.findViewById(2147479677);
				trafficProgressBar = (TrafficProgressBar) rootView.findViewById(2147479678);
				speedViewButton = (NightModeImageView) rootView.findViewById(2147479684);
				intersectionView = (ZoomInIntersectionView) hostView.findViewById(2147479580);
				exitConfirmLayout = (RelativeLayout) rootView.findViewById(2147479605);
				topLayout = (NightModeLinearLayout) rootView.findViewById(2147479841);
				laneInfoLayout = (RelativeLayout) rootView.findViewById(2147479664);
				driveWayView = (DriveWayView) rootView.findViewById(2147479665);
				remainingDistanceText = (NightModeTextView) rootView.findViewById(2147479558);
				remainingTimeText = (NightModeTextView) rootView.findViewById(2147479559);
				remainingText = (NightModeTextView) rootView.findViewById(2147479557);
				endNaviButton = (TextView) rootView.findViewById(2147479560);
				naviSettingsLayout = (LinearLayout) rootView.findViewById(2147479556);
				customViewFrame = (FrameLayout) rootView.findViewById(2147479688);
				routeChangeView = (NightModeTextView) rootView.findViewById(2147479562);
				pauseButton = (NightModeTextView) rootView.findViewById(2147479596);
				firstOptionView = (NightModeTextView) rootView.findViewById(2147479554);
				secondOptionView = (NightModeTextView) rootView.findViewById(2147479595);
				thirdOptionView = (NightModeTextView) rootView.findViewById(2147479563);
				bottomPauseButton = (NightModeTextView) rootView.findViewById(2147479566);
				naviCloseButton = (NightModeTextView) rootView.findViewById(2147479842);
				exitDialogButton = (NightModeTextView) rootView.findViewById(2147479844);
				speedModeText = (TextView) rootView.findViewById(2147479565);
				trafficButton = (NightModeImageView) rootView.findViewById(2147479587);
				carLockButton = (NightModeImageView) rootView.findViewById(2147479687);
				GeoUtils.bindLongClick(handler, carLockButton, this);
				voiceMenuIcon = (NightModeImageView) rootView.findViewById(2147479676);
				voiceMenuLayout = (RelativeLayout) rootView.findViewById(2147479691);
				voiceMenuLayout.setOnTouchListener(new VoiceMenuTouchListener(this));
				voiceMenuContent = (NightModeLinearLayout) rootView.findViewById(2147479670);
				muteModeIcon = (NightModeImageView) rootView.findViewById(2147479671);
				broadcastModeIcon = (NightModeImageView) rootView.findViewById(2147479673);
				normalVolumeIcon = (NightModeImageView) rootView.findViewById(2147479675);
				muteModeBackground = (NightModeView) rootView.findViewById(2147479672);
				normalModeBackground = (NightModeView) rootView.findViewById(2147479674);
				voiceLayout = (LinearLayout) rootView.findViewById(2147479683);
				zoomOutButton = (NightModeImageView) rootView.findViewById(2147479686);
				zoomInButton = (NightModeImageView) rootView.findViewById(2147479685);
				bottomOverlayFrame = (FrameLayout) rootView.findViewById(2147479689);
				bottomDialogFrame = (FrameLayout) rootView.findViewById(2147479692);
				zoomBar = (RelativeLayout) rootView.findViewById(2147479679);
				roadNameText = (NightModeTextView) rootView.findViewById(2147479680);
				exitPanel = (NightModeLinearLayout) rootView.findViewById(2147479603);
				continueLayout = (NightModeLinearLayout) rootView.findViewById(2147479604);
				leftBottomLayout = (RelativeLayout) rootView.findViewById(2147479594);
				bottomPaddingLayout = (LinearLayout) rootView.findViewById(2147479682);
				statusBarView = (NavigationStatusBarView) rootView.findViewById(2147479661);
				statusBarView.onCreate();
				portInfoLayout.setSecondActionVisible(AmapNaviPage.getInstance().isSecondActionVisible());
				roadNameText.setPadding(GeoUtils.dipToPixel(context, 15), roadNameText.getPaddingTop(),
						GeoUtils.dipToPixel(context, 15), roadNameText.getPaddingBottom());
				naviView.setZoomInIntersectionView(intersectionView, true);
				naviView.setTrafficProgressBar(trafficProgressBar, true);
				naviView.setDriveWayView(driveWayView, true);
				naviView.setNaviSpeedView(naviSpeedText);
			} catch (Throwable e) {
				e.printStackTrace();
				ErrorLogger.log(e, "LbsNaviView", "findView()");
			}
			try {
				// Every clickable widget, including the landscape layout's continue and speed
				// buttons, routes through onClick.
				endNaviButton.setOnClickListener(this);
				routeChangeView.setOnClickListener(this);
				pauseButton.setOnClickListener(this);
				firstOptionView.setOnClickListener(this);
				secondOptionView.setOnClickListener(this);
				thirdOptionView.setOnClickListener(this);
				bottomPauseButton.setOnClickListener(this);
				parallelRoadButton.setOnClickListener(this);
				elevatedRoadButton.setOnClickListener(this);
				speedViewButton.setOnClickListener(this);
				naviCloseButton.setOnClickListener(this);
				exitDialogButton.setOnClickListener(this);
				speedModeText.setOnClickListener(this);
				trafficButton.setOnClickListener(this);
				carLockButton.setOnClickListener(this);
				voiceMenuIcon.setOnClickListener(this);
				muteModeIcon.setOnClickListener(this);
				broadcastModeIcon.setOnClickListener(this);
				normalVolumeIcon.setOnClickListener(this);
				zoomOutButton.setOnClickListener(this);
				zoomInButton.setOnClickListener(this);
				landInfoLayout.getContinueButton().setOnClickListener(this);
				landInfoLayout.getSimSpeedButton().setOnClickListener(this);
			} catch (Throwable e) {
				e.printStackTrace();
				ErrorLogger.log(e, "LbsNaviView", "initListener()");
			}
			// Built-in zoom and scale controls are turned off; onNaviViewShowMode turns scale on
			// only in mode 3. Traffic follows the page setting.
			aMap = naviView.getMap();
			aMap.getUiSettings().setZoomControlsEnabled(false);
			aMap.getUiSettings().setGestureScaleByMapCenter(true);
			aMap.getUiSettings().setScaleControlsEnabled(false);
			setTrafficEnabled(AmapNaviPage.getInstance().isTrafficEnable());
			// The saved mute choice goes into the activity's static flag, which
			// updateBroadcastIcons and the callbacks read.
			boolean muteMode = NaviPreferences.getBoolean(context, "SCALE_MUTA_CHANGE", false);
			AmapRouteActivity.isMuteMode = muteMode;
			if (naviEngine.getIsUseInnerVoice()) {
				if (muteMode) {
					naviEngine.stopSpeak();
				} else {
					naviEngine.startSpeak();
				}
			}
			View toastView = ViewInflater.inflate(context, 2130903075, null);
			TextView toastText = (TextView) toastView.findViewById(2147479846);
			ImageView toastIcon = (ImageView) toastView.findViewById(2147479845);
			// 已连接蓝牙设备时提示设备名称
			boolean bluetoothConnected = false;
			try {
				if (PermissionUtils.hasPermission(context, "android.permission.BLUETOOTH")) {
					BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
					if (defaultAdapter != null && defaultAdapter.isEnabled()) {
						// Connected when the A2DP, headset or health profile reports the connected
						// state (2).
						int a2dpState = defaultAdapter.getProfileConnectionState(2);
						int headsetState = defaultAdapter.getProfileConnectionState(1);
						int healthState = defaultAdapter.getProfileConnectionState(3);
						bluetoothConnected = a2dpState == 2 || headsetState == 2 || healthState == 2;
					}
					if (bluetoothConnected) {
						StringBuilder builder = new StringBuilder("已连接蓝牙");
						for (BluetoothDevice device : defaultAdapter.getBondedDevices()) {
							// isConnected is called by reflection on each bonded device; the name
							// of each connected, named device is appended with a separator.
							Method declaredMethod = BluetoothDevice.class.getDeclaredMethod("isConnected", (Class<?>[]) null);
							declaredMethod.setAccessible(true);
							if ((Boolean) declaredMethod.invoke(device, (Object[]) null) && !TextUtils.isEmpty(device.getName())) {
								builder.append(device.getName());
								builder.append("、");
							}
						}
						// The trailing separator is trimmed, so "A、B、" after the prefix becomes
						// "A、B". With no named device the prefix alone is shown.
						StringBuilder message = builder.toString().contains("、")
								? new StringBuilder(builder.substring(0, builder.length() - 1)) : builder;
						Toast toast = new Toast(context);
						toastText.setText(message);
						toastIcon.setImageResource(2130838320);
						toast.setView(toastView);
						toast.setDuration(Toast.LENGTH_SHORT);
						toast.show();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Volume and mute toasts appear only without a Bluetooth connection. The warning shows
			// when music volume is below a third of the maximum: max 15 with volume 4 gives 12 <
			// 15 and warns, volume 5 gives 15 and does not.
			if (!bluetoothConnected) {
				if (!muteMode) {
					AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
					// 音量低于最大音量的三分之一时提示
					if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 3
							< audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) {
						Toast toast = new Toast(context);
						toastText.setText("音量过低，请调高");
						toastIcon.setImageResource(2130838321);
						toast.setView(toastView);
						toast.setDuration(Toast.LENGTH_SHORT);
						toast.show();
					}
				} else {
					Toast toast = new Toast(context);
					toastText.setText("当前导航处于静音模式");
					toastIcon.setImageResource(2130838322);
					toast.setView(toastView);
					toast.setDuration(Toast.LENGTH_SHORT);
					toast.show();
				}
			}
			// The settings popup exists only from here on; its listener forwards the popup's
			// changes.
			settingsPopup = new CountdownPopup(context, true);
			settingsPopup.setSettingsListener(settingsListener);
			refreshBottomInfo();
			viewOptions.setRouteOverlayOptions(new RouteOverlayOptions());
			// Custom traffic textures and start, end and car bitmaps apply only to the standard
			// view.
			if (naviView instanceof StandardNaviView) {
				RouteOverlayOptions routeOverlayOptions = viewOptions.getRouteOverlayOptions();
				routeOverlayOptions.setSmoothTraffic(BitmapFactory.decodeResource(resources, 2130837621));
				routeOverlayOptions.setUnknownTraffic(BitmapFactory.decodeResource(resources, 2130837615));
				routeOverlayOptions.setSlowTraffic(BitmapFactory.decodeResource(resources, 2130837625));
				routeOverlayOptions.setJamTraffic(BitmapFactory.decodeResource(resources, 2130837616));
				routeOverlayOptions.setVeryJamTraffic(BitmapFactory.decodeResource(resources, 2130837620));
				routeOverlayOptions.setPassRoute(BitmapFactory.decodeResource(resources, 2130837631));
				viewOptions.setStartPointBitmap(ViewInflater.getStartPointBitmap());
				viewOptions.setEndPointBitmap(BitmapFactory.decodeResource(resources, 2130837579));
				viewOptions.setCarBitmap(BitmapFactory.decodeResource(resources, 2130837627));
			}
			// Preferences with defaults: auto zoom true, day/night MapStyle.AUTO, broadcast mode
			// 2, direction mode 2.
			boolean autoChangeZoom = NaviPreferences.getBoolean(context, "SCALE_AUTO_CHANGE", true);
			viewOptions.setAutoChangeZoom(autoChangeZoom);
			boolean showCrossImage = AmapNaviPage.getInstance().isShowCrossImage();
			viewOptions.setRealCrossDisplayShow(showCrossImage);
			viewOptions.setModeCrossDisplayShow(showCrossImage);
			viewOptions.setEyrieCrossDisplay(showCrossImage);
			viewOptions.setTrafficLine(AmapNaviPage.getInstance().isTrafficEnable());
			viewOptions.setAutoLockCar(true);
			viewOptions.setLeaderLineEnabled(Color.RED);
			int dayNightMode = NaviPreferences.getInt(context, "DAY_NIGHT_MODE", MapStyle.AUTO.getValue());
			viewOptions.setMapStyle(MapStyle.getEnum(dayNightMode), null);
			viewOptions.setAfterRouteAutoGray(true);
			viewOptions.setTilt(35);
			viewOptions.setDrawBackUpOverlay(AmapNaviPage.getInstance().isDrawBackUpOverlay());
			naviView.setViewOptions(viewOptions);
			naviView.showArrowOnRoute(false);
			int broadcastMode = NaviPreferences.getInt(context, "SCALE_BROADCAST_CHANGE", 2);
			naviEngine.setBroadcastMode(broadcastMode);
			updateBroadcastIcons(broadcastMode);
			int directionMode = NaviPreferences.getInt(context, "CAR_DIRECTION_MODE", 2);
			setNaviMode(directionMode);
			// Each callback has its own try, so one failure does not skip the rest. Broadcast is
			// reported as 3 while muted.
			INaviInfoCallback callback = AmapNaviPage.getInstance().getCallback();
			if (callback != null) {
				try {
					callback.onScaleAutoChanged(autoChangeZoom);
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					callback.onDayAndNightModeChanged(dayNightMode);
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					callback.onNaviDirectionChanged(directionMode);
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					callback.onBroadcastModeChanged(!AmapRouteActivity.isMuteMode ? broadcastMode : 3);
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					if (AmapRouteActivity.isMuteMode) {
						callback.onStopSpeaking();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Usage statistics record with the view type and whether the Eyrie preference was on.
			StatRecord record = new StatRecord(context, "navi", "7.9.1", "O011");
			JSONObject object = new JSONObject();
			object.put("amap_navi_viewType", "2");
			object.put("amap_navi_eyrie", eyrieEnabled ? "1" : "0");
			record.setContent(object.toString());
			StatUploader.upload(record, context);
		} catch (Throwable e) {
			e.printStackTrace();
			ErrorLogger.log(e, "LbsNaviView", "onCreate(Bundle bundle)");
		}
	}

	public final void onSaveInstanceState(Bundle bundle) {
		try {
			naviView.onSaveInstanceState(bundle);
		} catch (Throwable e) {
			e.printStackTrace();
			ErrorLogger.log(e, "LbsNaviView", "onSaveInstanceState(android.os.Bundle paramBundle)");
		}
	}

	// 更新导航界面
	public final void updateSpeed(AMapNaviLocation paramAMapNaviLocation) {
		try {
			// Location type 1 shows "--"; otherwise the speed is truncated to a whole number, so
			// 57.9 shows "57".
			if (1 == paramAMapNaviLocation
					.getLocationType()) {
				naviView.setSpeed("--");
			} else {
				//更新速度
				naviView.setSpeed(String.valueOf((int) paramAMapNaviLocation
						.getSpeed()));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void updateNotAvoidInfo(NaviInfo naviInfo) {
		try {
			// Valid info is stored; the limit text is replaced only when non-empty, and the
			// distance shows only when positive. Invalid or missing info clears the field, and
			// updateBottomInfoVisibility then hides infoPanel.
			if ((naviInfo != null) && (naviInfo.getNotAvoidInfo() != null)
					&& naviInfo.getNotAvoidInfo().isValid()) {
				notAvoidInfo = naviInfo.getNotAvoidInfo();
				String localObject = AMapNotAvoidInfo
						.getLimitText(notAvoidInfo.type);
				if (!TextUtils.isEmpty(localObject)) {
					limitText1.setText(localObject);
				}
				if (notAvoidInfo.distToCar > 0) {
					limitDistanceText.setVisibility(View.VISIBLE);
					limitDistanceText.setText(GeoUtils.formatDistance(notAvoidInfo.distToCar));
				} else {
					limitDistanceText.setVisibility(View.GONE);
				}
			} else {
				notAvoidInfo = null;
			}
			updateBottomInfoVisibility();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 更新导航信息状态
	 */
	
	public final void updateNaviInfo(InnerNaviInfo naviInfo) {
		if (naviInfo == null) {
			return;
		}
		try {
			String remainingTime1 = GeoUtils.formatRetainTime(naviInfo.getPathRetainTime());
			int dist = (naviInfo.getPathRetainDistance());

			// Formatted time length plus the digit count of the distance sets the font shrink. Up
			// to 13 keeps 23 and 15, 14 uses 21 and 13, and 15 or more uses 19 and 11; an
			// 8-character time with 12345 m gives 13.
			int textMeasure = remainingTime1.length()
					+ String.valueOf(dist).length();

			// 文字较长时缩小字号
			int i;
			if (textMeasure >= 15) {
				i = 4;
			} else if (textMeasure > 13) {
				i = 2;
			} else {
				i = 0;
			}
			SpannableStringBuilder distance, time;
			int distanceTextSize = 23 - i;
			int promptTextSize = 15 - i;
			time = GeoUtils.buildTimeSpan(remainingTime1, distanceTextSize,
					promptTextSize);
			distance = GeoUtils.buildDistanceSpan(dist, distanceTextSize,
					promptTextSize);

			remainingText.setTextSize(promptTextSize);
			SpannableStringBuilder builder = new SpannableStringBuilder();
			builder.append("剩余");
			// The span covers the two characters of the prefix.
			builder.setSpan(new AbsoluteSizeSpan(promptTextSize, true), 0, 2,
					Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

			remainingText.setText(builder);
			if (remainingDistanceText != null) {
				remainingDistanceText.setText(distance);
			}
			if (remainingTimeText != null) {
				remainingTimeText.setText(time);
			}

			// Both layouts are always updated, whichever is visible.
			landInfoLayout.updateNaviInfo(naviInfo);
			portInfoLayout.updateNaviInfo(naviInfo);
			roadNameText.setText(naviInfo.getCurrentRoadName());

			updateRoadNameVisibility();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * These static helpers let other classes, such as the handler and listeners, read and change
	 * private state; the setters return what they stored.
	 */
	public static int setRoutePreference(NaviViewController controller, int routePreference) {
		controller.routePreference = routePreference;
		return routePreference;
	}

	public static void requestRecalculate(NaviViewController controller, int strategy) {
		controller.recalculateRoute(strategy);
	}

	public static boolean stopPopupCountdown(NaviViewController controller) {
		// Stops the countdown from reposting; it always returns false.
		controller.keepPopupAlive = false;
		return false;
	}

	public static void closeExitConfirm(NaviViewController controller) {
		controller.hideExitConfirm();
	}

	public static NightModeLinearLayout getVoiceMenuContent(NaviViewController controller) {
		return controller.voiceMenuContent;
	}

	public static void hideVoiceMenu(NaviViewController controller) {
		controller.updateVoiceMenu();
	}

	public static NaviHandler getHandler(NaviViewController controller) {
		return controller.handler;
	}

	public static AmapRouteActivity getActivity(NaviViewController controller) {
		return controller.activity;
	}

	public static int getRoutePreference(NaviViewController controller) {
		return controller.routePreference;
	}

	public static void refreshExpandLayout(NaviViewController controller) {
		controller.updateExpandLayout();
	}

	public static boolean getMapExpanded(NaviViewController controller) {
		return controller.isMapExpanded;
	}

	public static NaviInfoLayout_L getLandInfoLayout(NaviViewController controller) {
		return controller.landInfoLayout;
	}

	public static NaviInfoLayout_P getPortInfoLayout(NaviViewController controller) {
		return controller.portInfoLayout;
	}

	public static CountdownPopup getSettingsPopup(NaviViewController controller) {
		return controller.settingsPopup;
	}

	public static boolean isKeepPopupAlive(NaviViewController controller) {
		return controller.keepPopupAlive;
	}

	public static boolean setMapExpanded(NaviViewController controller, boolean expanded) {
		controller.isMapExpanded = expanded;
		return expanded;
	}

	// 按保存的播报模式刷新图标和音量状态
	public static void refreshBroadcastMode(NaviViewController controller) {
		// Reads the saved broadcast mode, default 2; the mute flag still wins inside
		// updateBroadcastIcons.
		controller.updateBroadcastIcons(NaviPreferences.getInt(controller.context, "SCALE_BROADCAST_CHANGE", 2));
		NavigationStatusBarView statusBar = controller.statusBarView;
		if (statusBar != null && statusBar.getVolumeView() != null) {
			controller.statusBarView.getVolumeView().updateMuteMode();
		}
	}

	public static void applyMapStyle(NaviViewController controller, MapStyle style) {
		// Changes the options, then asks the view to apply them.
		controller.viewOptions.setMapStyle(style, null);
		controller.naviView.updateDayNightMode();
	}

	public static void applyAutoChangeZoom(NaviViewController controller, boolean autoChange) {
		controller.viewOptions.setAutoChangeZoom(autoChange);
		controller.naviView.updateAutoChangeZoom();
	}

	/**
	 * Bound to the main looper, so messages run on the UI thread. The weak reference keeps queued
	 * messages from holding the controller, and messages are dropped once it is gone.
	 */
	static final class NaviHandler extends Handler {
		/**
		 * Matches the literal 3 that hideExitConfirm removes from the queue.
		 */
		static final int EXIT_CLOSE = 3;

		static final int HIDE_NOTIFY_POPUP = 2;

		static final int KEEP_POPUP = 1;

		public WeakReference<NaviViewController> ownerRef;

		public NaviHandler(NaviViewController owner) {
			super(Looper.getMainLooper());
			this.ownerRef = new WeakReference<NaviViewController>(owner);
		}

		@Override
		public final void handleMessage(Message message) {
			try {
				NaviViewController controller = ownerRef.get();
				if (controller == null) {
					return;
				}
				switch (message.what) {
					case KEEP_POPUP:
						// Each tick advances the popup countdown. At zero all queued messages are
						// cleared and the popup is dismissed; after that it reposts in 1 s for as
						// long as keepPopupAlive is true.
						CountdownPopup.tick();
						if (CountdownPopup.getCountdown() == 0) {
							removeCallbacksAndMessages(null);
							getSettingsPopup(controller).dismiss();
						}
						if (isKeepPopupAlive(controller)) {
							sendEmptyMessageDelayed(KEEP_POPUP, 1000L);
						}
						return;

					case HIDE_NOTIFY_POPUP:
						// Stops the countdown and clears keepPopupAlive, which ends the repost
						// loop.
						CountdownPopup.stopCountdown();
						stopPopupCountdown(controller);
						return;

					case EXIT_CLOSE:
						// Fires 10 s after the confirmation opened, unless hideExitConfirm removed
						// it first.
						closeExitConfirm(controller);
						return;
				}

			} catch (Throwable t) {
				t.printStackTrace();
			}
		}
	}

}
