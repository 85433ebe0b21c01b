package util;

import android.app.Activity;

import app.util.StatusBarUtils;

/**
 * The status bar calls under the names some screens use; each gives the transparent bar that
 * app.util.StatusBarUtils sets up for the other screens.
 */
public class StatusBarUtil {

    public static void init(Activity activity) {
        StatusBarUtils.setTransparentStatusBar(activity);
    }

    public static void setStatusBar(Activity activity) {
        StatusBarUtils.setTransparentStatusBar(activity);
    }

    public static void setStatusBarTranslucent(Activity activity) {
        StatusBarUtils.setTransparentStatusBar(activity);
    }
}
