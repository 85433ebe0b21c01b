/*
 * Permission result on the certified-car screen. A grant first initialises PushHelper with the
 * storage config and then opens the picker. A denial shows a toast and still opens the picker, so
 * the picker opens either way.
 */
package app.ui.callback;

import android.widget.Toast;

import app.util.StorageHelper;

import com.sybetix.miaoxu.view.ui.my.CertifiedCarActivity;

import permission.PermissionCallback;

import push.PushHelper;

public class CertifiedCarPermissionListener implements PermissionCallback {
    public final CertifiedCarActivity activity;

    public CertifiedCarPermissionListener(CertifiedCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        PushHelper.init(activity.getApplicationContext(), StorageHelper.getStorageConfig(activity.getApplicationContext()));
        CertifiedCarActivity.openPickerFor(activity);
    }

    @Override
    public void onDenied(String[] p1, String[] p2, String[] p3) {
        Toast.makeText(activity, "授权失败，可能会导致部分功能无法使用，请给予权限", Toast.LENGTH_SHORT).show();
        CertifiedCarActivity.openPickerFor(activity);
    }
}
