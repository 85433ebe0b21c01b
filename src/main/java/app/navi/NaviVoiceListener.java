/*
 * Passes navigation-engine events on to a NaviViewController and plays alert sounds stored in the
 * app's assets. The constructor registers the instance with the shared AMapNavi object as both a
 * navigation listener and a parallel-road listener, and release() removes both registrations and
 * frees the sound pools. Most callbacks are empty. Those that do work hand their data to the
 * callback object without changing it. For a ring, onPlayRing picks an asset path and playSound
 * lazily builds a SoundPool and a SoundLoader and starts an asynchronous load. The sound is
 * actually played later, in SoundLoader.onLoadComplete, which runs on the pool's load callback.
 */
package app.navi;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AmapRouteActivity;
import com.amap.api.navi.MyNaviListener;
import com.amap.api.navi.ParallelRoadListener;
import com.amap.api.navi.enums.AMapNaviParallelRoadStatus;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.InnerNaviInfo;
import com.amap.api.navi.model.NaviCongestionInfo;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviPath;

import java.io.IOException;

public final class NaviVoiceListener implements MyNaviListener, ParallelRoadListener {
	/**
	 * Created on the first ring with room for 5 simultaneous streams on the music stream, reused
	 * afterwards, and set back to null by release().
	 */
	public SoundPool		soundPool;
	public Context			context;
	public AMapNavi		mapNavi;
	public SoundLoader		soundLoader;
	/**
	 * Set to whatever pool the load-complete callback reports, so release() frees it as well.
	 */
	public SoundPool		loadedSoundPool;
	/**
	 * Every forwarding callback uses this without a null check, so it must be non-null for as long
	 * as the listener stays registered.
	 */
	public NaviViewController	callback;

	public NaviVoiceListener(Context con, NaviViewController callback) {
		// The application context is kept rather than the one passed in, and it is later used to
		// open the ring assets.
		context = con.getApplicationContext();
		this.callback = callback;
		mapNavi = AMapNavi.getInstance(context);
		// Events can arrive as soon as these registrations are made, so the callback field is
		// assigned first.
		mapNavi.addAMapNaviListener(this);
		mapNavi.addParallelRoadListener(this);
	}

	@Override
	public void onArriveDestination() {
		callback.onArrivedEnd();
	}

	@Override
	public void onStartNavi(int type) {
		callback.onNaviStart(type);
	}

	@Override
	public void onStopNavi() {

	}

	@Override
	public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
		callback.resetMapShowMode();
	}

	@Override
	public void onUpdateNaviPath() {

	}

	@Override
	public void onCalculateRouteFailure(AMapCalcRouteResult result) {

	}

	@Override
	public void onReCalculateRouteForYaw() {

	}

	@Override
	public void onReCalculateRouteForTrafficJam() {

	}

	@Override
	public void onArrivedWayPoint(int wayPointIndex) {

	}

	@Override
	public void onLocationChange(AMapNaviLocation location) {
		callback.updateSpeed(location);
	}

	@Override
	public void onGetNavigationText(int type, String text) {

	}

	@Override
	public void onGetNavigationText(String s) {

	}

	@Override
	public void onEndEmulatorNavi() {
		// An emulated run that ends is reported the same way as a real arrival.
		callback.onArrivedEnd();
	}

	@Override
	public void onInitNaviFailure() {

	}

	@Override
	public void onInitNaviSuccess() {
		// 初始化成功之后的回调
	}

	@Override
	public void onGpsOpenStatus(boolean enabled) {

	}

	@Override
	public void onNaviInfoUpdate(NaviInfo naviinfo) {
		callback.updateNotAvoidInfo(naviinfo);
	}

	@Override
	public void updateCameraInfo(AMapNaviCameraInfo[] arg0) {
		// 当最近摄像头信息更新的时候调用此方法
	}

	@Override
	public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfos) {

		// 当导航路线上的服务区更新时的回调
	}

	@Override
	public void showCross(AMapNaviCross aMapNaviCross) {

	}

	@Override
	public void hideCross() {

	}

	@Override
	public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {

	}

	@Override
	public void showLaneInfo(AMapLaneInfo laneInfo) {

	}

	@Override
	public void hideLaneInfo() {

	}

	@Override
	public void onCalculateRouteSuccess(int[] ints) {

	}

	@Override
	public void onCalculateRouteFailure(int i) {

	}

	@Override
	public void notifyParallelRoad(int i) {

	}

	@Override
	public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

	}

	@Override
	public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

	}

	@Override
	public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

	}

	@Override
	public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {
		callback.showRouteNotify(aMapNaviRouteNotifyData);
	}

	@Override
	public void onGpsSignalWeak(boolean b) {

	}

	@Override
	public void onUpdateGpsSignalStrength(int strength) {
		callback.updateGpsSignalStrength(strength);
	}

	@Override
	public void onPlayRing(int i) {
		// The static mute flag is read on each ring, so changing it affects the next ring.
		if (AmapRouteActivity.isMuteMode) return;
		// Codes not listed here play nothing, and 102 and 103 play the same file.
		switch (i) {
		case 1:
			playSound(context, "ring/autoreroute.ogg");
			break;
		case 100:
			playSound(context, "ring/navi_warning.ogg");
			break;
		case 101:
			playSound(context, "ring/camera.ogg");
			break;
		case 102:
			playSound(context, "ring/edog_dingdong.mp3");
			break;
		case 103:
			playSound(context, "ring/edog_dingdong.mp3");
			break;

		}
	}

	@Override
	public void onTrafficStatusUpdate() {

	}

	@Override
	public void onInnerNaviInfoUpdate(InnerNaviInfo naviinfo) {
		callback.updateNaviInfo(naviinfo);
	}

	@Override
	public void onInnerNaviInfoUpdate(InnerNaviInfo[] arg0) {

	}

	@Override
	public void showModeCross(AMapModelCross arg0) {

	}

	@Override
	public void hideModeCross() {

	}

	@Override
	public void updateAimlessModeStatistics(AimLessModeStat arg0) {

	}

	@Override
	public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo arg0) {

	}

	@Override
	public void onSelectRouteId(int i) {
		// The stored value is the engine's id plus 12; for example, route 0 becomes routeId 12.
		callback.routeId = i + 12;
	}

	@Override
	public void updateBackupPath(NaviPath[] naviPaths) {

	}

	@Override
	public void onSuggestChangePath(long arg0, long arg1, int arg2, String arg3) {
		callback.showSuggestChange(arg0, arg1, arg2, arg3);
	}

	@Override
	public void onUpdateTmcStatus(NaviCongestionInfo naviCongestionInfo) {

	}

	@Override
	public void notifyParallelRoad(AMapNaviParallelRoadStatus aMapNaviParallelRoadStatus) {
		callback.updateParallelRoadStatus(aMapNaviParallelRoadStatus);
	}

	/**
	 * Nulling the fields after releasing them lets a later playSound call build a fresh pool and
	 * loader instead of using a released one.
	 */
	public void release() {
		if (soundPool != null) {
			soundPool.release();
			soundPool = null;
		}
		if (loadedSoundPool != null) {
			loadedSoundPool.release();
			loadedSoundPool = null;
		}
		mapNavi.removeAMapNaviListener(this);
		mapNavi.removeParallelRoadListener(this);
		soundLoader = null;
	}

	private void playSound(Context context, String str) {
		try {
			if (soundPool == null) {
				soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 5);
			}
			if (soundLoader == null) {
				soundLoader = new SoundLoader();
			}

			// The same loader is attached again on every call, so each completed load goes to its
			// onLoadComplete.
			soundPool.setOnLoadCompleteListener(soundLoader);

			// Loading is asynchronous: nothing sounds here, and playback starts in onLoadComplete
			// once the sample is ready.
			soundLoader.load2(context, str);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the outer soundPool directly, so load2 relies on playSound having created that pool
	 * first.
	 */
	final class SoundLoader implements SoundPool.OnLoadCompleteListener {
		/**
		 * Holds the sample id returned by the most recent load, and is -1 before any load
		 * succeeds.
		 */
		public int	playId	= -1;

		public SoundLoader() {}

		public void load2(Context context, String soundPath) {
			Context context1 = context;

			try {
				// openFd fails for an asset stored compressed. The resulting IOException is
				// printed and playId keeps its previous value.
				playId = soundPool.load(context1.getAssets().openFd(soundPath), 1);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onLoadComplete(SoundPool arg0, int sampleId, int status) {
			NaviVoiceListener.this.loadedSoundPool = arg0;
			// A status of 0 means the sample loaded. It is then played at full left and right
			// volume, priority 1, with no loop and at normal rate.
			if (status == 0) {
				arg0.play(sampleId, 1, 1, 1, 0, 1);
			}
		}
	}
}
