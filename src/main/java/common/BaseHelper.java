package common;

import android.content.Context;

/**
 * Reads the "config" preferences that app.util.ConfigPrefs writes.
 */
public class BaseHelper {

    public static String getCity(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE).getString("cityName", "");
    }

    /**
     * The name of the place last located, which is the city the location fix reported.
     */
    public static String getLocationName(Context context) {
        return getCity(context);
    }

    public static String getUid(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE).getString("loginUserId", "");
    }

    public static boolean isLogin(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("isLogin", false);
    }
}
