/*
 * Groups the string key names used for stored key-value settings and for location data into nested
 * constant-only classes, so callers write AppConstants.PrefKeys.X or AppConstants.LocationKeys.X.
 * No class holds state: every member is a compile-time String constant. Each class's constructor
 * throws, so none of them is meant to be instantiated.
 */
package app.util;

import app.base.BaseConstants;

/**
 * 程序常量类
 * 依据key的含义进行了分类
 */
public final class AppConstants extends BaseConstants {

    /**
     * Throwing null raises a NullPointerException, so any attempt to create an instance fails at
     * once.
     */
    public AppConstants() {
        throw null;
    }

    /**
     * 键值对存储
     */
    public final class PrefKeys extends BaseConstants{

        /**手机应用的版本代码*/
        public static final String APP_VERSION_CODE = "appVersionCode";

        /**忽略指定版本号*/
        public static final String IGNORE_VERSION_CODE = "ignoreVersionCode";

        /** 判断登录的 Key */
        public static final String IS_LOGIN = "isLogin";

        /**登录token*/
        public static final String TOKEN = "token";

        /**pwd_hash: 密码hash*/
        public static final String PWD_HASH = "pwd_hash";

        /**loginUserId: 用户id*/
        public static final String LOGIN_USER_ID = "loginUserId";

        /**loginPassword: 密码*/
        public static final String LOGIN_PASSWORD = "loginPassword";

        /**login_type: 登录类型*/
        public static final String LOGIN_TYPE = "login_type";

        /**user_type: 用户类型*/
        public static final String USER_TYPE = "user_type";

        /**城市id*/
        public static final String CITY_ID = "cityId";

        /**选择的城市id*/
        public static final String CHOOSE_CITY_ID = "choose_cityId";

        /**城市名*/
        public static final String CITY_NAME = "cityName";

        /**
         * The MY_LATITUDE and MY_LONGITUDE keys below are different strings from these, so values
         * written under one pair are never read back through the other.
         */
        public static final String LONGITUDE = "longitude";

        public static final String LATITUDE = "latitude";

        public static final String MY_LATITUDE = "myLatitude";

        public static final String MY_LONGITUDE = "myLongitude";
        /** 城市列表已加载 */
        public static final String IS_CITY_LOAD = "isCityLoad";

        /**节省流量*/
        public static final String SAVE_TRAFFIC = "saveTraffic";

        /**
         * Like the outer constructor, this makes instantiation always end in a
         * NullPointerException, leaving the static keys as the only usable members.
         */
        public PrefKeys() {
            throw null;
        }
    }

    /**
     * 定位
     */
    public final class LocationKeys extends BaseConstants{
        /**
         * 保存城市支持的键值
         */
        public static final String LOCATION_CITY = "location_city";

        /**
         * 城市选择页面的类名
         */
        public static final String CITY_CHOOSE_ACTIVITY = "com.sybetix.miaoxu.view.ui.home.CityChooseActivity";

        /**
         * Instantiation always fails here too; only the two static keys are meant to be used.
         */
        public LocationKeys() {
            throw null;
        }
    }


}
