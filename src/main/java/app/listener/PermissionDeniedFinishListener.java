/*
 * Handles the result of a permission request for the main activity. When the permission is
 * granted, it moves on to the install permission check through
 * MainActivity.callCheckInstallPermission. When it is denied, it only shows a toast warning that
 * some features may not work.
 */
package app.listener;

import android.widget.Toast;

import com.sybetix.miaoxu.view.ui.MainActivity;

import permission.PermissionCallback;

public class PermissionDeniedFinishListener implements PermissionCallback {
    public final MainActivity activity;

    public PermissionDeniedFinishListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        MainActivity.callCheckInstallPermission(activity);
    }

    @Override
    public void onDenied(String[] deniedPermissions, String[] highestPermissions, String[] explanations) {
        Toast.makeText(activity, "授权失败会导致部分功能无法使用，请给予权限", Toast.LENGTH_SHORT).show();
    }
}
