/*
 * Colors or clears the status bar. From SDK 21 the window draws the bar itself, and icons turn
 * dark or light by the color's luminance. On 19 and 20 the bar is made translucent, and a colored
 * view with a fixed id sits in the decor view behind it. Dark icons come from a visibility bit on
 * 23 and up, and on 21 and 22 only from the vendor setters below.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.sybetix.miaoxu.R;
import java.lang.reflect.Field;

public class StatusBarUtils {
    /**
     * Id of the colored view, so later calls find and recolor it instead of adding another.
     */
    public static final int STATUS_BAR_VIEW_ID = R.id.fake_status_bar_view;

    /**
     * Reads the platform dimen named status_bar_height; returns 0 when the resource is absent or
     * the lookup throws.
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        try {
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            }
            return statusBarHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    public static void setStatusBarColor(Context context, @ColorInt int statusColor) {
        if (context instanceof Activity) {
            setStatusBarColor(((Activity) context).getWindow(), statusColor);
        }
    }

    public static void setStatusBarColor(@NonNull Window window, @ColorInt int statusColor) {
        // Window flags are set by raw value; the flag added on the 19 and 20 path below is cleared
        // here.
        if (Build.VERSION.SDK_INT >= 21) {
            window.addFlags(-2147483648);
            window.clearFlags(67108864);
            window.clearFlags(134217728);
            window.getDecorView().setSystemUiVisibility(256);
            window.setStatusBarColor(statusColor);
            // Light colors get dark icons: white has luminance 1.0, so isDarkColor is false and
            // darkMode is true.
            setStatusBarDarkMode(window, !isDarkColor(statusColor));
        } else if (Build.VERSION.SDK_INT >= 19) {
            // blendARGB with 0 at ratio 0.5 halves every channel, alpha included, so opaque white
            // becomes 0x7F7F7F7F.
            setKitKatStatusBarColor(window, ColorUtils.blendARGB(0, statusColor, 0.5f), false);
        }
    }

    @RequiresApi(api = 19)
    public static void setKitKatStatusBarColor(@NonNull Window window, @ColorInt int statusColor, boolean fit) {
        Context context = window.getContext();
        window.addFlags(67108864);
        window.clearFlags(134217728);
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        View contentView = decorView.findViewById(android.R.id.content);
        if (contentView != null) {
            int topPadding;
            if (fit) {
                topPadding = 0;
            } else {
                topPadding = getStatusBarHeight(context);
            }
            contentView.setPadding(0, topPadding, 0, 0);
        }
        // Reuses the view from an earlier call and shows it again if it was GONE; otherwise a new
        // view as tall as the bar is added.
        View fakeStatusBarView = decorView.findViewById(STATUS_BAR_VIEW_ID);
        if (fakeStatusBarView != null) {
            fakeStatusBarView.setBackgroundColor(statusColor);
            if (fakeStatusBarView.getVisibility() == View.GONE) {
                fakeStatusBarView.setVisibility(View.VISIBLE);
            }
        } else {
            fakeStatusBarView = new View(context);
            fakeStatusBarView.setLayoutParams(new FrameLayout.LayoutParams(-1, getStatusBarHeight(context)));
            fakeStatusBarView.setBackgroundColor(statusColor);
            fakeStatusBarView.setId(STATUS_BAR_VIEW_ID);
            decorView.addView(fakeStatusBarView);
        }
    }

    /**
     * Uses the same flags as setStatusBarColor, another visibility value and color 0, whose alpha
     * is zero. On 19 and 20 it passes Integer.MIN_VALUE, which has only the top alpha bit set and
     * black RGB.
     */
    public static void setTransparentStatusBar(@NonNull Window window) {
        if (Build.VERSION.SDK_INT >= 21) {
            window.addFlags(-2147483648);
            window.clearFlags(67108864);
            window.clearFlags(134217728);
            window.getDecorView().setSystemUiVisibility(1280);
            window.setStatusBarColor(0);
        } else if (Build.VERSION.SDK_INT >= 19) {
            setKitKatStatusBarColor(window, Integer.MIN_VALUE, true);
        }
    }

    public static void setTransparentStatusBar(Context context) {
        if (context instanceof Activity) {
            setTransparentStatusBar(((Activity) context).getWindow());
        }
    }

    public static void setStatusBarDarkMode(Context activity, boolean darkMode) {
        if (activity instanceof Activity) {
            setStatusBarDarkMode(((Activity) activity).getWindow(), darkMode);
        }
    }

    /**
     * On 23 and up it sets or clears one visibility bit and keeps the rest, since -8193 is the
     * complement of 8192. On 21 and 22 the ROM type picks a vendor setter; any other type, or a
     * lower SDK, changes nothing.
     */
    public static void setStatusBarDarkMode(Window window, boolean darkMode) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 23) {
            View decorView = window.getDecorView();
            int vis = decorView.getSystemUiVisibility();
            if (darkMode) {
                vis |= 8192;
            } else {
                vis &= -8193;
            }
            decorView.setSystemUiVisibility(vis);
        } else if (sdkInt >= 21) {
            switch (RomUtils.getRomType()) {
                case MIUI:
                    setMiuiStatusBarDarkMode(window, darkMode);
                    return;
                case Flyme:
                    setFlymeStatusBarDarkMode(window, darkMode);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Reads the flag value by reflection and passes it to setExtraFlags as the mask. The value
     * passed is the flag in dark mode and 0 otherwise, so only that bit changes. Failures are
     * printed.
     */
    public static void setMiuiStatusBarDarkMode(Window window, boolean darkMode) {
        try {
            Class<?> clazz = window.getClass();
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            clazz.getMethod("setExtraFlags", new Class[]{Integer.TYPE, Integer.TYPE}).invoke(window, new Object[]{Integer.valueOf(darkMode ? darkModeFlag : 0), Integer.valueOf(darkModeFlag)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads a static bit and a flags field by reflection and sets or clears the bit. It then
     * writes the attributes back so the change applies. A null window is skipped and failures are
     * printed.
     */
    public static void setFlymeStatusBarDarkMode(Window window, boolean darkMode) {
        if (window != null) {
            try {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(layoutParams);
                if (darkMode) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(layoutParams, value);
                window.setAttributes(layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isDarkColor(@ColorInt int color) {
        return ColorUtils.calculateLuminance(color) < 0.5d;
    }
}
