/*
 * Smooths a stream of location fixes: each filterLocation call decides whether to adopt the new
 * fix or keep returning the stored one. Four fields carry state between calls: the kept fix, when
 * it was last replaced, when a poor-accuracy spell began and when the filter was last called.
 * getInstance lazily creates one shared instance.
 */
package app.navi;

import android.text.TextUtils;

import com.amap.api.col._3n.om;

public final class LocationFilter {

	public om lastLocation = null;
	public long lastUpdateTime = 0L;
	public long jumpStartTime = 0L;
	public long lastCallTime = 0L;

	/**
	 * 过滤定位结果，精度突变或小范围漂移时保留上一次的位置
	 */
	public om filterLocation(om location) {
		// A gap over 30000 on LocationUtils.now() since the previous call resets the filter, and
		// the new fix is adopted without checks.
		if(LocationUtils.now() - this.lastCallTime > 30000L) {
			this.lastLocation = location;
			this.lastCallTime = LocationUtils.now();
		} else {
			this.lastCallTime = LocationUtils.now();
			if(LocationChecker.isValid(this.lastLocation) && LocationChecker.isValid(location)) {
				// Same timestamp as the kept fix with accuracy under 300: the new object is
				// returned but not stored.
				if(location.getTime() == this.lastLocation.getTime() && (double)location.getAccuracy() < 300.0D) {
					return location;
				} else if(location.getProvider().equalsIgnoreCase("gps") || location.c() != this.lastLocation.c() || !location.getBuildingId().equals(this.lastLocation.getBuildingId()) && !TextUtils.isEmpty(location.getBuildingId())) {
					this.lastUpdateTime = LocationUtils.now();
					this.lastLocation = location;
				} else {
					// 两个点的距离
					float distance = LocationUtils.distance(new double[]{location.getLatitude(), location.getLongitude(), this.lastLocation.getLatitude(), this.lastLocation.getLongitude()});
					//  精度
					float lastAccuracy = this.lastLocation.getAccuracy();
					float accuracy = location.getAccuracy();
					float accuracyDelta = accuracy - lastAccuracy;
					long now = LocationUtils.now();
					long sinceLastUpdate = now - this.lastUpdateTime;
					// The else branch runs when the new accuracy exceeds 299 and the kept one is
					// under 101 or also above 299; e.g. 50 then 400 enters it and starts a 30000
					// hold.
					if(((double)lastAccuracy >= 101.0D || (double)accuracy <= 299.0D) && ((double)lastAccuracy <= 299.0D || (double)accuracy <= 299.0D)) {
						if(((double)accuracy) < 101 && ((double)lastAccuracy > 299.0D)) {
							this.lastUpdateTime = now;
							this.lastLocation = location;
							this.jumpStartTime = 0L;
						} else {
							if((double)accuracy <= 299.0D) {
								this.jumpStartTime = 0L;
							}

							// Adopt on a shift of at least 10, at most 0.1, or accuracy within 5,
							// unless accuracy worsened by 300 or more within 30000 of the last
							// update; e.g. a shift of 4 at accuracy 30 after 40 is held back.
							if(((double)distance >= 10.0D || (double)distance <= 0.1D || (double)accuracy <= 5.0D) && (!(accuracyDelta >= 300.0F) || sinceLastUpdate >= 30000L)) {
								this.lastUpdateTime = LocationUtils.now();
								this.lastLocation = location;
							} else if(!(accuracyDelta >= -300.0F)) {
								// A sharp improvement is adopted only if accuracy at least halved,
								// e.g. 450 to 120 with a shift of 5 gives 3.75 and is adopted.
								if(!(lastAccuracy / accuracy >= 2.0F)) {
									return this.lastLocation;
								}

								this.lastUpdateTime = now;
								this.lastLocation = location;
							} else {
								return this.lastLocation;
							}
						}
					} else {
						// 精度变差时，30秒内保留上一次的位置
						if(this.jumpStartTime == 0L) {
							this.jumpStartTime = now;
							return this.lastLocation;
						}

						if(now - this.jumpStartTime > 30000L) {
							this.lastUpdateTime = now;
							this.lastLocation = location;
							this.jumpStartTime = 0L;
						} else {
							return this.lastLocation;
						}
					}
				}
			} else {
				this.lastUpdateTime = LocationUtils.now();
				this.lastLocation = location;
			}
		}

		return this.lastLocation;
	}

	public static LocationFilter instance = null;
	public LocationFilter() {
	}

	public static synchronized LocationFilter getInstance() {
		if (instance == null) {
			instance = new LocationFilter();
		}
		return instance;
	}
}
