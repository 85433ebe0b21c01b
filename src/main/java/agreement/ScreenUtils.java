/*
 * Screen-size helper with a static method only. The public constructor always throws
 * UnsupportedOperationException, so the class is used through getScreenWidth. That method asks the
 * window service's default display for its metrics and returns the width in pixels.
 */
package agreement;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtils {
    public ScreenUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 获取屏幕的宽度px
     *
     * @param context 上下文
     * @return 屏幕宽px
     */
    public static int getScreenWidth(Context context) {
        // The context must provide the WINDOW_SERVICE system service, because the result is cast
        // to WindowManager.
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getMetrics fills outMetrics in place; widthPixels then holds the display width.
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }


}
