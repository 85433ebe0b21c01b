/*
 * Shows long, centered toasts with a custom layout through one shared Toast object. init must run
 * first, since every method reads appContext.
 */
package app.util;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sybetix.miaoxu.R;

/**
 * ===============Description===============
 * toast 工具集合
 * ===========================================
 */

public class ToastUtils {
    public static Toast toast;
    public static Context appContext;

    public static String getString4(@StringRes int resId) {
        return appContext.getString(resId);
    }

    public static void showToast(@StringRes int messageResId) {
        showToast(appContext.getResources().getString(messageResId), R.color.transparent92);
    }

    /**
     * Stores the context as given; it backs every later toast and string lookup.
     */
    public static void init(Context context) {
        appContext = context;
    }

    public static void showToast(String message) {
        showToast(message, R.color.transparent92);
    }

    /**
     * The Toast is created once and reused, while the layout is inflated fresh on each call and
     * set as its view before show.
     */
    public static void showToast(String message, int color) {
        if (toast == null) {
            toast = new Toast(appContext);
        }
        View view = LayoutInflater.from(appContext).inflate(R.layout.view_toast, null);
        TextView text = (TextView) view.findViewById(R.id.toast_text);
        ImageView clickDelete = (ImageView) view.findViewById(R.id.toast_tv_delete);
        text.setText(message);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }
}
