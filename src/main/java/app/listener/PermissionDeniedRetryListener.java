/*
 * Handles the result of a permission request for the main activity. On denial it shows a toast
 * warning that some features may not work, then switches the activity to tab index 2. A grant does
 * nothing.
 */
package app.listener;

import android.widget.Toast;

import com.sybetix.miaoxu.view.ui.MainActivity;

import permission.PermissionCallback;

public class PermissionDeniedRetryListener implements PermissionCallback {
    public final MainActivity activity;

    public PermissionDeniedRetryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(String[] deniedPermissions, String[] highestPermissions, String[] explanations) {
        Toast.makeText(activity, "授权失败，可能会导致部分功能无法使用，请给予权限", Toast.LENGTH_SHORT).show();
        activity.selectTab(2);
    }

    @Override
    public void onGranted() {
    }
}
