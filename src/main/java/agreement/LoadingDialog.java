/*
 * Loading dialog whose latest instance is kept in a static field. The static show(Context) builds
 * a new themed dialog with the loading_main layout, stores it in instance and returns it without
 * displaying it, so the caller still has to call show() on the result. setMessage and
 * onWindowFocusChanged both work on the static instance, not on this.
 */
package agreement;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.sybetix.miaoxu.R;

/**
 * 自定义加载对话框
 */
public class LoadingDialog extends Dialog {
    /**
     * Overwritten by every call to show(Context), so only the most recent dialog is reachable
     * through it.
     */
    public static LoadingDialog instance;
    /**
     * Set only by the one-argument constructor; dialogs built by show(Context) use the theme
     * constructor and leave it null.
     */
    public Context context = null;

    public LoadingDialog(Context context) {
        super(context);
        this.context = context;
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * A null activity counts as not alive; otherwise the result is the inverse of isFinishing().
     */
    public static boolean isActivityAlive(Activity activity) {
        if (activity == null) {
            return false;
        }
        return !activity.isFinishing();
    }

    public static LoadingDialog show(Context context) {
        instance = new LoadingDialog(context, R.style.style_loading_dialog);
        instance.setContentView(R.layout.loading_main);
        // This edits the window attributes in place to centre the content.
        instance.getWindow().getAttributes().gravity = Gravity.CENTER;
        instance.setCancelable(true);

        return instance;
    }

    public LoadingDialog getInstance(String title) {
        return instance;
    }

    /**
     * Finds the message view on the static instance; if the layout has no tips_loading_msg view,
     * nothing is set and the instance is still returned.
     */
    public LoadingDialog setMessage(String message) {
        TextView tvMsg = (TextView) instance.findViewById(R.id.tips_loading_msg);
        if (tvMsg != null) {
            tvMsg.setText(message);
        }

        return instance;
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        if (instance == null) {
            return;
        }

        // The image's drawable must be an AnimationDrawable, because it is cast directly; the
        // animation is started on each focus change.
        ImageView imageView = (ImageView) instance.findViewById(R.id.loadingImageView);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
        animationDrawable.start();
    }
}
