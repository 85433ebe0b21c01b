/*
 * Handles a permission request result for the main activity by showing a toast if the permission
 * is denied. The toast warns that some features may not work. A grant does nothing, and no retry
 * or navigation follows a denial.
 */
package app.listener;

import android.widget.Toast;

import com.sybetix.miaoxu.view.ui.MainActivity;

import permission.PermissionCallback;

public class PermissionDeniedToastListener implements PermissionCallback {
    public final MainActivity activity;

    public PermissionDeniedToastListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(String[] deniedPermissions, String[] highestPermissions, String[] explanations) {
        Toast.makeText(activity, "授权失败，可能会导致部分功能无法使用，请给予权限", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGranted() {
    }
}
