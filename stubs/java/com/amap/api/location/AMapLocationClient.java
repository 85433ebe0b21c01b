// Stand-in for the AMap location SDK's AMapLocationClient (com.amap.api.location), a location device: each
// startLocation() posts one result to the listener on the main looper. The fix comes from the system
// property miaoxu.location ("lat,lng,city,cityCode"); without it the result is error 1 (no fix, which the
// app reports as 定位失败).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private static final String LOCATION_PROPERTY = "miaoxu.location";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;

    /**
     * The context is ignored; the SDK's client needs it to reach location services.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    /**
     * Ignores the option; the SDK's client applies interval, once-only and timeout settings from
     * it.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onLocationChanged(readLocation());
                }
            }
        });
    }

    public void stopLocation() {
        mHandler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    private static AMapLocation readLocation() {
        AMapLocation location = new AMapLocation("gps");
        String setting = System.getProperty(LOCATION_PROPERTY);
        String[] parts = setting == null ? new String[0] : setting.split(",", -1);
        if (parts.length < 4) {
            location.setErrorCode(1);
            return location;
        }
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        location.setCity(parts[2].trim());
        location.setCityCode(parts[3].trim());
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
