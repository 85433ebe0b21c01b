/*
 * Permission result for the settings screen: a grant moves on to checkInstallPermission, while a
 * denial only shows a toast asking for the permission.
 */
package app.ui.callback;

import com.sybetix.miaoxu.view.ui.my.SetActivity;

import permission.PermissionCallback;

public class SetPermissionListener implements PermissionCallback {
    public final SetActivity activity;

    public SetPermissionListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        activity.checkInstallPermission();
    }

    @Override
    public void onDenied(String[] p1, String[] p2, String[] p3) {
        activity.showToast("授权失败，请给予权限");
    }
}
