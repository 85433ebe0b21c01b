/*
 * Static helpers for app-wide state. init stores the application context that getAppContext later
 * returns, and getAppContext throws until init has run. The other methods read the installed
 * version name, format numbers to two decimals and drop the input method manager's references to
 * views of a closing screen.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public final class AppUtils {
    /**
     * Throws on every call, so the class is only used through its static members.
     */
    public AppUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }
    public static final String TWO_DECIMAL_FORMAT = "%.2f";

    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    /**
     * Reads three view fields of the input method manager by reflection and sets to null each one
     * holding a view whose context is destContext. The loop stops at the first field that holds a
     * view from another context. An error on one field, such as a name this platform lacks, is
     * printed and the loop goes on to the next.
     */
    public static void clearInputMethodLeak(Context destContext) {
        if (null == destContext) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null == imm) {
            return;
        }
        //释放输入法管理器对当前界面视图的引用，避免内存泄漏
        String[] strArray = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        Object obj;
        Field f;
        for (int i = 0; i < 3; i++) {
            String param = strArray[i];
            try {
                f = imm.getClass().getDeclaredField(param);
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }
                obj = f.get(imm);
                if (null == obj) {
                    continue;
                }
                if (!(obj instanceof View)) {
                    continue;
                }
                View v = (View) obj;
                if (v.getContext() == destContext) {
                    f.set(imm, null);
                } else {
                    break;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Returns "0" when the package lookup fails.
     */
    public static String getAppVersionName(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    public static void init(@NonNull Context context ) {
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        if (appContext == null){
            throw new NullPointerException("should be initialized in application");
        }else {
            return appContext;
        }
    }



    /**
     * Rounds half-up under the default locale, so 3.14159 gives "3.14" and the decimal separator
     * follows the locale.
     */
    public static String formatTwoDecimals(double value) {
        return String.format(TWO_DECIMAL_FORMAT, value);
    }
}
