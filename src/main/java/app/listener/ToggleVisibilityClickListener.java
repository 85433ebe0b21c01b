/*
 * Handles a click on the update prompt. Only when built with visible set to true does a click show
 * the activity's progress bar and start the APK download. With false the click has no effect.
 */
package app.listener;

import android.view.View;

import com.sybetix.miaoxu.view.ui.MainActivity;

public class ToggleVisibilityClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final boolean visible;

    public ToggleVisibilityClickListener(MainActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void onClick(View v) {
        if (visible) {
            activity.progressBar.setVisibility(View.VISIBLE);
            MainActivity.callDownloadApk(activity);
        }
    }
}
