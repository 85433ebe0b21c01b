/*
 * Handles the result of the personal screen's permission request. The image picker opens in both
 * cases. Granting also registers push using the stored storage config, and denial shows a toast
 * first.
 */
package app.ui.callback;

import android.widget.Toast;

import com.sybetix.miaoxu.view.ui.my.PersonalActivity;

import app.util.StorageHelper;
import permission.PermissionCallback;
import push.PushHelper;

public class PersonalPermissionCallback implements PermissionCallback {

    public final PersonalActivity activity;

    public PersonalPermissionCallback(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        // Push registration is tied only to the granted path.
        PushHelper.registerPush(activity.getApplicationContext(), StorageHelper.getStorageConfig(activity.getApplicationContext()));
        PersonalActivity.invokeOpenImagePicker(this.activity);
    }

    @Override
    public void onDenied(String[] permissions, String[] grantedPermissions, String[] deniedPermissions) {
        // The picker still opens after this toast.
        Toast.makeText(this.activity, "授权失败，可能会导致部分功能无法使用，请给予权限", Toast.LENGTH_SHORT).show();
        PersonalActivity.invokeOpenImagePicker(this.activity);
    }
}
