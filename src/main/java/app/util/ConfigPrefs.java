/*
 * Keeps the app's current and located city, its coordinates, the login details, the token, the
 * traffic-saving flag and the version codes as named keys in the private SharedPreferences file
 * "config". Each public getter and setter fixes its key as a local string literal and delegates to
 * the generic putX2, getX3/getFloat2 and remove2 helpers at the bottom, which open the file on
 * every call. Writes go through apply(), so reads see them at once while the disk write happens in
 * the background. Reading a key with a getter of a different type from the one that wrote it
 * throws ClassCastException.
 */
package app.util;

import android.content.Context;
import android.support.annotation.NonNull;

import common.BaseHelper;

public final class ConfigPrefs extends BaseHelper {

    public ConfigPrefs() {
        throw null;
    }

    /**
     * 设置当前城市
     *
     * @param context
     * @param cityName
     */
    public static void setCityName(@NonNull Context context, String cityName) {
        // Writes the "cityName" key that getCityName reads. Both methods repeat the literal, so
        // renaming it in only one of them would split the writes from the reads.
        String CITY_NAME_SHARED_PREFS_KEY = "cityName";
        putString2(context, CITY_NAME_SHARED_PREFS_KEY, cityName);
    }

    /**
     * 设置当前城市代码
     *
     * @param context
     * @param cityCode
     */
    public static void setCityId(@NonNull Context context, String cityCode) {
        // cityCode is stored under "cityId", the key getCityId reads. The platform editor treats a
        // null string value like a removal, after which getCityId falls back to its empty default.
        String CITY_ID_SHARED_PREFS_KEY = "cityId";
        putString2(context, CITY_ID_SHARED_PREFS_KEY, cityCode);
    }

    /**
     * 获取当前城市名称
     *
     * @param context
     */
    public static String getCityName(@NonNull Context context) {
        String CITY_NAME_SHARED_PREFS_KEY = "cityName";
        // Falls back to an empty string when no city name has been stored.
        return getString3(context, CITY_NAME_SHARED_PREFS_KEY, "");
    }

    /**
     * 获取当前城市代码
     *
     * @param context
     */
    public static String getCityId(@NonNull Context context) {
        String CITY_ID_SHARED_PREFS_KEY = "cityId";
        return getString3(context, CITY_ID_SHARED_PREFS_KEY, "");
    }

    /**
     * 设置当前的纬度
     *
     * @param context
     * @param latitude
     */
    public static void setLatitude(@NonNull Context context, double latitude) {
        String LATITUDE_SHARED_PREFS_KEY = "latitude";
        // The double is narrowed to float before it is stored. Near 40 the float spacing is about
        // 0.000004, so only about five decimal places of a latitude survive.
        putFloat2(context, LATITUDE_SHARED_PREFS_KEY, (float) latitude);
    }

    /**
     * 获取当前纬度
     *
     * @param context
     */
    public static double getLatitude(@NonNull Context context) {
        String LATITUDE_SHARED_PREFS_KEY = "latitude";
        // The int default -1 widens to -1.0f and then to -1.0 as a double, which is the value
        // returned when "latitude" is absent.
        return getFloat2(context, LATITUDE_SHARED_PREFS_KEY, -1);
    }

    /**
     * 设置本次定位的纬度
     *
     * @param context
     * @param myLatitude
     */
    public static void setMyLatitude(@NonNull Context context, double myLatitude) {
        String LATITUDE_SHARED_PREFS_KEY = "myLatitude";
        // Uses its own "myLatitude" key, apart from "latitude", so the latitude of this fix and
        // the current latitude are stored independently.
        putFloat2(context, LATITUDE_SHARED_PREFS_KEY, (float) myLatitude);
    }

    /**
     * 获取本次定位的纬度
     *
     * @param context
     */
    public static double getMyLatitude(@NonNull Context context) {
        String LATITUDE_SHARED_PREFS_KEY = "myLatitude";
        // Returns -1.0 when no located latitude is stored; the same float narrowing as
        // setMyLatitude limits precision.
        return getFloat2(context, LATITUDE_SHARED_PREFS_KEY, -1);
    }

    /**
     * 设置当前定位的经度
     *
     * @param context
     * @param longitude
     */
    public static void setLongitude(@NonNull Context context, double longitude) {
        String LONGITUDE_SHARED_PREFS_KEY = "longitude";
        // Narrowed to float like the latitude; near 116 the float spacing is about 0.0000076, so
        // the stored longitude is slightly coarser.
        putFloat2(context, LONGITUDE_SHARED_PREFS_KEY, (float) longitude);
    }

    /**
     * 获取当前定位的经度
     *
     * @param context
     */
    public static double getLongitude(@NonNull Context context) {
        String LONGITUDE_SHARED_PREFS_KEY = "longitude";
        // Returns -1.0 when "longitude" is absent.
        return getFloat2(context, LONGITUDE_SHARED_PREFS_KEY, -1);
    }


    /**
     * 设置本次定位的经度
     *
     * @param context
     * @param myLongitude
     */
    public static void setMyLongitude(@NonNull Context context, double myLongitude) {
        String LONGITUDE_SHARED_PREFS_KEY = "myLongitude";
        // Stored under "myLongitude", independent of "longitude".
        putFloat2(context, LONGITUDE_SHARED_PREFS_KEY, (float) myLongitude);
    }

    /**
     * 获取本次定位的经度
     *
     * @param context
     */
    public static double getMyLongitude(@NonNull Context context) {
        String LONGITUDE_SHARED_PREFS_KEY = "myLongitude";
        // Returns -1.0 when no located longitude is stored.
        return getFloat2(context, LONGITUDE_SHARED_PREFS_KEY, -1);
    }

    /**
     * 设置当前登录的用户ID
     *
     * @param context
     * @param loginUserId
     */
    public static void setLoginUserId(@NonNull Context context, @NonNull String loginUserId) {
        String LOGIN_USER_ID_SHARED_PREFS_KEY = "loginUserId";
        // Read back by getLoginUserId and deleted by removeLoginUserId through the same
        // "loginUserId" key.
        putString2(context, LOGIN_USER_ID_SHARED_PREFS_KEY, loginUserId);
    }

    /**
     * 获取当前登录的用户ID
     *
     * @param context
     */
    public static String getLoginUserId(@NonNull Context context) {
        String LOGIN_USER_ID_SHARED_PREFS_KEY = "loginUserId";
        // Returns an empty string when no user id is stored or after removeLoginUserId.
        return getString3(context, LOGIN_USER_ID_SHARED_PREFS_KEY, "");
    }

    /**
     * 设置登录状态
     *
     * @param context
     * @param isLogin
     */
    public static void setLoggedIn(@NonNull Context context, boolean isLogin) {
        String IS_LOGIN_SHARED_PREFS_KEY = "isLogin";
        // Stores a plain boolean under "isLogin"; isLoggedIn reads it with default false, so a
        // device that never set it counts as logged out.
        putBoolean2(context, IS_LOGIN_SHARED_PREFS_KEY, isLogin);
    }

    /**
     * 判断是否已经登录
     *
     * @param context
     */
    public static boolean isLoggedIn(@NonNull Context context) {
        String IS_LOGIN_SHARED_PREFS_KEY = "isLogin";
        // Returns false both when false was stored and when the key is absent.
        return getBoolean3(context, IS_LOGIN_SHARED_PREFS_KEY, false);
    }

    /**
     * 设置已登录状态为false
     *
     * @param context
     */
    public void removeLogin(@NonNull Context context) {
        // Deletes the "isLogin" key rather than writing false; isLoggedIn then returns its default
        // false, so callers see the same result either way.
        String IS_LOGIN_SHARED_PREFS_KEY = "isLogin";
        remove2(context, IS_LOGIN_SHARED_PREFS_KEY);
    }

    /**
     * 清除登录的用户ID
     *
     * @param context
     */
    public void removeLoginUserId(@NonNull Context context) {
        String LOGIN_USER_ID_SHARED_PREFS_KEY = "loginUserId";
        // After this, getLoginUserId returns its empty-string default.
        remove2(context, LOGIN_USER_ID_SHARED_PREFS_KEY);
    }

    /**
     * 清除登录密码
     *
     * @param context
     */
    public void removeLoginPassword(@NonNull Context context) {
        String LOGIN_PASSWORD_SHARED_PREFS_KEY = "loginPassword";
        // Deletes "loginPassword" only; the separate "pwd_hash" key stays in place.
        remove2(context, LOGIN_PASSWORD_SHARED_PREFS_KEY);
    }

    /**
     * 设置当前登录密码
     *
     * @param context
     * @param loginPassword
     */
    public static void setLoginPassword(@NonNull Context context, String loginPassword) {
        String LOGIN_PASSWORD_SHARED_PREFS_KEY = "loginPassword";
        // Stored as given under the same "loginPassword" key that removeLoginPassword deletes.
        putString2(context, LOGIN_PASSWORD_SHARED_PREFS_KEY, loginPassword);
    }

    /**
     * 获取当前登录密码
     *
     * @param context
     */
    public static String getLoginPassword(@NonNull Context context) {
        String LOGIN_PASSWORD_SHARED_PREFS_KEY = "loginPassword";
        return getString3(context, LOGIN_PASSWORD_SHARED_PREFS_KEY, "");
    }

    /**
     * 设置密码哈希
     *
     * @param context
     * @param pwdHash
     */
    public static void setPwdHash(@NonNull Context context, @NonNull String pwdHash) {
        String PWD_HASH_SHARED_PREFS_KEY = "pwd_hash";
        // Kept under "pwd_hash", apart from "loginPassword", and none of this class's remove
        // methods clears it.
        putString2(context, PWD_HASH_SHARED_PREFS_KEY, pwdHash);
    }

    /**
     * 获取密码哈希
     *
     * @param context
     */
    public static String getPwdHash(@NonNull Context context) {
        String PWD_HASH_SHARED_PREFS_KEY = "pwd_hash";
        // Returns an empty string when no hash has been stored.
        return getString3(context, PWD_HASH_SHARED_PREFS_KEY, "");
    }

    /**
     * 设置登录类型
     *
     * @param context
     * @param login_type
     */
    public static void setLoginType(@NonNull Context context, String login_type) {
        String LOGIN_TYPE_SHARED_PREFS_KEY = "login_type";
        // login_type is stored as a free string with no check against a set of allowed values.
        putString2(context, LOGIN_TYPE_SHARED_PREFS_KEY, login_type);
    }

    /**
     * 获取登录类型
     *
     * @param context
     */
    public static String getLoginType(@NonNull Context context) {
        String LOGIN_TYPE_SHARED_PREFS_KEY = "login_type";
        return getString3(context, LOGIN_TYPE_SHARED_PREFS_KEY, "");
    }

    /**
     * 设置用户类型
     *
     * @param context
     * @param user_type
     */
    public static void setUserType(@NonNull Context context, String user_type) {
        String USER_TYPE_SHARED_PREFS_KEY = "user_type";
        // user_type is stored as a free string under "user_type", in the same way as the login
        // type.
        putString2(context, USER_TYPE_SHARED_PREFS_KEY, user_type);
    }

    /**
     * 获取用户类型
     *
     * @param context
     */
    public static String getUserType(@NonNull Context context) {
        String USER_TYPE_SHARED_PREFS_KEY = "user_type";
        return getString3(context, USER_TYPE_SHARED_PREFS_KEY, "");
    }


    /**
     * 设置当前登录用户的token
     *
     * @param context
     * @param token
     */
    public static void setToken(@NonNull Context context, @NonNull String token) {
        String TOKEN_SHARED_PER_KEY = "token";
        // Replaces any earlier token under "token". None of this class's remove methods clears it,
        // so only a later setToken replaces it.
        putString2(context, TOKEN_SHARED_PER_KEY, token);
    }

    /**
     * 获取当前登录用户token
     *
     * @param context
     */
    public static String getToken(@NonNull Context context) {
        String TOKEN_SHARED_PER_KEY = "token";
        // Returns an empty string when no token has been stored.
        return getString3(context, TOKEN_SHARED_PER_KEY, "");
    }

    /**
     * 设置当前选中的城市
     *
     * @param context
     * @param chooseCityId
     */
    public static void setChooseCityId(@NonNull Context context, String chooseCityId) {
        String CHOOSE_CITY_ID_SHARED_PER_KEY = "choose_cityId";
        // Uses "choose_cityId", separate from "cityId", so the chosen city and the current city
        // are stored independently.
        putString2(context, CHOOSE_CITY_ID_SHARED_PER_KEY, chooseCityId);
    }

    /**
     * 获取当前选中的城市
     *
     * @param context
     */
    public static String getChooseCityId(@NonNull Context context) {
        String CHOOSE_CITY_ID_SHARED_PER_KEY = "choose_cityId";
        return getString3(context, CHOOSE_CITY_ID_SHARED_PER_KEY, "");
    }

    /**
     * 设置城市是否加载完成
     *
     * @param context
     * @param isCityLoad
     */
    public static void setCityLoaded(@NonNull Context context, boolean isCityLoad) {
        String IS_CITY_LOAD_SHARED_PREFS_KEY = "isCityLoad";
        // Sets the "isCityLoad" flag that isCityLoaded reads.
        putBoolean2(context, IS_CITY_LOAD_SHARED_PREFS_KEY, isCityLoad);
    }

    /**
     * 判断城市是否加载完成
     *
     * @param context
     */
    public static boolean isCityLoaded(@NonNull Context context) {
        String IS_CITY_LOAD_SHARED_PREFS_KEY = "isCityLoad";
        // Returns false until setCityLoaded(context, true) has run.
        return getBoolean3(context, IS_CITY_LOAD_SHARED_PREFS_KEY, false);
    }

    /**
     * 省流模式设置
     *
     * @param context
     * @param saveTraffic
     */
    public static void setSaveTraffic(Context context, boolean saveTraffic) {
        String SAVE_TRAFFIC_PREFS_KEY = "saveTraffic";
        // Unlike most setters here, context carries no @NonNull, but a null context still fails on
        // getSharedPreferences.
        putBoolean2(context, SAVE_TRAFFIC_PREFS_KEY, saveTraffic);
    }

    /**
     * 获取省流模式
     */
    public static boolean isTrafficSaving(Context context) {
        String SAVE_TRAFFIC_PREFS_KEY = "saveTraffic";
        // Returns false, meaning traffic saving is off, when the flag was never stored.
        return getBoolean3(context, SAVE_TRAFFIC_PREFS_KEY, false);
    }

    /**
     * 设置当前版本号
     *
     * @param context
     * @param appVersionCode
     */
    public static void setAppVersionCode(@NonNull Context context, long appVersionCode) {
        String APP_VERSION_CODE_SHARED_PREFS_KEY = "appVersionCode";
        // Stored as a long, so reading this key with getInt3 would throw ClassCastException.
        putLong2(context, APP_VERSION_CODE_SHARED_PREFS_KEY, appVersionCode);
    }

    /**
     * 获取当前版本号
     *
     * @param context
     */
    public static long getAppVersionCode(@NonNull Context context) {
        String APP_VERSION_CODE_SHARED_PREFS_KEY = "appVersionCode";
        // Returns -1 when no version code has been stored.
        return getLong3(context, APP_VERSION_CODE_SHARED_PREFS_KEY, -1);
    }

    public static void setIgnoreVersionCode(@NonNull Context context, long ignoreVersionCode) {
        String IGNORE_VERSION_CODE_SHARED_PREFS_KEY = "ignoreVersionCode";
        // Uses its own "ignoreVersionCode" key, independent of "appVersionCode".
        putLong2(context, IGNORE_VERSION_CODE_SHARED_PREFS_KEY, ignoreVersionCode);
    }

    public static long getIgnoreVersionCode(@NonNull Context context) {
        String IGNORE_VERSION_CODE_SHARED_PREFS_KEY = "ignoreVersionCode";
        // Returns -1 when no ignored version has been stored.
        return getLong3(context, IGNORE_VERSION_CODE_SHARED_PREFS_KEY, -1);
    }


    public static void putString2(@NonNull Context context, @NonNull String key,
                                  @NonNull String value) {
        // Each call fetches the "config" file in MODE_PRIVATE, so the file is private to the app.
        // apply() updates the in-memory copy at once, writes to disk asynchronously and reports no
        // failure.
        context.getSharedPreferences("config", Context.MODE_PRIVATE)
                .edit()
                .putString(key, value)
                .apply();
    }

    /**
     * No setter in this class uses putInt2; it stores under whatever key the caller passes.
     */
    public static void putInt2(@NonNull Context context, @NonNull String key, int value) {
        context.getSharedPreferences("config", Context.MODE_PRIVATE)
                .edit()
                .putInt(key, value)
                .apply();
    }

    public static void putBoolean2(@NonNull Context context, @NonNull String key, boolean value) {
        context.getSharedPreferences("config", Context.MODE_PRIVATE)
                .edit()
                .putBoolean(key, value)
                .apply();
    }

    public static void putLong2(@NonNull Context context, @NonNull String key,
                                long value) {
        context.getSharedPreferences("config", Context.MODE_PRIVATE)
                .edit()
                .putLong(key, value)
                .apply();
    }

    public static void putFloat2(@NonNull Context context, @NonNull String key, float value) {
        // Stores a float; the coordinate setters narrow their doubles to float before calling
        // this.
        context.getSharedPreferences("config", Context.MODE_PRIVATE)
                .edit()
                .putFloat(key, value)
                .apply();
    }

    public static String getString3(@NonNull Context context, @NonNull String key,
                                    @NonNull String def) {
        // def comes back only when the key is absent; the @NonNull annotations are not checked at
        // run time.
        return context.getSharedPreferences("config", Context.MODE_PRIVATE).getString(key, def);
    }

    public static int getInt3(@NonNull Context context, @NonNull String key, int def) {
        // Pairs with putInt2; a key written through putLong2 or putFloat2 makes this throw
        // ClassCastException.
        return context.getSharedPreferences("config", Context.MODE_PRIVATE).getInt(key, def);
    }

    public static boolean getBoolean3(@NonNull Context context, @NonNull String key,
                                      boolean def) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE)
                .getBoolean(key, def);
    }

    public static long getLong3(@NonNull Context context, @NonNull String key, long def) {
        // Returns def only when the key is absent, as the version-code getters rely on with their
        // -1.
        return context.getSharedPreferences("config", Context.MODE_PRIVATE).getLong(key, def);
    }

    public static float getFloat2(@NonNull Context context, @NonNull String key, int def) {
        // def is declared as int but getFloat takes a float, so -1 becomes -1.0f. The coordinate
        // getters then widen the float result to double.
        return context.getSharedPreferences("config", Context.MODE_PRIVATE).getFloat(key, def);
    }


    public static void remove2(@NonNull Context context, @NonNull String key) {
        // Removes the key entirely, so afterwards each typed getter returns its default.
        context.getSharedPreferences("config", Context.MODE_PRIVATE).edit().remove(key).apply();
    }
}
