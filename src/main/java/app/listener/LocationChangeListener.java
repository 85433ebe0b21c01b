/*
 * Receives AMap location fixes and turns a successful one into the app's current city and
 * coordinates. The coordinates are applied only while the DINGW preference (default true) is set,
 * and clearing that flag stops later fixes from overwriting them. Error code 1 reports a location
 * failure instead, and every other error code is ignored.
 */
package app.listener;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import app.util.AppPrefs;
import app.util.ConfigPrefs;

import org.greenrobot.eventbus.EventBus;

import com.sybetix.miaoxu.model.Event;
import com.sybetix.miaoxu.view.ui.MainActivity;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

public class LocationChangeListener implements AMapLocationListener {
    public final MainActivity activity;

    public LocationChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (null != location) {
            if (location.getErrorCode() == 0) {
                // The city is saved here before the emptiness check, so an empty or null city
                // still overwrites the stored CITY value.
                AppPrefs.putString("CITY", location.getCity());
                String city = location.getCity();
                if (!TextUtils.isEmpty(city)) {
                    Log.d(MainActivity.getLogTagName(activity), "======111==" + city + location.getLatitude() + "--" + location.getLongitude() + "==" + location.getCity());
                    // The pending flag is copied from DINGW into the activity and then tested, so
                    // only the first successful fix after DINGW is set is applied.
                    MainActivity.setLocationApplyPending(activity, AppPrefs.getBoolean2("DINGW", true));
                    if (MainActivity.isLocationApplyPending(activity)) {
                        // The same fix is written both as the user's own position and as the
                        // selected position and city.
                        ConfigPrefs.setMyLatitude(MainActivity.getAppContext(activity), location.getLatitude());
                        ConfigPrefs.setMyLongitude(MainActivity.getAppContext(activity), location.getLongitude());
                        ConfigPrefs.setLatitude(MainActivity.getAppContext(activity), location.getLatitude());
                        ConfigPrefs.setLongitude(MainActivity.getAppContext(activity), location.getLongitude());
                        ConfigPrefs.setCityName(MainActivity.getAppContext(activity), location.getCity());
                        ConfigPrefs.setChooseCityId(MainActivity.getAppContext(activity), location.getCityCode());
                        AppPrefs.putBoolean("DINGW", false);
                        // Listeners on the default EventBus get the new city name under the key
                        // CITY.
                        EventBus.getDefault().post(new Event("CITY", location.getCity()));

                        Log.d(MainActivity.getTagName(activity), "=dingdingdingdingdingdingdingdingdingdingding=====ding");
                    }

                }
            } else if (location.getErrorCode() == 1) {
                // The failure text is also stored as the city name, so screens that read the city
                // show the failure message.
                Toast.makeText(MainActivity.getAppContext(activity), "定位失败", Toast.LENGTH_SHORT).show();
                ConfigPrefs.setCityName(MainActivity.getAppContext(activity), "定位失败");
            }
        }
    }
}
