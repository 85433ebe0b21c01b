/*
 * Static helpers over the app's default SharedPreferences, which are obtained once from the
 * application instance and then cached. Every put and remove uses its own editor and commit(), so
 * the write reaches disk before the call returns. The getters return the stored value, or the
 * given default when the key is absent. This store is separate from the "config" file that
 * ConfigPrefs uses.
 */
package app.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.sybetix.miaoxu.App;

public class AppPrefs {
    public static final String PREFS_NAME = "saveInfo";
    /**
     * Null until the first getPrefs() call; every later call reuses the same instance.
     */
    public static SharedPreferences sharedPrefs;
    public static final String KEY_LOGIN_NAME = "login_name";//登录 name

    public static SharedPreferences getPrefs() {//获取SharedPreferences
        if (null == sharedPrefs) {
            sharedPrefs = PreferenceManager.getDefaultSharedPreferences(App.getInstance());
        }
        return sharedPrefs;
    }

    /**
     * 把数据保存到本地(String)
     *
     * @param key
     * @param value
     */
    public static void putString(String key, String value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(key, value);
        //提交
        editor.commit();
    }

    /**
     * 把数据保存到本地(boolean)
     *
     * @param key
     * @param value
     */
    public static void putBoolean(String key, Boolean value) {
        // value is unboxed for the editor's putBoolean, so passing a null Boolean throws a
        // NullPointerException.
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean(key, value);
        //提交
        editor.commit();
    }

    public static void remove(String key) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.remove(key);
        //提交
        editor.commit();
    }

    /**
     * Reports only whether the key is present, not which type it was stored with. A typed getter
     * on a key stored with another type throws ClassCastException.
     */
    public static boolean contains2(String key) {
        return getPrefs().contains(key);
    }

    /**
     * 把数据保存到本地(int)
     *
     * @param key
     * @param value
     */
    public static void putInt(String key, int value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putInt(key, value);
        //提交
        editor.commit();
    }

    /**
     * 获取本地数据(int)
     *
     * @param key
     */
    public static int getInt2(String key, int defValue) {
        return getPrefs().getInt(key, defValue);
    }

    /**
     * 获取本地数据(boolean)
     *
     * @param key
     */
    public static boolean getBoolean2(String key, boolean defValue) {
        // The result is the stored boolean, or defValue when the key is absent.
        Boolean result = getPrefs().getBoolean(key, defValue);
        return result;
    }

    /**
     * 获取本地数据(Long)
     *
     * @param key
     */
    public static Long getLong2(String key, Long defValue) {
        // defValue is unboxed before getLong runs, so a null default throws a NullPointerException
        // even when the key exists.
        return getPrefs().getLong(key, defValue);
    }

    /**
     * 把数据保存到本地(Long)
     *
     * @param key
     * @param value
     */
    public static void putLong(String key, Long value) {
        // A null Long throws a NullPointerException when it is unboxed for the editor's putLong.
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putLong(key, value);
        //提交
        editor.commit();
    }

    /**
     * 获取本地数据(String)
     *
     * @param key
     */
    public static String getString2(String key, String defValue) {
        return getPrefs().getString(key, defValue);
    }

}
